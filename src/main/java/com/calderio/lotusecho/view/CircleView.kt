/*
 * Lays out a list of coloured circle models as a grid of five per row, draws them, and lets the
 * user select them by tapping. Data goes from `list` into `initData`, which builds positioned
 * `CircleBean`s in `mPointList`, and `onDraw` paints those beans. Taps change the beans, and
 * `syncData` copies the changes back into `list` by index. `isShowLine` picks the mode: with
 * lines, even rows run right to left so the connecting line snakes through the grid, and taps
 * toggle several selections; without lines, only one item is selected, and `addItem`/`removeItem`
 * keep the count between 2 and 8.
 */
package com.calderio.lotusecho.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import com.calderio.lotusecho.model.SmallCircleModel
import com.calderio.lotusecho.util.LPBleHelper

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.pow
import kotlin.math.sqrt

class CircleView: View {
    private var mRadius = 70
    private val eachRowNum = 5
    private var linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)   // 小球之间的连线
    private var circlePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)    // 画小球的画笔
    private var selectOutPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var selectInPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Holds one bean per model in the same order as `list`; `syncData` relies on that index match.
     */
    private var mPointList = ArrayList<CircleBean>()
    /**
     * Holds the touch-down point; the hit test on ACTION_UP uses this point, not where the finger
     * lifts.
     */
    private var mMoveX = 0f
    private var mMoveY = 0f
    private var listener:OnCircleViewClickListener? = null
    /**
     * Holds the content height from `initData`; `measureHeight` uses it when the height is not
     * EXACTLY.
     */
    private var allHeight = 0
    private var widthP = 0
    private var heightP = 0
    /**
     * Makes `onDraw` run the one-time setup only on its first call.
     */
    private var firstInit = false


    private var list = mutableListOf<SmallCircleModel>()

    private val noLineMaxListSize = 8
    private val noLineMinListSize = 2

    var isShowLine = true
    set(showLine) {
        field = showLine
        // Positions are rebuilt because the reversal of even rows only applies while lines are
        // shown.
        initData()
    }


    class CircleBean(var centerX: Float, var centerY: Float, var color: Int, var isSelect: Boolean)

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle)


    private fun initPoint() {
        mRadius = if (LPBleHelper.isOldSmallPhone()) 50 else 70
        linePaint.run {
            color = Color.parseColor("#D3D3D3")
            style = Paint.Style.STROKE
            strokeWidth = 16f
        }
        circlePaint.run {
            color = Color.RED
            strokeWidth = 6f
            style = Paint.Style.FILL
        }

        selectOutPaint.run {
            color = Color.YELLOW
            strokeWidth = 6f
            style = Paint.Style.STROKE
        }

        selectInPaint.run {
            color = Color.BLACK
            strokeWidth = 4f
            style = Paint.Style.STROKE
        }
    }

    /**
     * Stops after clearing when `list` is empty, leaving `allHeight` as it was. It needs the
     * view's width, so before layout every column collapses to zero width.
     */
    private fun initData() {
        mPointList.clear()
        if (list.isEmpty()) {
            Log.e("TAG", "数据不能为空")
            return
        }
        // ceil 向上取整，
        // floor 向下取整，
        // round 四舍五入
        val width = (this.width / eachRowNum).toFloat()   // 每列实际占的宽度
        val height = mRadius * 2 + 40f            // 每行所占的高度
        val half = width / 2                        // 每行实际占的一半宽度

        for (i in list.indices) {
            var oneX = (i % eachRowNum) * width + half
            // Example with 100 px columns and `mRadius` 70 (row height 180, half 50): index 6 is
            // in column 1 and row ceil(7/5)=2, so y = 1*180+50+20 = 250 and x = 150, or
            // (4-1)*100+50 = 350 when the row is reversed.
            var oneY = (ceil((i + 1) * 1f / eachRowNum).toInt() - 1) * height + half + 20    // ceil 向上取整
            val rowNum = ceil((i + 1) * 1f / eachRowNum).toInt() // 行数是根据当前index号+1，除以5向上取整
            if (rowNum % 2 == 0 && isShowLine) {              // 偶数行
                // 偶数行 - 1 - 每列 * 列距
                oneX = (eachRowNum - 1 - i % eachRowNum) * width + half
            }
            val circleModel = list[i]
            mPointList.add(CircleBean(oneX, oneY, circleModel.color, circleModel.isSelect))
        }

        // 总高度：行数 * 行高 + 80
        allHeight = (ceil(list.size * 1f/ eachRowNum ) * height + 80).toInt()
        // Asks for a new layout because `allHeight` may have changed the measured height.
        requestLayout()
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The view has its size by the first draw. `initPoint` must run before `initData`, because
        // it sets `mRadius`, which gives the row height.
        if (!firstInit) {
            firstInit = true
            initPoint()
            widthP = width
            heightP = height
            initData()
        }
        if (mPointList.size > 0) {
            for (i in 0 until mPointList.size) {
                val nowBean = mPointList[i]
                var nextBean: CircleBean? = null
                if (i < mPointList.size - 1) {
                    nextBean = mPointList[i+1]
                }
                // Lines join each point to the next in list order, so they follow the snake order.
                if (isShowLine) {
                    if (nextBean != null) {
                        // 各点画线
                        canvas.drawLine(nowBean.centerX, nowBean.centerY, nextBean.centerX, nextBean.centerY, linePaint)
                    }
                }

                // 各点画位置, radius半径，点内含
                circlePaint.color = nowBean.color
                // Each circle reuses the single paint with its own colour.
                canvas.drawCircle(nowBean.centerX, nowBean.centerY, mRadius.toFloat(), circlePaint)

                // 选中状态
                if (nowBean.isSelect) {
                    // A selected circle gets a yellow ring at its edge and a black ring 6 px
                    // inside it.
                    canvas.drawCircle(nowBean.centerX, nowBean.centerY, mRadius.toFloat(), selectOutPaint)
                    canvas.drawCircle(nowBean.centerX, nowBean.centerY, (mRadius - 6).toFloat(), selectInPaint)
                }
            }
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, measureHeight(heightMeasureSpec))
    }

    private fun measureHeight(heightMeasureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(heightMeasureSpec)
        val specSize = 170f//固定值
        // At density 3, 170 dp gives (int)(510.5) = 510 px.
        val height = dp2px(specSize)
        // An exact height is kept; otherwise all rows are shown, in at least 170dp.
        return if (specMode == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec)  else maxOf(allHeight, height)
    }

    /**
     * Throws in line mode. It appends two random-colour models, the second selected, instead of
     * replacing the list.
     */
    fun setNormalNoLineData() {
        if (isShowLine) throw IllegalArgumentException("请设置isShowLine为false才能添加数据")

        list.addAll(mutableListOf(
                SmallCircleModel(LPBleHelper.randomNextColor(), false),
                SmallCircleModel(LPBleHelper.randomNextColor(), true)))
        initData()
    }

    @SuppressLint("RestrictedApi")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                mMoveX = event.x
                mMoveY = event.y
            }
            MotionEvent.ACTION_UP -> {
                // Returns null when the tap misses every circle; then nothing changes.
                val targetCircleBean = judgeInCircle(mMoveX, mMoveY)

                if (!isShowLine) {
                    // 不带线-单选，就选中一个，其余去掉
                    if (targetCircleBean != null) {
                        // Single-select: clears every bean first, so only the tapped one stays
                        // selected. The listener gets the model found by colour.
                        clearAllSelect()
                        targetCircleBean.isSelect = true
                        listener?.onClickItem(getTargetData(targetCircleBean))
                        syncData()
                    }
                } else {
                    // 带线-多选，
                    if (targetCircleBean != null) {
                        // Multi-select toggle; the listener hears only about new selections, not
                        // deselections.
                        targetCircleBean.isSelect = !targetCircleBean.isSelect
                        if (targetCircleBean.isSelect) {
                            listener?.onClickItem(getTargetData(targetCircleBean)) // 只选中回调
                        }
                        syncData()
                    }
                }
                mMoveX = 0f; mMoveY = 0f
            }
            else -> {
            }
        }
        invalidate()
        // Returning true keeps the gesture coming to this view, so ACTION_UP arrives after
        // ACTION_DOWN.
        return true
    }

    /**
     * Returns the first bean whose centre is less than `mRadius` from the point; if circles
     * overlap, the lower index wins.
     */
    private fun judgeInCircle(centerX: Float, centerY: Float): CircleBean? {
        for (i in mPointList.indices) {
            val one = mPointList[i]
            if (sqrt(abs(centerX - one.centerX).pow(2) + abs(centerY - one.centerY).pow(2)) <  mRadius) {
                return one
            }
        }
        return null
    }

    fun setData(data: MutableList<SmallCircleModel>) {
        // Ignored when lines are off. The caller's list object is kept, so later `syncData` writes
        // into it.
        if (isShowLine) {
            list = data
            initData()
        }
    }

    /**
     * Throws in line mode, or on an empty list through `first()`. It selects the first model
     * without clearing the others and reports it to the listener.
     */
    fun setNoLineCustomData(customData: MutableList<SmallCircleModel>) {
        if (isShowLine) throw IllegalArgumentException("请设置isShowLine为false才能添加数据")
        list = customData
        customData.first().apply {
            isSelect = true
        }.let {
            listener?.onClickItem(it)
        }
        initData()
    }

    /**
     * Does nothing in line mode or at 2 items or fewer. It removes the first selected model and
     * then selects the last one. Example: 3 items with the middle one selected leave 2 items, the
     * last selected.
     */
    fun removeItem() {
        if (isShowLine) return
        if (list.isEmpty()) return
        if (list.size <= noLineMinListSize) return
        // 不带线时选中项有且仅有一个

        for (secondItem in list) {
            if (secondItem.isSelect) {
                list.remove(secondItem)
                break
            }
        }

        list.last().apply {
            isSelect = true
        }.let {
            listener?.onClickItem(it)
        }
        initData()

    }

    /**
     * Stops at 8 items. It deselects every model and appends a selected random-colour one;
     * `initData` then rebuilds the beans from the models.
     */
    fun addItem () {
        if (isShowLine) return
        if (list.size >= noLineMaxListSize) return
        clearSelectAll()
        SmallCircleModel(LPBleHelper.randomNextColor(), true).let {
            list.add(it)
            listener?.onClickItem(it)
        }
        initData()
    }

    /**
     * Returns the live list, not a copy.
     */
    fun getCircleList() = list
    private fun clearSelectAll(){
        for (circleModel in list) {
            circleModel.isSelect = false
        }
    }

    private fun clearAllSelect() {
        for (i in mPointList.indices) {
            mPointList[i].isSelect = false
        }
    }


    /**
     * Copies colour and selection back by position; `list` must be at least as long as
     * `mPointList`.
     */
    private fun syncData() {
        var index = 0
        for (bean in mPointList) {
            list[index].color = bean.color
            list[index].isSelect = bean.isSelect
            index++
        }
    }

    /**
     * Matches by colour only: with duplicate colours the first model wins, and with no match the
     * result is null.
     */
    private fun getTargetData(dstBean:CircleBean): SmallCircleModel? {
        for (bean in list) {
            if (bean.color == dstBean.color) return bean
        }
        return null
    }

    /**
     * Recolours every selected bean; in line mode that can be several.
     */
    fun setSelectColor(color: Int) {
        for (bean in mPointList) {
            if (bean.isSelect) {
                bean.color = color
            }
        }
        syncData()
        invalidate()
    }

    fun setLineColor(color: Int) {
        linePaint.color = color
        invalidate()
    }

    fun interface OnCircleViewClickListener {
        /**
         * The argument is nullable because the colour lookup can find nothing.
         */
        fun onClickItem(bean: SmallCircleModel?)
    }

    fun setOnCircleViewClickListener(listener: OnCircleViewClickListener) {
        this.listener = listener
    }

    private fun dp2px(dpValue: Float): Int {
        val scale = resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel.
        return (dpValue * scale + 0.5f).toInt()
    }
}
