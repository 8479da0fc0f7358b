/*
 * Handles drags on the green color seek bar. It shows the new value, recolors a preview text from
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

class GreenColorChangeListener(
    private val tvGreenNum: TextView,
    private val csRed: ColorSeekBar,
    private val csGreen: ColorSeekBar,
    private val csBlue: ColorSeekBar,
    private val tvDisPlayColor: TextView,
    private val tempGreenNum: Ref.IntRef,
    private val completion: (Int, Int, Int) -> Unit,
    private val tempRedNum: Ref.IntRef,
    private val tempBlueNum: Ref.IntRef
) : OnColorChangeListener {

    override fun onColorChangeListener(color: Int, imageColor: Int, byUser: Boolean) {
        // Changes not flagged as made by the user are ignored, so nothing is updated or reported
        // for them.
        if (byUser) {
            tvGreenNum.text = color.toString()
            // The preview reads all three bars' progress rather than the refs; for example,
            // progresses 0, 200 and 50 give Color.rgb(0, 200, 50).
            val displayColor = Color.rgb(csRed.progress, csGreen.progress, csBlue.progress)
            tvDisPlayColor.setTextColor(displayColor)
            // Stored before completion, so the callback receives the new green value rather than
            // the previous one.
            tempGreenNum.element = color
            completion(tempRedNum.element, tempGreenNum.element, tempBlueNum.element)
        }
    }
}
