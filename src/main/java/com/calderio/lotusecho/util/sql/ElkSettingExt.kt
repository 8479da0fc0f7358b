/*
 * Keeps one persisted ELKSetting row, stored with LitePal, behind top-level getters and updaters.
 * A file-level cache, elkSetting, is loaded from the database at first access. Every accessor
 * reloads it only while it is still null, then reads a field with a fallback or writes a field and
 * persists it. Until saveELKSetting has created the row, getters return their fallbacks and
 * updaters change nothing. Updaters that write a default-looking value call setToDefault so
 * update(id) still stores it, and addEchoDevice links the stored per-type IDs to curElkDevice.
 */
package com.calderio.lotusecho.util.sql

import com.clj.fastble.utils.HexUtil
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.AppConstant.BleDeviceType
import com.calderio.lotusecho.ble.BleTDBroadcastManager
import com.calderio.lotusecho.database.ELKSetting
import com.calderio.lotusecho.util.HexUtils
import com.calderio.lotusecho.util.addDevice
import com.calderio.lotusecho.util.currentOPIDFromUUID
import com.calderio.lotusecho.util.deviceWithUUID
import org.litepal.LitePal
import java.util.UUID

/**
 * Null when no row exists yet, so each accessor retries findELKSetting; once non-null, nothing
 * here reloads it, and all reads and writes go through this one cached object.
 */
var elkSetting: ELKSetting? = findELKSetting()

/**
 * Creates the row only if none exists and does not fill the cache; the next accessor call loads it
 * because elkSetting is still null.
 */
fun saveELKSetting() {
    val find = findELKSetting()
    if (find == null) {
        val setting = ELKSetting()
        setting.isAutoAdd = true
        setting.connectType = AppConstant.ConnectType.AUTO_CONNECT_TYPE.type
        //初始化gid并保存
        if (setting.gid.isEmpty()) {
            // The generated GID bytes are stored as a hex string; gid() turns them back into bytes
            // with HexUtil.
            setting.gid = HexUtils.hexString(BleTDBroadcastManager.generateGID())
        }

        setting.save()
    }
}

fun findELKSetting(): ELKSetting? {
    // findFirst gives the first stored row, or null when the table is empty.
    val w = LitePal.findFirst(ELKSetting::class.java)
    return w
}

fun connectType(): Int {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }
    return elkSetting?.connectType ?: 0
}

fun connectDeviceIdList(): List<String> {
    val empty = mutableListOf<String>()
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }
    // Returns the cached object's own list, so changes a caller makes to it are not written to the
    // database until a later save.
    return elkSetting?.connectedDevicesId ?: empty
}

fun isAutoAdd(): Boolean {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }
    // Falls back to true, the same value saveELKSetting gives a new row.
    return elkSetting?.isAutoAdd ?: true
}

fun gid(): ByteArray {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }

    // With no row, an empty array is returned instead of a GID.
    return if (elkSetting != null) {
        HexUtil.hexStringToBytes(elkSetting!!.gid!!)
    } else {
        ByteArray(0)
    }
}

fun updateIsAutoAdd(add: Boolean) {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }

    if (elkSetting != null) {
        elkSetting!!.isAutoAdd = add
        elkSetting!!.save()
    }
}

fun updateCurrentOPID() {
    // The OPID is computed before the cache check, so it is computed even when there is no row to
    // store it in.
    val opid = currentOPIDFromUUID()
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }

    elkSetting?.let {
        it.currentOPID = opid
        it.save()
    }
}

fun clearCurrentOPID() {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }

    elkSetting?.let {
        it.currentOPID = ""
        it.save()
    }
}

fun updateConnectType(type: Int) {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }
    elkSetting?.let {
        it.connectType = type
        it.save()
    }
}

/**
 * Removes every entry equal to address, for example ["A","B","A"] minus "A" gives ["B"]; matches
 * are gathered first so the list is not changed while being iterated. Returns true whenever the
 * row exists, even if nothing matched.
 */
fun settingRemoveConnectID(address: String): Boolean {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }

    if (elkSetting != null) {
        val removeItems = arrayListOf<String>()
        for (item in elkSetting!!.connectedDevicesId) {
            if (item == address) {
                removeItems.add(item)
            }
        }

        for (ri in removeItems) {
            elkSetting!!.connectedDevicesId.remove(ri)
        }
        elkSetting!!.save()
        return true
    } else {
        return false
    }
}

/**
 * Duplicates are not checked, so one address may be stored twice; settingRemoveConnectID then
 * removes both copies.
 */
fun settingAddConnectID(address: String) {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }

    elkSetting?.let {
        it.connectedDevicesId.add(address)
        it.save()
    }
}

fun currentOPID(): String {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }
    return elkSetting?.currentOPID ?: ""
}

fun isUsingBuiltInBackground(): Boolean {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }
    // Index -1 means no built-in background, and a missing row also counts as not using one.
    return (elkSetting != null && elkSetting!!.uiBuiltInBackgroundIndex != -1)
}

/**
 * Index 0 is a real built-in choice that isUsingBuiltInBackground counts, so it must reach the
 * database and is marked with setToDefault.
 */
fun updateBuiltInBackgroundIndex(builtInIndex: Int) {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }
    elkSetting?.let {
        if (builtInIndex == 0) {
            it.uiBuiltInBackgroundIndex = builtInIndex
            // LitePal skips default values on update unless the field is marked explicitly
            it.setToDefault("uiBuiltInBackgroundIndex")
        } else {
            it.uiBuiltInBackgroundIndex = builtInIndex
        }
        it.update(it.id)
    }
}

fun curBuiltInBackgroundIndex(): Int {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }
    // The -1 fallback agrees with the "not using a built-in background" test above.
    return elkSetting?.uiBuiltInBackgroundIndex ?: -1
}

fun curUIBackgroundAlpha(): Float {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }
    return elkSetting?.uiBackgroundAlpha ?: 0.0f
}

fun curUIBackgroundBlur(): Int {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }
    return elkSetting?.uiBackgroundBlur ?: 0
}

fun curUIBackground(): String {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }
    return elkSetting?.uiBackground ?: ""
}

/**
 * A value of 0.0f is marked with setToDefault so update(id) stores it instead of skipping it.
 */
fun updateUIBackgroundAlpha(uiBgAlpha: Float) {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }
    elkSetting?.let {
        if (uiBgAlpha == 0.0f) {
            it.uiBackgroundAlpha = uiBgAlpha
            it.setToDefault("uiBackgroundAlpha")
        } else {
            it.uiBackgroundAlpha = uiBgAlpha
        }
        it.update(it.id)
    }
}

/**
 * A blur of 0 follows the same setToDefault rule as alpha.
 */
fun updateUIBackgroundBlur(uiBgBlur: Int) {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }
    elkSetting?.let {
        if (uiBgBlur == 0) {
            it.uiBackgroundBlur = uiBgBlur
            it.setToDefault("uiBackgroundBlur")
        } else {
            it.uiBackgroundBlur = uiBgBlur
        }
        it.update(it.id)
    }
}

fun updateUIBackground(uiBg: String?) {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }
    elkSetting?.let {
        // Null and "" both clear the background: an empty string is stored and marked default so
        // the clear is persisted.
        if ((uiBg ?: "").length > 0) {
            it.uiBackground = uiBg!!
        } else {
            it.uiBackground = uiBg ?: ""
            it.setToDefault("uiBackground")
        }

        it.update(it.id)
    }
}

fun currentPlayItemPath(): List<String> {
    // Returns a copy, so callers cannot change the cached list through the result.
    var itemPath = arrayListOf<String>()
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }
    elkSetting?.let {
        itemPath.addAll(it.playItemPathArray)
    }
    return itemPath
}

fun updateCurrentPlayItemPath(itemPath: List<String>) {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }
    elkSetting?.let {
        // The cached list is emptied and refilled in place before update writes it.
        it.playItemPathArray.clear()
        it.playItemPathArray.addAll(itemPath)
        it.update(it.id)
    }
}

fun currentRemovePlayItemPath(): List<String> {
    var removeItemPath = arrayListOf<String>()
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }
    elkSetting?.let {
        removeItemPath.addAll(it.removePlayItemPathArray)
    }
    return removeItemPath
}

fun curNoPromptNextStartup(): Boolean {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }

    return elkSetting?.noPromptNextStartup ?: false
}

/**
 * False is the default value, so it needs setToDefault to be saved.
 */
fun updateNoPromptNextStartup(isNextStartup: Boolean, ) {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }
    elkSetting?.let {
        if (isNextStartup) {
            it.noPromptNextStartup = isNextStartup
        } else {
            it.noPromptNextStartup = isNextStartup
            it.setToDefault("noPromptNextStartup")
        }
        it.update(it.id)
    }
}

fun updateCurrentRemovePlayItemPath(path: String) {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }
    elkSetting?.let {
        // Paths already in the list are ignored, and the database is updated only when a path is
        // added.
        if (!it.removePlayItemPathArray.contains(path)) {
            it.removePlayItemPathArray.add(path)
            it.update(it.id)
        }
    }

}

fun currentSelectedDeviceType(): AppConstant.BleDeviceType {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }

    // COLORFUL is returned when no settings row exists.
    var curDeviceType = AppConstant.BleDeviceType.COLORFUL
    elkSetting?.let {
        curDeviceType = AppConstant.BleDeviceType.fromValue(it.selectedDeviceType)
    }

    return curDeviceType
}

fun updateSelectedDeviceType(deviceType: BleDeviceType) {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }

    elkSetting?.let {
        // addEchoDevice runs before the new type is stored, so curElkDevice is set for the type
        // being selected.
        addEchoDevice(deviceType)
        // Value 2 is written through setToDefault so update(id) does not skip it.
        if (deviceType.value == 2) {
            it.selectedDeviceType = deviceType.value
            it.setToDefault("selectedDeviceType")
        } else {
            it.selectedDeviceType = deviceType.value
        }
        it.update(it.id)
    }
}

fun updateEchoID(ID: String, deviceType: BleDeviceType) {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }

    elkSetting?.let {
        // Types other than COLORFUL_WCT and SYMPHONY all share colorfulID.
        when(deviceType) {
            BleDeviceType.COLORFUL_WCT -> it.colorfulWCTID = ID
            BleDeviceType.SYMPHONY -> it.symphonyID = ID
            else -> it.colorfulID = ID
        }
        it.update(it.id)
    }
}

fun addEchoDevice(deviceType: BleDeviceType) {
    if (elkSetting == null) {
        elkSetting = findELKSetting()
    }
    elkSetting?.let {
        // The same type-to-field mapping as updateEchoID, so a stored ID is found again on later
        // calls.
        val echoUUID = when(deviceType) {
            BleDeviceType.COLORFUL_WCT -> it.colorfulWCTID
            BleDeviceType.SYMPHONY -> it.symphonyID
            else -> it.colorfulID
        }
        // A known ID reuses the existing device if deviceWithUUID finds it; otherwise it registers
        // one. curElkDevice changes only when addDevice's second value is true.
        if (echoUUID.isNotEmpty()) {
            val device = deviceWithUUID(echoUUID)
            device?.let {
                curElkDevice = it
            }
            if (device == null) {
                val ret = addDevice(echoUUID, deviceType)
                if (ret.second) {
                    curElkDevice = ret.first
                }
            }
        } else {
            // No stored ID for this device type yet: create one and register the device
            val uuid = UUID.randomUUID().toString()
            // The new UUID is stored before addDevice runs, so later calls reuse it even if
            // registration reports false.
            updateEchoID(uuid, deviceType)
            val ret = addDevice(uuid, deviceType)
            if (ret.second) {
                curElkDevice = ret.first
            }
        }
    }
}
