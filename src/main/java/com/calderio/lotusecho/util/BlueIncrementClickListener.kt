/*
 * Raises the blue seek bar by one step on each click. It keeps the bar, its number label and the
 * shared blue IntRef equal, then reports all three channel values to completion.
 */
package com.calderio.lotusecho.util

import android.view.View
import android.widget.TextView
import com.rtugeek.android.colorseekbar.ColorSeekBar
import kotlin.jvm.internal.Ref

class BlueIncrementClickListener(
    private val csBlue: ColorSeekBar,
    private val tvBlueNum: TextView,
    private val tempBlueNum: Ref.IntRef,
    private val completion: (Int, Int, Int) -> Unit,
    private val tempRedNum: Ref.IntRef,
    private val tempGreenNum: Ref.IntRef
) : View.OnClickListener {

    override fun onClick(v: View?) {
        var progress = csBlue.progress
        // Clamps at 255: 254 becomes 255, but 255 stays 255, and completion still fires with the
        // unchanged values.
        progress = if (progress < 255) progress + 1 else progress
        csBlue.progress = progress
        tvBlueNum.text = progress.toString()
        tempBlueNum.element = progress
        completion(tempRedNum.element, tempGreenNum.element, tempBlueNum.element)
    }
}
