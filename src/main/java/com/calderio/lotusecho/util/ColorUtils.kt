package com.calderio.lotusecho.util

import android.graphics.Color

object ColorUtils {

    /** The colour with its HSV value set to brightness (0..1; larger values count as 1). */
    fun newColor(brightness: Float, color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] = brightness.coerceIn(0f, 1f)
        return Color.HSVToColor(Color.alpha(color), hsv)
    }

    /** The HSV value of the colour, 0..1. */
    fun lightnessOfColor(color: Int): Float {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        return hsv[2]
    }

    /** [red, green, blue] of the colour, each 0..255. */
    fun colorToRGB(color: Int): List<Int> = listOf(Color.red(color), Color.green(color), Color.blue(color))
}
