/*
 * Drives a light-control screen with two modes chosen by a stored menu index. Index 0 picks an RGB
 * color from a ring, a lightness seek bar and a grid of color blocks. Index 1 mixes cool and white
 * light from a second ring, five preset percentage tiles and a brightness seek bar. Each user
 * change goes through a setter that writes to the shared stored state (the currentX and
 * updateCurrentX helpers) and sends the result to the lamp through BleTDManager, so later reads
 * come from that stored state. changePageState swaps the visible views, and currentShowData
 * replays the stored values on initialisation or when the fragment is shown again.
 */
package com.calderio.lotusecho.ui.bulb

import android.graphics.Color
import android.graphics.PointF
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.databinding.FragmentBcPaletteBinding
import com.calderio.lotusecho.model.BCPaletteColorBlockModel
import com.calderio.lotusecho.util.ColorUtils
import com.calderio.lotusecho.util.currentBrightness
import com.calderio.lotusecho.util.currentColor
import com.calderio.lotusecho.util.currentColor1
import com.calderio.lotusecho.util.currentColor2
import com.calderio.lotusecho.util.currentColor3
import com.calderio.lotusecho.util.currentMenuIndex
import com.calderio.lotusecho.util.currentWYDown
import com.calderio.lotusecho.util.currentWYValue
import com.calderio.lotusecho.util.intArray
import com.calderio.lotusecho.util.roundTo2DecimalPlaces
import com.calderio.lotusecho.util.updateCurrentBrightness
import com.calderio.lotusecho.util.updateCurrentColor
import com.calderio.lotusecho.util.updateCurrentColor1
import com.calderio.lotusecho.util.updateCurrentColor2
import com.calderio.lotusecho.util.updateCurrentColor3
import com.calderio.lotusecho.util.updateCurrentMenuIndex
import com.calderio.lotusecho.util.updateCurrentWYValue
import com.calderio.lotusecho.view.RainbowRingPalette
import com.calderio.lotusecho.view.ShadowLayout
import kotlin.math.round

/**
 * The block grid holds the resource presets followed by exactly three custom slots. Slots are
 * found by counting back from the end of the model list, so the number of presets can change
 * without touching the slot logic.
 */
class BCPaletteFragment :
    BaseBroadcastFragment<FragmentBcPaletteBinding>(R.layout.fragment_bc_palette) {

    /**
     * Takes no arguments; everything the fragment shows comes from the stored values read in
     * initData and currentShowData.
     */
    companion object {
        /**
         * 绘制BC调色盘Fragment
         *
         * @return [BCPaletteFragment]
         */
        fun newInstance(): BCPaletteFragment = BCPaletteFragment()
    }

    /**
     * 变色环最近一次设置的亮度值
     */
    private var brightness: Float = 0f

    /**
     * 新建变量 用于变换色块草稿时
     *
     * 赋值变色环的某一个颜色色块
     *
     */
    private var color1: Int = 0
    /**
     * Like color1, color2 and color3 only mirror the last value passed to their setters, while
     * getColor2 and getColor3 read the stored value; 0 marks an empty custom slot.
     */
    private var color2: Int = 0
    private var color3: Int = 0

    /**
     * 是否改变了颜色
     *
     * true则会对选中的色块颜色进行更改
     */
    private var isChangeColor = false

    /**
     * 用于变色环颜色变化
     */
    private var normalColor: Int = 0

    /**
     * 新建变量 用于记录如果不是第0项目暖白 初始化所需使用的暖白数据
     */
    private var warmColdCurrentWYValue: Float = 0f
    /**
     * Mirrors the last warm brightness as a percentage from 0 to 100, while setWarmColdBrightness
     * stores the same number divided by 100.
     */
    private var warmColdBrightness: Float = 0f

    /**
     * 暖白百分比布局控件列表
     *
     */
    private var warmWhiteShadowLayouts: List<ShadowLayout>? = null

    /**
     * 预设色块颜色列表
     */
    private var normalColorBlockLists = IntArray(7)

    /**
     * Refilled on every setNormalColor call from ColorUtils.colorToRGB, then read by index 0, 1
     * and 2 as the red, green and blue that are shown and sent to the lamp.
     */
    private val rgbNum = ArrayList<Int>()

    /**
     * 获取亮度
     */
    private fun getBrightness(): Float {
        // Turns the lightness of the current color into a whole percentage: a lightness of 0.456
        // becomes 45.6 and rounds to 46. An empty stored color counts as white through
        // getNormalColor.
        return round(ColorUtils.lightnessOfColor(getNormalColor()) * 100)
    }

    /**
     * 设置变色环亮度
     *
     * @param value 亮度百分比，为0时按2处理
     *
     */
    private fun setBrightness(value: Float) {
        // A zero percent is raised to 2 before it is applied, so dragging the bar to 0 sends 2
        // percent rather than 0. For example, 50 reaches ColorUtils.newColor as 0.5 together with
        // the current color.
        val brightness = if (value == 0f) {
            2f
        } else {
            value
        }
        setNormalColor(ColorUtils.newColor(brightness / 100f, getNormalColor()))
        this.brightness = brightness
    }

    /**
     * 获取变色环内现有的亮度颜色
     */
    private fun getNormalColor(): Int {
        // A stored color of 0 means none has been chosen yet, so white is the base for the
        // lightness and ring calculations.
        return when (currentColor() == 0) {
            true -> Color.WHITE
            false -> currentColor()
        }
    }

    /**
     * 重新设置变色环颜色
     */
    private fun setNormalColor(value: Int) {
        // Only a change the user makes on the ring or the lightness bar (isChangeColor true) may
        // rewrite a block. Selecting a block or switching page clears the flag first, so applying
        // a block's own color never copies it into a custom slot.
        if (isChangeColor) {
            val models = binding.rvColorBlock.bindingAdapter.models
            if (models != null) {
                var index = 0
                for (model in models) {
                    val position = index++
                    if (model is BCPaletteColorBlockModel) {
                        // Only a selected block among the last three, the custom slots, is
                        // rewritten. With 7 presets and 3 slots (10 models), positions 7, 8 and 9
                        // qualify. A tapped empty slot is filled this way on the first ring or bar
                        // change.
                        if (model.isSelect && position >= models.size - 3) {
                            model.color = value
                            // The slot is chosen by its distance from the end: the last model is
                            // slot 3, the one before it slot 2, and the third from last slot 1.
                            // Each is persisted through its setter.
                            when (position) {
                                binding.rvColorBlock.bindingAdapter.modelCount - 1 -> setColor3(value)
                                binding.rvColorBlock.bindingAdapter.modelCount - 2 -> setColor2(value)
                                binding.rvColorBlock.bindingAdapter.modelCount - 3 -> setColor1(value)
                                else -> {}
                            }
                            binding.rvColorBlock.bindingAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        // Every call ends by refreshing the R, G and B labels, storing the color and sending it to
        // the lamp, even when the color did not change.
        rgbNum.clear()
        rgbNum.addAll(ColorUtils.colorToRGB(value))
        binding.tvRNum.text = rgbNum[0].toString()
        binding.tvGNum.text = rgbNum[1].toString()
        binding.tvBNum.text = rgbNum[2].toString()
        updateCurrentColor(value)
        BleTDManager.setRGBColor(rgbNum[0], rgbNum[1], rgbNum[2])
        this.normalColor = value
    }

    private fun getColor1(): Int {
        return currentColor1()
    }

    /**
     * Each slot setter persists the value first, so the 0 written by a long press comes back as an
     * empty slot the next time data() builds the grid.
     */
    private fun setColor1(value: Int) {
        updateCurrentColor1(value)
        this.color1 = value
    }

    private fun getColor2(): Int {
        return currentColor2()
    }

    private fun setColor2(value: Int) {
        updateCurrentColor2(value)
        this.color2 = value
    }

    private fun getColor3(): Int {
        return currentColor3()
    }

    private fun setColor3(value: Int) {
        updateCurrentColor3(value)
        this.color3 = value
    }

    private fun getWarmColdBrightness(): Float {
        return currentBrightness() * 100
    }

    /**
     * Takes a percentage, so 80 is stored as 0.8. The value must be stored before sendWarmCode
     * runs, because that method reads the stored brightness. Setting the progress here reports
     * fromUser false, so the bar's listener does not call back in.
     */
    private fun setWarmColdBrightness(value: Float) {
        updateCurrentBrightness(value / 100)
        sendWarmCode()
        binding.sbWarmBrightness.progress = value.toInt()
        this.warmColdBrightness = value
    }

    /**
     * Only moves the warm ring's ball to a fraction from 0 to 1 and mirrors it. This method
     * neither stores the WY value nor sends a command.
     */
    private fun setWarmColdCurrentWYValue(value: Float) {
        binding.rrpWarm.setBallPoint(value)
        this.warmColdCurrentWYValue = value
    }

    /**
     * The presets must be loaded before data() builds the grid, because data() copies them ahead
     * of the three custom slots. The stored state is then replayed and the matching page made
     * visible.
     */
    override fun initData() {
        normalColorBlockLists = intArray(R.array.bc_palette_normal_color_block_array)
        binding.rvColorBlock.models = data()
        currentShowData()
        changePageState()
    }

    /**
     * Replays the stored state for the active mode. Index 0 resends the stored color; index 1
     * moves the warm ball and resends the brightness and the warm mix. Any other index does
     * nothing.
     */
    private fun currentShowData() {
        when (currentMenuIndex()) {
            0 -> setNormalColor(currentColor())
            1 -> {
                setWarmColdCurrentWYValue(currentWYValue().toFloat())
                // The stored brightness is a fraction, so it is scaled back to a percentage;
                // setWarmColdBrightness divides it by 100 again.
                setWarmColdBrightness(currentBrightness() * 100)
            }

            else -> {}
        }
    }

    /**
     * initAttr must run before initListener. The tile click handlers are attached by iterating
     * warmWhiteShadowLayouts, which initAttr builds; while that list is null, no tile gets a
     * handler.
     */
    override fun initView() {
        initAttr()
        initListener()
        // Uses five columns, so the presets and custom slots wrap into rows, with dividers drawn
        // at the start and end edges as well.
        binding.rvColorBlock.grid(5).divider {
            setDivider(10, true)
            orientation = DividerOrientation.GRID
            startVisible = true
            endVisible = true
        }.setup {
            addType<BCPaletteColorBlockModel>(R.layout.item_bc_palette_color_block)
            onBind {
                val model = getModel<BCPaletteColorBlockModel>()
                val cslBlock = findView<ShadowLayout>(R.id.sdl_block)
                val ivAdd = findView<ImageView>(R.id.iv_add)
                val vOuter = findView<View>(R.id.v_outer)
                val vInner = findView<View>(R.id.v_inner)
                // A selected block shows its outer and inner rings. Other blocks keep them
                // invisible rather than gone, so the cell keeps its size.
                cslBlock.isSelected = model.isSelect
                vOuter.isInvisible = !model.isSelect
                vInner.isInvisible = !model.isSelect
                // A null color marks an empty custom slot: its background is left unchanged and
                // the add icon shows instead.
                model.color.apply {
                    if (this != null) {
                        cslBlock.setLayoutBackground(this)
                        cslBlock.setLayoutBackgroundTrue(this)
                    }
                    // 空色块显示添加图标
                    ivAdd.isVisible = (this == null)
                }
            }
            // A tap selects only the tapped block and clears isChangeColor, so applying the
            // block's color does not write it back into a slot.
            onClick(R.id.sdl_block) {
                models?.forEachIndexed { index, obj ->
                    val model = obj as BCPaletteColorBlockModel
                    model.isSelect = (index == bindingAdapterPosition)
                    isChangeColor = false
                    if (model.isSelect) {
                        // An empty slot is only selected and nothing is sent. The next ring drag
                        // or bar drag then fills that slot through setNormalColor.
                        if (model.color != null) {
                            setNormalColor(model.color!!)
                            // The ring gets a full-lightness version of the color unless the color
                            // is already at 100 percent, and the lightness goes to the seek bar
                            // separately.
                            if (getBrightness() != 100f) {
                                binding.rrpColorful.setColorfulDefaultColor(
                                    ColorUtils.newColor(1f, model.color!!))
                            } else {
                                binding.rrpColorful.setColorfulDefaultColor(model.color!!)
                            }
                            binding.sbColorfulBrightness.progress = getBrightness().toInt()
                        }
                    }
                }
                notifyDataSetChanged()
            }
            // A long press clears only a custom slot, one of the last three. It empties the block,
            // deselects it and stores 0 for the matching slot; presets ignore long presses.
            onLongClick(R.id.sdl_block) {
                models?.forEachIndexed { index, obj ->
                    val model = obj as BCPaletteColorBlockModel
                    if (index == bindingAdapterPosition && (bindingAdapterPosition >= modelCount - 3)) {
                        model.color = null
                        model.isSelect = false
                        when (index) {
                            modelCount - 1 -> setColor3(0)
                            modelCount - 2 -> setColor2(0)
                            modelCount - 3 -> setColor1(0)
                            else -> {}
                        }
                    }
                }
                notifyDataSetChanged()
            }
        }
        // Sets the labels before the warm ring reports a position: the top shows 100 minus the
        // percentage, and the bottom shows the percentage.
        binding.tvTopNum.text = "0"
        binding.tvBottomNum.text = "100"
    }

    /**
     * Sets the two mode entry images and builds the tile list in the order 0, 25, 50, 75 and 100
     * percent. It then paints the tile colors and gives every tile a fully transparent shadow.
     */
    private fun initAttr() {
        /**
         * 设置变色环背景
         */
        binding.includeColorful.iv.setImageResource(R.drawable.ic_palette_bg)
        /**
         * 设置暖白变色环背景
         */
        binding.includeWarm.iv.setImageResource(R.drawable.ic_palette_small_warm_white_bg)
        /**
         * 黑影百分比布局
         */
        warmWhiteShadowLayouts = arrayListOf(
            binding.includeWarmPercentage.sdlZeroPercent,
            binding.includeWarmPercentage.sdlTwentyFivePercent,
            binding.includeWarmPercentage.sdlFiftyPercent,
            binding.includeWarmPercentage.sdlSeventyFivePercent,
            binding.includeWarmPercentage.sdlOneHundredPercent
        )
        setWarmWhitePercentage()
        warmWhiteShadowLayouts?.forEach {
            it.setShadowColor(Color.argb(0, 0, 0, 0))
        }
    }

    /**
     * Builds the block models: every preset from the resource array, then exactly three custom
     * slots read from stored state. A stored 0 becomes a null color that shows the add icon, and
     * no block starts selected.
     */
    private fun data(): List<BCPaletteColorBlockModel> {
        val list = ArrayList<BCPaletteColorBlockModel>()
        if (normalColorBlockLists.isNotEmpty()) {
            normalColorBlockLists.forEach { list.add(BCPaletteColorBlockModel(false, it)) }
        }
        list.add(BCPaletteColorBlockModel(false, (if (getColor1() == 0) null else getColor1())))
        list.add(BCPaletteColorBlockModel(false, (if (getColor2() == 0) null else getColor2())))
        list.add(BCPaletteColorBlockModel(false, (if (getColor3() == 0) null else getColor3())))
        return list
    }

    private fun initListener() {
        /**
         * 变色环颜色变化监听
         */
        binding.rrpColorful.setOnColorfulChangeListener(object :
            RainbowRingPalette.OnColorfulChangedListener {
            // Only user drags count. The ring's hue is combined with the current lightness (a
            // lightness of 40 percent is passed as 0.4), so moving the ring keeps the brightness
            // set on the bar.
            override fun onColorChanged(color: Int, point: PointF?, fromUser: Boolean) {
                if (fromUser) {
                    isChangeColor = true
                    setNormalColor(ColorUtils.newColor(getBrightness() / 100, color))
                }
            }
        })
        /**
         * 暖白变色环变化监听
         */
        binding.rrpWarm.setOnChangeListener(object : RainbowRingPalette.OnColorChangedListener {
            override fun onColorChanged(
                color: Int,
                point: PointF?,
                unit: Float,
                fromUser: Boolean
            ) {
                // The ring position from 0 to 1 becomes a whole percentage: 0.374 gives 37, shown
                // as 63 on top and 37 below.
                val circleData = round(unit * 100).toInt()
                binding.tvTopNum.text = (100 - circleData).toString()
                binding.tvBottomNum.text = (circleData.toString())
                // The WY value is rounded to two decimals and stored with the ring's trend flag
                // before sendWarmCode reads it.
                updateCurrentWYValue(
                    unit.roundTo2DecimalPlaces(),
                    binding.rrpWarm.isTrend()
                )
                sendWarmCode()
                // A preset tile is marked selected only when the percentage exactly equals its
                // value.
                warmWhiteShadowLayouts?.forEach { shadow ->
                    when (shadow.id) {
                        R.id.sdl_fifty_percent -> shadow.isSelected = (circleData == 50)
                        R.id.sdl_one_hundred_percent -> shadow.isSelected = (circleData == 100)
                        R.id.sdl_seventy_five_percent -> shadow.isSelected = (circleData == 75)
                        R.id.sdl_twenty_five_percent -> shadow.isSelected = (circleData == 25)
                        R.id.sdl_zero_percent -> shadow.isSelected = (circleData == 0)
                    }
                }
                // Between two neighbouring presets the shadows crossfade. The lower tile gets
                // alpha 255 minus progress and the upper tile gets alpha progress, where progress
                // is 10.2 times the distance from the lower preset (25 steps times 10.2 is 255).
                // At 10 percent, progress is 102, so the 0 tile has alpha 153 and the 25 tile has
                // alpha 102.
                var progress = 255
                // A boundary value falls into the first branch that matches it, so 25 is handled
                // here: it gives progress 255, which is clamped to 254.
                if (circleData in 0..25) {
                    progress = round(10.2f * circleData).toInt()
                    // Progress is kept within 1 to 254, so neither shadow of the pair is ever
                    // fully transparent or fully opaque. At 0 percent, the 0 tile gets alpha 254
                    // and the 25 tile gets alpha 1.
                    if (progress == 0) progress = 1
                    if (progress == 255) progress = 254
                    binding.includeWarmPercentage.sdlZeroPercent.setShadowColor(
                        Color.argb(
                            255 - progress,
                            0,
                            0,
                            0
                        )
                    )
                    binding.includeWarmPercentage.sdlTwentyFivePercent.setShadowColor(
                        Color.argb(
                            progress,
                            0,
                            0,
                            0
                        )
                    )
                } else if (25 <= circleData && circleData <= 50) {
                    // Applies the same crossfade from 25 to 50, measured from 25. The value 25
                    // itself never reaches this branch, because the first branch already matches
                    // it.
                    progress = round(10.2f * (circleData - 25)).toInt()
                    if (progress == 0) progress = 1
                    if (progress == 255) progress = 254
                    binding.includeWarmPercentage.sdlTwentyFivePercent.setShadowColor(
                        Color.argb(
                            255 - progress,
                            0,
                            0,
                            0
                        )
                    )
                    binding.includeWarmPercentage.sdlFiftyPercent.setShadowColor(
                        Color.argb(
                            progress,
                            0,
                            0,
                            0
                        )
                    )
                } else if (50 <= circleData && circleData <= 75) {
                    // Applies the same crossfade between the 50 and 75 tiles, measured from 50.
                    progress = round(10.2f * (circleData - 50)).toInt()
                    if (progress == 0) progress = 1
                    if (progress == 255) progress = 254
                    binding.includeWarmPercentage.sdlFiftyPercent.setShadowColor(
                        Color.argb(
                            255 - progress,
                            0,
                            0,
                            0
                        )
                    )
                    binding.includeWarmPercentage.sdlSeventyFivePercent.setShadowColor(
                        Color.argb(
                            progress,
                            0,
                            0,
                            0
                        )
                    )
                } else if (75 <= circleData && circleData <= 100) {
                    // Handles the last pair. At 90 percent, progress is round(153) = 153, so the
                    // 75 tile gets alpha 102 and the 100 tile gets alpha 153. A percentage outside
                    // 0 to 100 matches no branch and changes no shadow.
                    progress = round(10.2f * (circleData - 75)).toInt()
                    if (progress == 0) progress = 1
                    if (progress == 255) progress = 254
                    binding.includeWarmPercentage.sdlSeventyFivePercent.setShadowColor(
                        Color.argb(
                            255 - progress,
                            0,
                            0,
                            0
                        )
                    )
                    binding.includeWarmPercentage.sdlOneHundredPercent.setShadowColor(
                        Color.argb(
                            progress,
                            0,
                            0,
                            0
                        )
                    )
                }
            }
        })
        /**
         * 变色环入口点击事件
         */
        binding.includeColorful.sdlBlock.setOnClickListener {
            // The new index is stored first, because changePageState reads it back to decide which
            // views to show.
            updateCurrentMenuIndex(0)
            changePageState()
        }
        /**
         * 暖白入口点击事件
         */
        binding.includeWarm.sdlBlock.setOnClickListener {
            updateCurrentMenuIndex(1)
            changePageState()
        }
        /**
         * 设置变色环亮度值
         */
        binding.sbColorfulBrightness.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Only user drags change the color and set isChangeColor, so a drag while a custom
            // slot is selected also rewrites that slot.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    isChangeColor = true
                    setBrightness(progress.toFloat())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        /**
         * 设置暖白变色环亮度值
         */
        binding.sbWarmBrightness.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Responds to user drags only. Progress set by setWarmColdBrightness arrives with
            // fromUser false and is not resent.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    setWarmColdBrightness(progress.toFloat())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        /**
         * 暖白百分比添加点击事件
         */
        warmWhiteShadowLayouts?.forEach { shadow ->
            if (!shadow.hasOnClickListeners()) {
                // The hasOnClickListeners check stops a tile from getting a second handler if this
                // setup runs again.
                shadow.setOnClickListener {
                    // A tap gives only the tapped tile a shadow of alpha 191 and makes the others
                    // transparent. It then moves the warm ball to the tapped tile's fraction.
                    warmWhiteShadowLayouts?.forEach { layout ->
                        layout.isSelected = (shadow.id == layout.id)
                        layout.setShadowColor(
                            if (shadow.id == layout.id) {
                                Color.argb(191, 0, 0, 0)
                            } else {
                                Color.argb(0, 0, 0, 0)
                            }
                        )
                        if (shadow.id == layout.id) {
                            when (layout.id) {
                                R.id.sdl_fifty_percent -> setWarmColdCurrentWYValue(0.5f)

                                R.id.sdl_one_hundred_percent -> setWarmColdCurrentWYValue(1f)

                                R.id.sdl_seventy_five_percent -> setWarmColdCurrentWYValue(0.75f)

                                R.id.sdl_twenty_five_percent -> setWarmColdCurrentWYValue(0.25f)

                                R.id.sdl_zero_percent -> setWarmColdCurrentWYValue(0f)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun sendWarmCode() {
        // Splits the brightness between the two channels by the stored WY fraction. With WY 0.25
        // and brightness 0.8, the first value is (100 - 25) * 0.8 = 60 and the second is 25 * 0.8
        // = 20. The two add up to brightness times 100 before each is truncated to Int.
        val coolBrightness = (100 - currentWYValue() * 100) * currentBrightness()
        val whiteBrightness = currentWYValue() * 100 * currentBrightness()
        BleTDManager.warmCold(coolBrightness.toInt(), whiteBrightness.toInt())
    }

    private fun setWarmWhitePercentage() {
        // The float overload of Color.argb needs API 26, so older devices get the same colors from
        // integers in 0 to 255. The arguments are alpha, red, green and blue, so each tile is
        // opaque with full red and green while blue rises through 0, 0.25, 0.5, 0.75 and 1 (0, 64,
        // 128, 191, 255), from yellow to white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.includeWarmPercentage.sdlZeroPercent.setLayoutBackground(
                Color.argb(1f, 1f, 1f, 0f)
            )
            binding.includeWarmPercentage.sdlTwentyFivePercent.setLayoutBackground(
                Color.argb(1f, 1f, 1f, 0.25f)
            )
            binding.includeWarmPercentage.sdlFiftyPercent.setLayoutBackground(
                Color.argb(1f, 1f, 1f, 0.5f)
            )
            binding.includeWarmPercentage.sdlSeventyFivePercent.setLayoutBackground(
                Color.argb(1f, 1f, 1f, 0.75f)
            )
            binding.includeWarmPercentage.sdlOneHundredPercent.setLayoutBackground(
                Color.argb(1f, 1f, 1f, 1f)
            )
        } else {
            binding.includeWarmPercentage.sdlZeroPercent.setLayoutBackground(
                Color.argb(255, 255, 255, 0)
            )
            binding.includeWarmPercentage.sdlTwentyFivePercent.setLayoutBackground(
                Color.argb(255, 255, 255, 64)
            )
            binding.includeWarmPercentage.sdlFiftyPercent.setLayoutBackground(
                Color.argb(255, 255, 255, 128)
            )
            binding.includeWarmPercentage.sdlSeventyFivePercent.setLayoutBackground(
                Color.argb(255, 255, 255, 191)
            )
            binding.includeWarmPercentage.sdlOneHundredPercent.setLayoutBackground(
                Color.argb(255, 255, 255, 255)
            )
        }
    }

    /**
     * 状态切换时，里面包含数据存储切换
     *
     */
    private fun changePageState() {
        // Index 0 shows the color ring, the lightness bar and the block grid; index 1 shows the
        // warm ring, the percentage tiles and the warm bar. Any other index changes nothing.
        when (currentMenuIndex()) {
            0 -> {
                binding.apply {
                    includeColorful.vOuter.isVisible = true
                    includeColorful.vInner.isVisible = true
                    includeWarm.vOuter.isInvisible = true
                    includeWarm.vInner.isInvisible = true
                    rrpColorful.isVisible = true
                    rrpWarm.isVisible = false
                    llWarmWhite.isVisible = false
                    llColorful.isVisible = true
                    rvColorBlock.isVisible = true
                    includeWarmPercentage.llPercentage.isVisible = false
                    sbColorfulBrightness.isVisible = true
                    sbWarmBrightness.isVisible = false
                }
                // 重新赋值变色环亮度
                val newColor = ColorUtils.newColor(1f, getNormalColor())
                // The ring gets the full-lightness color while the bar shows the current
                // lightness. isChangeColor is cleared before setNormalColor resends the stored
                // color, so switching pages never rewrites a custom slot.
                binding.apply {
                    sbColorfulBrightness.progress = getBrightness().toInt()
                    rrpColorful.setColorfulDefaultColor(newColor)
                    isChangeColor = false
                    setNormalColor(currentColor())
                }
            }

            1 -> {
                binding.apply {
                    includeColorful.vOuter.isInvisible = true
                    includeColorful.vInner.isInvisible = true
                    includeWarm.vOuter.isVisible = true
                    includeWarm.vInner.isVisible = true
                    rrpColorful.isVisible = false
                    rrpWarm.isVisible = true
                    llWarmWhite.isVisible = true
                    llColorful.isVisible = false
                    rvColorBlock.isVisible = false
                    includeWarmPercentage.llPercentage.isVisible = true
                    sbColorfulBrightness.isVisible = false
                    sbWarmBrightness.isVisible = true
                }
                // Places the ball from the stored WY value together with the value from
                // currentWYDown.
                binding.rrpWarm.setBallPoint(
                    currentWYValue().toFloat(), currentWYDown()
                )
            }
        }
    }

    /**
     * When the fragment becomes visible again, the stored state is replayed, which also resends it
     * to the lamp.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            currentShowData()
        }
    }
}
