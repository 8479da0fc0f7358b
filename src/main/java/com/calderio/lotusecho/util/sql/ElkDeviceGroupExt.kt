/*
 * Group helpers for the selected device group and LitePal group storage: the top-level
 * curELKDeviceGroup holds the selected group, and the current-group helpers (isBroadcast,
 * isOnlineGroup, currentGID, disconnectedIDArray, updateGroupDevices) read it, so it must be
 * assigned first. Lookups load groups eagerly, so devices, timings and sceneDIY lists are filled
 * in. Mutators edit those lists in memory and then call save().
 */
package com.calderio.lotusecho.util.sql

import com.clj.fastble.utils.HexUtil
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.ble.LEDSceneDIY
import com.calderio.lotusecho.ble.device.connect.BlePackagingDevice
import com.calderio.lotusecho.database.ELKDevice
import com.calderio.lotusecho.database.ELKDeviceGroup
import com.calderio.lotusecho.database.ELKSceneDIY
import com.calderio.lotusecho.database.ELKTiming
import com.calderio.lotusecho.util.broadcastIsOnline

import java.util.UUID

import org.litepal.LitePal

//当前选中的组
var curELKDeviceGroup: ELKDeviceGroup? = null

/**
 * The string is matched against the uuid column through findGroup(String), and a gid is returned
 * only when exactly one group matches; zero or several matches return the initial empty value.
 */
fun getGIDFromMacAddress(macAddress : String) : String {
    val group = findGroup(macAddress)
    var gid = ""
    if(group.isNotEmpty() && group.size == 1) {
        for(elkDeviceGroup in group) {
            gid = elkDeviceGroup.gid
        }
    }

    return gid
}

//是否是广播组
val isBroadcast: Boolean
    get() = curELKDeviceGroup != null && curELKDeviceGroup!!.gid.isNotEmpty()


/**
 * Same gid rule as the isBroadcast property, but for any group instead of only the selected one.
 */
fun isBroadcast(group: ELKDeviceGroup) =
    group.gid.isNotEmpty()

/**
 * 判断id对应的组内是否有开启状态的设备
 */
fun isExistsOn(id: Long): Boolean {
    // Stays false when no group exists for the id.
    var isOn = false
    val group = findGroup(id)
    if (group != null) {
        val devices: List<ELKDevice> = deviceArray(group)  //获取该group下的设备
        if (devices.isNotEmpty()) {  //判断设备是否为空
            for (device in devices) {
                if (device.isOn) {
                    isOn = true
                    break
                }
            }
        } else {
            // Only a group with no devices falls back to its own stored isOn flag; otherwise any
            // single device that is on makes the result true.
            isOn = group.isOn //如果没有设备，就取group.isOn
        }
    }
    return isOn
}

/**
 * Same rule as isExistsOn(id), but uses the devices list of a group the caller already holds, with
 * no database lookup.
 */
fun isExistsOn(group: ELKDeviceGroup): Boolean {
    var isOn = false
    if (group.devices.isNotEmpty()) {
        for (device in group.devices) {
            if (device.isOn) {
                isOn = true
                break
            }
        }
    } else {
        isOn = group.isOn
    }
    return isOn
}

fun disconnectedIDArray(): MutableList<String> {
    val bleDeviceList: MutableList<String> = ArrayList()
    curELKDeviceGroup?.let {
        for (device in it.devices) {
            // Devices that BleTDManager cannot find are skipped, so the list holds only known
            // devices that are in the disconnected state.
            val temp = BleTDManager.findDevice(device.addressId)
            if (temp != null && temp.state == BlePackagingDevice.BleConnectState.DEVICE_STATE_DISCONNECTED.state) {
                bleDeviceList.add(temp.bleDevice.device.address)
            }
        }
    }

    return bleDeviceList
}

fun currentGroupDeviceNum(): Int {
    return curELKDeviceGroup?.let { it.devices.size } ?: 0
}

/**
 * 判断当前组的设备是否处于在线状态（以最后一个设备的连接状态为准）
 */
val isOnlineGroup: Boolean
    get() {
        curELKDeviceGroup.run {
            if (this != null) {
                // This isBroadcast is the top-level property, so it reads curELKDeviceGroup again.
                if (!isBroadcast) {
                    var online = false
                    this.devices.forEach {
                        // Each pass overwrites online, so the result is the last device's state;
                        // for devices A connected then B not found, it is false, and an empty
                        // group gives false.
                        online = BleTDManager.findDevice(it.addressId)?.state == BlePackagingDevice.BleConnectState.DEVICE_STATE_CONNECTED.state
                    }
                    return online
                }
                return broadcastIsOnline()
            }
            return false
        }
}





/**
 * 返回当前群组的gid
 * @return 当前群组的gid
 */
fun currentGID(): ByteArray {
    if (curELKDeviceGroup != null) {
        // The gid string is parsed as hex into the bytes of the group id.
        return HexUtil.hexStringToBytes(curELKDeviceGroup!!.gid)
    }
    return byteArrayOf()
}



/**
 * 保存添加组的信息到数据库
 * @param groupName 群组名字
 * @param ids 保存的设备的id
 */
fun saveAddGroup(groupName: String, vararg ids: Long) {
    val devices: List<ELKDevice> =
        LitePal.findAll(ELKDevice::class.java, *ids)
    val group = ELKDeviceGroup()
    group.devices = devices.toMutableList()
    group.name = groupName
    // A new random uuid is given to each saved group; gid and type are not set here.
    group.uuid = UUID.randomUUID().toString()
    group.save()
}

fun addDevice(group: ELKDeviceGroup, device: ELKDevice) {
    group.devices.add(device)
    // The group type is replaced by the type of whichever device was added last.
    group.type = device.type
    group.save()
}

fun removeDevice(group: ELKDeviceGroup, device: ELKDevice) {
    group.devices.remove(device)
    group.save()
}

fun deviceArray(group: ELKDeviceGroup): List<ELKDevice> {
    return group.devices
}

fun timingArray(group: ELKDeviceGroup): List<ELKTiming> {
    return group.timings
}

/**
 * 更新设备组信息
 * @param ids 更新后的设备的id
 */
fun updateGroupDevices(vararg ids: Long) {
    // Devices are loaded before the null check, and the group's whole device list is replaced;
    // nothing is saved when no group is selected.
    val devices: List<ELKDevice> =
        org.litepal.LitePal.findAll(ELKDevice::class.java, *ids)
    curELKDeviceGroup?.let {
        it.devices = devices.toMutableList()
        it.save()
    }

}

fun removeDeviceOrGroup(group: ELKDeviceGroup, device: ELKDevice) {
    group.devices.remove(device)
    group.save()
}

fun sceneGroupDIYArray(id: Long): List<ELKSceneDIY> {
    // The query result is force-unwrapped, so a null result throws here.
    return findGroupAllSceneDIY(id)!!
}



fun addSceneDIY(deviceGroup: ELKDeviceGroup, sceneDIY: ELKSceneDIY) {
    deviceGroup.sceneDIY.add(sceneDIY)
    deviceGroup.save()
}

fun addSceneDIY(deviceGroup: ELKDeviceGroup, ledSceneDIY: LEDSceneDIY) {
    // The LEDSceneDIY is first turned into an ELKSceneDIY by the single-argument addSceneDIY; that
    // result is then added to the group, which is then saved.
    addSceneDIY(deviceGroup, addSceneDIY(ledSceneDIY))
}

fun removeSceneDIY(deviceGroup: ELKDeviceGroup, sceneDIY: ELKSceneDIY) {
    deviceGroup!!.sceneDIY.remove(sceneDIY)
    // The scene leaves the group's in-memory list, then the single-argument removeSceneDIY handles
    // it; the group itself is not saved here.
    removeSceneDIY(sceneDIY)
}



fun deleteGroup(id: Long) {
    org.litepal.LitePal.delete(ELKDeviceGroup::class.java, id)
}

fun findGroup(uuid: String): List<ELKDeviceGroup> {
    return org.litepal.LitePal.where("uuid = ?", uuid).find(ELKDeviceGroup::class.java, true)
}



fun findGroup(id: Long): ELKDeviceGroup? {
    return org.litepal.LitePal.find(ELKDeviceGroup::class.java, id, true)
}

fun findAllGroup(): List<ELKDeviceGroup> {
    return org.litepal.LitePal.findAll(ELKDeviceGroup::class.java, true)
}

fun findGroupWith(gid: String): List<ELKDeviceGroup> {
    return org.litepal.LitePal.where("gid = ?", gid).find(ELKDeviceGroup::class.java, true)
}

fun findGroupWithGidNotNull(): List<ELKDeviceGroup> {
    return org.litepal.LitePal.where("gid is not null").find(ELKDeviceGroup::class.java, true)
}

/**
 * 查找所有未应答且gid不为空的组
 * @return 未应答的组
 */
fun findBulbDeviceGroupArrayNotAck(): List<ELKDeviceGroup> {
    // Unacknowledged groups are stored with acked as "0"; findBulbDeviceGroupArray uses "1" for
    // acknowledged groups.
    return org.litepal.LitePal.where("acked = ? and gid is not null", "0")
        .find(ELKDeviceGroup::class.java, true)
}

/**
 * 根据指定组的DIY场景
 * @param id 组标识
 */
fun findGroupAllSceneDIY(id: Long): List<ELKSceneDIY>? {
    // Scenes are matched by the elkdevicegroup_id foreign-key column, so no group row is loaded.
    return org.litepal.LitePal.where("elkdevicegroup_id=?", id.toString())
        .find(ELKSceneDIY::class.java)
}

/**
 * 查找所有已应答且gid不为空的组
 * @return 已应答的组
 */
fun findBulbDeviceGroupArray(): List<ELKDeviceGroup> {
    return org.litepal.LitePal.where("acked = ? and gid is not null", "1")
        .find(ELKDeviceGroup::class.java, true)
}
