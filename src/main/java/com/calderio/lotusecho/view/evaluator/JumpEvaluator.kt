package com.calderio.lotusecho.view.evaluator

import android.animation.TypeEvaluator

class JumpEvaluator : TypeEvaluator<Int> {

    // Switches between the two values at the middle of the animation instead of interpolating
    override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {
        // A fraction of exactly 0 gives endValue. At exactly 0.5 the first range wins, so it gives
        // startValue. Fractions outside 0..1 give startValue.
        return if (fraction == 0F) {
            endValue
        } else if (0F <= fraction && fraction <= 0.5F) {
            startValue
        } else if (0.5F <= fraction && fraction <= 1F) {
            endValue
        } else {
            startValue
        }
    }
}
