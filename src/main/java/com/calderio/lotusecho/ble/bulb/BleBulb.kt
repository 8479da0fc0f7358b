/*
 * Holds the state of one bulb as read from a broadcast: its type, its addresses, its on and off
 * schedule and its countdown byte. On construction, a leading type byte of 3, 4 or 5 marks the
 * bulb as having a microphone and replaces that type. The countdown byte decides whether the bulb
 * can be added and which text to show for it. The on and off fields are turned into LEDTiming
 * objects by splitting each week byte into eight day flags.
 */
package com.calderio.lotusecho.ble.bulb

import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ble.LEDTiming
import com.calderio.lotusecho.util.string
import com.calderio.lotusecho.util.toHex

/**
 * The type array must hold at least one byte, because init reads type[0] and throws on an empty
 * array.
 */
class BleBulb(
    var type: ByteArray,
    var macAddress: ByteArray,
    var tgID: ByteArray,
    var respond: ByteArray,
    var onHour: Byte,
    var onMinute: Byte,
    var onWeek: Byte,
    var offHour: Byte,
    var offMinute: Byte,
    var offWeek: Byte,
    var countdown: ByteArray
) {
    enum class ELKBulbRespond(val value: Int) {
        normal(0),
        ack(1),
        locked(2);
    }

    /**
     * Starts at 0 and changes only through autoTimerCount in this class.
     */
    var timerCount = 0

    var protocolVersion: ByteArray = byteArrayOf()
    var softwareVersion: ByteArray = byteArrayOf()


    var isHasMicrophone = false

    // Broadcast types 3, 4 and 5 belong to bulbs with a microphone
    init {
        // Any other leading byte leaves type as passed and isHasMicrophone false. The replacement
        // array always holds exactly one byte.
        when (type[0]) {
            3.toByte() -> {
                isHasMicrophone = true
                type = byteArrayOf(AppConstant.BleDeviceType.BROADCAST_WAY3.value.toHex())
            }

            4.toByte() -> {
                isHasMicrophone = true
                type = byteArrayOf(AppConstant.BleDeviceType.BROADCAST_WAY4.value.toHex())
            }

            5.toByte() -> {
                isHasMicrophone = true
                type = byteArrayOf(AppConstant.BleDeviceType.BROADCAST_WAY5.value.toHex())
            }
        }
    }


    /**
     * Only tgID and countdown are taken from the other bulb. The arrays are assigned by reference,
     * so later writes into the other bulb's arrays also show up here.
     */
    fun updateFrom(bulb: BleBulb) {
        this.tgID = bulb.tgID
        this.countdown = bulb.countdown
    }

    private val isNoCountDown: Boolean
        get() = (if (countdown.isNotEmpty()) countdown[0] else 0.toByte()) <= 0


    fun autoTimerCount() {
        timerCount += 1
    }

    val isCanAdd: Boolean
        get() = !this.isNoCountDown

    /**
     * For example, a countdown byte of 12 gives "12", while 0 or an empty array gives the
     * restart-device string resource.
     */
    fun countDownDescription(): String {
        return if (this.isNoCountDown)
            string(R.string.add_please_restart_the_device)
        else
            this.countdown[0].toString()
    }


    fun onLedTiming(): LEDTiming {
        val hour = this.onHour
        val minute = this.onMinute
        val week = this.onWeek
        // The first argument is 1 here and 2 in offLedTiming. Bit 0 of the week byte feeds the
        // first day flag and bit 7 the last, so a week of 0x05 sets only the first and third
        // flags.
        return LEDTiming(
            1,
            hour.toInt(),
            minute.toInt(),
            (week.toInt() and 1) == 1,
            (week.toInt() and 2) == 2,
            (week.toInt() and 4) == 4,
            (week.toInt() and 8) == 8,
            (week.toInt() and 0x10) == 0x10,
            (week.toInt() and 0x20) == 0x20,
            (week.toInt() and 0x40) == 0x40,
            (week.toInt() and 0x80) == 0x80
        )
    }

    fun offLedTiming(): LEDTiming {
        val hour = this.offHour
        val minute = this.offMinute
        val week = this.offWeek
        return LEDTiming(
            2,
            hour.toInt(),
            minute.toInt(),
            (week.toInt() and 1) == 1,
            (week.toInt() and 2) == 2,
            (week.toInt() and 4) == 4,
            (week.toInt() and 8) == 8,
            (week.toInt() and 0x10) == 0x10,
            (week.toInt() and 0x20) == 0x20,
            (week.toInt() and 0x40) == 0x40,
            (week.toInt() and 0x80) == 0x80
        )
    }
}
