/*
 * Manages binding bulbs seen over broadcast. `bindBulb` filters out forbidden or already-stored
 * bulbs before calling `BulbBroadcast.bind`. `updatePersistentWith` writes bulb state into the
 * stored device and marks matching groups as acknowledged. `generateGID` and `generateTID` produce
 * 4-byte IDs from the seconds elapsed since 2001-1-1.
 */
package com.calderio.lotusecho.ble

import com.clj.fastble.utils.HexUtil
import com.calderio.lotusecho.ble.bulb.BleBulb
import com.calderio.lotusecho.ble.bulb.BulbBroadcast
import com.calderio.lotusecho.database.ELKDevice
import com.calderio.lotusecho.util.deviceWith
import com.calderio.lotusecho.util.getStringToDate
import com.calderio.lotusecho.util.sendDatabaseHasChanged
import com.calderio.lotusecho.util.sql.findBulbDeviceGroupArrayNotAck
import com.calderio.lotusecho.util.updateWithBulb
import com.swallowsonny.convertextlibrary.toHexString
import java.util.Calendar

object BleTDBroadcastManager {

    enum class ELKForbidBindType(val type: Int) {
        NONE(0),                //可以绑定
        ZERO_COUNT_DOWN(1),     //倒计数为0，禁止绑定
    }

    /**
     * A bulb with `isCanAdd` false maps to `ZERO_COUNT_DOWN`.
     */
    fun bulbForbidBind(bleBulb: BleBulb): ELKForbidBindType {
        return if (bleBulb.isCanAdd) {
            ELKForbidBindType.NONE
        }else {
            ELKForbidBindType.ZERO_COUNT_DOWN
        }
    }

    fun bindBulb(bulb: BleBulb, tID: ByteArray, name: String? = null, isMandatory: Boolean = false) {
        // `isMandatory` only bypasses the forbid check. A bulb already stored is still skipped.
        if (bulbForbidBind(bulb) != ELKForbidBindType.NONE && !isMandatory) {
            //被禁止添加
            return
        }
        //是已经添加过的灯：则不处理
        if (isHasAddedBulb(bulb)) {
            return
        }

        BulbBroadcast.bind(bulb.macAddress, tID, name)
    }

    //======================持久化==================================
    private fun updateDeviceWithBulb(bulb: BleBulb): ELKDevice? {
        val addr = bulb.macAddress.toHexString(false)

        var device = deviceWith(addr) ?: return null

        updateWithBulb(device, bulb)

        return device
    }

    fun updatePersistentWith(bulb: BleBulb) {
        //更新设备数据
        val addDevice = updateDeviceWithBulb(bulb)

        // Bulbs with no stored device are ignored, and no group is touched.
        addDevice?:return

        //如果是ACK包，更新组内关联的灯
        val resultList = findBulbDeviceGroupArrayNotAck()
        // Only an ack response updates groups: each group not yet acked whose hex `gid` decodes to
        // `bulb.tgID` is marked acked, saved, and then one database-changed notice is sent.
        if (bulb.respond[0].toInt() == BleBulb.ELKBulbRespond.ack.value) {
            val arrayWith = resultList.filter { it -> (HexUtil.hexStringToBytes(it.gid).contentEquals(bulb.tgID)) }
            arrayWith.forEach {
                it.acked = true
                it.save()
            }

            sendDatabaseHasChanged(BulbBroadcast.mService)
        }
    }
    //====================APP===================

    /**
     * 是否有添加过这个灯
     */
    private fun isHasAddedBulb(bulb: BleBulb): Boolean
    {
        // A bulb counts as added when a device exists under its MAC address rendered as hex.
        val addr = bulb.macAddress.toHexString(false)

        return deviceWith(addr) != null
    }

    /**
     * Returns `byteArrayOf(0, 0, 0, 0)` if the reference date cannot be parsed.
     */
    fun generateGID(): ByteArray {
        //每秒改变，最高位置1
        val lastTime = ("2001-1-1 00:00:00").getStringToDate("yyyy-MM-dd HH:mm:ss")?: return byteArrayOf(0, 0, 0, 0)


        val calendar = Calendar.getInstance()

        val differTime = (calendar.timeInMillis - lastTime) / 1000

        // Sets the top bit, e.g. 0x12345678 seconds becomes 0x92345678.
        val fsfsf = differTime.toInt() or 0x80000000.toInt()

        val list = ByteArray(4)
        var index = 0

        var tally = fsfsf

        // Writes the value least significant byte first, so 0x92345678 becomes [0x78, 0x56, 0x34,
        // 0x92].
        while (true) {
            list[index] = (tally and 0xFF).toByte()
            tally = tally shr 8
            index++
            if (index >= 4) {
                break
            }
        }

        return list
    }

    fun generateTID(): ByteArray {
        //每秒改变
        val lastTime = ("2001-1-1 00:00:00").getStringToDate("yyyy-MM-dd HH:mm:ss")?: return byteArrayOf(0, 0, 0, 0)


        val calendar = Calendar.getInstance()

        val differTime = (calendar.timeInMillis - lastTime) / 1000

        // Same as `generateGID` but without the top bit, e.g. 0x12345678 gives [0x78, 0x56, 0x34,
        // 0x12].
        val fsfsf = differTime.toInt()

        val list = ByteArray(4)
        var index = 0

        var tally = fsfsf

        while (true) {
            list[index] = (tally and 0xFF).toByte()
            tally = tally shr 8
            index++
            if (index >= 4) {
                break
            }
        }

        return list
    }

    val TAG = javaClass.name
}
