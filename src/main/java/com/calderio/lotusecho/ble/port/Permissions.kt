/*
 * Groups Android manifest permission names into String arrays, one per feature, the form Android's
 * runtime permission requests take. MUSIC_MODE and RECORD_MODE hold the same single entry.
 */
package com.calderio.lotusecho.ble.port

import android.Manifest

/**
 * Permissions
 */
object Permissions {

    /**
     * Permissions required by music mode
     */
    val MUSIC_MODE = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Recording mode
     */
    val RECORD_MODE = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Bluetooth mode
     */
    val BLUETOOTH_MODE = arrayOf(
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_ADVERTISE
    )

    /**
     * Pairs the camera with external-storage read and write access.
     */
    val CAMERA_MODE = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE

    )

    /**
     * The camera permission alone, without the storage entries.
     */
    val CAMERA_SINGLE_MODE = arrayOf(
        Manifest.permission.CAMERA

    )

}
