/*
 * Defines the key strings under which values are put into and read from Intents alongside the
 * actions in Actions: connection state, device address, lamp settings such as brightness, colour,
 * mode, speed and sensitivity, group number, start-up effects and configuration-mode data. Every
 * entry is a const val, so callers compile the literal text in. Sender and receiver must use the
 * same key, since a lookup with any other string finds nothing and returns the getter's default or
 * null.
 */
package com.calderio.lotusecho.ble.port

/**
 * Intent extras
 */
object Extra {

    /**
     * STATE
     */
    const val EXTRA_BLUETOOTH_LE_STATE = "com.calderio.lotusecho.extra.bluetooth.le.state"

    /**
     * Device address
     */
    const val EXTRA_BLUETOOTH_LE_ADDRESS = "com.calderio.lotusecho.extra.bluetooth.le.address"

    /**
     * Switch lamp
     */
    const val EXTRA_BLUETOOTH_LE_SWITCH_LIGHT = "com.calderio.lotusecho.extra.bluetooth.le.switch.light"

    /**
     * brightness
     */
    const val EXTRA_BLUETOOTH_LE_BRIGHTNESS = "com.calderio.lotusecho.extra.bluetooth.le.brightness"

    /**
     * color
     */
    const val EXTRA_BLUETOOTH_LE_COLOR = "com.calderio.lotusecho.extra.bluetooth.le.color"

    /**
     * mode
     */
    const val EXTRA_BLUETOOTH_LE_MODE = "com.calderio.lotusecho.extra.bluetooth.le.mode"

    /**
     * rhythm
     */
    const val EXTRA_BLUETOOTH_LE_RHYTHM = "com.calderio.lotusecho.extra.bluetooth.le.rhythm"

    /**
     * diy
     */
    const val EXTRA_BLUETOOTH_LE_DIY_LIST_COMMANDS = "com.calderio.lotusecho.extra.bluetooth.le.diy.list.commands"

    /**
     * sequence
     */
    const val EXTRA_BLUETOOTH_LE_LINE_SEQUENCE = "com.calderio.lotusecho.extra.bluetooth.le.line.sequence"

    /**
     * speed
     */
    const val EXTRA_BLUETOOTH_LE_SPEED = "com.calderio.lotusecho.extra.bluetooth.le.speed"

    /**
     * sensitivity
     */
    const val EXTRA_BLUETOOTH_LE_SENSITIVITY = "com.calderio.lotusecho.extra.bluetooth.le.sensitivity"

    /**
     * Checking permissions
     */
    const val EXTRA_BLUETOOTH_LE_PERMISSION_RESULT =
        "com.calderio.lotusecho.extra.bluetooth.le.permission.result"

    /**
     * Group number
     */
    const val EXTRA_BLUETOOTH_LE_GROUP_NUM =
        "com.calderio.lotusecho.extra.bluetooth.le.group.num"

    /**
     * Open-door effect
     */
    const val EXTRA_BLUETOOTH_LE_EFFECT_OPEN_DOOR =
        "com.calderio.lotusecho.extra.bluetooth.le.effect.open.door"

    /**
     * Boot-up effect
     */
    const val EXTRA_BLUETOOTH_LE_EFFECT_BOOT_UP =
        "com.calderio.lotusecho.extra.bluetooth.le.effect.boot.up"

    /**
     * Lamps with details
     */
    const val EXTRA_BLUETOOTH_LE_LAMP_WITH_DETAILS =
        "com.calderio.lotusecho.extra.bluetooth.le.lamp.with.detail.close"

    /**
     * Other activities
     */
    const val EXTRA_BLUETOOTH_LE_OTHER_ACTIVITY =
        "com.calderio.lotusecho.extra.bluetooth.le.other.activity"

    /**
     * This key has no KDoc of its own. Its value is a prefix of the value of
     * EXTRA_BLUETOOTH_LE_ENTER_CONFIG_SPECIES, but extras are keyed by exact string, so both can
     * sit in one Intent without overwriting each other.
     */
    const val EXTRA_BLUETOOTH_LE_ENTER_CONFIG =
        "com.calderio.lotusecho.extra.bluetooth.le.enter.config"

    /**
     * Into the configuration pattern species
     */
    const val EXTRA_BLUETOOTH_LE_ENTER_CONFIG_SPECIES =
        "com.calderio.lotusecho.extra.bluetooth.le.enter.config.species"

}
