/*
 * Reads and writes settings for whichever light is currently selected, a single device or a device
 * group, and persists them through LitePal records. The selection lives in the shared
 * `curElkDevice` / `curELKDeviceGroup` values from the sql helpers, which
 * `updateCurrentDeviceGroup` sets so that only one of them is non-null. Almost every reader starts
 * from a fallback, reads the device and then the group, so a group value wins if both happen to be
 * set and the fallback is returned when neither is. Writers apply the new value to whichever is
 * set and store it with `update(id)` or `save()`. The remaining helpers do several jobs: they
 * create the on/off timer rows on demand, delete devices and groups locally and over the broadcast
 * protocol, create new device and group records, and pack values into bytes.
 */
package com.calderio.lotusecho.util

import com.clj.fastble.data.BleDevice
import com.clj.fastble.utils.HexUtil
import com.calderio.lotusecho.AppConstant.BleDeviceType
import com.calderio.lotusecho.AppConstant.LPDeviceState
import com.calderio.lotusecho.AppConstant.LPVoltageType
import com.calderio.lotusecho.AppConstant.Way1UI
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.ble.LEDSceneDIY
import com.calderio.lotusecho.ble.LEDTiming
import com.calderio.lotusecho.ble.bulb.BleBulb
import com.calderio.lotusecho.ble.bulb.BulbBroadcast
import com.calderio.lotusecho.ble.device.connect.BlePackagingDevice
import com.calderio.lotusecho.database.ELKDevice
import com.calderio.lotusecho.database.ELKDeviceGroup
import com.calderio.lotusecho.database.ELKSceneDIY
import com.calderio.lotusecho.database.ELKTiming
import com.calderio.lotusecho.model.CommonItemKModel
import com.calderio.lotusecho.model.Model
import com.calderio.lotusecho.util.sql.addTiming
import com.calderio.lotusecho.util.sql.timingArray
import com.calderio.lotusecho.util.sql.updateTiming
import com.calderio.lotusecho.util.sql.findDevice
import com.calderio.lotusecho.util.sql.findDeviceForMacAddress
import com.calderio.lotusecho.util.sql.findDeviceForAddress
import com.calderio.lotusecho.util.sql.findDeviceTidWith
import com.calderio.lotusecho.util.sql.curElkDevice as currentElkDevice
import com.calderio.lotusecho.util.sql.updateDeviceSceneCount
import com.calderio.lotusecho.util.sql.sceneDeviceDIYArray
import com.calderio.lotusecho.util.sql.removeSceneDIY
import com.calderio.lotusecho.util.sql.addSceneDIY
import com.calderio.lotusecho.util.sql.deleteDevice
import com.calderio.lotusecho.util.sql.findBulbDeviceGroupArray
import com.calderio.lotusecho.util.sql.findGroup
import com.calderio.lotusecho.util.sql.findGroupWith
import com.calderio.lotusecho.util.sql.curELKDeviceGroup as currentElkDeviceGroup
import com.calderio.lotusecho.util.sql.deviceArray
import com.calderio.lotusecho.util.sql.isExistsOn
import com.calderio.lotusecho.util.sql.sceneGroupDIYArray
import com.calderio.lotusecho.util.sql.deleteGroup
import com.calderio.lotusecho.util.sql.settingRemoveConnectID
import com.swallowsonny.convertextlibrary.toHexString
import java.util.UUID
import org.litepal.LitePal

/**
 * 此文件中的方法是关于当前设备或者设备组的操作方法
 */


fun updateCurrentDeviceGroup(uuid: String) {
    // `isDevice` becomes true only when a device row's uuid matches exactly, and only then is the
    // group search skipped, so a uuid found in both tables selects the device.
    var isDevice = false
    val currentDevices = findDevice(uuid)
    val currentGroups = findGroup(uuid)
    if (currentDevices.isNotEmpty()) {
        // The results of `findDevice` are re-checked for exact uuid equality; if several rows
        // match, the last one stays selected. Clearing the group keeps the selection to one
        // object.
        currentDevices.filter { it.uuid == uuid }.forEach {
            currentElkDevice = it
            currentElkDeviceGroup = null
            isDevice = true
        }
    }
    if (!isDevice) {
        if (currentGroups.isNotEmpty()) {
            // This branch runs only when no device matched, and it clears the device the same way.
            // If neither lookup matches, both current values are left as they were.
            currentGroups.filter { it.uuid == uuid }.forEach {
                currentElkDeviceGroup = it
                currentElkDevice = null
            }
        }
    }
}

/**
 * Returns false when nothing is selected. Because the group check runs second, its answer replaces
 * the device's answer if both are set.
 */
fun currentSupportedMic(): Boolean {
    var supportedMic = false
    currentElkDevice?.let { dv ->
        supportedMic = dv.isSupportedMic()
    }
    currentElkDeviceGroup?.let { dv ->
        supportedMic = dv.isSupportedMic()
    }
    return supportedMic
}

fun isSupportedBuiltInScene(): Boolean {
    var supportedBuiltInScene = false
    currentElkDevice?.let { dv ->
        supportedBuiltInScene = dv.isSupportedBuiltInScene()
    }

    currentElkDeviceGroup?.let { dv ->
        supportedBuiltInScene = dv.isSupportedBuiltInScene()
    }
    return supportedBuiltInScene
}

fun isSupportedSceneDIY(): Boolean {
    var supportedSceneDIY = false
    currentElkDevice?.let { dv ->
        supportedSceneDIY = dv.isSupportedSceneDIY()
    }
    currentElkDeviceGroup?.let { dv ->
        supportedSceneDIY = dv.isSupportedSceneDIY()
    }
    return supportedSceneDIY
}

fun isSupportedDrums(): Boolean {
    var supportedDrums = false
    // For a single device the answer comes from `LPBleHelper`, keyed by the advertised
    // `originalName` rather than a stored flag, while a group answers through its own method; the
    // two setters below follow the same split.
    currentElkDevice?.let { dv ->
        supportedDrums = LPBleHelper.isSupportedDrums(dv.originalName)
    }
    currentElkDeviceGroup?.let { dv ->
        supportedDrums = dv.isSupportedDrums()
    }
    return supportedDrums
}

fun isSupportedSetTimer(): Boolean {
    var supportedTiming = false
    currentElkDevice?.let { dv ->
        supportedTiming = LPBleHelper.isSupportedSetTimer(dv.originalName)
    }
    currentElkDeviceGroup?.let { dv ->
        supportedTiming = dv.isSupportedSetTimer()
    }
    return supportedTiming
}

fun isSupportedSetLineOrder(): Boolean {
    var supportedTiming = false
    currentElkDevice?.let { dv ->
        supportedTiming = LPBleHelper.isSupportedSetLineOrder(dv.originalName)
    }
    currentElkDeviceGroup?.let { dv ->
        supportedTiming = dv.isSupportedSetLineOrder()
    }
    return supportedTiming
}

/**
 * Each of these lookups re-filters the helper's result for an exact match on the field and returns
 * the first such row, or null when there is none.
 */
fun deviceWith(macAddress: String): ELKDevice? =
    findDeviceForMacAddress(macAddress).firstOrNull { it.macAddress == macAddress }

fun deviceWithUUID(uuid: String): ELKDevice? =
    findDevice(uuid).firstOrNull { it.uuid == uuid }

fun deviceWithAddress(addressId: String): ELKDevice? =
    findDeviceForAddress(addressId).firstOrNull { it.addressId == addressId }

/**
 * A connection outranks a search result: connected gives CO, otherwise searched gives AK,
 * otherwise NA. An id with no device row also yields NA.
 */
fun deviceState(id: Long): LPDeviceState {
    val device = findDevice(id)
    var state = LPDeviceState.NA
    device?.let { dv ->
        val isConnected = dv.isConnected()
        val isSearched = dv.isSearched
        state = if (isConnected) LPDeviceState.CO else if (isSearched) LPDeviceState.AK else LPDeviceState.NA
    }
    return state
}

/**
 * Same precedence as `deviceState`, but connection and search state come from the group's own
 * methods.
 */
fun groupState(id: Long): LPDeviceState {
    val group = findGroup(id)
    var state = LPDeviceState.NA
    group?.let { dg ->
        val isConnected = dg.isConnected()
        val isSearched = dg.isSearched()
        state = if (isConnected) LPDeviceState.CO else if (isSearched) LPDeviceState.AK else LPDeviceState.NA
    }
    return state
}

/**
 * `isGroup` decides which table the id is looked up in, because the same numeric id can exist as
 * both a device and a group.
 */
fun CommonItemKModel.state(): LPDeviceState {
    val cm = this
    return if (cm.isGroup) groupState(cm.id) else deviceState(cm.id)
}

fun Model.state(): LPDeviceState {
    val cm = this
    return if (cm.isGroup) groupState(cm.id) else deviceState(cm.id)
}

fun isBroadcast(type: BleDeviceType): Boolean = type.isBroadcast

/**
 * The online checks for broadcast lights are delegated to `BulbBroadcast`, for one device or for a
 * whole group.
 */
fun broadcastIsOnlineDevice(elkDevice: ELKDevice): Boolean =
    BulbBroadcast.cdDeviceIsOnline(elkDevice)

fun broadcastIsOnlineGroup(elkDeviceGroup: ELKDeviceGroup): Boolean =
    BulbBroadcast.cdDeviceArrayIsOnline(elkDeviceGroup)

/**
 * Copies the bulb's on and off timings into the stored timer rows of this device.
 */
fun updateWithBulb(device: ELKDevice, bulb: BleBulb) =
    updateDeviceTimer(device, bulb.onLedTiming(), bulb.offLedTiming())


/** 与此设备相关的开关定时更新数据库
 */
fun updateDeviceTimer(
    device: ELKDevice,
    onLedTiming: LEDTiming,
    offLedTiming: LEDTiming
) {
    // 查找并更新开关定时
    deviceOnOffTimer(device).let {
        // `first` is the type-1 (on) row and `second` the type-2 (off) row, as sorted by
        // `deviceOnOffTimer`, which also creates them if missing.
        val on = it.first
        val off = it.second
        // `updateTiming` is called here with `false` as its third argument, whereas
        // `updateCurrentTimer` uses its default; what that flag changes is decided inside
        // `updateTiming`.
        on?.let { el -> updateTiming(el, onLedTiming, false) }
        off?.let { el -> updateTiming(el, offLedTiming, false) }
    }
    // The device record itself is saved after both timer rows have been updated.
    device.save()
}

/** 当前已连接设备或设备组的开关定时对象, 都没有时返回一个空值
 */
fun currentTimer(): Pair<LEDTiming?, LEDTiming?> {
    // Turns the stored on/off rows of the current selection into `LEDTiming` values; either stays
    // null when no row of that type exists. Reading can still write to the database, because
    // `currentCDTimer` inserts default rows when none exist.
    var onTiming: LEDTiming? = null
    var offTiming: LEDTiming? = null
    currentCDTimer().let {
        val on = it.first
        val off = it.second
        on?.let { el -> onTiming = LEDTiming(el.type, el.hour, el.minute, el.isWeekOn_1, el.isWeekOn_2, el.isWeekOn_3, el.isWeekOn_4, el.isWeekOn_5, el.isWeekOn_6, el.isWeekOn_7, el.isEnable).apply {
                // `timeInterval` and `repeatSeted` are not constructor parameters, so they are
                // copied after construction.
                this.timeInterval = el.timeInterval
                this.repeatSeted = el.repeatSeted
            } }
        off?.let { el -> offTiming = LEDTiming(el.type, el.hour, el.minute, el.isWeekOn_1, el.isWeekOn_2, el.isWeekOn_3, el.isWeekOn_4, el.isWeekOn_5, el.isWeekOn_6, el.isWeekOn_7, el.isEnable).apply {
                this.timeInterval = el.timeInterval
                this.repeatSeted = el.repeatSeted
            } }
    }
    return Pair(onTiming, offTiming)
}

/**
 * 更新当前设备或设备组定时对象
 */
fun updateCurrentTimer(onLedTiming: LEDTiming, offLedTiming: LEDTiming) {
    // 查找并更新开关定时
    currentCDTimer().let {
        // The stored rows are updated in place. With nothing selected the pair is (null, null) and
        // nothing is written.
        val on = it.first
        val off = it.second
        on?.let { el -> updateTiming(el, onLedTiming) }
        off?.let { el -> updateTiming(el, offLedTiming) }
    }
}

/**
 * 更新当前设备定时
 */
fun updateCurrentDeviceTimer(ledTiming: LEDTiming) {
    // 查找类型相同的定时并更新
    currentElkDevice?.let {
        // Only the first timer row of the same type is updated; for example, a `ledTiming` of type
        // 2 updates the off row. Groups are not touched here, and with no device selected nothing
        // happens.
        val timer = timingArray(it.id).firstOrNull { elTiming -> elTiming.type == ledTiming.type }
        timer?.let { el -> updateTiming(el, ledTiming, false) }
    }
}

/**获取当前已连接设备或设备组的定时对象, 都没有时返回一个空值
 */
fun currentCDTimer(): Pair<ELKTiming?, ELKTiming?> {
    // `timings` starts empty, so with nothing selected the result is (null, null). If both a
    // device and a group were set, the group's rows replace the device's.
    var timings: List<ELKTiming> = mutableListOf()
    currentElkDevice?.let {
        timings = timingArray(it)
        // A device without timer rows first gets default on (type 1) and off (type 2) rows, and is
        // then queried again, so every later call finds rows.
        if (timings.isEmpty()) {
            addDefaultTimerForDevice(it)
            timings = timingArray(it)
        }
    }
    currentElkDeviceGroup?.let {
        timings = timingArray(it)
        if (timings.isEmpty()) {
            addDefaultTimerForGroup(it)
            timings = timingArray(it)
        }
    }
    var onTiming: ELKTiming? = null
    var offTiming: ELKTiming? = null
    timings.forEach {
        // Only types 1 and 2 are used. If several rows share a type, the last one in list order is
        // returned.
        when (it.type) {
            1 -> onTiming = it
            2 -> offTiming = it
            else -> {}
        }
    }
    return Pair(onTiming, offTiming)
}

/**获取与此设备相关的开关ELKTiming
 */
fun deviceOnOffTimer(device: ELKDevice): Pair<ELKTiming?, ELKTiming?> {
    // The first query goes by `device.id`, while the re-read after inserting defaults passes the
    // device object to the `timingArray` overload.
    var timings = timingArray(device.id)
    if (timings.isEmpty()) {
        addDefaultTimerForDevice(device)
        timings = timingArray(device)
    }
    var onTiming: ELKTiming? = null
    var offTiming: ELKTiming? = null
    timings.forEach {
        when (it.type) {
            1 -> onTiming = it
            2 -> offTiming = it
            else -> {}
        }
    }
    return Pair(onTiming, offTiming)
}

/** 添加默认的开定时和关定时
 */
fun addDefaultTimerForDevice(device: ELKDevice) {
    // Types 1 and 2 are the values that `currentCDTimer` and `deviceOnOffTimer` sort into the on
    // and off slots.
    addTiming(device, LEDTiming(1))
    addTiming(device, LEDTiming(2))
}

/** 添加默认的开定时和关定时
 */
fun addDefaultTimerForGroup(group: ELKDeviceGroup) {
    addTiming(group, LEDTiming(1))
    addTiming(group, LEDTiming(2))
}

/**
 * Returns an empty string when nothing is selected.
 */
fun currentImage(): String {
    var imagePath: String = ""
    currentElkDevice?.let { dv ->
        imagePath = dv.imagePath
    }
    currentElkDeviceGroup?.let { dv ->
        imagePath = dv.imagePath
    }
    return imagePath
}

/**
 * Writes the value into whichever of device or group is selected, then stores it with
 * `update(id)`; nothing happens when neither is selected.
 */
fun updateCurrentCoverImage(imgPath: String) {
    currentElkDevice?.let { dv ->
        dv.imagePath = imgPath
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { _group ->
        _group.imagePath = imgPath
        _group.update(_group.id)
    }
}

fun currentName(): String {
    var names: String = ""
    currentElkDevice?.let { dv ->
        names = dv.name
    }
    currentElkDeviceGroup?.let { dv ->
        names = dv.name
    }
    return names
}

fun updateCurrentName(names: String) {
    currentElkDevice?.let { dv ->
        dv.name = names
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        dv.name = names
        dv.update(dv.id)
    }
}

fun currentLineSequence(): String {
    var ls: String = ""
    currentElkDevice?.let { dv ->
        ls = dv.lineSequence
    }
    currentElkDeviceGroup?.let { dv ->
        ls = dv.lineSequence
    }
    return ls
}

fun updateCurrentLineSequence(ls: String) {
    currentElkDevice?.let { dv ->
        dv.lineSequence = ls
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        dv.lineSequence = ls
        dv.update(dv.id)
    }
}

fun currentMusicModelIndex(): Int {
    // 1 is the fallback returned only when nothing is selected.
    var index: Int = 1
    currentElkDevice?.let { dv ->
        index = dv.musicModelIndex
    }
    currentElkDeviceGroup?.let { dv ->
        index = dv.musicModelIndex

    }
    return index
}

/**
 * This writer persists with `save()` instead of `update(id)`, and has no special path for a
 * default value.
 */
fun updateCurrentMusicModelIndex(value: Int) {
    currentElkDevice?.let { dv ->
        dv.musicModelIndex = value
        dv.save()
    }
    currentElkDeviceGroup?.let { dv ->
        dv.musicModelIndex = value
        dv.save()
    }
}

/**
 * For a group, the on state is not read from the group's own `isOn` field; it comes from
 * `isExistsOn(dv)`.
 */
fun currentIsOn(): Boolean {
    var on: Boolean = false
    currentElkDevice?.let { dv ->
        on = dv.isOn
    }
    currentElkDeviceGroup?.let { dv ->
        on = isExistsOn(dv)
    }
    return on
}

/**
 * LitePal's `update()` skips fields that hold their type's default value, so writing false needs
 * `setToDefault("isOn")` for the column to be changed; the field is assigned in both branches so
 * the object in memory matches too.
 */
fun updateCurrentIsOn(on: Boolean) {
    currentElkDevice?.let { dv ->
        if (on) {
            dv.isOn = on
        } else {
            dv.isOn = on
            dv.setToDefault("isOn")
        }
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { _group ->
        deviceArray(_group).forEach {
            if (on) {
                it.isOn = on
            } else {
                it.isOn = on
                it.setToDefault("isOn")
            }
            it.update(it.id)
        }
        if (on) {
            _group.isOn = on
        } else {
            _group.isOn = on
            _group.setToDefault("isOn")
        }
        _group.update(_group.id)
    }
}

/**
 * A `Way1UI` whose value is 0 takes the `setToDefault` path so that update writes the 0; any other
 * value is written directly.
 */
fun updateCurrentWay1UI(way: Way1UI) {
    currentElkDevice?.let { dv ->
        if (way.value != 0) {
            dv.way1ui = way.value
        } else {
            dv.way1ui = way.value
            dv.setToDefault("way1ui")
        }
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        if (way.value != 0) {
            dv.way1ui = way.value
        } else {
            dv.way1ui = way.value
            dv.setToDefault("way1ui")
        }
        dv.update(dv.id)
    }
}

fun currentWay1UI(): Way1UI {
    // `WHITE_UI` is returned only when nothing is selected; otherwise the stored int is mapped
    // through `fromValue`.
    var way = Way1UI.WHITE_UI
    currentElkDevice?.let { dv ->
        way = Way1UI.fromValue(dv.way1ui)
    }
    currentElkDeviceGroup?.let { dv ->
        way = Way1UI.fromValue(dv.way1ui)
    }
    return way
}

fun currentVoltageType(): LPVoltageType? {
    var voltageType: LPVoltageType? = null
    currentElkDevice?.let { dv ->
        voltageType = dv.getVoltageType()
    }
    currentElkDeviceGroup?.let { dv ->
        voltageType = dv.getVoltageType()
    }
    return voltageType
}

/**
 * For a group, the loop overwrites the result for each member, so it ends with the type of the
 * last device in `devices`; an empty group gives `UNKNOWN`.
 */
fun currentDeviceType(): BleDeviceType {
    var deviceType: BleDeviceType = BleDeviceType.UNKNOWN
    currentElkDevice?.let { dv ->
        deviceType = BleDeviceType.fromValue(dv.type)
    }
    currentElkDeviceGroup?.let { dg ->
        dg.devices.forEach {
            deviceType = BleDeviceType.fromValue(it.type)
        }
    }
    return deviceType
}

/**
 * These four predicates all come from `currentDeviceType`, so for a group they reflect its last
 * member.
 */
fun currentIsBroadcast(): Boolean = currentDeviceType().isBroadcast

fun currentIsSymphony(): Boolean = currentDeviceType().isSymphony

fun currentIsWay1(): Boolean = currentDeviceType().isWay1

fun currentIsWay2(): Boolean = currentDeviceType().isWay2

/**
 * As with the type, a group's answer is overwritten per member and ends as the last member's
 * online state; an empty group or no selection gives false.
 */
fun broadcastIsOnline(): Boolean {
    var isOnline = false
    currentElkDevice?.let { dv ->
        isOnline = BulbBroadcast.cdDeviceIsOnline(dv)
    }
    currentElkDeviceGroup?.let { dg ->
        dg.devices.forEach {
            isOnline = BulbBroadcast.cdDeviceIsOnline(it)
        }
    }
    return isOnline
}

/**
 * Unlike `broadcastIsOnline`, a group answers through its own `isOnline()` method here.
 */
fun currentIsOnline(): Boolean {
    var isOnline = false
    currentElkDevice?.let { dv ->
        isOnline = dv.isOnline
    }
    currentElkDeviceGroup?.let { dg ->
        isOnline = dg.isOnline()
    }
    return isOnline
}

fun currentTabIndex(): Int {
    var tab: Int = 0
    currentElkDevice?.let { dv ->
        tab = dv.tabIndex
    }
    currentElkDeviceGroup?.let { dv ->
        tab = dv.tabIndex
    }
    return tab
}

/**
 * A tab of 0 goes through `setToDefault` so the zero is actually stored; other values are written
 * directly.
 */
fun updateCurrentTabIndex(tab: Int) {
    currentElkDevice?.let { dv ->
        if (tab != 0) {
            dv.tabIndex = tab
        } else {
            dv.tabIndex = tab
            dv.setToDefault("tabIndex")
        }
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        if (tab != 0) {
            dv.tabIndex = tab
        } else {
            dv.tabIndex = tab
            dv.setToDefault("tabIndex")
        }
        dv.update(dv.id)
    }
}

fun currentBrightness(): Float {
    // Stored as a Double and returned as a Float; 1.0 is the fallback when nothing is selected.
    var brightness: Double = 1.0
    currentElkDevice?.let { dv ->
        brightness = dv.brightness
    }
    currentElkDeviceGroup?.let { dv ->
        brightness = dv.brightness
    }
    return brightness.toFloat()
}

/**
 * Here the reset value is 1.0f instead of 0: exactly 1.0f is marked with
 * `setToDefault("brightness")`, while a value such as 0.5f is written directly.
 */
fun updateCurrentBrightness(bts: Float) {
    currentElkDevice?.let { dv ->
        if (bts != 1.0f) {
            dv.brightness = bts.toDouble()
        } else {
            dv.brightness = bts.toDouble()
            dv.setToDefault("brightness")
        }
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        if (bts != 1.0f) {
            dv.brightness = bts.toDouble()
        } else {
            dv.brightness = bts.toDouble()
            dv.setToDefault("brightness")
        }
        dv.update(dv.id)
    }
}

/**
 * 0 takes the `setToDefault` path. `currentSpeed` falls back to 100 only when nothing is selected,
 * not when the stored speed is 0.
 */
fun updateCurrentSpeed(spd: Int) {
    currentElkDevice?.let { dv ->
        if (spd != 0) {
            dv.speed = spd
        } else {
            dv.speed = spd
            dv.setToDefault("speed")
        }
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        if (spd != 0) {
            dv.speed = spd
        } else {
            dv.speed = spd
            dv.setToDefault("speed")
        }
        dv.update(dv.id)
    }
}

fun currentSpeed(): Int {
    var speed: Int = 100
    currentElkDevice?.let { dv ->
        speed = dv.speed
    }
    currentElkDeviceGroup?.let { dv ->
        speed = dv.speed
    }
    return speed
}

fun currentBWValue(): Double {
    var bw: Double = 1.0
    currentElkDevice?.let { dv ->
        bw = dv.bwValue
    }
    currentElkDeviceGroup?.let { dv ->
        bw = dv.bwValue
    }
    return bw
}

fun currentBWDown(): Boolean {
    var bwDown: Boolean = false
    currentElkDevice?.let { dv ->
        bwDown = dv.bwDown
    }
    currentElkDeviceGroup?.let { dv ->
        bwDown = dv.bwDown
    }
    return bwDown
}

/**
 * The value and its trend flag are stored together with `save()`, with no `setToDefault` handling.
 */
fun updateCurrentBWValue(value: Double, isTrend: Boolean) {
    currentElkDevice?.let { dv ->
        dv.bwValue = value
        dv.bwDown = isTrend
        dv.save()
    }
    currentElkDeviceGroup?.let { dv ->
        dv.bwValue = value
        dv.bwDown = isTrend
        dv.save()
    }
}

fun currentBYValue(): Double {
    var by: Double = 1.0
    currentElkDevice?.let { dv ->
        by = dv.byValue
    }
    currentElkDeviceGroup?.let { dv ->
        by = dv.byValue
    }
    return by
}

fun currentBYDown(): Boolean {
    var byDown: Boolean = false
    currentElkDevice?.let { dv ->
        byDown = dv.byDown
    }
    currentElkDeviceGroup?.let { dv ->
        byDown = dv.byDown
    }
    return byDown
}

/**
 * The value and the trend flag are handled separately: a value of 0.0 and a flag of false each
 * take the reset path, and one `update` writes both. For example, (0.3, false) stores 0.3 and
 * resets `byDown`.
 */
fun updateCurrentBYValue(value: Double, isTrend: Boolean) {
    currentElkDevice?.let { dv ->
        if (value != 0.0) {
            dv.byValue = value
        } else {
            dv.byValue = value
            dv.setToDefault("byValue")
        }
        if (isTrend) {
            dv.byDown = isTrend
        } else {
            dv.byDown = isTrend
            dv.setToDefault("byDown")
        }
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        if (value != 0.0) {
            dv.byValue = value
        } else {
            dv.byValue = value
            dv.setToDefault("byValue")
        }
        if (isTrend) {
            dv.byDown = isTrend
        } else {
            dv.byDown = isTrend
            dv.setToDefault("byDown")
        }
        dv.update(dv.id)
    }
}

fun currentWYValue(): Double {
    var wy: Double = 1.0
    currentElkDevice?.let { dv ->
        wy = dv.wyValue
    }
    currentElkDeviceGroup?.let { dv ->
        wy = dv.wyValue
    }
    return wy
}

fun currentWYDown(): Boolean {
    var wyDown: Boolean = false
    currentElkDevice?.let { dv ->
        wyDown = dv.wyDown
    }
    currentElkDeviceGroup?.let { dv ->
        wyDown = dv.wyDown
    }
    return wyDown
}

/**
 * Same two-field handling as `updateCurrentBYValue`, applied to `wyValue` and `wyDown`.
 */
fun updateCurrentWYValue(value: Double, isTrend: Boolean) {
    currentElkDevice?.let { dv ->
        if (value != 0.0) {
            dv.wyValue = value
        } else {
            dv.wyValue = value
            dv.setToDefault("wyValue")
        }
        if (isTrend) {
            dv.wyDown = isTrend
        } else {
            dv.wyDown = isTrend
            dv.setToDefault("wyDown")
        }
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        if (value != 0.0) {
            dv.wyValue = value
        } else {
            dv.wyValue = value
            dv.setToDefault("wyValue")
        }
        if (isTrend) {
            dv.wyDown = isTrend
        } else {
            dv.wyDown = isTrend
            dv.setToDefault("wyDown")
        }
        dv.update(dv.id)
    }
}

fun currentSymphonyPoints(): Int {
    var sp: Int = 0
    currentElkDevice?.let { dv ->
        sp = dv.symphonyPoints
    }
    currentElkDeviceGroup?.let { dv ->
        sp = dv.symphonyPoints
    }
    return sp
}

/**
 * A point count of 0 is written through `setToDefault`; any other count is assigned directly.
 */
fun updateSymphonyPoints(sp: Int) {
    currentElkDevice?.let { dv ->
        if (sp != 0) {
            dv.symphonyPoints = sp
        } else {
            dv.symphonyPoints = sp
            dv.setToDefault("symphonyPoints")
        }
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        if (sp != 0) {
            dv.symphonyPoints = sp
        } else {
            dv.symphonyPoints = sp
            dv.setToDefault("symphonyPoints")
        }
        dv.update(dv.id)
    }
}

fun currentMenuIndex(): Int {
    var mi: Int = 0
    currentElkDevice?.let { dv ->
        mi = dv.menuIndex
    }
    currentElkDeviceGroup?.let { dv ->
        mi = dv.menuIndex
    }
    return mi
}

fun updateCurrentMenuIndex(index: Int) {
    currentElkDevice?.let { dv ->
        if (index != 0) {
            dv.menuIndex = index
        } else {
            dv.menuIndex = index
            dv.setToDefault("menuIndex")
        }
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        if (index != 0) {
            dv.menuIndex = index
        } else {
            dv.menuIndex = index
            dv.setToDefault("menuIndex")
        }
        dv.update(dv.id)
    }
}

fun currentScenesIndex(): Int {
    var si: Int = 0
    currentElkDevice?.let { dv ->
        si = dv.scenesIndex
    }
    currentElkDeviceGroup?.let { dv ->
        si = dv.scenesIndex
    }
    return si
}

fun updateCurrentScenesIndex(scenes: Int) {
    currentElkDevice?.let { dv ->
        if (scenes != 0) {
            dv.scenesIndex = scenes
        } else {
            dv.scenesIndex = scenes
            dv.setToDefault("scenesIndex")
        }
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        if (scenes != 0) {
            dv.scenesIndex = scenes
        } else {
            dv.scenesIndex = scenes
            dv.setToDefault("scenesIndex")
        }
        dv.update(dv.id)
    }
}

fun currentOtherIndex(): Int {
    var oi: Int = 0
    currentElkDevice?.let { dv ->
        oi = dv.otherScenesIndex
    }
    currentElkDeviceGroup?.let { dv ->
        oi = dv.otherScenesIndex
    }
    return oi
}

fun updateCurrentOtherIndex(other: Int) {
    currentElkDevice?.let { dv ->
        if (other != 0) {
            dv.otherScenesIndex = other
        } else {
            dv.otherScenesIndex = other
            dv.setToDefault("otherScenesIndex")
        }
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        if (other != 0) {
            dv.otherScenesIndex = other
        } else {
            dv.otherScenesIndex = other
            dv.setToDefault("otherScenesIndex")
        }
        dv.update(dv.id)
    }
}

/**
 * Note the device-or-group writers below use the same rule: 0 is marked with `setToDefault` before
 * `update` so it is not skipped.
 */
fun updateModePageIndex(modePage: Int) {
    currentElkDevice?.let { dv ->
        if (modePage != 0) {
            dv.modePageIndex = modePage
        } else {
            dv.modePageIndex = modePage
            dv.setToDefault("modePageIndex")
        }
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        if (modePage != 0) {
            dv.modePageIndex = modePage
        } else {
            dv.modePageIndex = modePage
            dv.setToDefault("modePageIndex")
        }
        dv.update(dv.id)
    }
}

fun currentModePageIndex(): Int {
    var mp: Int = 0
    currentElkDevice?.let { dv ->
        mp = dv.modePageIndex
    }
    currentElkDeviceGroup?.let { dv ->
        mp = dv.modePageIndex
    }
    return mp
}

fun updateMode(m: Int) {
    currentElkDevice?.let { dv ->
        if (m != 0) {
            dv.mode = m
        } else {
            dv.mode = m
            dv.setToDefault("mode")
        }
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        if (m != 0) {
            dv.mode = m
        } else {
            dv.mode = m
            dv.setToDefault("mode")
        }
        dv.update(dv.id)
    }
}

fun currentMode(): Int {
    var m: Int = 0
    currentElkDevice?.let { dv ->
        m = dv.mode
    }
    currentElkDeviceGroup?.let { dv ->
        m = dv.mode
    }
    return m
}

fun currentMicModeIndex(): Int {
    var mi: Int = 0
    currentElkDevice?.let { dv ->
       mi = dv.micModeIndex
    }
    currentElkDeviceGroup?.let { dv ->
        mi = dv.micModeIndex
    }
    return mi
}

fun updateCurrentMicModeIndex(micMode: Int) {
    currentElkDevice?.let { dv ->
        if (micMode != 0) {
            dv.micModeIndex = micMode
        } else {
            dv.micModeIndex = micMode
            dv.setToDefault("micModeIndex")
        }
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        if (micMode != 0) {
            dv.micModeIndex = micMode
        } else {
            dv.micModeIndex = micMode
            dv.setToDefault("micModeIndex")
        }
        dv.update(dv.id)
    }
}

fun currentMicSensIndex(): Int {
    // 50 is the sensitivity returned only when nothing is selected.
    var ss: Int = 50
    currentElkDevice?.let { dv ->
        ss = dv.sens
    }
    currentElkDeviceGroup?.let { dv ->
        ss = dv.sens
    }
    return ss
}

fun updateCurrentMicSensIndex(ss: Int) {
    currentElkDevice?.let { dv ->
        if (ss != 0) {
            dv.sens = ss
        } else {
            dv.sens = ss
            dv.setToDefault("sens")
        }
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        if (ss != 0) {
            dv.sens = ss
        } else {
            dv.sens = ss
            dv.setToDefault("sens")
        }
        dv.update(dv.id)
    }
}

/**
 * The argument is matched against `addressId` through `deviceWithAddress`; if no device matches,
 * nothing is written.
 */
fun updateDeviceSceneNodeCount(macAddress: String, nodeCount: Int) {
    deviceWithAddress(macAddress)?.let { dv ->
        updateDeviceSceneCount(dv, nodeCount)
    }
}

/**
 * A device's DIY scenes are queried by its id from the device table, a group's from the group
 * table; with nothing selected the list is empty.
 */
fun currentSceneDIYArray(): List<ELKSceneDIY> {
    var sceneDeviceArray: List<ELKSceneDIY> = mutableListOf()
    currentElkDevice?.let { dv ->
        sceneDeviceArray = sceneDeviceDIYArray(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        sceneDeviceArray = sceneGroupDIYArray(dv.id)
    }
    return sceneDeviceArray
}

fun currentDIYNodeCount(): Int {
    // 15 is returned only when nothing is selected; a group reports its count through
    // `getDiyNodeCount()`.
    var nodeCount: Int = 15
    currentElkDevice?.let { dv ->
        nodeCount = dv.diyNodeCount
    }
    currentElkDeviceGroup?.let { dv ->
        nodeCount = dv.getDiyNodeCount()
    }
    return nodeCount
}

/**
 * Only objects in memory are changed, and only those whose `addressId` equals `address`. This
 * function writes nothing to the database.
 */
fun updateCurrentDIYNodeCount(address: String, nodeCount: Int) {
    currentElkDevice?.let { dv ->
        if (address == dv.addressId) {
            dv.diyNodeCount = nodeCount
        }
    }
    currentElkDeviceGroup?.let { dv ->
        deviceArray(dv).forEach {
            if (it.addressId == address) {
                it.diyNodeCount = nodeCount
            }
        }
    }
}

fun currentRemoveSceneDIY(sceneDIY: ELKSceneDIY) {
    currentElkDevice?.let { dv ->
        removeSceneDIY(dv, sceneDIY)
    }
    currentElkDeviceGroup?.let { dv ->
        removeSceneDIY(dv, sceneDIY)
    }
}

fun currentAddSceneDIY(ledSceneDIY: LEDSceneDIY) {
    currentElkDevice?.let { dv ->
        addSceneDIY(dv, ledSceneDIY)
    }
    currentElkDeviceGroup?.let { dv ->
        addSceneDIY(dv, ledSceneDIY)
    }
}

/**
 * The id is first tried as a group; if a group exists, its member addresses are returned, possibly
 * none. The device table is consulted only when no group has that id. When neither exists the list
 * is empty.
 */
fun deviceIDArrayFor(id: Long): List<String> {
    val addressArray = mutableListOf<String>()
    findGroup(id)?.let {
        it.devices.forEach { element ->
            addressArray.add(element.addressId)
        }
    } ?: run {
        findDevice(id)?.let {
            addressArray.add(it.addressId)
        }
    }
    return addressArray
}

/**
 * Returns an id only when exactly one device has this address; zero or several matches both give
 * -1L.
 */
fun idFromAddress(address: String): Long {
    val devices = findDeviceForAddress(address)
    return if (devices.isNotEmpty() && devices.size == 1) {
        devices[0].id
    } else {
        -1L
    }
}

/**
 * Returns an empty string when no device has this id.
 */
fun addressFromId(id: Long): String = findDevice(id)?.addressId ?: ""

/**
 * Same rule as `idFromAddress`: exactly one uuid match, otherwise -1L.
 */
fun idFromUUID(uuid: String): Long {
    val devices = findDevice(uuid)
    return if (devices.isNotEmpty() && devices.size == 1) {
        devices[0].id
    } else {
        -1L
    }
}

/**
 * Group member addresses come first, then the device's own address, so if both were set the list
 * would contain both.
 */
fun currentDeviceAddress(): List<String> {
    val address = mutableListOf<String>()
    currentElkDeviceGroup?.let {
        it.devices.forEach { el ->
            address.add(el.addressId)
        }
    }
    currentElkDevice?.let {
        address.add(it.addressId)
    }
    return address
}

fun currentIsDevice(): Boolean = currentElkDevice != null

/**
 * The choice of removal path follows `currentDeviceType`, so for a group it depends on the type of
 * its last member.
 */
fun removeCurrent(complete: (Boolean) -> Unit) {
    if (currentIsBroadcast()) {
        removeCurrentBroadcast(complete)
    } else {
        removeCurrentNormal(complete)
    }
}

/**
 * A device has its connection cancelled, its id removed from the connect settings, its row deleted
 * and the selection cleared. A group only has its row deleted. `complete(true)` is called
 * synchronously in every case.
 */
fun removeCurrentNormal(complete: (Boolean) -> Unit) {
    currentElkDevice?.let {
        BleTDManager.cancelConnect(it.addressId)
        settingRemoveConnectID(it.addressId)
        deleteDevice(it.id)
        currentElkDevice = null
    }
    currentElkDeviceGroup?.let {
        deleteGroup(it.id)
        currentElkDeviceGroup = null
    }
    complete(true)
}

fun removeCurrentBroadcast(complete: (Boolean) -> Unit) {
    // When online, the device is first removed from every bulb group that contains it, and the row
    // is deleted only in that callback. On failure the user chooses: the first lambda reports
    // false and keeps the record, the second deletes it anyway.
    currentElkDevice?.let { dv ->
        if (currentIsOnline()) {
            // 在线时先将设备从其所在的组中移除
            BulbBroadcast.removeGroupForGroupArray(groupArrayContainingDevice(dv), dv) { success ->
                if (success) {
                    deleteDevice(dv.id)
                    currentElkDevice = null
                    complete(true)
                } else {
                    // 移除失败时询问用户是否强制删除
                    DialogUtils.forceDeletion({
                        complete(false)
                    }, {
                        deleteDevice(dv.id)
                        currentElkDevice = null
                        complete(true)
                    })
                }
            }
        } else {
            // 1. 发送解绑指令
            BulbBroadcast.unBind(HexUtil.hexStringToBytes(dv.macAddress), HexUtil.hexStringToBytes(dv.tid))
            // 2. 数据库删除此设备
            deleteDevice(dv.id)
            // 3. 回调移除结果
            complete(true)
            // The selection is cleared only after `complete(true)` has run, so the callback still
            // sees this device as current.
            currentElkDevice = null
        }
    }
    currentElkDeviceGroup?.let {
        // A group with members shows the wait dialog and goes through the broadcast removal; an
        // empty group is deleted locally at once.
        val addresses = deviceArray(it)
        if (addresses.isNotEmpty()) {
            DialogUtils.showWait()
            removeBroadcast(complete, it)
        } else {
            deleteGroup(it.id)
            currentElkDeviceGroup = null
            complete(true)
        }
    }
}

fun removeBroadcast(complete: (Boolean) -> Unit, group: ELKDeviceGroup) {
    // The group id is sent from its hex form, and `complete(true)` runs inside the callback
    // without checking its argument. The local deletion and clearing below run immediately, before
    // that callback fires.
    BulbBroadcast.removeGroup(HexUtil.hexStringToBytes(group.gid)) {
        complete(true)
    }
    deleteGroup(group.id)
    currentElkDeviceGroup = null
}

/**
 * Scans every bulb group and compares members by uuid; the `break` ensures each group is added at
 * most once, even if the device appears in it twice.
 */
fun groupArrayContainingDevice(elkDevice: ELKDevice): List<ELKDeviceGroup> {
    val groupArray = mutableListOf<ELKDeviceGroup>()
    val groups = findBulbDeviceGroupArray()
    if (groups.isNotEmpty()) {
        groups.forEach { group ->
            for (element in deviceArray(group)) {
                if (element.uuid == elkDevice.uuid) {
                    groupArray.add(group)
                    break
                }
            }
        }
    }

    return groupArray
}

/**
 * Returns the selected device's or group's uuid, or an empty string when nothing is selected.
 */
fun currentOPIDFromUUID(): String {
    var uuid = ""
    currentElkDevice?.let {
        uuid = it.uuid
    }
    currentElkDeviceGroup?.let {
        uuid = it.uuid
    }
    return uuid
}

/**
 * Broadcast-capable names are recognised only by the "EL#" prefix.
 */
fun isSupportedBroadcastDeviceName(name: String): Boolean = name.startsWith("EL#")

/**
 * Returns true when no entry in `devices` has the same Bluetooth address, so true means the device
 * is absent from the list.
 */
fun hasCurDevice(device: BleDevice, devices: MutableList<BlePackagingDevice>): Boolean = devices.none { device.device.address.equals(it.bleDevice.device.address) }

/**
 * Returns the last entry with a matching address, or null.
 */
fun findDevice(device: BleDevice, devices: MutableList<BlePackagingDevice>): BlePackagingDevice? = devices.filter { device.device.address.equals(it.bleDevice.device.address) }.lastOrNull()

/**
 * Returns true when no stored `ELKDevice` has this address, so true means the device has not been
 * added yet.
 */
fun isHasAddedDevice(device: BlePackagingDevice): Boolean = LitePal.where("addressId = ?", device.bleDevice.device.address).find(ELKDevice::class.java).isEmpty()

/**
 * The display name falls back to the advertised name when `deviceName` is empty, and a fresh
 * random uuid is assigned. WAY1 devices get an empty line sequence, all others "RGB". The returned
 * Boolean is the result of `save()`.
 */
fun addNewDevice(device: BlePackagingDevice, deviceName: String = "", isHasMicroPhone: Boolean = false, isHasSceneDiy: Boolean = false, isHasBuiltinScene: Boolean = false): Boolean = ELKDevice().let {
    val bleDevice = device.bleDevice
    it.originalName = bleDevice.name
    it.name = if (deviceName.isEmpty()) bleDevice.name else deviceName
    it.addressId = bleDevice.device.address
    it.uuid = UUID.randomUUID().toString()
    it.isOn = true
    it.type = LPBleHelper.deviceTypeWithName(bleDevice.name)
    it.lineSequence = if (it.type == BleDeviceType.WAY1.value) "" else "RGB"
    it.isHasMicrophone = isHasMicroPhone
    it.isHasSceneDIY = isHasSceneDiy
    it.isHasBuiltInScene = isHasBuiltinScene
    return@let it.save()
}

/**
 * Like the other overload, but the caller supplies the uuid and no address is set; the record is
 * returned with its `save()` result.
 */
fun addNewDevice(uuidP: String, nameP: String, typeP: Int, originalNameP: String, isHasMicroPhoneP: Boolean, isHasSceneDIYP: Boolean, isHasBuiltInSceneP: Boolean): Pair<ELKDevice, Boolean> = ELKDevice().let {
    it.name = nameP
    it.originalName = originalNameP
    it.uuid = uuidP
    it.type = typeP
    it.isHasBuiltInScene = isHasBuiltInSceneP
    it.isHasMicrophone = isHasMicroPhoneP
    it.isHasSceneDIY = isHasSceneDIYP
    it.lineSequence = if (it.type == BleDeviceType.WAY1.value) "" else "RGB"
    it.isOn = true
    return@let Pair(it, it.save())
}

/**
 * Every device added this way gets an empty name and original name, a microphone flag of true, DIY
 * scenes off, and built-in scenes only for symphony types.
 */
fun addDevice(uuid: String, deviceType: BleDeviceType): Pair<ELKDevice, Boolean> = addNewDevice(uuid, "", deviceType.value, "", true, false, deviceType.isSymphony)

/**
 * All byte arrays are stored as hex strings via `toHexString(false)`. The MAC fills both
 * `addressId` and `macAddress`, so both address lookups find broadcast devices. The `save()`
 * result is not returned.
 */
fun addNewBroadcastDevice(tid: ByteArray, macAddress: ByteArray, type: Int, name: String, originalName: String, isHasMicrophone: Boolean, protocolVersion: ByteArray, softwareVersion: ByteArray) {
    ELKDevice().let {
        it.originalName = originalName
        it.name = name
        it.uuid = UUID.randomUUID().toString()
        it.type = type
        it.isOn = true
        it.tid = tid.toHexString(false)
        it.addressId = macAddress.toHexString(false)
        it.macAddress = macAddress.toHexString(false)
        it.isHasMicrophone = isHasMicrophone
        it.protocolVersion = protocolVersion.toHexString(false)
        it.softwareVersion = softwareVersion.toHexString(false)
        it.save()
    }
}

/**
 * The group id is stored in hex beside a random uuid; the group is returned whether or not
 * `save()` succeeded.
 */
fun saveAddBroadcastDeviceGroup(gid: ByteArray, name: String): ELKDeviceGroup = ELKDeviceGroup().let {
    it.gid = gid.toHexString(false)
    it.uuid = UUID.randomUUID().toString()
    it.name = name
    it.save()
    return@let it
}

/**
 * Returns true if at least one device row has this tid in hex form.
 */
fun hasBulbDeviceTidWith(tid: ByteArray): Boolean {
    return findDeviceTidWith(tid.toHexString(false)).size > 0
}

/**
 * Returns true when the address is the selected device's or belongs to any member of the selected
 * group.
 */
fun containCurrentDeviceOrGroup(address: String): Boolean {
    var isContain = false
    currentElkDevice?.let {
        if (it.addressId == address) {
            isContain = true
        }
    }
    currentElkDeviceGroup?.let {
        it.devices.forEach { el ->
            if (el.addressId == address) isContain = true
        }
    }
    return isContain
}

/**
 * For `color` the reset value is -1, whereas the numbered color slots use 0; here a 0 is assigned
 * directly and only -1 is marked with `setToDefault`.
 */
fun updateCurrentColor(newColor: Int) {
    currentElkDevice?.let { dv ->
        if (newColor != -1) {
            dv.color = newColor
        } else {
            dv.color = newColor
            dv.setToDefault("color")
        }
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        if (newColor != -1) {
            dv.color = newColor
        } else {
            dv.color = newColor
            dv.setToDefault("color")
        }
        dv.update(dv.id)
    }
}

fun currentColor(): Int {
    var cr: Int = 0
    currentElkDevice?.let { dv ->
        cr = dv.color
    }
    currentElkDeviceGroup?.let { dv ->
        cr = dv.color
    }
    return cr
}

fun updateCurrentColor1(newColor: Int) {
    currentElkDevice?.let { dv ->
        if (newColor != 0) {
            dv.color1 = newColor
        } else {
            dv.color1 = newColor
            dv.setToDefault("color1")
        }
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        if (newColor != 0) {
            dv.color1 = newColor
        } else {
            dv.color1 = newColor
            dv.setToDefault("color1")
        }
        dv.update(dv.id)
    }
}

fun currentColor1(): Int {
    var c1: Int = 0
    currentElkDevice?.let { dv ->
        c1 = dv.color1
    }
    currentElkDeviceGroup?.let { dv ->
        c1 = dv.color1
    }
    return c1
}

fun updateCurrentColor2(newColor: Int) {
    currentElkDevice?.let { dv ->
        if (newColor != 0) {
            dv.color2 = newColor
        } else {
            dv.color2 = newColor
            dv.setToDefault("color2")
        }
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        if (newColor != 0) {
            dv.color2 = newColor
        } else {
            dv.color2 = newColor
            dv.setToDefault("color2")
        }
        dv.update(dv.id)
    }
}

fun currentColor2(): Int {
    var c2: Int = 0
    currentElkDevice?.let { dv ->
        c2 = dv.color2
    }
    currentElkDeviceGroup?.let { dv ->
        c2 = dv.color2
    }
    return c2
}

fun updateCurrentColor3(newColor: Int) {
    currentElkDevice?.let { dv ->
        if (newColor != 0) {
            dv.color3 = newColor
        } else {
            dv.color3 = newColor
            dv.setToDefault("color3")
        }
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        if (newColor != 0) {
            dv.color3 = newColor
        } else {
            dv.color3 = newColor
            dv.setToDefault("color3")
        }
        dv.update(dv.id)
    }
}

fun currentColor3(): Int {
    var c3: Int = 0
    currentElkDevice?.let { dv ->
        c3 = dv.color3
    }
    currentElkDeviceGroup?.let { dv ->
        c3 = dv.color3
    }
    return c3
}

fun currentColor4(): Int {
    var c4: Int = 0
    currentElkDevice?.let { dv ->
        c4 = dv.color4
    }
    currentElkDeviceGroup?.let { dv ->
        c4 = dv.color4
    }
    return c4
}

fun updateCurrentColor4(newColor: Int) {
    currentElkDevice?.let { dv ->
        if (newColor != 0) {
            dv.color4 = newColor
        } else {
            dv.color4 = newColor
            dv.setToDefault("color4")
        }
        dv.update(dv.id)
    }
    currentElkDeviceGroup?.let { dv ->
        if (newColor != 0) {
            dv.color4 = newColor
        } else {
            dv.color4 = newColor
            dv.setToDefault("color4")
        }
        dv.update(dv.id)
    }
}

/**
 * Only the first group with this gid is considered. It is deleted only while `acked` is false, and
 * true is returned only when that deletion ran; no match or an acked group gives false.
 */
fun removeNotAckDeviceGroup(gid: ByteArray): Boolean =
    findGroupWith(gid.toHexString(false)).let {
        if (it.isNotEmpty()) {
            it[0].takeIf { group -> !group.acked }?.let { group ->
                deleteGroup(group.id)
                true
            } ?: false
        } else {
            false
        }
    }

/**
 * Formats the Int as at least two lowercase hex digits and parses them back into one byte; for
 * example, 26 becomes "1a" and then 0x1A.
 */
fun Int.toHex(): Byte = HexUtil.hexToByte(String.format("%02x", this))

/**
 * Each Int keeps only its low 8 bits through `toByte()`, so 0xFF becomes -1 and 0x1FF also becomes
 * -1.
 */
fun byteArrayOfInts(vararg ints: Int) = ByteArray(ints.size) { pos -> ints[pos].toByte() }

/**
 * Packs the seven day flags into bits 0–6 (`isWeekOn_1` = 0x01 up to `isWeekOn_7` = 0x40) and
 * `isEnable` into bit 7 (0x80). For example, days 1 and 3 enabled gives 0x01 | 0x04 | 0x80 = 0x85
 * = 133.
 */
fun modeFromTiming(timing: ELKTiming): Int {
    var byte: Int = 0
    if (timing.isWeekOn_1) {
        byte = 0x01
    }
    if (timing.isWeekOn_2) {
        byte = byte or 0x02
    }
    if (timing.isWeekOn_3) {
        byte = byte or 0x04
    }
    if (timing.isWeekOn_4) {
        byte = byte or 0x08
    }
    if (timing.isWeekOn_5) {
        byte = byte or 0x10
    }
    if (timing.isWeekOn_6) {
        byte = byte or 0x20
    }
    if (timing.isWeekOn_7) {
        byte = byte or 0x40
    }
    if (timing.isEnable) {
        byte = byte or 0x80
    }
    return byte
}
