/*
 * Builds an E2 frame: 0x8E, a length byte equal to the parameter count plus one, the command byte
 * and the parameters, then zero-padded to 8 bytes and 0xFF-padded to 16; longer frames are not
 * trimmed.
 */
package com.calderio.lotusecho.ble.achieve

import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.util.toHex

class E2Achieve : IAchieve {

    override fun achieve(cmd: AppConstant.ElkCMD, parameters: ByteArray): ByteArray {
        var cmdBytes = byteArrayOf(0x8E.toByte())
        cmdBytes += (parameters.count() + 1).toHex()
        cmdBytes += cmd.getValue().toHex()
        cmdBytes += parameters

        while (cmdBytes.count() < 8) {
            cmdBytes += 0x0
        }
        while (cmdBytes.count() < 16) {
            cmdBytes += 0xff.toByte()
        }
        return cmdBytes
    }
}
