package com.calderio.lotusecho.view.histogram

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import android.view.TextureView
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 频率直方图: draws the spectrum of microphone PCM as vertical bars on a TextureView.
 *
 * Each [input] takes the newest power-of-two block of samples (at most [FFT_SIZE]), applies a
 * Hann window and a radix-2 FFT, splits the band from [MIN_FREQ] up to [MAX_FREQ] (or half the
 * sample rate) evenly into [SetLineCount] bars, maps each bar's loudest bin from
 * -[DB_RANGE] dB..0 dB (full scale) to 0..1 of the height, and draws the bars straight away.
 * Bars fall back gradually rather than dropping at once. May be called from the recording thread.
 *
 * @param set extra settings; none are read at present (callers pass "").
 */
class FrequencyHistogramView(private val textureView: TextureView, set: String) {

    /** Number of bars. */
    var SetLineCount: Int = 32

    /** Draw each bar as stacked stripes with gaps instead of a solid bar. */
    var SetStripeEnable: Boolean = true

    /** Bar width as a share of its slot (0..1]; the rest is the gap. */
    var SetWidthRatio: Double = 0.6

    /**
     * Bar fill gradient from the bottom (offset 0) to the top (offset 1), as pairs of offset
     * (a number) and colour ("rgba(r,g,b, a)", "rgb(r,g,b)" or "#rrggbb").
     */
    var SetLinear: Array<Any> = arrayOf(0, "rgba(0,187,17,1)", 1, "rgba(255,102,0,1)")

    private var levels = FloatArray(0)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    /** Takes a block of 16-bit mono PCM, updates the bars and draws them. */
    fun input(pcm: ShortArray, sampleRate: Int) {
        if (pcm.isEmpty() || sampleRate <= 0) return
        var n = 1
        while (n * 2 <= min(pcm.size, FFT_SIZE)) n *= 2
        val re = DoubleArray(n)
        val im = DoubleArray(n)
        val offset = pcm.size - n
        for (i in 0 until n) {
            val window = 0.5 - 0.5 * cos(2 * PI * i / (n - 1).coerceAtLeast(1))
            re[i] = pcm[offset + i] / 32768.0 * window
        }
        fft(re, im)
        updateLevels(re, im, n, sampleRate)
        draw()
    }

    private fun updateLevels(re: DoubleArray, im: DoubleArray, n: Int, sampleRate: Int) {
        val count = SetLineCount.coerceAtLeast(1)
        val old = levels
        val next = FloatArray(count)
        val binHz = sampleRate.toDouble() / n
        val top = min(MAX_FREQ, sampleRate / 2.0)
        val firstBin = max(1, (MIN_FREQ / binHz).toInt())
        val lastBin = max(firstBin, min(n / 2 - 1, (top / binHz).toInt()))
        val bins = lastBin - firstBin + 1
        for (bar in 0 until count) {
            val from = firstBin + bar * bins / count
            val to = max(from, firstBin + (bar + 1) * bins / count - 1)
            var peak = 0.0
            for (k in from..min(to, lastBin)) {
                // Hann window halves the amplitude: 4/n brings a full-scale sine back to 1.
                val amplitude = sqrt(re[k] * re[k] + im[k] * im[k]) * 4 / n
                peak = max(peak, amplitude)
            }
            val db = if (peak > 0) 20 * log10(peak) else -DB_RANGE
            val level = ((db + DB_RANGE) / DB_RANGE).toFloat().coerceIn(0f, 1f)
            val fallen = if (old.size == count) old[bar] - FALL_STEP else 0f
            next[bar] = max(level, fallen)
        }
        levels = next
    }

    private fun draw() {
        val canvas = textureView.lockCanvas() ?: return
        try {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            drawBars(canvas, canvas.width, canvas.height)
        } finally {
            textureView.unlockCanvasAndPost(canvas)
        }
    }

    private fun drawBars(canvas: Canvas, width: Int, height: Int) {
        val bars = levels
        if (bars.isEmpty() || width <= 0 || height <= 0) return
        paint.shader = gradient(height.toFloat())
        val slot = width.toFloat() / bars.size
        val barWidth = (slot * SetWidthRatio.coerceIn(0.05, 1.0)).toFloat()
        val stripe = max(2f, barWidth / 2)
        for (i in bars.indices) {
            val left = i * slot + (slot - barWidth) / 2
            val barTop = height - bars[i] * height
            if (!SetStripeEnable) {
                rect.set(left, barTop, left + barWidth, height.toFloat())
                canvas.drawRect(rect, paint)
                continue
            }
            // Stripes are stacked from the bottom with a gap of half a stripe.
            var bottom = height.toFloat()
            while (bottom - stripe >= barTop) {
                rect.set(left, bottom - stripe, left + barWidth, bottom)
                canvas.drawRect(rect, paint)
                bottom -= stripe * 1.5f
            }
        }
    }

    private fun gradient(height: Float): Shader? {
        val offsets = ArrayList<Float>()
        val colors = ArrayList<Int>()
        var i = 0
        while (i + 1 < SetLinear.size) {
            val offset = (SetLinear[i] as? Number)?.toFloat()
            val color = parseColor(SetLinear[i + 1].toString())
            if (offset != null && color != null) {
                offsets.add(offset.coerceIn(0f, 1f))
                colors.add(color)
            }
            i += 2
        }
        if (colors.isEmpty()) {
            paint.color = Color.WHITE
            return null
        }
        if (colors.size == 1) {
            paint.color = colors[0]
            return null
        }
        paint.color = Color.WHITE
        return LinearGradient(
            0f, height, 0f, 0f,
            colors.toIntArray(), offsets.toFloatArray(), Shader.TileMode.CLAMP
        )
    }

    private fun parseColor(text: String): Int? {
        val s = text.trim()
        val open = s.indexOf('(')
        if (open < 0 || !s.endsWith(")")) return try {
            Color.parseColor(s)
        } catch (e: IllegalArgumentException) {
            null
        }
        val parts = s.substring(open + 1, s.length - 1).split(',').map { it.trim().toDoubleOrNull() ?: return null }
        if (parts.size < 3) return null
        val alpha = if (parts.size > 3) parts[3] else 1.0
        return Color.argb(
            (alpha * 255).toInt().coerceIn(0, 255),
            parts[0].toInt().coerceIn(0, 255),
            parts[1].toInt().coerceIn(0, 255),
            parts[2].toInt().coerceIn(0, 255)
        )
    }

    /** In-place iterative radix-2 FFT; the size must be a power of two. */
    private fun fft(re: DoubleArray, im: DoubleArray) {
        val n = re.size
        // bit-reversal permutation
        var j = 0
        for (i in 1 until n) {
            var bit = n shr 1
            while (j and bit != 0) {
                j = j xor bit
                bit = bit shr 1
            }
            j = j xor bit
            if (i < j) {
                var t = re[i]; re[i] = re[j]; re[j] = t
                t = im[i]; im[i] = im[j]; im[j] = t
            }
        }
        var len = 2
        while (len <= n) {
            val angle = -2 * PI / len
            val wRe = cos(angle)
            val wIm = sin(angle)
            var start = 0
            while (start < n) {
                var uRe = 1.0
                var uIm = 0.0
                for (k in 0 until len / 2) {
                    val a = start + k
                    val b = a + len / 2
                    val tRe = re[b] * uRe - im[b] * uIm
                    val tIm = re[b] * uIm + im[b] * uRe
                    re[b] = re[a] - tRe
                    im[b] = im[a] - tIm
                    re[a] += tRe
                    im[a] += tIm
                    val nextRe = uRe * wRe - uIm * wIm
                    uIm = uRe * wIm + uIm * wRe
                    uRe = nextRe
                }
                start += len
            }
            len = len shl 1
        }
    }

    private companion object {
        const val FFT_SIZE = 1024
        const val MIN_FREQ = 40.0
        const val MAX_FREQ = 5000.0
        const val DB_RANGE = 70.0
        const val FALL_STEP = 0.05f
    }
}
