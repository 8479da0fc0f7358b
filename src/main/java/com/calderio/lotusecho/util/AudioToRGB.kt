/*
 * Turns audio data into display colours. transform reduces an FFT byte array to 32 magnitudes and
 * rotates them right by eight places. convert takes a float array and its ceiling and returns an
 * RGB list. Red, green and blue live in companion fields that every call to convert shares, so the
 * hue drifts at random over successive calls. The input's average level sets the brightness.
 */
package com.calderio.lotusecho.util

import android.graphics.Color
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

class AudioToRGB {
    companion object {
        /**
         * Shared across all calls to convert; each channel is clamped to 0 to 255 after every
         * step.
         */
        private var red = 0f
        private var green = 0f
        private var blue = 0f

        fun convert(valueArray: FloatArray, maxValue: Float): List<Int> {
            var sum = 0f
            valueArray.forEach { item ->
                var value = item
                sum += value
            }
            // Only results 0, 1 and 2 change the channels, so about three calls in twelve step the
            // colour and the rest keep it.
            when (Math.abs(Random.nextInt()) % 12) {
                0 -> {
                    red -= 1
                    green -= 1
                    blue += 1
                }
                1 -> {
                    red -= 1
                    green += 1
                    blue -= 1
                }
                2 -> {
                    red += 1
                    green -= 1
                    blue -= 1
                }
            }
            red = max(0f, min(255f, red))
            green = max(0f, min(255f, green))
            blue = max(0f, min(255f, blue))

            // Average level relative to maxValue, capped at 1: four values summing to 2 with
            // maxValue 1 give 0.5.
            val v = min(1f, sum / (valueArray.size * maxValue))
            val color = Color.argb(255,
                red.toInt(),
                green.toInt(),
                blue.toInt())
            val hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
            // Keeps the drifting colour's hue and saturation but replaces its value with the audio
            // level.
            val result = Color.HSVToColor(floatArrayOf(hsv[0], hsv[1], v))
            return ColorUtils.colorToRGB(result)
        }

        fun transform(fft: ByteArray): FloatArray {
            val model = FloatArray(32)
            var i = 0
            run frequency@ {
                while (i < model.size) {
                    // Stops once fft has no byte at i + 1, leaving the remaining slots at zero.
                    if (fft.size < i + 2) {
                        return@frequency
                    }
                    val rfk = fft[i].toDouble()
                    val ifk = fft[i + 1].toDouble()
                    val magnitude = Math.hypot(rfk, ifk)
                    model[i] = Math.abs(magnitude).toFloat()
                    i += 1
                }
            }

            // Rotates right by eight: slots 24 to 31 move to 0 to 7, and 0 to 23 move to 8 to 31.
            val temp = FloatArray(8)
            System.arraycopy(model, 24, temp, 0, 8)
            System.arraycopy(model, 0, model, 8, 24)
            System.arraycopy(temp, 0, model, 0, 8)
            return model
        }
    }
}
