/*
 * Builds a 9-byte E1 DIY frame: header 0x7E, the command byte, six slots defaulting to 0xFF, and a
 * final byte taken from order, or 0xEF when order is null.
 */
package com.calderio.lotusecho.ble.achieve

import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.util.toHex

class E1DIYAchieve : IDIYAchieve {

    /**
     * E1-DIY的自定义命令对应的协议数据
     *
     * @param cmd
     * @param parameters 参数
     * @param order 结尾字节，为空时为0xEF
     */
    override fun achieve(cmd: AppConstant.ElkCMD, parameters: ByteArray, order: Int?): ByteArray {
        val cmdMode = arrayOf(
            126.toHex(),
            cmd.getValue().toHex(),
            255.toHex(),
            255.toHex(),
            255.toHex(),
            255.toHex(),
            255.toHex(),
            255.toHex(),
            if (order != null) {
                order.toHex()
            } else {
                239.toHex()
            }
        )

        var canReadIndex = 2

        // Up to six parameter bytes fill indices 2 to 7; extras are skipped, so the end byte at
        // index 8 is never overwritten.
        parameters.forEach {
            if (canReadIndex >= 8) {
                return@forEach
            }
            cmdMode[canReadIndex] = it
            canReadIndex += 1
        }
        return cmdMode.toByteArray()
    }
}
