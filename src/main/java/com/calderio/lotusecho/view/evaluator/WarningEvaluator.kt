/*
 * Picks one of two ints by the animation fraction without blending them, so an animator flips
 * between them like a blink.
 */
package com.calderio.lotusecho.view.evaluator

import android.animation.TypeEvaluator

class WarningEvaluator : TypeEvaluator<Int> {

    // Alternates between the two values over fixed fraction ranges to produce a blinking effect
    override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {
        // Fraction 0 returns endValue, so the very first frame shows endValue.
        return if (fraction == 0F) {
            endValue
        } else if (0F <= fraction && fraction <= 0.15F) {
            // A shared boundary goes to the earlier branch, so 0.15 gives startValue.
            startValue
        } else if (0.15F <= fraction && fraction <= 0.25F) {
            endValue
        } else if (0.25F <= fraction && fraction <= 0.35F) {
            startValue
        } else if (0.35F <= fraction && fraction <= 0.45F) {
            endValue
        } else if (0.45F <= fraction && fraction <= 0.55F) {
            startValue
        } else if (0.55F <= fraction && fraction <= 0.65F) {
            endValue
        } else if (0.65F <= fraction && fraction <= 1F) {
            // Only fractions above 1 or below 0 reach the branch after this one.
            startValue
        } else {
            endValue
        }
    }
}
