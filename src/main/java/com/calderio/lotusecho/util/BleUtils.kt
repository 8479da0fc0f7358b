/*
 * Builds hex-string commands for the lights and converts between hex text and bytes. The E1 and E2
 * builders share one pattern. Each Int parameter becomes two hex digits and counts as one byte,
 * and each String is appended as-is and counts half its length. Then the command byte, a length
 * byte and a header are put in front. The Rshuo variant builds the same E2 frame, converts it to
 * bytes, passes them to EncryptUtil.encodeE2 and returns those bytes as lower-case hex. The object
 * also reads the location setting and maps device types to display names.
 */
package com.calderio.lotusecho.util

import android.content.Context
import android.provider.Settings
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.R
import com.swallowsonny.convertextlibrary.toHexString
import java.util.Locale

object BleUtils {
    /**
     * 组装E1指令
     */
    fun assemblyE1Command(cmd: Int, checkCode: String, parameters: Array<Any>): String {
        val sb = StringBuilder()
        val param = StringBuilder()
        var amendCount = 0
        for (p in parameters) {
            if (p is Int) {
                amendCount += 1
                param.append(hex(p))
            } else {
                // Any parameter that is not an Int must be a String, or this cast throws.
                val hexLen = (p as String).length
                amendCount += hexLen / 2
                param.append(p)
            }
        }

        // Pads the parameters with FF up to four bytes, but amendCount is not raised by the
        // padding. Example: cmd 1 with the single Int 5 and no check code gives
        // 7E040105FFFFFF00EF.
        for (v in amendCount..3) {
            param.append("FF")
        }
        amendCount += 3

        // Each insert goes to index 0, so they run in reverse and the string ends up as header,
        // length, command, parameters.
        param.insert(0, hex(cmd)) // 插入指令
        param.insert(0, hex(amendCount)) // 插入数据长度
        param.insert(0, "7E") // 头部
        val code =
            if (checkCode.isEmpty()) "00" else checkCode
        param.append(code)
        param.append("EF") // 尾部
        sb.append(param)

        return sb.toString()
    }

    /**
     * 组装E1指令
     */
    fun assemblyE1Command(cmd: Int, parameters: Array<Any>): String {
        return assemblyE1Command(cmd, "", parameters)
    }

    /**
     * 组装E2指令
     */
    fun assemblyE2Command(cmd: Int, vararg parameters: Any): String {
        val sb = StringBuilder()
        val param = StringBuilder()
        var amendCount = 0
        for (p in parameters) {
            if (p is Int) {
                amendCount += 1
                param.append(hex(p))
            } else if (p is String) {
                val hexLen = p.length
                amendCount += hexLen / 2
                param.append(p)
            }

        }
        // The length counts parameter bytes plus the command byte, with no padding, check code or
        // tail: cmd 2 with Int 10 gives 8E02020a.
        amendCount += 1
        param.insert(0, hex(cmd))
        param.insert(0, hex(amendCount))
        param.insert(0, "8E")
        sb.append(param)

        return sb.toString()
    }

    /**
     * 组装Rshuo E2指令
     * 需要做加密处理
     */
    fun assemblyRshuoE2Command(cmd: Int, vararg parameters: Any): String? {
        val sb = StringBuilder()
        val param = StringBuilder()
        var amendCount = 0
        for (p in parameters) {
            if (p is Int) {
                amendCount += 1
                param.append(hex(p))
            } else if (p is String) {
                val hexLen = p.length
                amendCount += hexLen / 2
                param.append(p)
            }

        }
        amendCount += 1
        param.insert(0, hex(cmd))
        param.insert(0, hex(amendCount))
        param.insert(0, "8E")
        sb.append(param)
        // The frame always holds at least header, length and command, so the conversion never
        // returns null here.
        val data = hexStringToBytes(sb.toString())
        EncryptUtil.encodeE2(data!!, 0, data.size)
        return bytesToHexString(data)
    }

    /**
     * 十进制转16进制
     */
    fun hex(serialNum: Int): String {
        // %02x gives at least two lower-case digits: 10 gives 0a and 255 gives ff.
        return String.format("%02x", serialNum)
    }

    /**
     * Convert hex string to byte[]
     * @param hexString the hex string
     * @return byte[]
     */
    fun hexStringToBytes(hexString: String?): ByteArray? {
        if (hexString.isNullOrEmpty()) {
            return null
        }
        // Upper-casing lets charToByte find a to f as well as A to F.
        val hex = hexString.uppercase()
        // With an odd length, the last character is dropped: 7e1 yields the single byte 0x7E.
        val len = hex.length / 2
        val result = ByteArray(len)
        val char = hex.toCharArray()
        for (i in 0 until len) {
            val pos = i * 2
            // The high nibble is shifted left four and ORed with the low one: 7E gives 7 shl 4 =
            // 112, or 14, which is 126.
            result[i] = (charToByte(char[pos]).toInt() shl 4 or charToByte(char[pos + 1]).toInt()).toByte()
        }
        return result
    }

    fun bytesToHexString(src: ByteArray?): String? {
        val stringBuilder = StringBuilder()
        if (src == null || src.isEmpty()) {
            return null
        }
        var i = 0
        val len = src.size
        while (i < len) {
            // Masking gives 0 to 255, so the byte -1 becomes ff rather than a sign-extended value.
            val v = src[i].toInt() and 0xFF
            val hv = Integer.toHexString(v)
            if (hv.length < 2) {
                stringBuilder.append(0)
            }
            stringBuilder.append(hv)
            i++
        }
        return stringBuilder.toString()
    }

    /**
     * 判断GPS是否开启
     */
    fun isGpsOpen(context: Context): Boolean {
        try {
            // If the setting is missing, the catch below returns false.
            val locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
            return locationMode != Settings.Secure.LOCATION_MODE_OFF
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            return false
        }

    }

    /**
     * 十六进制字符转对应数值
     */
    fun charToByte(c: Char): Byte {
        // Any character outside 0-9 and A-F gives -1.
        return "0123456789ABCDEF".indexOf(c).toByte()
    }

    /**
     * 根据蓝牙广播值获取设备控制方案
     */

    fun deviceBroadcastTypeWithHexType(hexType: String): Int {
        // The match is exact and case-sensitive, so b3 maps to UNKNOWN.
        return when(hexType) {
            "B3" -> AppConstant.BleDeviceType.BROADCAST_WAY3.value
            "B4" -> AppConstant.BleDeviceType.BROADCAST_WAY4.value
            "B5" -> AppConstant.BleDeviceType.BROADCAST_WAY5.value
            else -> AppConstant.BleDeviceType.UNKNOWN.value
        }
    }

    /**
     * 根据设备控制方案获取默认名称
     */
    fun defaultNameForType(type: AppConstant.BleDeviceType): String {
        return deviceTypeWith(type)
    }

    /**
     * 根据控制方案获取控制方案详情
     */
    fun deviceTypeWith(type: AppConstant.BleDeviceType): String {
        // The when has no else, so adding a BleDeviceType constant needs a new branch here.
        return when(type) {
            AppConstant.BleDeviceType.WAY1 -> string(R.string.light_strip_type_1_way_lights)
            AppConstant.BleDeviceType.WAY2 -> string(R.string.light_strip_type_2_way_lights)
            AppConstant.BleDeviceType.BROADCAST_WAY3 -> string(R.string.light_strip_type_3_way_broadcast_light)
            AppConstant.BleDeviceType.BROADCAST_WAY4 -> string(R.string.light_strip_type_4_way_broadcast_light)
            AppConstant.BleDeviceType.BROADCAST_WAY5 -> string(R.string.light_strip_type_5_way_broadcast_light)
            AppConstant.BleDeviceType.COLORFUL -> string(R.string.light_strip_type_colorful_lights)
            AppConstant.BleDeviceType.COLORFUL_W -> string(R.string.light_strip_type_4_way_colorful_light)
            AppConstant.BleDeviceType.COLORFUL_WCT -> string(R.string.light_strip_type_5_way_colorful_light)
            AppConstant.BleDeviceType.SYMPHONY -> string(R.string.light_strip_type_symphony_lights)
            AppConstant.BleDeviceType.SYMPHONY_W -> string(R.string.light_strip_type_4_way_symphony_light)
            AppConstant.BleDeviceType.SYMPHONY_WCT -> string(R.string.light_strip_type_5_way_symphony_light)
            AppConstant.BleDeviceType.COPPER_WIRE -> string(R.string.light_strip_type_two_wire_copper_lamp)
            AppConstant.BleDeviceType.UNKNOWN -> string(R.string.light_strip_type_unknown_light)
        }
    }

    /**
     * 根据获取到的蓝牙广播数据获取组名称
     */
    fun defaultBulbGroupName(type: ByteArray): String {
        // Converts the broadcast bytes to hex, resolves the type through fromBroadcastValue and
        // returns that type's name.
        return deviceTypeWith(AppConstant.BleDeviceType.fromBroadcastValue(type.toHexString(false)))
    }
}
