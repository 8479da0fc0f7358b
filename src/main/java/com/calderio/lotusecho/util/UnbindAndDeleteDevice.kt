/*
 * Runs as a no-argument function: it sends an unbind for the device's MAC address and tid through
 * BulbBroadcast. It then removes the device's database row by id and reports true to the callback.
 */
package com.calderio.lotusecho.util

import com.clj.fastble.utils.HexUtil
import com.calderio.lotusecho.ble.bulb.BulbBroadcast
import com.calderio.lotusecho.database.ELKDevice
import com.calderio.lotusecho.util.sql.deleteDevice

/**
 * 1.设备解绑
 * 2.从数据库删除
 */
internal class UnbindAndDeleteDevice(private val device: ELKDevice,
                                     private val complete: (result: Boolean) -> Unit): Function0<Unit> {
    override operator fun invoke() {
        BulbBroadcast.unBind(
                HexUtil.hexStringToBytes(device.macAddress),
                HexUtil.hexStringToBytes(device.tid)
        )
        // Deletion runs right after unBind returns, and the callback always receives true.
        deleteDevice(device.id)
        complete(true)
    }
}
