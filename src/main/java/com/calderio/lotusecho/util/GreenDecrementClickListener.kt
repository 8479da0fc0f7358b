/*
 * Lowers the green seek bar by one step on each click. It keeps the bar, its number label and the
 * shared green IntRef equal, then reports all three channel values to completion.
 */
package com.calderio.lotusecho.util

import android.view.View
import android.widget.TextView
import com.rtugeek.android.colorseekbar.ColorSeekBar
import kotlin.jvm.internal.Ref

class GreenDecrementClickListener(
    private val csGreen: ColorSeekBar,
    private val tvGreenNum: TextView,
    private val tempGreenNum: Ref.IntRef,
    private val completion: (Int, Int, Int) -> Unit,
    private val tempRedNum: Ref.IntRef,
    private val tempBlueNum: Ref.IntRef
) : View.OnClickListener {

    override fun onClick(v: View?) {
        var progress = csGreen.progress
        // Clamps at zero: 5 becomes 4, but 0 stays 0, and completion still fires with the
        // unchanged values.
        progress = if (progress > 0) progress - 1 else progress
        csGreen.progress = progress
        tvGreenNum.text = progress.toString()
        tempGreenNum.element = progress
        completion(tempRedNum.element, tempGreenNum.element, tempBlueNum.element)
    }
}
