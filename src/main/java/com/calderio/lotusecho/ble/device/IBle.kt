/*
 * Declares the commands a lamp controller must provide: power, brightness, timing lists, colour
 * and rhythm modes, line order, scenes and device-info requests. Every method returns Unit, so
 * callers get no result back from a call.
 */
package com.calderio.lotusecho.ble.device

import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.database.ELKTiming

interface IBle {


    fun open(isOpen: Boolean)

    fun brightness(brightness: Int)

    fun syncData()

    fun setTimingArray(timingBeanList: List<ELKTiming>)

    fun pointSetting(totalPoint: Int)

    fun rgbMode(mode: AppConstant.ELKRGBMode)

    fun speed(speed: Int)

    fun sens(sens: Int)

    fun lineOrder(orderList: List<Int>)

    fun micRhythmMode(mode: AppConstant.ELKMicRhythmMode)

    fun musicRhythmMode(mode: AppConstant.ELKMicRhythmMode)

    fun symphonyMicRhythmMode(mode: AppConstant.ELKSymphonyMicRhythmMode)

    fun drums(value: Int, rhythmModeIndex: Int)

    fun getDeviceInfo()

    fun setSymphonyMode(mode: Int)

    fun setSymphonyScene(mode: AppConstant.ELKSymphonyScene)

    fun setCopperWireMode(count: Int)

    /**
     * The colour channels are plain Ints with no range in the type, so any bounds are up to the
     * implementation.
     */
    fun sendRGBColor(R: Int, G: Int, B: Int)

    fun sendRGBColorForAudio(R: Int, G: Int, B: Int)

    fun getSceneDIY()

    fun setAppType()


}
