/*
 * Draws a two-state switch whose look comes from one animated fraction, position, running from 0
 * to 1. That fraction sets both the track colour, blended from grey to green, and where the thumb
 * sits. A click goes through performClick to the isChecked setter, which calls setCheckedNoEvent
 * for the state and the slide, then calls the listener.
 */
package com.calderio.lotusecho.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * iOS-style switch: a rounded track with a round thumb that slides to the right when checked.
 * A click toggles it and tells the listener; [setCheckedNoEvent] changes it silently.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(view: SwitchButton, isChecked: Boolean)
    }

    private val density = context.resources.displayMetrics.density
    private val checkedColor = Color.rgb(76, 217, 100)
    private val uncheckedColor = Color.rgb(120, 120, 128)
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val rect = RectF()

    private var listener: OnCheckedChangeListener? = null
    private var animator: ValueAnimator? = null
    // 0 = thumb on the left (off), 1 = on the right (on)
    private var position = 0f

    private var checked = false

    /**
     * The setter returns early on the current value, so the listener only hears of real changes.
     * The getter reads the state, not the animation position.
     */
    var isChecked: Boolean
        get() = checked
        set(value) {
            if (checked == value) return
            setCheckedNoEvent(value)
            listener?.onCheckedChanged(this, value)
        }

    init {
        isClickable = true
    }

    fun setOnCheckedChangeListener(l: OnCheckedChangeListener?) {
        listener = l
    }

    /** Changes the state, with the slide, but does not call the listener. */
    fun setCheckedNoEvent(checked: Boolean) {
        if (this.checked == checked) return
        this.checked = checked
        // Cancelling first stops an older slide from writing position after this one starts. The
        // new animator starts from the current position, so toggling mid-slide reverses from where
        // the thumb is.
        animator?.cancel()
        val target = if (checked) 1f else 0f
        if (!isAttachedToWindow) {
            // Nothing on screen yet: jump straight to the end.
            position = target
            invalidate()
            return
        }
        animator = ValueAnimator.ofFloat(position, target).apply {
            duration = 200
            addUpdateListener {
                position = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun performClick(): Boolean {
        isChecked = !isChecked
        return super.performClick()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an unspecified spec this is 51 by 31 dp; otherwise resolveSize gives the exact
        // size, or the at-most size when that is smaller.
        setMeasuredDimension(
            resolveSize((51 * density).toInt(), widthMeasureSpec),
            resolveSize((31 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        if (w <= 0f || h <= 0f) return
        val radius = h / 2
        rect.set(paddingLeft.toFloat(), paddingTop.toFloat(), paddingLeft + w, paddingTop + h)
        trackPaint.color = blend(uncheckedColor, checkedColor, position)
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        val inset = 2 * density
        val thumbRadius = (radius - inset).coerceAtLeast(1f)
        // The thumb centre travels from one radius inside the left end to one radius inside the
        // right end. Example: a 153 by 93 px track has radius 46.5 and travel 60, so at position
        // 0.5 the centre is 76.5 px right of paddingLeft.
        val cx = paddingLeft + radius + (w - 2 * radius).coerceAtLeast(0f) * position
        canvas.drawCircle(cx, paddingTop + radius, thumbRadius, thumbPaint)
    }

    /**
     * Mixes each channel linearly and keeps full alpha. Halfway from (120,120,128) to (76,217,100)
     * gives (98,168,114), because toInt truncates 168.5.
     */
    private fun blend(from: Int, to: Int, f: Float): Int = Color.rgb(
        (Color.red(from) + (Color.red(to) - Color.red(from)) * f).toInt(),
        (Color.green(from) + (Color.green(to) - Color.green(from)) * f).toInt(),
        (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f).toInt()
    )
}
