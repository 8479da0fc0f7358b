/*
 * Stores a device group as a LitePal row holding UI selection indexes, colors, mixing values and
 * lists of devices, timings and DIY scenes. Capability checks ask each member device, either
 * directly or through LPBleHelper by its original name, and return true only when all of them
 * agree. As a result, the group offers just the features its whole membership shares. Voltage type
 * and DIY node count reduce the members to one shared value or to the smallest one.
 */
package com.calderio.lotusecho.database

import android.graphics.Color
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.ble.bulb.BulbBroadcast
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.sql.deviceArray
import org.litepal.crud.LitePalSupport
import kotlin.math.min

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Brightness
 * starts at 1.0 and color starts at white, while the other numbers start at zero.
 */
class ELKDeviceGroup(
    var id: Long = 0,
    var uuid: String = "",
    var brightness: Double = 1.0,
    var speed: Int = 0,
    var imagePath: String = "",
    var isOn: Boolean = false,
    var lineSequence: String = "",
    var menuIndex: Int = 0,
    var tabIndex: Int = 0,
    var scenesIndex: Int = 0,
    var micModeIndex: Int = 0,
    var name: String = "",
    var sens: Int = 0,
    var type: Int = 0,
    var way1ui: Int = 0,
    var bwValue: Double = 0.0,
    var byValue: Double = 0.0,
    var wyValue: Double = 0.0,
    var bwDown: Boolean = false,
    var byDown: Boolean = false,
    var wyDown: Boolean = false,
    var devices: MutableList<ELKDevice> = mutableListOf<ELKDevice>(),
    var timings: MutableList<ELKTiming> = mutableListOf<ELKTiming>(),
    var sceneDIY: MutableList<ELKSceneDIY> = mutableListOf<ELKSceneDIY>(),
    var color1: Int = 0,
    var color2: Int = 0,
    var color3: Int = 0,
    var color4: Int = 0,
    var color: Int = Color.WHITE,
    var softwareVersion: String = "",
    var protocolVersion: String = "",
    var otherScenesIndex: Int = 0,
    var musicModelIndex: Int = 0,
    var macAddress: String = "",
    var colorPanelSelectedType: Int = 0,
    var gid: String = "",
    var acked: Boolean = false,
    var modePageIndex: Int = 0,
    var mode: Int = 0,
    var symphonyPoints: Int = 0,
) : LitePalSupport() {

    fun isSupportedMic(): Boolean {
        // Kotlin's all returns true for an empty list, so a group without devices reports this
        // check and the other capability checks below as supported.
        return devices.all { it.isSupportedMic() }
    }

    fun isSupportedSceneDIY(): Boolean {
        return devices.all { it.isSupportedSceneDIY() }
    }

    fun isSupportedDrums(): Boolean {
        return devices.all { LPBleHelper.isSupportedDrums(it.originalName) }
    }

    fun isSupportedSetTimer(): Boolean {
        return devices.all { LPBleHelper.isSupportedSetTimer(it.originalName) }
    }

    fun isSupportedSetLineOrder(): Boolean {
        return devices.all { LPBleHelper.isSupportedSetLineOrder(it.originalName) }
    }

    // Null when the group has no devices or its devices differ in voltage type
    fun getVoltageType(): AppConstant.LPVoltageType? {
        var voltageType: AppConstant.LPVoltageType? = null
        if (devices.count() > 0) {
            // The first type found becomes the reference, and the loop exits with null at the
            // first device that differs. For types A, A, B the third device returns null; for A, A
            // the result is A.
            devices.forEach { device ->
                if (voltageType == null) {
                    voltageType = device.getVoltageType()
                } else {
                    if (voltageType != device.getVoltageType()) {
                        return null
                    }
                }
            }
            return voltageType
        }
        return voltageType
    }

    fun isSupportedBuiltInScene(): Boolean {
        return devices.all { it.isSupportedBuiltInScene() }
    }

    // Smallest DIY node count among the devices, 15 for an empty group
    fun getDiyNodeCount(): Int {
        val array = deviceArray(this)
        if (array.isEmpty()) {
            return 15
        }
        var count = 0
        // Index 0 seeds the running value and each later device lowers it with min, so counts 20,
        // 12, 16 give 20, then 12, then 12.
        array.forEachIndexed { index, device ->
            count = if (index > 0) {
                min(count, device.diyNodeCount)
            } else {
                device.diyNodeCount
            }
        }
        return count
    }

    // broadcast
    fun isBroadcast(): Boolean {
        // Decided by the group's stored type code through the enum lookup, not by asking the
        // member devices.
        return AppConstant.BleDeviceType.fromValue(type).isBroadcast
    }

    private fun getBroadcastIsOnline(): Boolean {
        var isOnline = false
        for (device in deviceArray(this)) {
            isOnline = BulbBroadcast.cdDeviceIsOnline(device)
            if (isOnline) {
                break
            }
        }
        return isOnline
    }

    fun isConnected(): Boolean {
        return true
    }

    fun isOnline(): Boolean {
        return true
    }

    fun isSearched(): Boolean {
        return true
    }

}
