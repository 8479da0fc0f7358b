/*
 * Draws a scrolling waveform in which each sample passed to addData becomes a vertical line,
 * mirrored above and below a horizontal base line through the view's centre, with lines placed
 * space pixels apart from the left edge. Samples are stored as magnitudes in a list that holds
 * about mWidth/space entries and drops the oldest first. Line lengths are scaled against max,
 * which rises with louder samples unless isMaxConstant is set. Colours and stroke width come from
 * XML attributes in init and from the property setters, which rebuild both paints through
 * invalidateNow, while redraws from addData are throttled to invalidateTime milliseconds.
 */
package com.calderio.lotusecho.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.calderio.lotusecho.R

/**
 * 波形图表
 */
class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {

    //控件宽度
    private var mWidth = 0f
    //控件高度
    private var mHeight = 0f
    //需要绘制的数据
    private val datas = ArrayList<Short>()
    //上一次的采样绘制时间
    private var drawTime: Long = 0
    //声浪采样点的最大值
    var max = 300.toShort()
    //是否保持声音分贝最大值
    var isMaxConstant = false
    //声浪采样点的space间隔
    var space = 1f
    //声波的颜色
    private var mWaveColor = Color.BLACK

    /**
     * The three styling setters each rebuild both Paint objects, because the paints copy these
     * values only when they are created.
     */
    var waveColor: Int
        get() = mWaveColor
        set(color) {
            this.mWaveColor = color
            invalidateNow()
        }
    //基准线的颜色
    private var mBaseLineColor = Color.BLACK
    var baseLineColor: Int
        get() = mBaseLineColor
        set(color) {
            this.mBaseLineColor = color
            invalidateNow()
        }
    //波浪的宽度
    private var mWaveStrokeWidth = 1f
    var waveStrokeWidth: Float
        get() = mWaveStrokeWidth
        set(width) {
            this.mWaveStrokeWidth = width
            invalidateNow()
        }
    //刷新时间
    var invalidateTime = 5

    private var mWavePaint: Paint? = null
    private var baseLinePaint: Paint? = null

    init {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val a = context.obtainStyledAttributes(
                attrs, R.styleable.WaveView, defStyle, 0)
        mWaveColor = a.getColor(R.styleable.WaveView_waveColor, mWaveColor)
        mBaseLineColor = a.getColor(R.styleable.WaveView_baseLineColor, mBaseLineColor)
        mWaveStrokeWidth = a.getDimension(R.styleable.WaveView_waveStrokeWidth, mWaveStrokeWidth)
        // Each attribute defaults to the field's current value, so one missing from XML leaves the
        // field as declared; the integer read for max is narrowed to Short.
        max = a.getInt(R.styleable.WaveView_max, max.toInt()).toShort()
        invalidateTime = a.getInt(R.styleable.WaveView_invalidateTime, invalidateTime)
        space = a.getDimension(R.styleable.WaveView_space, space)
        a.recycle()

        initPainters()
    }

    private fun initPainters() {
        mWavePaint = Paint()
        mWavePaint!!.color = mWaveColor
        mWavePaint!!.strokeWidth = mWaveStrokeWidth
        mWavePaint!!.isAntiAlias = true
        mWavePaint!!.isFilterBitmap = true // 设置位图滤波标志
        mWavePaint!!.style = Paint.Style.FILL

        baseLinePaint = Paint()
        baseLinePaint!!.color = mBaseLineColor
        baseLinePaint!!.strokeWidth = 1f
        baseLinePaint!!.isAntiAlias = true
        baseLinePaint!!.isFilterBitmap = true // 设置位图滤波标志
        baseLinePaint!!.style = Paint.Style.FILL
    }

    /**
     * 立马重画  当修改颜色等配置的时候需要调用此方法
     */
    fun invalidateNow() {
        // Paints are recreated from the m-prefixed fields, so changed colours or widths only reach
        // drawing after this runs.
        initPainters()
        invalidate()
    }

    /**
     * 往波形组件中添加波形数据
     *
     * @param sample
     */
    fun addData(sample: Short) {
        var s = sample
        // Only magnitudes are stored, since drawWave mirrors each line around the base line.
        if (sample < 0) {
            s = (-sample).toShort()
        }
        if (s > max && !isMaxConstant) {
            max = s
        }
        // Keeps about one sample per space pixels: with width 1080 and space 2 the list grows to
        // 541 entries and then stays there, the oldest leaving as each new one arrives. Before
        // onSizeChanged mWidth is 0, so only the latest sample is kept.
        if (datas.size > mWidth / space) {
            synchronized(this) {
                datas.removeAt(0)
                datas.add(s)
            }
        } else {
            datas.add(s)
        }

        // A sample added within invalidateTime milliseconds of the last redraw is stored without
        // redrawing and appears with the next redraw.
        if (System.currentTimeMillis() - drawTime > invalidateTime) {
            invalidate()
            drawTime = System.currentTimeMillis()
        }
    }

    /**
     * 清空波形组件的均方根数据
     */
    fun clear() {
        datas.clear()
        invalidateNow()
    }

    /**
     * The translation below puts y = 0 at the vertical centre, which both the base line and the
     * mirrored wave lines rely on.
     */
    override fun onDraw(canvas: Canvas) {
        //坐标轴设置在组件中心
        canvas.translate(0f, mHeight / 2)

        drawBaseLine(canvas)
        drawWave(canvas)
    }

    /**
     * 这个view的大小改变时会调用此方法
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        mWidth = w.toFloat()
        mHeight = h.toFloat()
    }

    /**
     * 绘制上下方的波形
     *
     * @param mCanvas
     */
    private fun drawWave(mCanvas: Canvas) {
        // A sample equal to max reaches the top and bottom edges; e.g. sample 150, max 300 and
        // height 400 give 150/300*400/2 = 100, a line from y -100 to 100 around the centre.
        val size = datas.size
        for (i in 0 until size) {
            // 线的x坐标
            val lineX = i * space

            // 均方根数值大小
            val rms = datas[i].toFloat()

            // 上下线的y坐标
            val linePixelsY = rms / max * mHeight / 2

            // 绘制
            val mPaint = mWavePaint!!
            mCanvas.drawLine(lineX, -linePixelsY, lineX, linePixelsY, mPaint)
        }
    }

    /**
     * 画x轴的线,作为基准线
     *
     * @param mCanvas Canvas
     */
    private fun drawBaseLine(mCanvas: Canvas) {
        // Spans the full width along the centre line set by the translation in onDraw.
        mCanvas.drawLine(0f, 0f, mWidth, 0f, baseLinePaint!!)
    }
}
