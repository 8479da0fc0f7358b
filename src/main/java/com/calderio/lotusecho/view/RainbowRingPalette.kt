/*
 * Custom View that lets the user pick a color, either from a gradient ring (warm palette) or from
 * a background bitmap disc (colorful palette), and reports the pick to listeners. Construction
 * reads styled attributes, derives every size from the smaller screen side times a scale, builds
 * paints and places the indicator; setMode and setRingPaletteScale rerun the later steps in the
 * same order. A touch becomes a point relative to the centre, and the color comes from its angle
 * (ring) or from a sampled bitmap pixel (disc). mBallPosition and mIsTrend are then updated,
 * listeners are notified and the view redraws. Programmatic setters move the indicator through
 * post and report with fromUser false.
 */
package com.calderio.lotusecho.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.calderio.lotusecho.R
import com.calderio.lotusecho.util.ImageUtils
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.dp
import com.calderio.lotusecho.util.phoneHeight
import com.calderio.lotusecho.util.phoneWidth
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Both constructors take an AttributeSet and run the same initAttributes chain; there is no
 * code-only constructor.
 */
class RainbowRingPalette : View {
    // 渐变盘的半径 外半径
    private var mPaletteRadius = 0f
    // 渐变盘的宽度
    private var mPaletteWidth = 0f
    // 中心点半径
    private var mCenterRadius = 0f
    // 球半径
    private var mBallRadius = 0f
    // 球圆值
    private var mBallWidth = 25f
    // 球的描边大小
    private var mBallStrokeWidth = 4f
    // 球的描边颜色
    private var mBallStrokeColor = (Color.WHITE)
    // 彩色时候的白色背景圆
    private var mBgWidth = 0f
    // 渐变盘中心点
    private var mCenterPosition: Point? = null
    // 滑杆的位置
    internal var mBallPosition: PointF? = null
    /**
     * Position along the active gradient in 0..1, written by warmColor and colorfulColorRing and
     * passed to OnColorChangedListener; the bitmap path in onTouchEvent leaves it at its last
     * value.
     */
    private var mUnit = 0f

    // 暖调 渐变颜色
    private val mWarmWhiteGradientColors = intArrayOf(-0x100, -0x01)
    // 冷调 渐变颜色
    private val mColdWhiteGradientColors = intArrayOf(-0x1000000, -0x1)
    // 氛围灯 渐变颜色
    private val mWarmYellowGradientColors = intArrayOf(-0x1000000, -0x100)
    // 彩色 渐变颜色
    private val mGradientColors = intArrayOf(-0x10000, -0xff01, -0xffff01, -0xff0001, -0xff0100, -0x100, -0x10000)
    // 盘面画笔
    private var mPalettePaint: Paint? = null
    // 外环画笔
    private var mExternalPalettePaint: Paint? = null
    // 滑杆画笔
    private var mBallPaint: Paint? = null
    // 当前颜色
    internal var mCurrentColor = Color.WHITE
    // 当前模式
    private var mCurrentMode = Mode.WARM_YELLOW.value
    // 当前盘
    private var mCurrentPaletteMode = PaletteMode.WARM_MODE_PALETTE.mode
    // 是否趋势 true - 0~180   false - 180~360
    internal var mIsTrend = false
    /**
     * Receives color, ball point and mUnit; touches use the default fromUser true, ballPoint
     * passes false.
     */
    internal var listener: OnColorChangedListener? = null
    /**
     * Notified from touches and from setColorfulDefaultColor; it receives no unit.
     */
    private var mColorfulListener: OnColorfulChangedListener? = null
    /**
     * Decoded in initPaletteSize before any drawing; mBgBitmap is the result of scaling it with
     * ImageUtils.zoomBitmap to mBgWidth on each side.
     */
    private lateinit var mOriginalBitmap: Bitmap
    private var mBgBitmap: Bitmap? = null
    /**
     * -1 means no value; initRadiusWidth already substitutes the default drawable, and
     * initPaletteSize falls back again if it is still -1.
     */
    private var mBgResId = -1
    // Size
    private var mIndicatorRadius = 25f
    /**
     * Square side of the view in pixels; onMeasure reports exactly this, and onTouchEvent uses
     * half of it as the centre.
     */
    private var mDBWidth = 0
    private var mDBHeight = 0
    /**
     * Fraction of the smaller screen side the view occupies; overridden by attribute index 1 or by
     * setRingPaletteScale.
     */
    private var mDBScale = 0.75f
    /**
     * Touch angle in radians, normalised to 0..2π; used only to derive mIsTrend.
     */
    private var mDegree = 0.toDouble()
    private var mColorfulPaint: Paint? = null
    private var mExternalColorfulPaint: Paint? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(attrs)
    }

    /**
     * Order matters: sizes need the attribute scale, the ring shader needs mPaletteRadius, and
     * initPos reads mPalettePaint's stroke width.
     */
    private fun initAttributes(attrs: AttributeSet?) {
        initRadiusWidth(attrs)
        initPaletteSize()
        initPaint()
        initPos()
    }

    private fun initRadiusWidth(attrs: AttributeSet?) {
        // Attributes are read by raw index: 0 background drawable, 1 scale, 2 color mode, 3
        // palette mode; the Mode and PaletteMode ints are what the last two are compared with.
        val array = context.obtainStyledAttributes(attrs, R.styleable.RainbowRingPalette)
        mCurrentMode = array.getInt(2, mCurrentMode)
        mCurrentPaletteMode = array.getInt(3, mCurrentPaletteMode)
        mBgResId = array.getResourceId(0, R.drawable.ic_palette_bg)
        mDBScale = array.getFloat(1, mDBScale)
        array.recycle()
    }

    fun getCurrentColor() = mCurrentColor

    fun getCurrentMode() = mCurrentMode

    /**
     * Rebuilds the ring shader and resets the indicator and default color for the new mode; no
     * listener is notified.
     */
    fun setMode(currentMode: Int) {
        mCurrentMode = currentMode
        initPaint()
        initPos()
        invalidate()
    }

    /**
     * Worked example: a smaller screen side of 1080 and scale 0.75 give mDBWidth 810 and
     * half-width 405, so mPaletteRadius = 202.5 + 81 = 283.5, mPaletteWidth 162, mBallRadius 283.5
     * and mBgWidth 729.
     */
    private fun initPaletteSize() {
         //滑盘宽高
         //获取设备的最小宽度
         val defaultSize = phoneWidth.coerceAtMost(phoneHeight)
         mDBWidth = (defaultSize * mDBScale).toInt()
         mDBHeight = (defaultSize * mDBScale).toInt()
         // The ring is stroked at this radius with width 0.4 of half-width, so it spans 0.5 to 0.9
         // of half-width, and mBallRadius at 0.7 puts the warm ball on its centre line.
         mPaletteRadius = (mDBWidth / 2) * 0.5f + mDBWidth / 2 * 0.4f*0.5f
         mPaletteWidth = (mDBWidth / 2) * 0.4f
         mCenterRadius = (mDBWidth / 2) * 0.3f
         mBallRadius = (mDBWidth / 2) * 0.7f

         // 中心背景区域
         mBgWidth = mDBWidth * 0.9f

        // Runs on every call, so setRingPaletteScale decodes the resource again before rescaling.
        mOriginalBitmap = if (mBgResId != -1) BitmapFactory.decodeResource(resources, mBgResId) else BitmapFactory.decodeResource(resources, R.drawable.ic_palette_bg)

        mBgBitmap = ImageUtils.zoomBitmap(mOriginalBitmap, mBgWidth.toInt(), mBgWidth.toInt())
    }

    @Suppress("SameParameterValue")
    private fun initPaint() {
        // Gradients are in coordinates whose origin is the ring centre, because drawWarm
        // translates there first, so the linear gradient runs from -radius to +radius; warm white
        // is the fallback for an unknown mode.
        var shader: Shader = LinearGradient(-mPaletteRadius, 0f, mPaletteRadius, 0f, mWarmWhiteGradientColors, null, Shader.TileMode.CLAMP)
        // 获取当前盘面
        if (mCurrentMode == Mode.WARM_WHITE.value) {
            shader = LinearGradient(-mPaletteRadius, 0f, mPaletteRadius, 0f, mWarmWhiteGradientColors, null, Shader.TileMode.CLAMP)
        } else if (mCurrentMode == Mode.COLD_WHITE.value) {
            shader = LinearGradient(-mPaletteRadius, 0f, mPaletteRadius, 0f, mColdWhiteGradientColors, null, Shader.TileMode.CLAMP)
        } else if (mCurrentMode == Mode.WARM_YELLOW.value) {
            shader = LinearGradient(-mPaletteRadius, 0f, mPaletteRadius, 0f, mWarmYellowGradientColors, null, Shader.TileMode.CLAMP)
        } else if (mCurrentMode == Mode.COLORFUL.value) {
            shader = SweepGradient(0f, 0f, mGradientColors, null)
        }
        // Drawn first, without a shader, to cast the shadow under the ring; the gradient paint
        // below is drawn over it at the same radius and width.
        mPalettePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = mPaletteWidth
            setShadowLayer(8f, 0f, 0f, color(R.color.color_common_alpha_little_bleak))
        }

        mExternalPalettePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            isDither =  true
            setShader(shader)
            style = Paint.Style.STROKE
            strokeWidth = mPaletteWidth
        }

        // Shared by both indicator drawings; each draw switches it between FILL with shadow and
        // STROKE without, so color and style are always set right before use.
        mBallPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            strokeWidth = mBallStrokeWidth
        }

        // Fill paint for the backing circle whose shadow shows around the disc bitmap.
        mColorfulPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            isDither = true
            color = color(R.color.color_common_alpha_little_bleak)
            setShadowLayer(8f, 0f, 0f, color(R.color.color_common_alpha_little_bleak))
        }

        mExternalColorfulPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            isDither = true
        }
    }


    /**
     * The centre is mid-view in view pixels. The warm palette starts the ball at angle 0 (right
     * side), which warmColor maps to unit 1, with a fixed default color per mode; the colorful
     * palette starts it at the disc centre without changing mCurrentColor.
     */
    private fun initPos() {
        mCenterPosition = Point()
        mCenterPosition!!.set(mDBWidth / 2, mDBHeight / 2)

        if (mCurrentPaletteMode == PaletteMode.WARM_MODE_PALETTE.mode) {
            // 默认点
            mBallPosition = PointF()
            mBallPosition!!.set(mPaletteRadius + mPalettePaint!!.strokeWidth / 2, 0f)

            // 默认颜色
            if (mCurrentMode == Mode.WARM_WHITE.value) {
                mCurrentColor = Color.WHITE
            } else if (mCurrentMode == Mode.WARM_YELLOW.value) {
                mCurrentColor = Color.YELLOW
            } else if (mCurrentMode == Mode.COLD_WHITE.value) {
                mCurrentColor = Color.WHITE
            } else if (mCurrentMode == Mode.COLORFUL.value) {
                mCurrentColor = Color.RED
            }

        } else if (mCurrentPaletteMode == PaletteMode.COLORFUL_MODE_PALETTE.mode) {
            mBallPosition = PointF(0f, 0f)
        }
    }

    /**
     * save/restore undoes the translations made in drawWarm and drawColorful; an unknown palette
     * mode draws nothing.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()

        if (mCurrentPaletteMode == PaletteMode.WARM_MODE_PALETTE.mode) {
            drawWarm(canvas)
        } else if (mCurrentPaletteMode == PaletteMode.COLORFUL_MODE_PALETTE.mode) {
            drawColorful(canvas)
        }
        canvas.restore()
    }

    /**
     * The requested specs are ignored and the view is always mDBWidth by mDBHeight, which is why
     * setRingPaletteScale calls requestLayout.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(mDBWidth, mDBHeight)
        setMeasuredDimension(mDBWidth, mDBHeight)
    }

    private fun drawWarm(canvas: Canvas) {

        // 画布平移 主场景（0，0）平移至中心
        // 后续操作采用主场景的极坐标系
        canvas.translate(mCenterPosition!!.x.toFloat(), mCenterPosition!!.y.toFloat())
        canvas.drawCircle(0f, 0f, mPaletteRadius, mPalettePaint!!)
        canvas.drawCircle(0f, 0f, mPaletteRadius, mExternalPalettePaint!!)

        // 绘制球
        val currentDegree = atan2(mBallPosition!!.y.toDouble(), mBallPosition!!.x.toDouble())
        // Only the angle of mBallPosition matters here: the ball is always drawn at mBallRadius,
        // so a touch anywhere snaps it onto the ring. It is filled with the current color and a
        // shadow, then outlined in white with the shadow cleared so the outline casts none.
        mBallPaint?.apply {
            color = mCurrentColor
            style = Paint.Style.FILL
            setShadowLayer(3f.dp, 0f, 0f, color(R.color.color_common_alpha_half_bleak))
            canvas.drawCircle((mBallRadius * cos(currentDegree)).toFloat(), (mBallRadius * sin(currentDegree)).toFloat(), mBallWidth, this)
            // 绘制描边
            color = mBallStrokeColor
            style = Paint.Style.STROKE
            setShadowLayer(0f, 0f, 0f, Color.WHITE)
            canvas.drawCircle((mBallRadius * cos(currentDegree)).toFloat(), (mBallRadius * sin(currentDegree)).toFloat(), mBallWidth, this)
        }
    }


    /**
     * The first translation puts the bitmap's top-left at the origin, so the backing circle and
     * the bitmap share mBgWidth-square coordinates; the second moves the origin to the disc
     * centre, matching the centre-relative mBallPosition.
     */
    private fun drawColorful(canvas: Canvas) {
        canvas.translate(mCenterPosition!!.x - mBgWidth / 2, mCenterPosition!!.y - mBgWidth / 2)
        canvas.drawCircle(mBgWidth / 2, mBgWidth / 2, mBgWidth / 2, mColorfulPaint!!)
        if (mBgBitmap != null) {
            canvas.drawBitmap(mBgBitmap!!, 0f, 0f, mExternalColorfulPaint)
        }
        canvas.translate(mBgWidth / 2, mBgWidth / 2)
        val ballPosition = mBallPosition ?: return
        mBallPaint?.apply {
            if (isEffectiveTouch(ballPosition.x, ballPosition.y, mBgWidth / 2)) {
                color = mCurrentColor
                style = Paint.Style.FILL
                setShadowLayer(3f.dp, 0f, 0f, color(R.color.color_common_alpha_half_bleak))
                canvas.drawCircle(ballPosition.x, ballPosition.y, mIndicatorRadius, this)
                // 绘制描边
                color = mBallStrokeColor
                style = Paint.Style.STROKE
                setShadowLayer(0f, 0f, 0f, Color.WHITE)
                canvas.drawCircle(ballPosition.x, ballPosition.y, mIndicatorRadius, this)
            } else {
                // 在背景圆外时，指示器停在背景圆边缘
                val radian = atan2(ballPosition.y.toDouble(), ballPosition.x.toDouble()).toFloat()
                color = mCurrentColor
                style = Paint.Style.FILL
                setShadowLayer(3f.dp, 0f, 0f, color(R.color.color_common_alpha_half_bleak))
                // Example: a touch at (2r, 0) with r = mBgWidth / 2 has angle 0, so the indicator
                // is drawn at (r, 0).
                canvas.drawCircle(mBgWidth / 2 * cos(radian.toDouble()).toFloat(), mBgWidth / 2 * sin(radian.toDouble()).toFloat(), mIndicatorRadius, this)
                // 绘制描边
                color = mBallStrokeColor
                style = Paint.Style.STROKE
                setShadowLayer(0f, 0f, 0f, Color.WHITE)
                canvas.drawCircle(mBgWidth / 2 * cos(radian.toDouble()).toFloat(), mBgWidth / 2 * sin(radian.toDouble()).toFloat(), mIndicatorRadius, this)
            }
        }
    }


    /**
     * Touch coordinates are made relative to the centre using half the view size, the same frame
     * as mBallPosition and the translated canvas.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // 将触摸点的坐标转化成主场景坐标
        val controlX = event.x - mDBWidth / 2
        val controlY = event.y - mDBHeight / 2
        when (event.action) {
            // Claiming the gesture on down and move keeps a scrolling parent from taking over the
            // drag; up hands control back.
            MotionEvent.ACTION_DOWN -> {
                // 按下：请求所有父类视图不要拦截触摸事件
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // 移动：请求所有父类视图不要拦截触摸事件
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                // 抬起：允许所有父类视图拦截事件
                parent.requestDisallowInterceptTouchEvent(false)
            }
            else -> {
            }
        }

        // Every action, down and up included, recomputes the color and moves the ball, so a tap
        // alone selects a color.
        mCurrentColor = if(mCurrentPaletteMode == PaletteMode.WARM_MODE_PALETTE.mode){
            getPaletteColor(controlX, controlY)
        } else if(mCurrentPaletteMode == PaletteMode.COLORFUL_MODE_PALETTE.mode) {
            colorfulColor(event, controlX, controlY)
        } else {
            getPaletteColor(controlX, controlY)
        }
        // Stores the raw touch point; drawing later projects it onto the ring or clamps it to the
        // disc rim.
        mBallPosition!!.set(controlX, controlY)


        // 改成弧度值 -pi ~ pi
        mDegree = atan2(controlY.toDouble(), controlX.toDouble()).toFloat().toDouble()
        // 改成 0 ~ 2pi
        if (mDegree < 0) {
            // Example: a touch straight above the centre gives atan2 -π/2, which becomes 3π/2. The
            // second clause below is true only outside π..2π, so mIsTrend is true exactly for
            // angles 0..π, meaning touches on or below the centre line on screen; this one gives
            // false.
            mDegree += 2 * Math.PI
        }

        // 设置 ture or false
        // 0~pi ture    pi~2pi false
        mIsTrend = 0 <= mDegree && mDegree <= Math.PI || !(Math.PI <= mDegree && mDegree <= 2 * Math.PI)


        // Both listeners get fromUser by default, which is true; the palette listener receives
        // mUnit as last computed.
        if (listener != null) {
            listener!!.onColorChanged(mCurrentColor, mBallPosition, mUnit)
        }
        if (mColorfulListener != null) {
            mColorfulListener!!.onColorChanged(mCurrentColor, mBallPosition)
        }
        invalidate()
        // Returning true keeps this view receiving the rest of the gesture.
        return true
    }

    /**
     * 是否触发在圆内
     */
    private fun isEffectiveTouch(x: Float,y: Float,mRadius: Float) : Boolean{
        // Compares squared distances, so no square root is needed; a point exactly on the rim
        // counts as outside.
        val distance = (x*x + y*y).toDouble()
        return distance < mRadius*mRadius && distance >= 0
    }


    /**
     * Goes through warmColor, which overwrites mUnit; in COLORFUL mode that means the warm-white
     * gradient.
     */
    fun getPaletteWarmColor(x: Float, y: Float) = warmColor(x,y)

    /**
     * 彩色画盘取色
     */
    private fun colorfulColor(event: MotionEvent?, controlX: Float, controlY: Float): Int {
        var newControlX = 0f
        var newControlY = 0f
        // 是否在中心白色区域
        if(isEffectiveTouch(controlX, controlY, mBgWidth / 2))
        {
            // Inside the disc, the event becomes bitmap pixels by subtracting the bitmap's
            // top-left, which drawColorful places at the centre minus mBgWidth / 2.
            newControlX = event!!.x - (mCenterPosition!!.x - mBgWidth / 2)
            newControlY = event.y - (mCenterPosition!!.y - mBgWidth / 2)
        } else {
            // 按照余弦值获取 x y
            val radian = atan2(controlY.toDouble(), controlX.toDouble())
            // Outside the disc, the angle is kept and the point is placed 6 pixels in from the
            // rim. Example: with mBgWidth 729 and a touch to the right, x = 364.5 + 358.5 = 723
            // and y = 364.5.
            newControlX = (mBgWidth / 2 + (mBgWidth / 2 - 6)*cos(radian)).toFloat()
            newControlY = (mBgWidth / 2 + (mBgWidth / 2 - 6)*sin(radian)).toFloat()
        }

        // 传的图片默认宽高都是mBgWidth
        return if(mBgBitmap == null) {
            -0x1
        } else {
            // Without a bitmap a fixed color is returned above instead; otherwise reads go through
            // getImagePixel's clamping, since Bitmap.getPixel throws for coordinates outside the
            // bitmap.
            getImagePixel(newControlX, newControlY, mBgBitmap!!)
        }
    }

    private fun getImagePixel(newControlX: Float, newControlY: Float, imageBitmap: Bitmap): Int {
        // Coordinates are truncated toward zero and clamped to 0..width-1 and 0..height-1; for
        // example 723.8 on a 729-wide bitmap reads column 723, and -3 reads column 0.
        val controlX = if(newControlX.toInt() <= 0) 0 else newControlX.toInt()
        val controlY = if(newControlY.toInt() <= 0) 0 else newControlY.toInt()
        return imageBitmap.getPixel(if(controlX >= imageBitmap.width) imageBitmap.width - 1 else controlX, if(controlY >= imageBitmap.height) imageBitmap.height - 1 else controlY)
    }


    /**
     * On the ring, COLORFUL mode samples the hue sweep, and every other mode samples the two-color
     * linear gradients.
     */
    private fun getPaletteColor(controlX: Float, controlY: Float) = if(mCurrentMode != Mode.COLORFUL.value) warmColor(controlX, controlY) else colorfulColorRing(controlX,controlY)

    /**
     * 彩色盘
     */
    private fun colorfulColorRing(controlX: Float, controlY: Float): Int {
        // Angle as a fraction of a full turn, shifted from -0.5..0.5 into 0..1. Example: atan2
        // -π/2 gives -0.25, stored as 0.75, and 0.75 × 6 = 4.5 blends colors 4 and 5 half and
        // half.
        var unit = (atan2(controlY.toDouble(), controlX.toDouble()).toFloat() / (Math.PI * 2)).toFloat()
        if (unit < 0) {
            unit += 1f
        }
        mUnit = unit
        return getColorByTouchPalette(mGradientColors, mUnit)
    }

    /**
     * 暖调 画盘
     */
    private fun warmColor(controlX: Float, controlY: Float): Int {
        // 单位
        mUnit = (1 - abs((atan2(controlY.toDouble(), controlX.toDouble()).toFloat() / (Math.PI * 2)).toFloat()) / 0.5f)

        // mUnit above equals 1 - |angle| / π: right gives 1, left 0, straight up or down 0.5.
        // Upper and lower halves share values, which is why mIsTrend tells them apart; COLORFUL
        // mode keeps the warm-white default.
        var colors = mWarmWhiteGradientColors
        // 获取当前盘面
        if (mCurrentMode == Mode.WARM_WHITE.value) {
            colors = mWarmWhiteGradientColors
        } else if (mCurrentMode == Mode.COLD_WHITE.value) {
            colors = mColdWhiteGradientColors
        } else if (mCurrentMode == Mode.WARM_YELLOW.value) {
            colors = mWarmYellowGradientColors
        }

        // 比例
        // colors是渐变数组，暖调只有两个颜色，所以长度为2，根据unit找到颜色
        return getColorByTouchPalette(colors, mUnit)
    }

    /**
     * Without isTrend, the current mIsTrend picks the half, except at units 0 and 1.
     */
    fun setBallPoint(unit: Float) {
        ballPoint(unit, null)
    }

    fun setBallPoint(unit: Float, isTrend: Boolean?) {
        ballPoint(unit, isTrend)
    }

    /**
     * 传入0.0~1.0
     * @param unit 0.0~1.0
     */
    private fun ballPoint(unit: Float, isTrend: Boolean?) {
        // Deferred through post, so fields change and the view invalidates on the UI thread; the
        // listener hears of it only when the runnable runs.
        post {
            // 根据度数，求出弧度
            val radian = (1 - unit) * 0.5f * (Math.PI * 2)
            // 同一个unit对应上下两个点，y值按mIsTrend取反
            val controlX = mBallRadius * cos(radian).toFloat()
            // radian = (1 - unit) · π, so unit 0 maps to π (left), 0.5 to π/2 and 1 to 0 (right).
            // sin is non-negative here, giving the lower-half point, and warmColor's |angle|
            // recovers the same unit; e.g. unit 0.25 gives 135° and x ≈ -0.707 · mBallRadius.
            val controlY = mBallRadius * sin(radian).toFloat()
            mCurrentColor = getPaletteWarmColor(controlX, controlY)
            if (isTrend != null) {
                mIsTrend = isTrend
            }
            // At the ends the point lies on the horizontal axis, so the half is forced: unit 0
            // gives true and unit 1 gives false, matching setBallLocationPoint.
            if(unit == 0f)
            {
                mIsTrend = true
            }
            if(unit == 1f)
            {
                mIsTrend = false
            }
            // Negating y moves the ball to the upper half on screen; the color stays the same
            // because warmColor ignores the sign of the angle.
            mBallPosition?.set(controlX, if (mIsTrend) controlY else -controlY)
            if (listener != null) {
                // Reports the requested unit rather than mUnit, with fromUser false; the colorful
                // listener is not called.
                listener!!.onColorChanged(mCurrentColor, mBallPosition, unit, false)
            }
            invalidate()
        }
    }

    /**
     * 彩色盘 外部按钮改变UI彩色指针位置
     */
    fun setColorfulDefaultColor(colorValue: Int) {
        post {
            mCurrentColor = colorValue
            val float = FloatArray(3)
            Color.colorToHSV(colorValue, float)
            // 饱和度决定半径，色相决定角度
            val radius = float[1] * mBgWidth / 2
            // Hue in degrees becomes an angle in radians and saturation becomes a fraction of the
            // disc radius; brightness is dropped. Example: a fully saturated hue of 90 lands at
            // (0, -mBgWidth / 2) after the sign flip, straight above the centre, because screen y
            // grows downward.
            val controllerX = cos((float[0] / 360 * Math.PI * 2).toFloat()) * radius
            val controllerY = radius * sin((float[0] / 360 * Math.PI * 2).toFloat())
            // mUnit and mIsTrend are left unchanged, and only the colorful listener is told, with
            // fromUser false.
            mBallPosition?.set(controllerX, -controllerY)
            if (mColorfulListener != null) {
                mColorfulListener!!.onColorChanged(mCurrentColor, mBallPosition, false)
            }
            invalidate()
        }
    }

    /**
     * 选择固定百分比位置
     */
    fun setBallLocationPoint(percentage: PointPercentage) {

        // Runs at once, unlike ballPoint, and changes neither mCurrentColor nor any listener.
        if (percentage == PointPercentage.ZERO_PERCENT) {
            mIsTrend = true
        }
        if (percentage == PointPercentage.ONE_HUNDRED_PERCENT) {
            mIsTrend = false
        }
        // 默认
        var controlX: Double
        var controlY: Double
        // 角度
        var Degree = 0
        when (percentage) {
            // Angles agree with ballPoint's (1 - unit) · 180°; the lower half on screen is used
            // while mIsTrend is true, so 25% gives 135°, or 225° otherwise.
            PointPercentage.TWENTY_FIVE_PERCENT -> Degree = if (mIsTrend) 135 else 225
            PointPercentage.FIFTY_PERCENT -> Degree = if (mIsTrend) 90 else 270
            PointPercentage.SEVENTY_FIVE_PERCENT -> Degree = if (mIsTrend) 45 else 315
            PointPercentage.ZERO_PERCENT -> Degree = 180
            PointPercentage.ONE_HUNDRED_PERCENT -> Degree = 0
        }

        // 坐标转换
        controlX = mBallRadius * cos(Math.PI * Degree / 180)
        controlY = mBallRadius * sin(Math.PI * Degree / 180)

        mBallPosition!!.set(controlX.toFloat(), controlY.toFloat())
        invalidate()
    }

    /**
     * 颜色加权
     */
    private fun getColorByTouchPalette(colors: IntArray, unit: Float): Int {
        // 边界判断
        if (unit < 0) {
            return colors[0]
        }
        // Unit 1 must return here, because position would then equal the last index and
        // colors[index + 1] would run past the array.
        if (unit >= 1) {
            return colors[colors.size - 1]
        }

        // Linear interpolation per ARGB channel between neighbouring colors, with position = unit
        // · (n - 1). Example: two colors and unit 0.5 give index 0 and quotient 0.5, so a channel
        // going from 0 to 255 ends at 128.
        val position = unit * (colors.size - 1)
        val index = position.toInt()
        val quotient = position - index

        // 取出相邻两个颜色
        var c0 = colors[index]
        var c1 = colors[index + 1]

        return Color.argb(ave(Color.alpha(c0), Color.alpha(c1), quotient), ave(Color.red(c0), Color.red(c1), quotient), ave(Color.green(c0), Color.green(c1), quotient),
                ave(Color.blue(c0), Color.blue(c1), quotient))
    }


    /**
     * 加权平均
     */
    private fun ave(s: Int, d: Int, p: Float): Int {
        // Rounds the weighted step, so the result stays between s and d; e.g. ave(200, 100, 0.25)
        // = 200 + round(-25) = 175.
        return s + (p * (d - s)).roundToInt()
    }

    fun isTrend(): Boolean {
        return mIsTrend
    }

    /**
     * Reruns the constructor steps in the same order, which also resets the indicator and color;
     * requestLayout is needed because onMeasure reports the new size.
     */
    fun setRingPaletteScale(scale: Float) {
        mDBScale = scale
        initPaletteSize()
        initPaint()
        initPos()
        requestLayout()
        invalidate()
    }

    /**
     * Affects only the warm-palette ball; the colorful indicator uses mIndicatorRadius.
     */
    fun setBallWidth(width: Float) {
        mBallWidth = width
        invalidate()
    }

    /**
     * These ints are compared with attribute index 3 through mCurrentPaletteMode.
     */
    enum class PaletteMode constructor(val mode: Int) {
        WARM_MODE_PALETTE(1),       //暖调模式 单一rgb
        COLORFUL_MODE_PALETTE(2)    //彩色模式 色相环模式
    }
    /**
     * 盘面颜色模式
     */
    enum class Mode constructor(val value: Int) {
        /**
         * Values match attribute index 2 and setMode's argument; any other int keeps the
         * warm-white shader and leaves mCurrentColor unchanged in initPos.
         */
        WARM_WHITE(1),       //暖白
        COLD_WHITE(2),       //冷白
        WARM_YELLOW(3),      //氛围灯
        COLORFUL(4)          //彩色
    }

    /**
     * Five fixed stops for setBallLocationPoint; 0% and 100% also set mIsTrend.
     */
    enum class PointPercentage {
        ZERO_PERCENT,
        TWENTY_FIVE_PERCENT,
        FIFTY_PERCENT,
        SEVENTY_FIVE_PERCENT,
        ONE_HUNDRED_PERCENT
    }


    interface OnColorChangedListener {
        /**
         * fromUser defaults to true, so touch callers omit it, while programmatic setters pass
         * false.
         */
        fun onColorChanged(color: Int, point: PointF?, unit: Float, fromUser: Boolean = true)
    }


    interface OnColorfulChangedListener{
        fun onColorChanged(color: Int, point: PointF?, fromUser: Boolean = true)
    }

    /**
     * Replaces any earlier listener; one listener of each kind is held.
     */
    fun setOnChangeListener(listener: OnColorChangedListener) {
        this.listener = listener
    }

    fun setOnColorfulChangeListener(listener: OnColorfulChangedListener) {
        this.mColorfulListener = listener
    }

}
