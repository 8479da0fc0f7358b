/*
 * Handles drags on the blue color seek bar. It shows the new value, recolors a preview text from
 * all three bars, and reports the three channel values to completion. The red, green and blue
 * IntRefs are shared with the other channel listeners, so every callback reads the latest value of
 * each channel.
 */
package com.calderio.lotusecho.util

import android.graphics.Color
import android.widget.TextView
import com.rtugeek.android.colorseekbar.ColorSeekBar
import com.rtugeek.android.colorseekbar.OnColorChangeListener
import kotlin.jvm.internal.Ref

class BlueColorChangeListener(
    private val tvBlueNum: TextView,
    private val csRed: ColorSeekBar,
    private val csGreen: ColorSeekBar,
    private val csBlue: ColorSeekBar,
    private val tvDisPlayColor: TextView,
    private val tempBlueNum: Ref.IntRef,
    private val completion: (Int, Int, Int) -> Unit,
    private val tempRedNum: Ref.IntRef,
    private val tempGreenNum: Ref.IntRef
) : OnColorChangeListener {

    override fun onColorChangeListener(color: Int, imageColor: Int, byUser: Boolean) {
        // Changes not flagged as made by the user are ignored, so nothing is updated or reported
        // for them.
        if (byUser) {
            tvBlueNum.text = color.toString()
            // The preview reads all three bars' progress rather than the refs; for example,
            // progresses 255, 0 and 128 give Color.rgb(255, 0, 128).
            val displayColor = Color.rgb(csRed.progress, csGreen.progress, csBlue.progress)
            tvDisPlayColor.setTextColor(displayColor)
            // Stored before completion, so the callback receives the new blue value rather than
            // the previous one.
            tempBlueNum.element = color
            completion(tempRedNum.element, tempGreenNum.element, tempBlueNum.element)
        }
    }
}
