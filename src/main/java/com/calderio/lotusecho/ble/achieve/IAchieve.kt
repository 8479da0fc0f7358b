package com.calderio.lotusecho.ble.achieve

import com.calderio.lotusecho.AppConstant

/**
 * Each implementation builds the whole frame for one device protocol.
 */
interface IAchieve {
    /**
     * 根据命令类型自动组装其他字节
     *
     * @param cmd 指令
     * @param parameters 参数
     */
    fun achieve(cmd: AppConstant.ElkCMD, parameters: ByteArray): ByteArray
}
