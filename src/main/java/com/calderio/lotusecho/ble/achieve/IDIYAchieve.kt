package com.calderio.lotusecho.ble.achieve

import com.calderio.lotusecho.AppConstant

/**
 * When order is left null, E1DIYAchieve ends the frame with 0xEF.
 */
interface IDIYAchieve {

    /**
     * 根据命令类型自动组装其他字节
     *
     * @param cmd 指令
     * @param parameters 参数
     */
    fun achieve(cmd: AppConstant.ElkCMD, parameters: ByteArray, order: Int? = null): ByteArray
}
