package com.calderio.lotusecho.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Rounded container used by the palette chips and colour blocks. It draws a rounded background
 * (layoutBackground, or layoutBackgroundTrue while selected), a soft shadow in shadowColor unless
 * the shadow is hidden, and an optional stroke. Children sit inside the shadow margin.
 */
open class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density

    //圆角半径
    private val cornerRadius = 8 * density
    //阴影扩散范围，四周都留出这段距离
    private val shadowLimit = 5 * density

    private var shadowColor = Color.argb(42, 0, 0, 0)
    private var shadowHidden = false
    private var layoutBackground = Color.WHITE
    //选中时的背景色，未设置时与普通背景相同
    private var layoutBackgroundTrue: Int? = null
    private var strokeWidth = 0
    private val strokeColor = Color.argb(77, 255, 255, 255)

    private val rect = RectF()
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        setWillNotDraw(false)
        // Shadow layers on shapes are drawn by the hardware renderer only from API 28.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) setLayerType(LAYER_TYPE_SOFTWARE, null)
        val limit = shadowLimit.toInt()
        setPadding(limit, limit, limit, limit)
    }

    fun setShadowColor(color: Int) {
        shadowColor = color
        invalidate()
    }

    fun setShadowHidden(hidden: Boolean) {
        shadowHidden = hidden
        invalidate()
    }

    fun setLayoutBackground(color: Int) {
        layoutBackground = color
        invalidate()
    }

    fun setLayoutBackgroundTrue(color: Int) {
        layoutBackgroundTrue = color
        invalidate()
    }

    /** Stroke width in pixels; 0 draws no stroke. */
    fun setStrokeWidth(width: Int) {
        strokeWidth = width
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(shadowLimit, shadowLimit, width - shadowLimit, height - shadowLimit)
        if (rect.width() <= 0f || rect.height() <= 0f) return
        val background = if (isSelected) layoutBackgroundTrue ?: layoutBackground else layoutBackground
        backgroundPaint.color = background
        if (!shadowHidden && Color.alpha(shadowColor) != 0) {
            backgroundPaint.setShadowLayer(shadowLimit * 0.8f, 0f, 0f, shadowColor)
        } else {
            backgroundPaint.clearShadowLayer()
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)
        if (strokeWidth > 0) {
            strokePaint.color = strokeColor
            strokePaint.strokeWidth = strokeWidth.toFloat()
            val half = strokeWidth / 2f
            rect.inset(half, half)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint)
        }
    }
}
