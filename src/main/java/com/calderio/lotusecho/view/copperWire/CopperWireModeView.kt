/*
 * Draws a 6×6 grid of dots on a rounded background and animates them as LED-strip lighting
 * effects. Assigning effectMode resets all animation state. A builder for the chosen effect type
 * then fills mColorArrays with one color sequence per dot and, for animated effects, creates and
 * starts a ValueAnimator. The animator's repeat callback advances a shared step index, or for
 * breathe and wave it changes alpha and per-dot indices, and then invalidates. onDraw reads each
 * dot's current step from its list. The animator is cancelled on detach and restarted on reattach
 * if it was running.
 */
package com.calderio.lotusecho.view.copperWire

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import java.util.Random
import kotlin.math.ceil

/**
 * 灯带效果view
 */
class CopperWireModeView(context: Context, attrs: AttributeSet) : View(context,attrs){
    /**
     * Set on the first onDraw; after that mWidth and mHeight keep the size measured then.
     */
    private var mFistInit = false
    private var mWidth = 0f
    private var mHeight = 0f
    /**
     * Dot radius in pixels; it is fixed and does not scale with the grid cell size.
     */
    private var mRadius = 16f
    /**
     * Dots per row and rows per grid; the builders and onDraw hard-code 36 dots (0..35), so this
     * has to stay 6 to match.
     */
    private val mEachRowNum = 6
    /**
     * Inset in pixels between each view edge and the dot grid.
     */
    private val mMargin = 27

    var effectMode : LPLightEffectMode? = null
        set(value) {
            // The value must be non-null; the !! throws before any state is reset.
            val m = value!!
            field = m
            // Cleared first because the builders append their 36 lists; without this, onDraw would
            // index stale lists from the previous effect.
            mColorArrays.clear()
            // 重置呼吸和波浪效果
            mIsBreathe = false
            mIsWave = false
            mCircleItemIndex = 0
            mTransparency = 0f
            // 重置动画index
            mAnimatorIndex = 0
            // 重置波浪的颜色index和透明度
            indexMap.clear()
            transparencyMap.clear()
            vInde = 35
            // The old animator is cancelled before a builder replaces mAnim, so its repeat
            // listener stops advancing the shared indices; StaticColor creates no new animator.
            mAnim?.cancel()
            // A type that matches no branch leaves mColorArrays empty, so onDraw paints only the
            // background.
            when(m.type){
                LPLightEffectType.StaticColor ->{//静态
                    staticColor(m.colorArray)
                }
                LPLightEffectType .Flashing ->{//繁星闪烁
                    flashing(m.colorArray,m.followRandomChain,m.sameColorRandom)
                }
                LPLightEffectType .SameFlashing ->{//单色闪烁
                    sameFlashing(m.colorArray,m.followRandomChain)
                }
                LPLightEffectType .StarrySky ->{//繁星点缀
                    starrySky(m.colorArray,m.followRandomChain,m.sameColorRandom)
                }
                LPLightEffectType .SameStarrySky ->{//单色点缀
                    sameStarrySky(m.colorArray,m.followRandomChain)
                }
                LPLightEffectType .WhiteSparkle ->{//缤纷闪点
                    whiteSparkle(m.colorArray,m.followRandomChain,m.sameColorRandom)
                }
                LPLightEffectType .SameWhiteSparkle ->{//单色闪点
                    sameWhiteSparkle(m.colorArray,m.followRandomChain)
                }
                LPLightEffectType .Strobe ->{//七彩闪烁
                    strobe(m.colorArray,m.followRandomChain,m.sameColorRandom)
                }
                LPLightEffectType .Jump ->{//七彩跳变
                    jump(m.colorArray,m.followRandomChain)
                }
                LPLightEffectType .Breathe ->{//七彩呼吸
                    breathe(m.colorArray,m.sameColorRandom)
                }
                LPLightEffectType .Wave ->{//七彩波浪
                    wave(m.colorArray,m.sameColorRandom)
                }
                else -> {
                }
            }
            invalidate()
        }
    /**
     * One color sequence per dot, indexed 0..35 in row-major order; each dot's current step is
     * read with mCircleItemIndex, or with indexMap in wave mode.
     */
    private val mColorArrays = mutableListOf<MutableList<Int>>()
    /**
     * Step length in milliseconds for baseJump; the fast flag scales it to 200.
     */
    private var mOneColorDuration = 1000L
    private var mIsBreathe = false
    private var mIsWave = false
    /**
     * Dot where the wave's next tick starts; it walks from 35 down to 0 and then restarts.
     */
    private var vInde = 35
    /**
     * Per-dot wave alpha in 0..1, keyed by the dot index as a string.
     */
    private val transparencyMap = HashMap<String,Float>(16)
    /**
     * Per-dot wave step index, keyed by the dot index as a string; dots missing here use the
     * shared mCircleItemIndex.
     */
    private val indexMap = HashMap<String,Int>(16)
    /**
     * Counts breathe direction changes so the color moves on only every second one.
     */
    private var mAnimatorIndex = 0 // 动画index
    /**
     * Shared step index into every dot's list; animators increment it without bound and onDraw
     * wraps it to 0.
     */
    private var mCircleItemIndex = 0
    /**
     * Breathe alpha in 0..1, written by the animator on each frame.
     */
    private var mTransparency = 0f
    private var mAnim: ValueAnimator? = null // 当前效果的动画
    /**
     * One Paint is reused for all dots; onDraw overwrites its color and alpha for each dot.
     */
    private val mCirclePaint : Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.RED
            strokeWidth = 6f
            style = Paint.Style.FILL
        }
    }
    /**
     * Transparent until setBgColor is called.
     */
    private val mBgPaint : Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.TRANSPARENT
            strokeWidth = 6f
            style = Paint.Style.FILL
        }
    }

    /**
     * Paints the background, then one dot per grid cell; it returns after the background when no
     * effect is set or the builder produced no lists.
     */
    override fun onDraw(canvas: Canvas){
        super.onDraw(canvas)
        if (!mFistInit){
            mFistInit = true
            mWidth = width.toFloat()
            mHeight = height.toFloat()
        }
        // 画背景色
        canvas.drawRoundRect(0f,  0f , mWidth, mHeight, 30f,30f, mBgPaint)
        if(effectMode == null){
            return
        }
        if(mColorArrays.size == 0){
            return
        }
        // The inner area is split into 6 cells; for example, width 654 gives (654 − 54) / 6 = 100
        // per cell and a 50 half-cell.
        val averageWidth = (mWidth - mMargin * 2)/ mEachRowNum
        val averageHeight = (mHeight - mMargin * 2)/ mEachRowNum
        val radiusX = averageWidth /2
        // 6 x 6 个圆点
        for (i in 0..35){
            val x = (i % mEachRowNum) * averageWidth + radiusX
            // ceil((i+1)/6) − 1 equals the row i / 6. For example, i = 7 gives column 1, x = 100 +
            // 50 + 27 = 177, and row ceil(8/6) − 1 = 1.
            val y = (ceil((i+1f)/ mEachRowNum) - 1) * averageHeight + averageHeight / 2
            val colors = mColorArrays[i]
            // The wrap writes back to the shared index. A dot whose list is shorter than the index
            // therefore resets it for every dot drawn after it and for later frames.
            if (mCircleItemIndex >= colors.size){
                mCircleItemIndex = 0
            }
            when {
                mIsBreathe -> {
                    // The color is set before the alpha because setting a color also replaces the
                    // paint's alpha.
                    mCirclePaint.color = colors[mCircleItemIndex]
                    val alpha = (mTransparency * 255).toInt()
                    mCirclePaint.alpha = alpha
                }
                mIsWave -> {
                    // Dots the wave has not switched yet follow the shared step.
                    if (indexMap.containsKey(i.toString())){
                        val index = indexMap[i.toString()]!!
                        if(index < colors.size){
                            mCirclePaint.color = colors[index]
                        }
                    }else{
                        mCirclePaint.color = colors[mCircleItemIndex]
                    }
                    // Alpha is applied only to dots the current sweep has touched; the others keep
                    // the alpha carried by their color.
                    if (transparencyMap.containsKey(i.toString())){
                        val trans =  transparencyMap[i.toString()]!!
                        val alpha = (trans * 255).toInt()
                        mCirclePaint.alpha = alpha
                    }
                }
                else -> {
                    // Only the color is set, so its own alpha applies and transparent entries draw
                    // nothing visible.
                    mCirclePaint.color = colors[mCircleItemIndex]
                }
            }
            // The grid coordinates are offset by mMargin so the dots land inside the inset area.
            canvas.drawCircle(x+mMargin,  y+mMargin, mRadius, mCirclePaint)
        }
    }

    /**
     * 设置背景色
     */
    fun setBgColor(color:Int){
        mBgPaint.color = color
        invalidate()
    }

    /**
     * True when the animator was running at detach, so onAttachedToWindow can restart it.
     */
    private var mResumeAnimOnAttach = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mResumeAnimOnAttach){
            mResumeAnimOnAttach = false
            // start() runs the animator from its beginning. The builder's listeners stay attached
            // and the shared indices keep their values.
            mAnim?.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Recorded before cancel, because cancel clears the started state.
        mResumeAnimOnAttach = mAnim?.isStarted == true
        mAnim?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * 生成随机
     */
    private fun getRandom(max:Int) : Int{
        // Returns 0..max−1 and needs max > 0; a new Random is created on each call.
        return Random().nextInt(max)
    }

    // 静态
    private fun staticColor(colorArray: IntArray){
        // Colors repeat across the dots; with 3 colors, dots 0 and 3 both get the first. Each list
        // has one entry and no animator starts, so the picture stays still.
        for (i in 0..35) {
            val circleColor = colorArray[i % colorArray.size]
            val colorList = mutableListOf<Int>()
            colorList.add(circleColor)
            mColorArrays.add(colorList)
        }
    }

    // 缤纷闪点
    private fun whiteSparkle(colorArray: IntArray,isFast:Boolean,isRandomColor:Boolean = false){
        for (i in 0..35) {
            val colorList = mutableListOf<Int>()
            // shuffle reorders the array in place, so effectMode.colorArray changes too and each
            // dot may see a different order.
            if (isRandomColor){
                colorArray.shuffle()
            }
            // A single color is repeated 8 times so white shows on 1 of 9 steps; with n colors,
            // white shows on 1 of n + 1 steps.
            if (colorArray.size == 1){
                repeat(8) {
                    colorList.add(colorArray[0])
                }
            }else{
                colorList.addAll(colorArray.toTypedArray())
            }
            val pos = getRandom(colorList.size)
            colorList.add(pos,Color.WHITE)
            // Shuffling after the insert makes the insert position irrelevant. Each dot gets its
            // own order, so the dots flash out of sync.
            colorList.shuffle()
            mColorArrays.add(colorList)
        }
        baseJump(isFast)
    }

    // 闪灯
    private fun flashing(colorArray: IntArray,isFast:Boolean,isRandomColor:Boolean = false){
        for (i in 0..35) {
            val colorList = mutableListOf<Int>() //  一串数组，有一个为黑色闪烁
            if (isRandomColor){
                colorArray.shuffle()
            }
            // Only the first color is used: 8 copies plus one transparent gap, so each dot goes
            // dark on 1 step of 9. With random order, the first color can differ per dot.
            repeat(8) {
                colorList.add(colorArray[0])
            }
            val pos = getRandom(colorList.size)
            colorList.add(pos,Color.TRANSPARENT)
            colorList.shuffle()
            mColorArrays.add(colorList)
        }
        baseJump(isFast)
    }

    // 单色闪灯
    private fun sameFlashing(colorArray:IntArray,isFast: Boolean){
        if (colorArray.isEmpty()) return
        for (i in 0..35) {
            val colorList = mutableListOf<Int>()
            if (colorArray.size>0){
                (0..colorArray.size-1).forEach{ j ->
                    val tempList = mutableListOf<Int>()
                    val colorC = colorArray[j]//获取当前颜色
                    // About one color in five gets a transparent gap. Every color contributes
                    // exactly two entries, so a list has 2 × n entries.
                    if (getRandom(Int.MAX_VALUE)% 5 == 0) {
                        tempList.add(colorC)
                        // tempList holds one element here, so the remainder is always 0 and the
                        // gap goes in front before the pair is shuffled.
                        val pos = getRandom(Int.MAX_VALUE)%(tempList.size)
                        tempList.add(pos,Color.TRANSPARENT)
                        tempList.shuffle()
                    }else{
                        repeat(2){
                            tempList.add(colorC)
                        }
                    }
                    colorList.addAll(tempList)
                }
            }
            mColorArrays.add(colorList)
        }
        baseJump(isFast)
    }

    /**
     * 单色缤纷闪点 n * sameColor + 1 * white
     */
    private fun sameWhiteSparkle(colorArray:IntArray,isFast: Boolean){
        if (colorArray.isEmpty()) return
        for (i in 0..35) {
            val colorList = mutableListOf<Int>()
            if (colorArray.size>0){
                (0..colorArray.size-1).forEach{ j ->
                    val tempList = mutableListOf<Int>()
                    val colorC = colorArray[j]//获取当前颜色
                    repeat(8){
                        tempList.add(colorC)
                    }
                    // getRandom(8) yields 0..7, so white never lands after the last copy. Each
                    // color contributes 9 entries, and the colors keep their given order.
                    val pos = getRandom(tempList.size)
                    tempList.add(pos,Color.WHITE)
                    colorList.addAll(tempList)
                }
            }
            mColorArrays.add(colorList)
        }
        baseJump(isFast)
    }

    // 缤纷星点
    private fun starrySky(colorArray: IntArray,isFast: Boolean,isRandomColor: Boolean = false){
        repeat(36) {
            val colorList = mutableListOf<Int>()
            if (isRandomColor){
                colorArray.shuffle()
            }
            // 4 gaps per color; for example, 2 colors give 8 gaps and then 10 entries, with each
            // color lit on 1 step.
            for (i in 1..colorArray.size * 4){
                colorList.add(Color.TRANSPARENT)
            }
            for (color in colorArray){
                // The index is taken over the current list length, so a color is never appended at
                // the very end.
                val num = getRandom(Int.MAX_VALUE) %colorList.size
                colorList.add(num,color)
            }
            mColorArrays.add(colorList)
        }
        baseJump(isFast)
    }
    // 单色星点
    private fun sameStarrySky(colorArray: IntArray, isFast: Boolean){
        repeat(36) {
            val colorList = mutableListOf<Int>()
            val colorArrays = colorArray.size
            if(colorArrays > 0){
                for (i in 0..colorArrays-1){
                    val tempList = mutableListOf<Int>()
                    // Each color becomes 4 entries: 3 gaps plus the color at position 0..2. The
                    // colors keep their order.
                    repeat(3){
                        tempList.add(Color.TRANSPARENT)
                    }
                    val pos = getRandom(tempList.size)
                    tempList.add(pos,colorArray[i])
                    colorList.addAll(tempList)
                }
            }
            mColorArrays.add(colorList)
        }
        baseJump(isFast)
    }

    // 七彩呼吸
    private fun breathe(colors: IntArray,isRandomColor: Boolean){
        // Set first so onDraw takes the alpha from mTransparency.
        mIsBreathe = true
        repeat(36){
            val colorList = mutableListOf<Int>()
            colors.forEach { colorList.add(it) }
            // Without the shuffle, every dot has the same list and all dots breathe the same
            // color.
            if (isRandomColor){
                colorList.shuffle()
            }
            mColorArrays.add(colorList)
        }
        // Runs 1→0 as a fade-out, then 0→1 as a fade-in, 1.5 s each, forever; mTransparency stays
        // 0 until the first update.
        mAnim = ValueAnimator.ofFloat(1f,0f)
        mAnim?.repeatCount = ValueAnimator.INFINITE
        mAnim?.repeatMode = ValueAnimator.REVERSE
        mAnim?.interpolator = DecelerateInterpolator()
        mAnim?.duration = 1500
        mAnim?.addUpdateListener {
            mTransparency = it.animatedValue as Float
            invalidate()
        }
        mAnim?.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            // Fires at each direction change. The first repeat comes at value 0 and makes the
            // count 1, so the color moves on while the dots are dark. The next repeat, at full
            // brightness, leaves it unchanged.
            override fun onAnimationRepeat(animation: Animator) {
                mAnimatorIndex += 1
                // 每完成一次渐暗再渐亮后切换下一个颜色
                if (mAnimatorIndex % 2 != 0){
                    mCircleItemIndex+=1
                }
            }

        })
        mAnim?.start()
    }

    // 七彩波浪
    private fun wave(colors: IntArray,isRandomColor: Boolean){
        mIsWave = true
        repeat(36){
            val colorList = mutableListOf<Int>()
            colors.forEach { colorList.add(it) }
            if (isRandomColor){
                colorList.shuffle()
            }
            mColorArrays.add(colorList)
        }
        // The animator only serves as a 55 ms clock; its values are unused and all work happens in
        // onAnimationRepeat.
        mAnim = ValueAnimator.ofInt(1,0)
        mAnim?.repeatCount = ValueAnimator.INFINITE
        mAnim?.duration = 55
        mAnim?.addUpdateListener {

        }
        mAnim?.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            // Each tick handles up to 12 dots from vInde upward. Dot k is j = 1 when vInde = k,
            // and its alpha drops to 5/6. Five ticks later it is j = 6: its alpha reaches about 0
            // and its color index advances. Over the next six ticks its alpha climbs back to 1.
            override fun onAnimationRepeat(animation: Animator) {
                // The wrap uses the list length of dot vInde; all wave lists have the same length,
                // so the bound also holds for the dot being switched.
                val colorList = mColorArrays[vInde] // 拿到对应index 的颜色
                for (i in vInde..35) {
                    // 从vInde起的第1~12个圆点：第6个切换到下一个颜色，前6个降低透明度，后6个增加透明度
                    val j = i - vInde + 1
                    if (j <= 12){
                        val index = (j + vInde - 1).toString() //  获取当前正处理的颜色index
                        if (j == 6){
                            // A dot's first switch sets index 1, the step after the initial 0.
                            // Later switches add 1 and wrap to 0 past the last color.
                            val colorIndex = if (indexMap.containsKey(index)){
                                val temp = indexMap[index]?.plus(1) ?: 0
                                if (temp > (colorList.size - 1)){
                                    0
                                }else{
                                    temp
                                }
                            }else{
                                1
                            }
                            indexMap[index] = colorIndex
                        }
                        var trans =  if(transparencyMap.containsKey(index)){
                            transparencyMap[index]!!
                        }else{
                            1f
                        }
                        if (j <= 6){ // 小于和等于6 减少透明度
                            trans -= 0.166666666666f
                            if(trans < 0f){
                                trans = 0f
                            }
                            transparencyMap[index] = trans
                        }else{ // 大于6 增加透明度
                            trans += 0.166666666666f
                            if(trans>1f){
                                trans = 1f
                            }
                            transparencyMap[index] = trans
                        }
                    }
                }
                invalidate()
                vInde -= 1
                // A sweep of 36 ticks takes about 2 s. Clearing alpha restores full brightness for
                // dots still mid-fade. indexMap is kept, so switched dots hold their own step.
                // Dots 0..4 never reach j = 6, so they change color only through mCircleItemIndex,
                // once per sweep.
                if (vInde < 0){
                    vInde = 35
                    // 一轮结束，清空透明度并切换下一个颜色
                    transparencyMap.clear()
                    mCircleItemIndex += 1
                }
            }

        })
        mAnim?.start()
    }

    // 七彩闪烁
    private fun strobe(colorArray: IntArray,isFast: Boolean,isRandomColor: Boolean = false){
        for (i in 0..35) {
            val colorList = mutableListOf<Int>()
            if (isRandomColor){
                colorArray.shuffle()
            }
            // Each color is followed by a gap, so n colors give 2 × n steps that alternate between
            // lit and dark.
            colorArray.forEach{ it ->

                colorList.add(it)
                colorList.add(Color.TRANSPARENT)

            }
            mColorArrays.add(colorList)
        }
        baseJump(isFast)
    }
    // 七彩跳变
    private fun jump(colorArray: IntArray,isFast:Boolean){
        for (i in 0..35) {
            val colorList = mutableListOf<Int>()
            // Every dot gets the same list in the same order, so the whole grid changes color
            // together.
            colorArray.forEach {
                colorList.add(it)
            }
            mColorArrays.add(colorList)
        }
        baseJump(isFast)
    }

    // 每次动画重复时切换到下一个颜色
    private fun baseJump(isFast: Boolean){
        // The value range is unused; the animator is a repeating timer of 1000 ms, or 1000 × 0.2 =
        // 200 ms when the flag is true.
        mAnim = ValueAnimator.ofInt(1,0)
        val duration = mOneColorDuration * if (isFast) { 0.2} else {1.0}
        mAnim?.duration = duration.toLong()
        mAnim?.repeatCount = ValueAnimator.INFINITE
        mAnim?.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
                // Increments without bound; onDraw wraps it against each dot's list length.
                mCircleItemIndex += 1
                invalidate()
            }

        })
        mAnim?.start()
    }
}
