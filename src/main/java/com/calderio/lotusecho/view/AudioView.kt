package com.calderio.lotusecho.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs

/**
 * 音频柱状图: draws the magnitudes of the last bytes given to [setWaveData] as bars rising from
 * the bottom. The bytes are split into at most [BAR_COUNT] groups and each bar shows the mean
 * |byte| of its group, scaled so 128 fills the height.
 */
class AudioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density
    private val gap = 2 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val rect = RectF()

    // Replaced whole, so a recorder thread can hand over data while the UI thread draws.
    @Volatile
    private var levels = FloatArray(0)

    /** May be called from any thread. */
    fun setWaveData(data: ByteArray) {
        val count = minOf(BAR_COUNT, data.size)
        val bars = FloatArray(count)
        for (i in 0 until count) {
            val from = i * data.size / count
            val to = (i + 1) * data.size / count
            var sum = 0
            for (j in from until to) sum += abs(data[j].toInt())
            bars[i] = (sum.toFloat() / (to - from) / 128f).coerceIn(0f, 1f)
        }
        levels = bars
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bars = levels
        if (bars.isEmpty() || width <= 0 || height <= 0) return
        val slot = width.toFloat() / bars.size
        val barWidth = (slot - gap).coerceAtLeast(1f)
        val radius = barWidth / 2
        for (i in bars.indices) {
            val left = i * slot + (slot - barWidth) / 2
            // Every bar keeps at least a round dot so silence still shows a baseline.
            val barHeight = (bars[i] * height).coerceAtLeast(barWidth.coerceAtMost(height.toFloat()))
            rect.set(left, height - barHeight, left + barWidth, height.toFloat())
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }

    private companion object {
        const val BAR_COUNT = 32
    }
}
