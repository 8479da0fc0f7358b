/*
 * Extends IBle with channel-mode, single-colour and warm/cold commands, so implementers must
 * supply these plus every IBle command.
 */
package com.calderio.lotusecho.ble.device.connect

import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.ble.device.IBle

interface IWayBle:IBle {

    fun setCEMode(mode: AppConstant.ELKCEMode)

    fun way1Mode(value: AppConstant.ELKWay1Mode)

    fun way2Mode(value: AppConstant.ELKWay2Mode)

    fun monochrome(value: Int)

    fun warmCold(coldWarm: Int, warmCold: Int)
}
