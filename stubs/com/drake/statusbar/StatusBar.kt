// Stand-in for drake's StatusBar (com.drake.statusbar), not served by any registry: lets an
// activity draw behind a coloured status bar, and pads views clear of it, through the window flags.
package com.drake.statusbar

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt

/**
 * Lays the activity's content out behind the status bar and colours the bar with [color].
 * [darkMode] true gives dark status bar icons, false light ones, null leaves them as they are.
 */
@Suppress("DEPRECATION")
fun Activity.immersive(@ColorInt color: Int = Color.TRANSPARENT, darkMode: Boolean? = null) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
    val decorView = window.decorView
    var flags = decorView.systemUiVisibility or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    if (darkMode != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        flags = if (darkMode) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
    decorView.systemUiVisibility = flags
}

/**
 * Adds the status bar height to the view's top padding (and to a fixed height), so its content
 * sits below the bar; [remove] takes it away again.
 */
fun View.statusPadding(remove: Boolean = false) {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    val barHeight = if (id > 0) resources.getDimensionPixelSize(id) else 0
    val change = if (remove) -barHeight else barHeight
    layoutParams?.let {
        if (it.height > 0) {
            it.height += change
            layoutParams = it
        }
    }
    setPadding(paddingLeft, paddingTop + change, paddingRight, paddingBottom)
}
