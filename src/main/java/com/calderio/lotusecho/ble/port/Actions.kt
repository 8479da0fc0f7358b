/*
 * Holds the string names for Intent actions across the app: BLE scanning, connection and online
 * state, lamp commands such as switching, brightness, colour, scene and mode, permission checks,
 * settings edits, media controls and service start-up. Each value is a distinct string, and an
 * Intent action is matched on the whole string, so sender and receiver must use the same constant.
 * Extra supplies the keys for the data carried alongside these actions.
 */
package com.calderio.lotusecho.ble.port

/**
 * This is a Kotlin object, so its fields are created once, when the object is first used. Entries
 * marked const val are compile-time constants copied into each call site and usable in
 * annotations. The plain val entries are read from the object at runtime and cannot appear where a
 * constant expression is required.
 */
object Actions {

    /**
     * Start scanning for actions
     */
    const val ACTION_BLUETOOTH_LE_SERVICE_SCAN_START =
        "com.calderio.lotusecho.action.bluetooth.le.scan.start"

    /**
     * Stop scanning for actions
     */
    const val ACTION_BLUETOOTH_LE_SERVICE_SCAN_STOP =
        "com.calderio.lotusecho.action.bluetooth.le.scan.stop"

    /**
     * Search for device states
     */
    const val ACTION_BLUETOOTH_LE_DEVICE_SEARCH_CHANGE =
        "com.calderio.lotusecho.action.bluetooth.le.device.search.change"

    /**
     * Add device
     * */
    const val ACTION_BLUETOOTH_LE_ADD_DEVICE_SEARCH_CHANGE =
        "com.calderio.lotusecho.action.bluetooth.le.add.device.search.change"

    /**
     * Device connection state
     */
    const val ACTION_BLUETOOTH_LE_DEVICE_CONNECT_STATE_CHANGE =
        "com.calderio.lotusecho.action.bluetooth.le.device.connect.state.change"

    /**
     * Device online change
     */
    const val ACTION_BLUETOOTH_LE_DEVICE_ONLINE_CHANGED =
        "com.calderio.lotusecho.action.bluetooth.le.device.online.change"

    /*************************** BLE Action ****************************/

    /**
     * Connect actions
     */
    val ACTION_BLUETOOTH_LE_SERVICE_CONNECT =
        "com.calderio.lotusecho.action.bluetooth.le.connect"

    /**
     * Disconnect the action
     */
    val ACTION_BLUETOOTH_LE_SERVICE_DISCONNECT =
        "com.calderio.lotusecho.action.bluetooth.le.disconnect"

    /**
     * Switch Actions
     */
    const val ACTION_BLUETOOTH_LE_SERVICE_SWITCH_LIGHT =
        "com.calderio.lotusecho.action.bluetooth.le.switch.light"

    /**
     * Brightness changes
     */
    const val ACTION_BLUETOOTH_LE_SERVICE_CHANGE_BRIGHTNESS =
        "com.calderio.lotusecho.action.bluetooth.le.change.brightness"

    /**
     * Color change
     */
    const val ACTION_BLUETOOTH_LE_SERVICE_CHANGE_COLOR =
        "com.calderio.lotusecho.action.bluetooth.le.change.color"

    /**
     * Color change of music
     */
    val ACTION_BLUETOOTH_LE_SERVICE_CHANGE_MUSIC_COLOR =
        "com.calderio.lotusecho.action.bluetooth.le.music.color"

    /**
     * Color brightness change
     */
    const val ACTION_BLUETOOTH_LE_SERVICE_CHANGE_COLOR_BRIGHTNESS =
        "com.calderio.lotusecho.action.bluetooth.le.change.color.brightness"

    /**
     * Scene changes
     */
    const val ACTION_BLUETOOTH_LE_SERVICE_CHANGE_SCENARIO =
        "com.calderio.lotusecho.action.bluetooth.le.change.scenario"

    /**
     * Mode changes
     */
    const val ACTION_BLUETOOTH_LE_SERVICE_CHANGE_MODE =
        "com.calderio.lotusecho.action.bluetooth.le.change.mode"

    /**
     * Effect change
     */
    val ACTION_BLUETOOTH_LE_SERVICE_EFFECT =
        "com.calderio.lotusecho.action.bluetooth.le.effect"

    /**
     * rhythm
     */
    val ACTION_BLUETOOTH_LE_SERVICE_RHYTHM =
        "com.calderio.lotusecho.action.bluetooth.le.rhythm"

    /**
     * DIY
     */
    val ACTION_BLUETOOTH_LE_SERVICE_DIY = "com.calderio.lotusecho.action.bluetooth.le.diy"

    /**
     * Line sequence
     */
    const val ACTION_BLUETOOTH_LE_SERVICE_LINE_SEQUENCE =
        "com.calderio.lotusecho.action.bluetooth.le.line.sequence"

    /**
     * Speed changes
     */
    const val ACTION_BLUETOOTH_LE_SERVICE_CHANGE_SPEED =
        "com.calderio.lotusecho.action.bluetooth.le.change.speed"

    /**
     * sensitivity
     */
    const val ACTION_BLUETOOTH_LE_SERVICE_SENSITIVITY =
        "com.calderio.lotusecho.action_bluetooth.le.sensitivity"

    /**
     * Set permissions
     */
    val ACTION_BLUETOOTH_LE_SERVICE_DETECTION_PERMISSION_NAME =
        "com.calderio.lotusecho.action.bluetooth.le.PERMISSION"

    /**
     * Detection authorization
     */
    const val ACTION_DETECTION_PERMISSION = "com.calderio.lotusecho.action_check_permission"

    /**
     * Detection permission results
     * */
    const val ACTION_DETECTION_PERMISSION_RESULT = "com.calderio.lotusecho.action.request_permission_result"

    /**
     * Enable Bluetooth
     */
    const val ACTION_DETECTION_ENABLE_BLUETOOTH = "com.calderio.lotusecho.action.enable.bluetooth"

    /**
     * Lamps with details
     */
    const val ACTION_BLUETOOTH_LE_LAMP_WITH_DETAIL =
        "com.calderio.lotusecho.action.bluetooth.le.lamp.with.detail"

    /**
     * Other activities
     */
    const val ACTION_BLUETOOTH_LE_OTHER_ACTIVITY =
        "com.calderio.lotusecho.action.bluetooth.le.other.activity"

    /**
     * Modify the line
     */
    const val ACTION_BLUETOOTH_LE_MODIFY_LINE =
        "com.calderio.lotusecho.action.bluetooth.le.modify.line"

    /**
     * Modify the device type
     */
    const val ACTION_BLUETOOTH_LE_MODIFY_DEVICE_TYPE =
        "com.calderio.lotusecho.action.bluetooth.le.modify.device_type"

    /**
     * Modify the background
     */
    const val ACTION_BLUETOOTH_LE_MODIFY_BACKGROUND =
        "com.calderio.lotusecho.action.bluetooth.le.modify.background"

    /**
     * Edit the scene DIY
     */
    const val ACTION_BLUETOOTH_LE_EDIT_SCENE_DIY = "com.calderio.lotusecho.action.bluetooth.le.edit.scene.diy"

    /**
     * Modify the language
     */
    const val ACTION_BLUETOOTH_LE_MODIFY_LANGUAGE =
        "com.calderio.lotusecho.action.bluetooth.le.modify.language"

    /**
     * Entering the configuration mode
     */
    val ACTION_BLUETOOTH_LE_SERVICE_ENTER_CONFIG_MODE =
        "com.calderio.lotusecho.action_bluetooth.le.enter.config.mode"

    /**
     * These media entries are var, so any code may reassign them at runtime. Every later reader,
     * including a receiver that registers its filter afterwards, then sees the new string, while
     * intents already sent keep the old one.
     */
    var ACTION_MEDIA_PLAY_PAUSE = "com.calderio.lotusecho.action.music.ACTION_MEDIA_PLAY_PAUSE"
    var ACTION_MEDIA_NEXT = "com.calderio.lotusecho.action.music.ACTION_MEDIA_NEXT"
    var ACTION_MEDIA_PREVIOUS = "com.calderio.lotusecho.action.music.ACTION_MEDIA_PREVIOUS"
    /**
     * A second permission request and result pair. Its values differ from those of
     * ACTION_DETECTION_PERMISSION and ACTION_DETECTION_PERMISSION_RESULT, so a receiver listening
     * for one pair does not receive intents sent with the other.
     */
    var ACTION_REQUEST_PERMISSION_RESULT = "com.calderio.lotusecho.action.PERMISSIONSRESULT"
    var ACTION_REQUEST_PERMISSION = "com.calderio.lotusecho.action.PERMISSIONS"

    /**
     * Names for the music-playback and Bluetooth service actions. They are also var, so they are
     * open to reassignment like the media entries above.
     */
    var ACTION_MUSIC_PLAY_SERVICE = "com.calderio.lotusecho.action.service.PlayService"
    var ACTION_BLUETOOTH_SERVICE = "com.calderio.lotusecho.action.service.BluetoothService"
    /**
     * The list returns to const val here, so these two strings are fixed at compile time and
     * inlined into callers, unlike the var entries just above.
     */
    const val ACTION_BLUETOOTH_LE_GET_TIMING = "com.calderio.lotusecho.action.bluetooth.le.get.timing"
    /**
     * Its value ends in scene.diy, which also appears inside the value of
     * ACTION_BLUETOOTH_LE_EDIT_SCENE_DIY. The two are still distinct actions because matching is
     * on the whole string.
     */
    const val ACTION_BLUETOOTH_LE_SCENE_DIY = "com.calderio.lotusecho.action.bluetooth.le.scene.diy"
}
