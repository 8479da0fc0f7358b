/*
 * Turns stored devices and groups, or BLE scan results, into flat lists for UI adapters, with each
 * section holding a CommonHeadModel header followed by that section's entries. Devices are grouped
 * by their type value, and toSortedMap orders the sections by ascending key. The linear builder
 * emits one CommonItemKModel per entry, and the grid builder wraps each section's Model entries
 * into a single CommonItemModel. Connection and on-state are read from BleTDManager and isExistsOn
 * during the call, so each returned list is a snapshot. No state is kept between calls, and every
 * call builds a new list.
 */
package com.calderio.lotusecho.data

import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.ble.bulb.BleBulb
import com.calderio.lotusecho.ble.device.connect.BlePackagingDevice
import com.calderio.lotusecho.database.ELKDevice
import com.calderio.lotusecho.database.ELKDeviceGroup
import com.calderio.lotusecho.model.CommonAddCheckModel
import com.calderio.lotusecho.model.CommonCheckModel
import com.calderio.lotusecho.model.CommonHeadModel
import com.calderio.lotusecho.model.CommonItemKModel
import com.calderio.lotusecho.model.CommonItemModel
import com.calderio.lotusecho.model.Model
import com.calderio.lotusecho.util.BleUtils
import com.calderio.lotusecho.util.HexUtils
import com.calderio.lotusecho.util.string
import com.calderio.lotusecho.util.sql.isExistsOn
import com.swallowsonny.convertextlibrary.toHexString
import java.util.Locale

/**
 * Holds no fields, so callers may invoke any builder in any order.
 */
object DataControl {

    /**
     * 适用于 线性控制器ELKDevice ELKDeviceGroup转换UI数据
     */
    fun elkDevicesLinearConversionData(
        elkDeviceGroup: List<ELKDeviceGroup>,
        elkDevices: List<ELKDevice>
    ): MutableList<Any> {
        val dataList = mutableListOf<Any>()
        // The group section and its header are added only when at least one group exists, so an
        // empty group list yields only device sections.
        if (elkDeviceGroup.isNotEmpty()) {
            dataList.add(CommonHeadModel(name = string(R.string.group)))
            for ((groupI, group) in elkDeviceGroup.withIndex()) {
                val searched = group.isConnected()
                val isAdded = group.isSearched()
                // A connected group gets CO, a group that is searched but not connected gets AK,
                // and any other group gets NA.
                val deviceState: AppConstant.LPDeviceState =
                    if (searched) AppConstant.LPDeviceState.CO else if (isAdded) AppConstant.LPDeviceState.AK else AppConstant.LPDeviceState.NA
                // isLast is true only for the final row of the group section, so a section of
                // three groups marks only the third.
                val lastGI = groupI == elkDeviceGroup.lastIndex
                dataList.add(
                    CommonItemKModel(
                        id = group.id,
                        uuid = group.uuid,
                        imgPath = group.imagePath,
                        isLast = lastGI,
                        state = deviceState,
                        isGroup = true,
                        name = group.name,
                        isOn = isExistsOn(id = group.id)
                    )
                )
            }
        }
        // Worked example: device types 3, 1, 3 become {1:[b], 3:[a, c]}, which produces header(1),
        // b, header(3), a, c, with isLast set on b and c.
        val groupsOfDevices =
            elkDevices.groupBy { it.type }.toSortedMap()
        groupsOfDevices.forEach { (key, value) ->
            dataList.add(
                CommonHeadModel(
                    name = BleUtils.deviceTypeWith(
                        AppConstant.BleDeviceType.fromValue(key)
                    )
                )
            )
            for ((deviceI, device) in value.withIndex()) {
                // For a device, the connection check takes priority over the search check:
                // connected gives CO, searched only gives AK, and neither gives NA.
                val searched = BleTDManager.deviceIsSearched(device.addressId)
                val isAdded = BleTDManager.deviceIsConnected(device.addressId)
                val deviceState: AppConstant.LPDeviceState =
                    if (isAdded) AppConstant.LPDeviceState.CO else if (searched) AppConstant.LPDeviceState.AK else AppConstant.LPDeviceState.NA
                // isLast is computed within each type section, so it resets whenever a new header
                // starts.
                val lastI = deviceI == value.lastIndex
                dataList.add(
                    CommonItemKModel(
                        id = device.id,
                        uuid = device.uuid,
                        imgPath = device.imagePath,
                        isLast = lastI,
                        state = deviceState,
                        isGroup = false,
                        name = device.name,
                        isOn = device.isOn,
                        address = device.addressId
                    )
                )
            }
        }
        return dataList
    }

    /**
     * 适用于 网格控制器ELKDevice ELKDeviceGroup转换UI数据
     * @param elkDeviceGroup 分组列表
     * @param elkDevices 设备列表
     */
    fun elkDevicesGridConversionData(
        elkDeviceGroup: List<ELKDeviceGroup>,
        elkDevices: List<ELKDevice>
    ): MutableList<Any> {
        val dataList = mutableListOf<Any>()
        // The grid container is always created, but it is appended only when groups exist;
        // otherwise it is discarded.
        val gridGroup: CommonItemModel = CommonItemModel()
        val groupItems = mutableListOf<Model>()
        if (elkDeviceGroup.isNotEmpty()) {
            dataList.add(CommonHeadModel(name = string(R.string.group)))
            for (group in elkDeviceGroup) {
                val searched = group.isConnected()
                val isAdded = group.isSearched()
                val deviceState: AppConstant.LPDeviceState =
                    if (searched) AppConstant.LPDeviceState.CO else if (isAdded) AppConstant.LPDeviceState.AK else AppConstant.LPDeviceState.NA
                groupItems.add(
                    Model(
                        id = group.id,
                        uuid = group.uuid,
                        imgPath = group.imagePath,
                        state = deviceState,
                        isGroup = true,
                        name = group.name,
                        isOn = isExistsOn(id = group.id)
                    )
                )
            }
            // All groups share one grid cell list, unlike devices, which get one cell list per
            // type.
            gridGroup.setItemSublist(groupItems)
            dataList.add(gridGroup)
        }
        val groupsOfDevices = elkDevices.groupBy { it.type }.toSortedMap()
        groupsOfDevices.forEach { (key, value) ->
            dataList.add(
                CommonHeadModel(
                    name = BleUtils.deviceTypeWith(
                        AppConstant.BleDeviceType.fromValue(key)
                    )
                )
            )
            // A fresh container and item list are created for each type, so sections never share
            // entries.
            val currentDeviceGroup = CommonItemModel()
            val currentDeviceItems = mutableListOf<Model>()
            for (device in value) {
                val searched = BleTDManager.deviceIsSearched(device.addressId)
                val isAdded = BleTDManager.deviceIsConnected(device.addressId)
                val deviceState: AppConstant.LPDeviceState =
                    if (isAdded) AppConstant.LPDeviceState.CO else if (searched) AppConstant.LPDeviceState.AK else AppConstant.LPDeviceState.NA
                currentDeviceItems.add(
                    Model(
                        id = device.id,
                        uuid = device.uuid,
                        imgPath = device.imagePath,
                        state = deviceState,
                        isGroup = false,
                        name = device.name,
                        isOn = device.isOn,
                        address = device.addressId
                    )
                )
            }
            // The header is added before this container, so each header is directly followed by
            // its grid.
            currentDeviceGroup.setItemSublist(currentDeviceItems)
            dataList.add(currentDeviceGroup)
        }
        return dataList
    }

    /**
     * 转换成添加分组列表的数据
     */
    fun elkDeviceConversionAddGroupListData(elkDevices: List<ELKDevice>): MutableList<Any> {
        val dataList = mutableListOf<Any>()
        val groupsOfDevices =
            elkDevices.groupBy { it.type }.toSortedMap()
        groupsOfDevices.forEach { (key, value) ->
            dataList.add(
                CommonHeadModel(
                    name = BleUtils.deviceTypeWith(
                        AppConstant.BleDeviceType.fromValue(
                            key
                        )
                    )
                )
            )
            // Each stored device becomes one check row under its type header, and the rows keep
            // the order of the input list.
            for (group in value) {
                // The arguments are positional, so their order must match the CommonCheckModel
                // constructor. isBroadcast comes from the enum that the device's type maps to.
                dataList.add(
                    CommonCheckModel(
                        group.id,
                        group.uuid,
                        group.addressId,
                        group.imagePath,
                        group.name,
                        group.type,
                        true,
                        false,
                        AppConstant.BleDeviceType.fromValue(group.type).isBroadcast
                    )
                )
            }
        }
        return dataList
    }

    /**
     * 转换成搜索列表的数据
     */
    fun conversionListData(
        devices: List<BlePackagingDevice>,
        bulbs: List<BleBulb>
    ): MutableList<Any> {
        val dataList = mutableListOf<Any>()
        // Scanned connectable devices are grouped by their reported type, and their sections come
        // before every bulb section.
        val groupsOfDevices = devices.groupBy { it.type }.toSortedMap()
        groupsOfDevices.forEach { (key, value) ->
            dataList.add(
                CommonHeadModel(
                    name = BleUtils.deviceTypeWith(
                        AppConstant.BleDeviceType.fromValue(
                            key
                        )
                    )
                )
            )
            // Rows take the address and name from the wrapped BLE device and start unchecked.
            for (device in value) {
                dataList.add(
                    CommonAddCheckModel(
                        address = device.bleDevice.device.address,
                        name = device.bleDevice.name,
                        type = device.type,
                        checked = false
                    )
                )
            }
        }
        // Bulbs are grouped by a broadcast type derived from the hex text of their type, and these
        // sections are sorted independently and appended after all device sections.
        val groupsOfBulbs =
            bulbs.groupBy { BleUtils.deviceBroadcastTypeWithHexType(it.type.toHexString(false)) }
                .toSortedMap()
        groupsOfBulbs.forEach { (key, value) ->
            dataList.add(
                CommonHeadModel(
                    name = BleUtils.deviceTypeWith(
                        AppConstant.BleDeviceType.fromValue(
                            key
                        )
                    )
                )
            )
            for (bulb in value) {
                // The bulb row's address is the hex of its MAC bytes and its name is a default
                // derived from its type. Its type is recomputed from an upper-cased hex string,
                // and Locale.ROOT keeps that case mapping the same on every device locale.
                dataList.add(
                    CommonAddCheckModel(
                        address = bulb.macAddress.toHexString(false),
                        name = BleUtils.defaultBulbGroupName(bulb.type),
                        type = BleUtils.deviceBroadcastTypeWithHexType(
                            HexUtils.hexString(bulb.type).uppercase(
                                Locale.ROOT
                            )
                        ),
                        checked = false,
                        detail = bulb.countDownDescription(),
                        isBroadcast = true
                    )
                )
            }
        }
        return dataList
    }

}
