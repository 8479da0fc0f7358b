/*
 * Draws a row of mRectCount bars that stand on the bottom edge, all filled with one paint colour.
 * Values arrive through setDatas. Without animation they are read as amplitudes on a 0..amplitude
 * scale and redrawn at once. With setAnimators(true) they are read as target top y coordinates:
 * createAnimation starts one ValueAnimator per bar that writes into changeDatas, and onDraw draws
 * from that array. Bar width and height come from onSizeChanged, and stop() collapses every bar by
 * passing setDatas values that mean zero height in the current mode.
 */
package com.calderio.lotusecho.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.View

/**
 * 音乐条形图效果
 */
class MusicBarView : View {
    /**
     * Fixed number of bars; every draw reads indices 0 until this count, so arrays given to
     * setDatas need at least this many entries.
     */
    private var mRectCount = 23
    /**
     * Pixel width of one bar; onSizeChanged replaces this initial value using the measured width.
     */
    private var mRectWidth = 25
    private var mRectHeight: Float = 0f
    private var datas: FloatArray? = null
    // amplitude
    private val amplitude = 128
    /**
     * Per-bar top y coordinates, written by the animator listeners in createAnimation and read by
     * onDraw in animated mode; a new array is made on each animated setDatas call.
     */
    private var changeDatas: FloatArray? = null
    //矩形偏移量
    private val mOffset = 5f
    private val mPaint = Paint()
    //是否使用了属性动画
    private var isAnimator = false
    var animators: List<Animator>? = null

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = 1f
        mPaint.color = Color.parseColor("#6de8fd")
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (datas == null) {
            return
        } else {
            if (isAnimator && changeDatas != null) {
                for (i in 0 until mRectCount) {
                    canvas.save()
                    // Bar i spans x from mRectWidth*i + mOffset*(i+1) to
                    // (mRectWidth+mOffset)*(i+1), so each bar has one gap before it; with width 25
                    // and offset 5, bar 0 covers 5..30 and bar 1 covers 35..60. In this branch the
                    // animated value is used directly as the top edge.
                    canvas.drawRect(mRectWidth * i + mOffset * (i + 1),
                        changeDatas!![i],
                        (mRectWidth + mOffset) * (i + 1), mRectHeight, mPaint)
                    canvas.restore()
                }
            } else {
                for (i in 0 until mRectCount) {
                    canvas.save()
                    // A value equal to amplitude reaches the top; for example height 200 and value
                    // 64 give a top of 200 - 64*200/128 = 100, a half-height bar.
                    canvas.drawRect(mRectWidth * i + mOffset * (i + 1),
                        //绘制起始点 | 起始点x:=> 宽度*i+偏移量*(第几个条形) |  起始点y:=> mRectHeight - datas[i] * 矩形高度/振幅
                        mRectHeight - datas!![i] * mRectHeight / amplitude,
                        //结束点 | 结束点x:=> (宽度+偏移量)*(第几个条形)   | 结束点y:=> mRectHeight
                        (mRectWidth + mOffset) * (i + 1),
                        mRectHeight, mPaint)
                    canvas.restore()
                }
            }
        }
    }

    /**
     * 这个view的大小改变时会调用此方法
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Uses the measured size rather than w and h; the bar width splits what is left after
        // mRectCount-1 gaps, e.g. width 1080 gives floor((1080 - 5*22)/23) = floor(42.17) = 42.
        val width = getMeasuredWidth()
        val height = getMeasuredHeight()
        //每个条形条目的高度为自己的View高度
        mRectHeight = height.toFloat()
        //获取到每个矩形的宽度
        mRectWidth = Math.floor(((width - mOffset * (mRectCount - 1)) / mRectCount).toDouble()).toFloat().toInt()
        Log.e("onMeasure", "总宽度/每份宽度: $mRectWidth.........$mOffset,高度：$mRectHeight")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (animators == null) return
        for (animator in animators!!) {
            // end() rather than cancel(), so each running animator jumps to its final value before
            // the view goes.
            if (animator.isRunning) animator.end()
        }
    }

    fun setItemColor(color: Int) {
        mPaint.color = color
    }

    /**
     * Only chooses the mode used by later setDatas, stop and onDraw calls; it neither redraws nor
     * starts animators itself.
     */
    fun setAnimators(an: Boolean) {
        isAnimator = an
    }

    /**
     * 停止动画
     */
    fun stop() {
        if (datas != null && datas!!.size != 0) {
            val zero = FloatArray(datas!!.size)
            for (i in zero.indices) {
                zero[i] = if (isAnimator) mRectHeight else 0f
            }
            // In animated mode the tops are mRectHeight, so every bar ends at zero height.
            setDatas(zero)
        }
    }

    /**
     * 设置显示到界面上的数据
     *
     * @param data
     */
    fun setDatas(data: FloatArray) {
        if (isAnimator) {
            // Old animators are cancelled because their listeners write through the changeDatas
            // field, which the new animators are about to share by index.
            animators?.forEach { it.cancel() }
            animators = createAnimation(data)
            // datas is set so onDraw gets past its null check; its values are not read in animated
            // mode.
            datas = data
        } else {
            datas = data
            postInvalidate() //在非UI线程也可以调用,比invalidate()方便
        }
    }

    private fun createAnimation(data: FloatArray): MutableList<Animator> {
        changeDatas = FloatArray(data.size) //根据要播放的数组数据长度创建数组
        val animators: MutableList<Animator> = ArrayList()
        for (j in data.indices) {
            //mRectHeight 为控件高度 即为起始样式条形为控件高度 , data[i]为当前需要显示的条形高度
            //由于此控制的是一个数组内的所有条形值 所以会有多个变化的ValueAnimator
            val animator = ValueAnimator.ofFloat(mRectHeight, data[j])
            // Each bar grows from zero height (top at mRectHeight) to its target top in 100 ms,
            // starting again from the bottom on every setDatas call rather than from where it
            // currently is.
            animator.duration = 100
            val index = j //下标充当每个样式条的唯一值
            animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    changeDatas!![index] = animation.animatedValue as Float
                    postInvalidate()
                }
            })
            animator.start()
            animators.add(animator)
        }
        return animators
    }


}
