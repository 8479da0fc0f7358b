package com.calderio.lotusecho.ble

import android.graphics.Color

/**
 * One colour point of a DIY scene.
 */
class LEDSceneNode(var color: Int) {

    /** [red, green, blue] of the node's colour, each 0..255. */
    fun rgb(): IntArray = intArrayOf(Color.red(color), Color.green(color), Color.blue(color))
}
