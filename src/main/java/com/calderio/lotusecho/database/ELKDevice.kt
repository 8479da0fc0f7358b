/*
 * Holds the saved state of one lighting device as a LitePal row: user settings such as name,
 * brightness, colour slots and scene and mode indexes, plus its groups, timings and custom scene
 * nodes. The capability checks just return the stored flags. Online, searched and connected status
 * are never stored but worked out on each read. Devices whose type maps to a broadcast kind ask
 * BulbBroadcast, and others ask BleTDManager by addressId, so editing type or addressId changes
 * which source answers later status reads.
 */
package com.calderio.lotusecho.database

import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.ble.bulb.BulbBroadcast
import com.calderio.lotusecho.ble.device.connect.BlePackagingDevice
import com.calderio.lotusecho.util.LPBleHelper
import org.litepal.crud.LitePalSupport

/**
 * Extending LitePalSupport lets each instance be saved, updated and deleted as a database row
 * through LitePal's CRUD calls.
 */
class ELKDevice : LitePalSupport {
    var id: Long = 0
    var uuid = ""
    var name = "" //Label
    var originalName = ""
    var brightness = 1.0
    var speed = 0
    /**
     * Unlike the other counts, this starts at 15 rather than 0 when no value is given.
     */
    var diyNodeCount = 15
    var imagePath = ""
    var isOn = false
    var lineSequence = ""
    var menuIndex = 0
    var tabIndex = 0
    var scenesIndex = 0
    var micModeIndex = 0
    var sens = 0
    var type = 0


    var way1ui = 0

    // BW-->Brightness White, BY-->Brightness Yellow, WY-->White of Yellow
    var bwValue = 0.0
    var byValue = 0.0
    var wyValue = 0.0

    var bwDown = false
    var byDown = false
    var wyDown = false

    /**
     * Typed as a read-only List while timings and sceneDIY are mutable, so groups are changed by
     * assigning a new list rather than adding in place.
     */
    var groups: List<ELKDeviceGroup> = ArrayList()

    var timings: MutableList<ELKTiming> = ArrayList()
    var sceneDIY: MutableList<ELKSceneDIY> = ArrayList()
    var addressId = ""
    var softwareVersion = ""
    var protocolVersion = ""
    var otherScenesIndex = 0
    var musicModelIndex = 0
    var macAddress = ""
    var isHasBuiltInScene = false
    var isHasMicrophone = false

    /**
     * Is a switch control device with custom scene node
     */
    var isHasSceneDIY = false
    var color4 = 0
    var color3 = 0
    var color2 = 0
    var color1 = 0
    /**
     * Defaults to -1 while color1 to color4 default to 0, so code reading it cannot treat 0 as the
     * unset value.
     */
    var color = -1

    /**
     * Broadcast group the device is attached to
     */
    var broadcastGroupID = ""
    var tid = ""
    var acked = false

    var modePageIndex = 0

    var mode = 0

    /**
     * Symphony scene number of points
     */
    var symphonyPoints = 0

    // Online state of a broadcast device: whether its adverts are still heard
    private val broadcastIsOnline: Boolean
        get() = BulbBroadcast.cdDeviceIsOnline(this)

    /**
     * Every parameter has a default and is assigned to the field of the same name. The lists
     * passed in are stored as given, so the caller and this object hold the same list instances.
     */
    constructor(
        id: Long = 0,
        uuid: String = "",
        name: String = "",
        originalName: String = "",
        brightness: Double = 1.0,
        speed: Int = 0,
        diyNodeCount: Int = 15,
        imagePath: String = "",
        isOn: Boolean = false,
        lineSequence: String = "",
        menuIndex: Int = 0,
        tabIndex: Int = 0,
        scenesIndex: Int = 0,
        micModeIndex: Int = 0,
        sens: Int = 0,
        type: Int = 0,
        way1ui: Int = 0,
        bwValue: Double = 0.0,
        byValue: Double = 0.0,
        wyValue: Double = 0.0,
        bwDown: Boolean = false,
        byDown: Boolean = false,
        wyDown: Boolean = false,
        groups: List<ELKDeviceGroup> = ArrayList(),
        timings: MutableList<ELKTiming> = ArrayList(),
        sceneDIY: MutableList<ELKSceneDIY> = ArrayList(),
        addressId: String = "",
        softwareVersion: String = "",
        protocolVersion: String = "",
        otherScenesIndex: Int = 0,
        musicModelIndex: Int = 0,
        macAddress: String = "",
        isHasBuiltInScene: Boolean = false,
        isHasMicrophone: Boolean = false,
        isHasSceneDIY: Boolean = false,
        color4: Int = 0,
        color3: Int = 0,
        color2: Int = 0,
        color1: Int = 0,
        color: Int = -1,
        broadcastGroupID: String = "",
        tid: String = "",
        acked: Boolean = false,
        modePageIndex: Int = 0,
        mode: Int = 0,
        symphonyPoints: Int = 0
    ) {
        this.id = id
        this.uuid = uuid
        this.name = name
        this.originalName = originalName
        this.brightness = brightness
        this.speed = speed
        this.diyNodeCount = diyNodeCount
        this.imagePath = imagePath
        this.isOn = isOn
        this.lineSequence = lineSequence
        this.menuIndex = menuIndex
        this.tabIndex = tabIndex
        this.scenesIndex = scenesIndex
        this.micModeIndex = micModeIndex
        this.sens = sens
        this.type = type
        this.way1ui = way1ui
        this.bwValue = bwValue
        this.byValue = byValue
        this.wyValue = wyValue
        this.bwDown = bwDown
        this.byDown = byDown
        this.wyDown = wyDown
        this.groups = groups
        this.timings = timings
        this.sceneDIY = sceneDIY
        this.addressId = addressId
        this.softwareVersion = softwareVersion
        this.protocolVersion = protocolVersion
        this.otherScenesIndex = otherScenesIndex
        this.musicModelIndex = musicModelIndex
        this.macAddress = macAddress
        this.isHasBuiltInScene = isHasBuiltInScene
        this.isHasMicrophone = isHasMicrophone
        this.isHasSceneDIY = isHasSceneDIY
        this.color4 = color4
        this.color3 = color3
        this.color2 = color2
        this.color1 = color1
        this.color = color
        this.broadcastGroupID = broadcastGroupID
        this.tid = tid
        this.acked = acked
        this.modePageIndex = modePageIndex
        this.mode = mode
        this.symphonyPoints = symphonyPoints
    }

    // Parameterless constructor with all defaults
    constructor() : this(id = 0L)

    fun isSupportedMic() = isHasMicrophone

    fun isSupportedSceneDIY() = isHasSceneDIY

    fun isSupportedBuiltInScene() = isHasBuiltInScene

    /**
     * Derived from originalName rather than name, so renaming the label does not change the
     * voltage type.
     */
    fun getVoltageType(): AppConstant.LPVoltageType {
        return LPBleHelper.getVoltageType(originalName)
    }

    val isOnline: Boolean
        get() {
            // Broadcast devices report whether their adverts are heard, so isOnline and
            // isSearched always agree for them.
            return if (isBroadcast) {
                broadcastIsOnline
            } else {
                // If it is a non-broadcast device, use the connection status.
                val device = BleTDManager.findDevice(addressId)
                // When findDevice returns null, the safe call yields null, which never equals the
                // connected state, so an unknown address reads as offline.
                device?.state == BlePackagingDevice.BleConnectState.DEVICE_STATE_CONNECTED.state
            }
        }
    val isSearched: Boolean
        get() {
            // For broadcast devices this uses the same value as isOnline. Others ask BleTDManager
            // whether addressId was seen, which is a separate check from the connection state that
            // isOnline tests.
            return if (isBroadcast) broadcastIsOnline else BleTDManager.deviceIsSearched(
                addressId
            )
        }

    /**
     * Does not branch on isBroadcast, so broadcast devices are also looked up by addressId here.
     */
    fun isConnected(): Boolean {
        return BleTDManager.deviceIsConnected(addressId)
    }

    /**
     * Read from type on every access, so changing type after construction switches branches.
     */
    val isBroadcast: Boolean
        get() = AppConstant.BleDeviceType.fromValue(type).isBroadcast
}
