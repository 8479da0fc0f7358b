/*
 * Declares one entry point that sends a command code with its raw byte parameters.
 */
package com.calderio.lotusecho.ble.device.connect

import com.calderio.lotusecho.AppConstant

interface InstructionVersion {

    fun sendCmd(cmd: AppConstant.ElkCMD, parameter: ByteArray)

}
