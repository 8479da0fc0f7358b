/*
 * Keeps the currently selected device in curElkDevice and derives from it the online state, the UI
 * variant and the byte forms of its TID and MAC that are sent over BLE. An empty byte array is
 * returned when no device or group is selected. The remaining functions look up ELKDevice rows by
 * id, uuid, address, MAC or TID, optionally filtered by the acked column, and link or unlink DIY
 * scenes, saving the device after each change to its list.
 */
package com.calderio.lotusecho.util.sql

import com.clj.fastble.utils.HexUtil
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.ble.LEDSceneDIY
import com.calderio.lotusecho.ble.device.connect.BlePackagingDevice
import com.calderio.lotusecho.database.ELKDevice
import com.calderio.lotusecho.database.ELKSceneDIY
import com.calderio.lotusecho.util.broadcastIsOnline
import org.litepal.LitePal

/**
 * Global selection read by isOnlineDevice, currentTID, currentMacAddress and isDeviceShowWay1UI;
 * null means no device is selected.
 */
var curElkDevice: ELKDevice? = null

/**
 * With no selection, or no BLE device for its addressId, the result is false; broadcast-type
 * devices defer to broadcastIsOnline, and all other types count as online only in the connected
 * state.
 */
val isOnlineDevice: Boolean
    get() {
        curElkDevice?.let {
            val device = BleTDManager.findDevice(it.addressId)
            if (device != null) {
                return if (AppConstant.BleDeviceType.fromValue(device.type).isBroadcast) {
                    broadcastIsOnline()
                } else if (device.state == BlePackagingDevice.BleConnectState.DEVICE_STATE_CONNECTED.state) {
                    true
                } else {
                    false
                }
            }
        }
        return false
    }

/**
 * A TID is returned only when exactly one row has this MAC; with zero or two matching rows, tid
 * stays an empty string.
 */
fun getTIDFromMacAddress(macAddress: String): String {
    val deviceArray = findDeviceForMacAddress(macAddress)
    var tid =  ""
    if (deviceArray.isNotEmpty()) {
        deviceArray.forEach {
            if (deviceArray.size == 1) {
                tid = it.tid
            }
        }
    }
    return tid
}


/**
 * Converts the selected device's hex TID string to bytes with HexUtil.
 */
fun currentTID(): ByteArray {
    var tid = ByteArray(0)
    curElkDevice?.let {
        tid = HexUtil.hexStringToBytes(it.tid)
    }
    return tid
}

fun currentMacAddress(): ByteArray {
    var macAddress = ByteArray(0)
    curElkDevice?.let {
        macAddress = HexUtil.hexStringToBytes(it.macAddress)
    }
    return macAddress
}

/**
 * Uses the selected group's gid; it returns an empty array when curELKDeviceGroup is null.
 */
fun currentGroupID(): ByteArray {
    var gid = ByteArray(0)
    curELKDeviceGroup?.let {
        gid = HexUtil.hexStringToBytes(it.gid)
    }
    return gid
}

fun sceneDeviceDIYArray(id: Long): MutableList<ELKSceneDIY> {
    return findDeviceAllSceneDIY(id)
}

fun removeSceneDIY(device: ELKDevice, sceneDIY: ELKSceneDIY) {
    // The scene is unlinked and the device saved before the scene row is deleted by id.
    device.sceneDIY.remove(sceneDIY)
    device.save()
    removeSceneDIY(sceneDIY)
}

fun addSceneDIY(device: ELKDevice, sceneDIY: ELKSceneDIY) {
    device.sceneDIY.add(sceneDIY)
    device.save()
}

fun addSceneDIY(device: ELKDevice, ledSceneDIY: LEDSceneDIY) {
    // The scene and its node rows are built and saved first, then linked to the device.
    addSceneDIY(device, addSceneDIY(ledSceneDIY))
}

// LitePal skips default values on update, so the default count is marked explicitly
fun updateDeviceSceneCount(device: ELKDevice, nodeCount: Int) {
    // Example: a count of 15 is flagged with setToDefault so update writes it; any other count is
    // written as a normal change.
    if (nodeCount != 15) {
        device.diyNodeCount = nodeCount
    } else {
        device.diyNodeCount = nodeCount
        device.setToDefault("diyNodeCount")
    }
    device.update(device.id)
}

val isDeviceShowWay1UI: Boolean
    get() = curElkDevice?.type == AppConstant.BleDeviceType.WAY1.value

fun deleteDevice(id: Long) {
    LitePal.delete(ELKDevice::class.java, id)
}

fun findAllDevice(): MutableList<ELKDevice>{
    // Eager loading (true) fills each device's associations.
    return LitePal.findAll(ELKDevice::class.java, true)
}

fun findDevice(id: Long): ELKDevice? {
    return LitePal.find(ELKDevice::class.java, id, true)
}

fun findDevice(uuid: String): MutableList<ELKDevice> {
    return LitePal.where("uuid = ?", uuid).find(ELKDevice::class.java, true)
}

fun findDeviceForAddress(address: String): MutableList<ELKDevice> {
    return LitePal.where("addressId = ?", address).find(ELKDevice::class.java, true)
}

fun findDeviceForMacAddress(mac: String): MutableList<ELKDevice> {
    return LitePal.where("macAddress = ?", mac).find(ELKDevice::class.java, true)
}

fun findDeviceNotAckWith(tid: String): MutableList<ELKDevice> {
    // The acked column is matched as the string "0" here and "1" in the MAC lookup below.
    return LitePal.where("tid = ? and acked = ?", tid, "0").find(ELKDevice::class.java, true)
}

fun findDeviceTidWith(tid: String): MutableList<ELKDevice> {
    // Unlike the other lookups, this one loads lazily (false), so associated lists are not filled.
    return LitePal.where("tid = ?", tid).find(ELKDevice::class.java, false)
}

fun findDeviceAllSceneDIY(id: Long): MutableList<ELKSceneDIY> {
    // Queries scenes by the owning device's foreign key, not through a loaded device.
    return LitePal.where("elkdevice_id=?", id.toString()).find(ELKSceneDIY::class.java)
}

fun findDeviceAckWithMacAddress(macAddress: String): MutableList<ELKDevice> {
    return LitePal.where("macAddress = ? and acked = ?", macAddress, "1").find(ELKDevice::class.java, true)
}
