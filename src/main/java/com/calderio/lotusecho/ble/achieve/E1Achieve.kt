/*
 * Builds the fixed 14-byte E1 command frame: a 9-byte template holding the header, length and
 * command bytes, whose slots 3 to 7 take up to five parameter bytes, then padded with three 0xFF
 * and two 0x00 bytes.
 */
package com.calderio.lotusecho.ble.achieve

import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.util.toHex

/**
 * E1蓝牙协议领域
 */
class E1Achieve : IAchieve {

    override fun achieve(cmd: AppConstant.ElkCMD, parameters: ByteArray): ByteArray {
        var cmdBytes = byteArrayOf(
            126.toHex(),                            // 发送协议标识头
            protocolLen(cmd),                       // 协议长度（对应不同cmd类型的协议需要对应的长度）
            cmd.getValue().toHex(),                      // 协议cmd命令类型
            255.toHex(),                            // 当前协议不用关注该字节
            255.toHex(),                            // 当前协议不用关注该字节
            255.toHex(),                            // 当前协议不用关注该字节
            255.toHex(),                            // 当前协议不用关注该字节
            0.toHex(),                              // 当前协议不用关注该字节
            0xEF.toHex())                           // 当前E1版本协议固定结尾

        var index = 3
        // Only the first five parameters are copied, into indices 3 to 7; any more are skipped, so
        // index 8 always keeps 0xEF.
        parameters.forEach { para ->
            if (index < 8) {
                cmdBytes[index] = para
                index++
            } else return@forEach
        }

        while (cmdBytes.count() < 8) {
            cmdBytes += 0x00
        }
        // The template is already 9 bytes long, so this loop appends three 0xFF and the next loop
        // two 0x00, giving 14 bytes.
        while (cmdBytes.count() < 12) {
            cmdBytes += 255.toHex()
        }
        while (cmdBytes.count() < 14) {
            cmdBytes += 0x00
        }
        return cmdBytes
    }

    private fun protocolLen(cmd: AppConstant.ElkCMD): Byte =
        when(cmd) {
            AppConstant.ElkCMD.BRIGHTNESS -> 0x04   // 亮度为四位
            AppConstant.ElkCMD.DATA_TIME -> 0x06    // 时间同步为六位
            else -> 0x07    // 七位
        }
}
