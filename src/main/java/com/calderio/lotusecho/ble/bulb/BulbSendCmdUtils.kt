/*
 * Builds the command payloads for the bulb and hands each one to ElKKBroadcast.sendCMD under an
 * AppConstant.ElkCMD code. Most payloads end with the APP_TYPE and APP_VERSION bytes. Related
 * setters differ only in one selector byte. Timer schedules take a different path: setTimingArray
 * first cancels any running send, broadcasts the current time, and then fills timerDataList with
 * framed commands. A TimerTask then posts to the main looper once a second, advertising one queued
 * frame per tick. The task cancels itself once the queue is empty.
 */
package com.calderio.lotusecho.ble.bulb

import android.os.Handler
import android.os.Looper
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.database.ELKTiming
import com.calderio.lotusecho.util.modeFromTiming
import com.calderio.lotusecho.util.toHex
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

object BulbSendCmdUtils {
    /**
     * This is the task that is draining timerDataList, or null when none is scheduled. All tasks
     * run on the single shared timer thread.
     */
    private var timerTask: TimerTask? = null
    private var timer = Timer()
    /**
     * Queue work is posted through this handler, so the queue is drained and advertising starts on
     * the main thread.
     */
    internal val handle = Handler(Looper.getMainLooper())

    /**
     * This queue holds fully framed TIMER_SWITCH commands, built by ElKKBroadcast.fullDataFrom and
     * waiting to be advertised one per tick.
     */
    internal val timerDataList = mutableListOf<ByteArray>()
    private val APP_TYPE = 3.toHex()
    private val APP_VERSION = 1.toHex()

    fun setBrightness(brightness: Int) {
        // Payload layout: brightness, a selector byte, 255, APP_TYPE, APP_VERSION. The four
        // setters below reuse this layout with selector 1, 2, 3 and 5.
        ElKKBroadcast.sendCMD(
            AppConstant.ElkCMD.BRIGHTNESS,
            byteArrayOf(brightness.toHex(), 0, 255.toHex(), APP_TYPE, APP_VERSION)
        )
    }

    fun setRGBBrightness(brightness: Int) {
        ElKKBroadcast.sendCMD(
            AppConstant.ElkCMD.BRIGHTNESS,
            byteArrayOf(brightness.toHex(), 1, 255.toHex(), APP_TYPE, APP_VERSION)
        )
    }


    fun setWhiteBrightness(brightness: Int) {
        ElKKBroadcast.sendCMD(
            AppConstant.ElkCMD.BRIGHTNESS,
            byteArrayOf(brightness.toHex(), 2, 255.toHex(), APP_TYPE, APP_VERSION)
        )
    }

    fun setYellowBrightness(brightness: Int) {
        ElKKBroadcast.sendCMD(
            AppConstant.ElkCMD.BRIGHTNESS,
            byteArrayOf(brightness.toHex(), 3, 255.toHex(), APP_TYPE, APP_VERSION)
        )
    }

    /**
     * Selector 5 is used here; no setter in this object sends 4.
     */
    fun setWhiteAndYellowBrightness(brightness: Int) {
        ElKKBroadcast.sendCMD(
            AppConstant.ElkCMD.BRIGHTNESS,
            byteArrayOf(brightness.toHex(), 5, 255.toHex(), APP_TYPE, APP_VERSION)
        )
    }

    fun setSpeed(speed: Int) {
        ElKKBroadcast.sendCMD(AppConstant.ElkCMD.SPEED, byteArrayOf(speed.toHex()))
    }


    fun setRGBMode(mode: AppConstant.ELKRGBMode) {
        ElKKBroadcast.sendCMD(AppConstant.ElkCMD.MODE, byteArrayOf(mode.mode.toHex(), 0x3))
    }


    /**
     * Payload layout: 255 or 0, a selector byte, 1 or 0, APP_TYPE, APP_VERSION. The selector uses
     * the same values as the brightness setters: 0 here, then 1, 3, 2 and 5 below.
     */
    fun open(on: Boolean) {
        ElKKBroadcast.sendCMD(
            AppConstant.ElkCMD.ON_OFF,
            byteArrayOf(
                if (on) 255.toHex() else 0,
                0,
                if (on) 1 else 0,
                APP_TYPE,
                APP_VERSION
            )
        )
    }

    fun rgbOpen(on: Boolean) {
        ElKKBroadcast.sendCMD(
            AppConstant.ElkCMD.ON_OFF,
            byteArrayOf(
                if (on) 255.toHex() else 0,
                1,
                if (on) 1 else 0,
                APP_TYPE,
                APP_VERSION
            )
        )
    }

    fun yellowOpen(on: Boolean) {
        ElKKBroadcast.sendCMD(
            AppConstant.ElkCMD.ON_OFF,
            byteArrayOf(
                if (on) 255.toHex() else 0,
                3,
                if (on) 1 else 0,
                APP_TYPE,
                APP_VERSION
            )
        )
    }

    fun whiteOpen(on: Boolean) {
        ElKKBroadcast.sendCMD(
            AppConstant.ElkCMD.ON_OFF,
            byteArrayOf(
                if (on) 255.toHex() else 0,
                2,
                if (on) 1 else 0,
                APP_TYPE,
                APP_VERSION
            )
        )
    }

    fun whiteAndYellowOpen(on: Boolean) {
        ElKKBroadcast.sendCMD(
            AppConstant.ElkCMD.ON_OFF,
            byteArrayOf(
                if (on) 255.toHex() else 0,
                5,
                if (on) 1 else 0,
                APP_TYPE,
                APP_VERSION
            )
        )
    }

    /**
     * Leading byte 3 followed by the three channels; only the last byte differs from
     * setRGBColorForAudio, which sends 32 instead of 16.
     */
    fun setRGBColor(r: Int, g: Int, b: Int) {
        ElKKBroadcast.sendCMD(
            AppConstant.ElkCMD.COLOR,
            byteArrayOf(3, r.toHex(), g.toHex(), b.toHex(), 16)
        )
    }

    fun setRGBColorForAudio(r: Int, g: Int, b: Int) {
        ElKKBroadcast.sendCMD(
            AppConstant.ElkCMD.COLOR,
            byteArrayOf(3, r.toHex(), g.toHex(), b.toHex(), 32)
        )
    }

    fun setMicRhythmMode(mode: AppConstant.ELKMicRhythmMode) {
        // setSymphonyMicRhythmMode sends the same trailing byte 0x4, so only the enum value tells
        // the two apart on the wire.
        ElKKBroadcast.sendCMD(AppConstant.ElkCMD.MODE, byteArrayOf(mode.value.toHex(), 0x4))
    }

    fun setSymphonyMicRhythmMode(mode: AppConstant.ELKSymphonyMicRhythmMode) {
        ElKKBroadcast.sendCMD(AppConstant.ElkCMD.MODE, byteArrayOf(mode.value.toHex(), 0x4))
    }


    fun setSensitivity(value: Int) {
        ElKKBroadcast.sendCMD(AppConstant.ElkCMD.MIC, byteArrayOf(value.toHex()))
    }


    fun setMusicRhythmMode(mode: AppConstant.ELKMicRhythmMode) {
        ElKKBroadcast.sendCMD(AppConstant.ElkCMD.MODE, byteArrayOf(mode.value.toHex(), 0x5))
    }

    fun setDrums(value: Int, rhythmModeIndex: Int) {
        ElKKBroadcast.sendCMD(
            AppConstant.ElkCMD.PHONE_MAI_RHYTHM,
            byteArrayOf(
                value.toHex(),
                rhythmModeIndex.toHex()
            )
        )
    }

    /**
     * The list must hold at least three entries or indexing throws. Entries past the third are
     * ignored.
     */
    fun setLineOrder(line: List<Int>) {
        ElKKBroadcast.sendCMD(
            AppConstant.ElkCMD.SEQ,
            byteArrayOf(line[0].toHex(), line[1].toHex(), line[2].toHex())
        )
    }

    fun setSymphonyPoints(value: Int) {
        // The value is sent low byte first, then high byte, then 0. For example, 300 becomes 0x2C,
        // 0x01, 0. Bits above the 16th are dropped.
        ElKKBroadcast.sendCMD(
            AppConstant.ElkCMD.SPILED_PARAM,
            byteArrayOf((value and 0xFF).toByte(), ((value shr 8) and 0xFF).toByte(), 0)
        )
    }

    fun setWarmAndCold(warm: Int, cold: Int) {
        ElKKBroadcast.sendCMD(
            AppConstant.ElkCMD.COLOR,
            byteArrayOf(2, warm.toHex(), cold.toHex(), APP_TYPE, APP_VERSION)
        )
    }


    fun setMonochrome(value: Int) {
        ElKKBroadcast.sendCMD(
            AppConstant.ElkCMD.COLOR,
            byteArrayOf(1, value.toHex(), 255.toHex(), APP_TYPE, APP_VERSION)
        )
    }

    fun setWarm(value: Int) {
        ElKKBroadcast.sendCMD(
            AppConstant.ElkCMD.COLOR,
            byteArrayOf(4, value.toHex(), 255.toHex(), APP_TYPE, APP_VERSION)
        )
    }


    fun setSymphonyMode(mode: Int) {
        ElKKBroadcast.sendCMD(AppConstant.ElkCMD.MODE, byteArrayOf(mode.toHex(), 0x6))
    }

    fun setSymphonyScene(symphonyScene: AppConstant.ELKSymphonyScene) {
        ElKKBroadcast.sendCMD(
            AppConstant.ElkCMD.SET_SCENE,
            byteArrayOf(symphonyScene.value.toHex(), 0x7)
        )
    }

    /**
     * Reads the device's default-zone clock through Calendar and sends hour, minute, second and
     * weekday.
     */
    private fun syncDate() {
        val calendar = Calendar.getInstance()
        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val minute: Int = calendar.get(Calendar.MINUTE)
        val second: Int = calendar.get(Calendar.SECOND)
        // Calendar.DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so subtracting 1 gives
        // Sunday 0 through Saturday 6.
        val day: Int = calendar.get(Calendar.DAY_OF_WEEK) - 1
        ElKKBroadcast.sendCMD(
            AppConstant.ElkCMD.DATA_TIME,
            byteArrayOf(
                hour.toHex(),
                minute.toHex(),
                second.toHex(),
                day.toHex()
            )
        )
    }

    /**
     * Cancelling first keeps an older task from advertising frames out of the list rebuilt below.
     * The time sync goes out through sendCMD before any timer frame is queued.
     */
    fun setTimingArray(timingArray: List<ELKTiming>) {
        this.endSendTimerTimer()
        this.syncDate()
        timerDataList.clear()
        timingArray.forEach {
            // Each frame holds hour, minute, a 0 byte, then 0 when the timing's type is 1 and 1
            // otherwise, then the mode from modeFromTiming.
            val value = byteArrayOf(
                it.hour.toHex(),
                it.minute.toHex(),
                0,
                (if (it.type == 1) 0 else 1), modeFromTiming(it).toHex()
            )
            timerDataList.add(
                ElKKBroadcast.fullDataFrom(AppConstant.ElkCMD.TIMER_SWITCH, value)
            )
        }
        // Advertise one queued timer frame per second on the main thread
        val task = object : TimerTask() {
            override fun run() {
                // The empty check runs again after the removal, so the tick that sends the last
                // frame also cancels the task. A task that finds the list already empty just
                // cancels.
                handle.post {
                    if (timerDataList.size > 0) {
                        val bytes: ByteArray = timerDataList.removeFirst()
                        ElKKBroadcast.createAdvertiseData(bytes)
                        ElKKBroadcast.startAdvertising()
                    }
                    if (timerDataList.size <= 0) {
                        endSendTimerTimer()
                    }
                }
            }
        }
        timerTask = task
        // The first frame goes out after 500 ms and each later one 1000 ms after the previous. A
        // new TimerTask is built on every call, because the shared Timer rejects a task that has
        // already been scheduled.
        this.timer.schedule(
            task,
            500, 1000
        )
    }

    /**
     * Cancels only the task and not the Timer, so the same timer can schedule again. When no task
     * is set, this does nothing.
     */
    internal fun endSendTimerTimer() {
        timerTask?.cancel()
        timerTask = null
    }

}
