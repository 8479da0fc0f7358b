/*
 * Drives a light's colour and white controls from one screen with two modes, chosen by a saved
 * menu index: 0 shows a colour ring plus a grid of preset and custom colour blocks, and 1 shows a
 * warm/cold or single-white ring with five preset percentage circles. User input from rings, seek
 * bars, blocks and a custom-colour dialog goes through property setters. Those setters persist the
 * value through the util store functions, refresh labels, and send a command through
 * BulbSendCmdUtils. The device type from currentDeviceType() decides which white controls appear,
 * how the circles are coloured and which command is sent. The isSendData and isChangeColor flags
 * are shared by several setters, so the order in which fields are assigned decides whether a
 * command is sent and whether a custom slot is overwritten.
 */
package com.calderio.lotusecho.base

import android.graphics.Color
import android.graphics.PointF
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ble.bulb.BulbSendCmdUtils
import com.calderio.lotusecho.databinding.FragmentCommonColorfulAndSymphonyPaletteLayoutBinding
import com.calderio.lotusecho.model.BCPaletteColorBlockModel
import com.calderio.lotusecho.util.ColorUtils
import com.calderio.lotusecho.util.DialogUtils
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.currentBWValue
import com.calderio.lotusecho.util.currentBrightness
import com.calderio.lotusecho.util.currentColor
import com.calderio.lotusecho.util.currentColor1
import com.calderio.lotusecho.util.currentColor2
import com.calderio.lotusecho.util.currentColor3
import com.calderio.lotusecho.util.currentColor4
import com.calderio.lotusecho.util.currentDeviceType
import com.calderio.lotusecho.util.currentMenuIndex
import com.calderio.lotusecho.util.currentWYDown
import com.calderio.lotusecho.util.currentWYValue
import com.calderio.lotusecho.util.getDp
import com.calderio.lotusecho.util.getPhoneHeight
import com.calderio.lotusecho.util.getPhoneWidth
import com.calderio.lotusecho.util.intArray
import com.calderio.lotusecho.util.roundTo2DecimalPlaces
import com.calderio.lotusecho.util.updateCurrentBWValue
import com.calderio.lotusecho.util.updateCurrentBrightness
import com.calderio.lotusecho.util.updateCurrentColor
import com.calderio.lotusecho.util.updateCurrentColor1
import com.calderio.lotusecho.util.updateCurrentColor2
import com.calderio.lotusecho.util.updateCurrentColor3
import com.calderio.lotusecho.util.updateCurrentColor4
import com.calderio.lotusecho.util.updateCurrentMenuIndex
import com.calderio.lotusecho.util.updateCurrentWYValue
import com.calderio.lotusecho.view.RainbowRingPalette
import com.calderio.lotusecho.view.ShadowLayout
import kotlin.math.max

/**
 * Built by newInstance(), it binds the common colourful/symphony palette layout and relies on the
 * base class to call initView() and initData().
 */
class BaseColorfulAndSymphonyPaletteFragment :
    BaseBroadcastFragment<FragmentCommonColorfulAndSymphonyPaletteLayoutBinding>(R.layout.fragment_common_colorful_and_symphony_palette_layout) {

    companion object {
        fun newInstance(): BaseColorfulAndSymphonyPaletteFragment =
            BaseColorfulAndSymphonyPaletteFragment()
    }

    /**
     * Reads always come from the persisted store through currentColor1(), so the backing field is
     * written but never read back. A value of 0 means the first custom slot is empty.
     */
    private var color1: Int = 0
        get() = currentColor1()
        set(value) {
            updateCurrentColor1(value)
            field = value
        }
    private var color2: Int = 0
        get() = currentColor2()
        set(value) {
            updateCurrentColor2(value)
            field = value
        }

    private var color3: Int = 0
        get() = currentColor3()
        set(value) {
            updateCurrentColor3(value)
            field = value
        }

    private var color4: Int = 0
        get() = currentColor4()
        set(value) {
            updateCurrentColor4(value)
            field = value
        }


    /**
     * Setting this moves the warm ring's ball to the given fraction (0.0 to 1.0). The percentage
     * circles and the mode-1 restore both write it.
     */
    private var currentValue: Float = 0f
        set(value) {
            binding.rrpWarm.setBallPoint(value)
            field = value
        }

    /**
     * Set by a tap on a percentage circle. The next rrpWarm change callback clears it and sends
     * the warm command, so a preset tap sends even when that callback does not report fromUser.
     */
    private var hasSmallCircleClick: Boolean = false


    /**
     * While true, a new normalColor is also written into the selected custom slot. The ring, the
     * colourful brightness bar and the custom-colour dialog set it to true, and a block tap sets
     * it to false.
     */
    var isChangeColor: Boolean = false
    /**
     * Starts false so that the first normalColor or warmColdBrightness assignment after creation
     * only updates the UI, and then becomes true. Because both setters share it, whichever runs
     * first is the one that does not send.
     */
    private var isSendData: Boolean = false

    var normalColor: Int = 0
        set(value) {
            // Only the last four models are custom slots. A selected preset block is never
            // rewritten here, because the index test excludes indices below models.size - 4.
            if (isChangeColor) {
                binding.rvColorBlock.bindingAdapter.models?.forEachIndexed { index, any ->
                    if (any is BCPaletteColorBlockModel) {
                        // With 10 models (6 presets plus 4 custom slots), only indices 6 to 9
                        // pass. Index 9 maps to color4 and index 6 maps to color1, as the when
                        // below shows.
                        if (any.isSelect && index >= binding.rvColorBlock.bindingAdapter.models!!.size - 4) {
                            any.color = value
                            when (index) {
                                binding.rvColorBlock.bindingAdapter.modelCount - 1 -> {
                                    color4 = value
                                }
                                binding.rvColorBlock.bindingAdapter.modelCount - 2 -> {
                                    color3 = value
                                }
                                binding.rvColorBlock.bindingAdapter.modelCount - 3 -> {
                                    color2 = value
                                }
                                binding.rvColorBlock.bindingAdapter.modelCount - 4 -> {
                                    color1 = value
                                }
                            }
                            binding.rvColorBlock.bindingAdapter.notifyDataSetChanged()
                        }

                    }
                }
            }
            // The R, G and B labels double as the source for the custom-colour dialog, which
            // parses them back to ints.
            val r: Int = Color.red(value)
            val g: Int = Color.green(value)
            val b: Int = Color.blue(value)
            binding.tvRNum.text = r.toString()
            binding.tvGNum.text = g.toString()
            binding.tvBNum.text = b.toString()
            updateCurrentColor(value)
            // The colour is persisted through updateCurrentColor before this check, so even the
            // first, unsent assignment is stored.
            if (isSendData) {
                BulbSendCmdUtils.setRGBColor(r, g, b)
            } else {
                isSendData = true
            }
            field = value
        }

    /**
     * The store holds brightness as a fraction, and this property scales it to 0 to 100, so reads
     * always reflect the persisted value.
     */
    private var warmColdBrightness: Float = 0f
        get() = currentBrightness() * 100
        set(value) {
            // The stored brightness never drops below 2 percent. For example, setting 1 stores
            // 0.02, while the labels below are computed from the unclamped value.
            val v: Float = max(2f, value)
            updateCurrentBrightness(v / 100f)
            binding.apply {
                // The labels split the brightness between the two channels by the saved warm/cold
                // fraction. For example, a fraction of 0.3 and a value of 80 give top (100 - 30) *
                // 0.8 = 56 and bottom 30 * 0.8 = 24.
                tvTopNum.text =
                    ((100 - currentWYValue() * 100) * (value / 100f)).toInt().toString()
                tvBottomNum.text =
                    ((currentWYValue() * 100) * (value / 100f)).toInt().toString()
            }

            // sendWarmCode re-reads brightness from the store, which was already updated above, so
            // the sent value includes the clamp.
            if (isSendData) {
                sendWarmCode()
            } else {
                isSendData = true
            }

            field = v
        }

    /**
     * The five preset circles, in 0, 25, 50, 75, 100 percent order. The list stays null until
     * initAttr fills it, and each use goes through a safe call.
     */
    private var warmWhiteShadowLayouts: ArrayList<ShadowLayout>? = null

    /**
     * The six-entry default is replaced in initData by the resource array, whose length sets how
     * many preset blocks come before the four custom slots.
     */
    private var normalColorBlockLists = IntArray(6)
    /**
     * Number of grid columns. It also divides the phone width to size each block in onCreate.
     */
    var spanCount: Int = 5
    /**
     * Fixed pixel height given to every block cell in onCreate.
     */
    var itemBlockHeight: Int = getDp(60)

    /**
     * Load the presets before building the models, and set the models before currentShowData,
     * because a normalColor assignment there walks the adapter's models.
     */
    override fun initData() {
        normalColorBlockLists = intArray(R.array.bc_palette_normal_color_block_array)
        binding.rvColorBlock.setModels(data())
        changePageState()
        currentShowData()
    }

    /**
     * Builds the grid models in order: one unselected block per preset colour, then exactly four
     * custom slots. A slot whose stored colour is 0 gets a null colour, which onBind shows as an
     * add icon.
     */
    private fun data(): MutableList<BCPaletteColorBlockModel> {
        val data: ArrayList<BCPaletteColorBlockModel> = ArrayList()
        if (normalColorBlockLists.isNotEmpty()) {
            normalColorBlockLists.forEach {
                data.add(BCPaletteColorBlockModel(false, it))
            }
        }
        data.add(BCPaletteColorBlockModel(false, if (color1 == 0) null else color1))
        data.add(BCPaletteColorBlockModel(false, if (color2 == 0) null else color2))
        data.add(BCPaletteColorBlockModel(false, if (color3 == 0) null else color3))
        data.add(BCPaletteColorBlockModel(false, if (color4 == 0) null else color4))
        return data
    }

    /**
     * Puts the saved values back into the controls for the current mode. Every assignment goes
     * through a setter, so once isSendData is true this also sends the restored state to the
     * light.
     */
    private fun currentShowData() {
        when (currentMenuIndex()) {
            0 -> {
                isChangeColor = false
                // The first call after creation has isSendData false, so it shows the saved
                // colour without sending. That call also flips the flag, so later mode switches
                // restore the saved colour and send it.
                normalColor = currentColor()
            }
            1 -> {
                when (currentDeviceType()) {
                    AppConstant.BleDeviceType.SYMPHONY_WCT, AppConstant.BleDeviceType.COLORFUL_WCT -> {
                        // Moving the ball alone does not persist anything. The brightness
                        // assignment below both refreshes the labels and, after the first
                        // send-suppressed call, sends the warm command.
                        currentValue = currentWYValue().toFloat()
                        warmColdBrightness = currentBrightness() * 100
                    }
                    // Single-white devices have no brightness bar in this mode, so only the ball
                    // position is restored. Other device types leave the controls unchanged.
                    AppConstant.BleDeviceType.COLORFUL_W, AppConstant.BleDeviceType.SYMPHONY_W -> {
                        currentValue = currentBWValue().toFloat()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Only switches visibility between the two modes and restores the warm ring's ball and bar.
     * Saved colour values are applied separately by currentShowData, which the mode-switch
     * listeners call straight after this.
     */
    private fun changePageState() {
        when (currentMenuIndex()) {
            0 -> {
                binding.includeColorful.vOuter.visibility = View.VISIBLE
                binding.includeColorful.vInner.visibility = View.VISIBLE

                binding.includeWarm.vOuter.visibility = View.INVISIBLE
                binding.includeWarm.vInner.visibility = View.INVISIBLE

                binding.rrpColorful.visibility = View.VISIBLE
                binding.rrpWarm.visibility = View.GONE
                binding.llWarmWhite.visibility = View.GONE

                binding.llColorful.visibility = View.VISIBLE
                binding.rvColorBlock.visibility = View.VISIBLE

                binding.include.llPercentage.visibility = View.GONE
                binding.sbColorfulBrightness.visibility = View.VISIBLE

                binding.sbWarmBrightness.visibility = View.GONE
                binding.llWarmWhite.visibility = View.GONE
                binding.rlColdWhite.visibility = View.GONE


            }
            // The colour ring, block grid and RGB row are hidden, and the percentage circles are
            // shown for every device type.
            1 -> {
                binding.includeColorful.vOuter.visibility = View.INVISIBLE
                binding.includeColorful.vInner.visibility = View.INVISIBLE

                binding.includeWarm.vOuter.visibility = View.VISIBLE
                binding.includeWarm.vInner.visibility = View.VISIBLE

                binding.rrpColorful.visibility = View.GONE
                binding.rrpWarm.visibility = View.VISIBLE

                binding.llColorful.visibility = View.GONE
                binding.rvColorBlock.visibility = View.GONE

                binding.include.llPercentage.visibility = View.VISIBLE

                binding.sbColorfulBrightness.visibility = View.GONE
                // Single-white devices show the cold-white label and hide the brightness bar and
                // sun icon. Warm/cold devices show both label rows, the bar and the sun. Other
                // types change nothing here.
                when (currentDeviceType()) {
                    AppConstant.BleDeviceType.SYMPHONY_W, AppConstant.BleDeviceType.COLORFUL_W -> {
                        binding.llWarmWhite.visibility = View.GONE
                        binding.rlColdWhite.visibility = View.VISIBLE

                        binding.sbWarmBrightness.visibility = View.GONE
                        binding.ivSun.visibility = View.GONE
                    }
                    AppConstant.BleDeviceType.SYMPHONY_WCT, AppConstant.BleDeviceType.COLORFUL_WCT -> {
                        binding.llWarmWhite.visibility = View.VISIBLE
                        binding.rlColdWhite.visibility = View.GONE

                        binding.sbWarmBrightness.visibility = View.VISIBLE
                        binding.ivSun.visibility = View.VISIBLE
                        //保存的滑动轨迹值
                        val currentWYValue = currentWYValue().toFloat()
                        val isDown = currentWYDown()
                        // The saved direction flag is passed along with the position, so the ball
                        // is restored on the same side of the ring it was left on.
                        binding.rrpWarm.setBallPoint(currentWYValue, isDown)
                        binding.sbWarmBrightness.progress = warmColdBrightness.toInt()
                    }
                    else -> {
                    }
                }

            }
        }
    }

    /**
     * Sizing, attributes and listeners are set up before the grid adapter is configured.
     */
    override fun initView() {
        initPaletteSize()
        initAttr()
        initListener()

        // Every model in the grid is a BCPaletteColorBlockModel, and both click handlers cast to
        // it without checking.
        binding.rvColorBlock.grid(spanCount).setup {
            addType<BCPaletteColorBlockModel>(R.layout.item_cf_palette_color_block)
            onBind {

                val item = getModel<BCPaletteColorBlockModel>()
                val shadowLayout = findView<ShadowLayout>(R.id.sdl_block)
                val ivAdd = findView<ImageView>(R.id.iv_add)
                val ivOuter = findView<View>(R.id.iv_outer)
                val ivInner = findView<View>(R.id.iv_inner)

                // A selected block has no stroke and shows its outer and inner rings, while an
                // unselected block gets a 1dp stroke and hides the rings.
                shadowLayout.isSelected = item.isSelect
                shadowLayout.setStrokeWidth(getDp(if (item.isSelect) 0f else 1f))

                ivOuter.visibility =
                    if (!item.isSelect) View.INVISIBLE else View.VISIBLE
                ivInner.visibility =
                    if (item.isSelect) View.VISIBLE else View.INVISIBLE

                // An empty custom slot shows the add icon. A coloured block hides the icon and
                // paints the colour on both backgrounds.
                val visibility: Int = if (item.color == null) {
                    View.VISIBLE
                } else {
                    shadowLayout.setLayoutBackground(item.color!!)
                    shadowLayout.setLayoutBackgroundTrue(item.color!!)
                    View.GONE
                }
                ivAdd.visibility = visibility
            }

            // Tapping selects exactly one block and deselects all others, and then refreshes the
            // whole grid.
            onClick(R.id.sdl_block) {
                models?.forEachIndexed { index, any ->
                    any as BCPaletteColorBlockModel
                    any.isSelect = index == bindingAdapterPosition
                    // Clearing the flag first keeps the normalColor assignment below from writing
                    // the tapped colour into whichever custom slot is selected.
                    isChangeColor = false
                    // A tapped empty slot is only selected. The next ring drag, brightness change
                    // or dialog colour sets isChangeColor and, through normalColor, fills that
                    // slot.
                    if (index == bindingAdapterPosition && any.color != null) {
                        normalColor = any.color!!
                        binding.rrpColorful.setColorfulDefaultColor(
                            ColorUtils.newColor(
                                100f,
                                any.color!!
                            )
                        )
                    }
                }
                notifyDataSetChanged()
            }
            // Sizes each cell once when its view is created. For example, with a 1080 px wide
            // phone and 5 columns, each cell is 216 px wide and itemBlockHeight tall.
            onCreate {
                val rlItemLayout = findView<RelativeLayout>(R.id.rl_item)
                // Integer division drops any leftover pixels, so the cells can total slightly less
                // than the screen width.
                val itemWidth: Int = getPhoneWidth() / spanCount
                val params: ViewGroup.LayoutParams = rlItemLayout.layoutParams
                params.width = itemWidth
                params.height = itemBlockHeight
                rlItemLayout.layoutParams = params
            }
            // A long press clears a custom slot back to empty, persisting 0 through the matching
            // colorN setter. Preset blocks ignore long presses.
            onLongClick(R.id.sdl_block) {
                models?.forEachIndexed { index, any ->
                    any as BCPaletteColorBlockModel
                    // The slot mapping matches normalColor's setter: modelCount - 1 is color4,
                    // down to modelCount - 4, which is color1.
                    if (index == bindingAdapterPosition && bindingAdapterPosition >= this.modelCount - 4) {
                        any.color = null
                        any.isSelect = false
                        when (index) {
                            modelCount - 1 -> {
                                color4 = 0
                            }
                            modelCount - 2 -> {
                                color3 = 0
                            }
                            modelCount - 3 -> {
                                color2 = 0
                            }
                            modelCount - 4 -> {
                                color1 = 0
                            }
                        }

                    }
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Both rings share one scale: 0.85 by default, or 0.65 when the phone height is exactly 1776
     * or when LPBleHelper reports an old small phone without a half aspect ratio.
     */
    private fun initPaletteSize() {
        var paletteSize = 0.85f
        if (getPhoneHeight() == 1776 || (LPBleHelper.isOldSmallPhone() && !LPBleHelper.isAspectRatioHalf())) {
            paletteSize = 0.65f
        }
        binding.rrpColorful.setRingPaletteScale(paletteSize)
        binding.rrpWarm.setRingPaletteScale(paletteSize)
    }

    /**
     * This fills warmWhiteShadowLayouts, which must run before initListener, because initListener
     * attaches circle click handlers only to a non-null list.
     */
    private fun initAttr() {
        binding.ivSun.setColorFilter(LPBleHelper.navigationCommonImageColor())
        binding.includeColorful.iv.setImageResource(R.drawable.ic_palette_bg)

        warmWhiteShadowLayouts = arrayListOf<ShadowLayout>(
            binding.include.sdlZeroPercent,
            binding.include.sdlTwentyFivePercent,
            binding.include.sdlFiftyPercent,
            binding.include.sdlSeventyFivePercent,
            binding.include.sdlOneHundredPercent
        )
        // All circles start with a fully transparent shadow. The warm ring callback and circle
        // taps raise it later.
        warmWhiteShadowLayouts?.forEach {
            it.setShadowColor(Color.argb(0, 0, 0, 0))
        }
        // The ring's measured size stays 0 until layout, so the top area is sized from the first
        // layout pass that reports a non-zero width and height.
        binding.rrpColorful.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself so the resize happens once and does not run again on
                // later layout passes.
                if (binding.rrpColorful.measuredWidth > 0 && binding.rrpColorful.measuredHeight > 0) {
                    binding.rrpColorful.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // 获取目标 View 的宽高
                    val rlTopParams = binding.rlTop.layoutParams
                    rlTopParams.width = getPhoneWidth()
                    // The top area is made as tall as the ring is wide plus a 20dp margin, and
                    // spans the full phone width.
                    rlTopParams.height = binding.rrpColorful.measuredWidth + getDp(20)
                    binding.rlTop.layoutParams = rlTopParams
                }
            }
        })
        // Circle colours and the ring mode depend on the device type, and onHiddenChanged repeats
        // this step when the fragment is shown again.
        showPage()
    }

    /**
     * Sets the circle colours, warm ring mode and small mode icon for the device type. Types other
     * than the four listed hide both mode-switch blocks, which leaves no way to change modes from
     * this screen.
     */
    private fun showPage() {
        when (currentDeviceType()) {
            AppConstant.BleDeviceType.SYMPHONY_WCT, AppConstant.BleDeviceType.COLORFUL_WCT -> {
                setWarmWhitePercentage()
                binding.rrpWarm.setMode(RainbowRingPalette.Mode.WARM_WHITE.value)
                binding.includeWarm.iv.setImageResource(R.drawable.ic_palette_small_warm_white_bg)
                binding.includeColorful.rlBlock.visibility = View.VISIBLE
                binding.includeWarm.rlBlock.visibility = View.VISIBLE
            }
            AppConstant.BleDeviceType.SYMPHONY_W, AppConstant.BleDeviceType.COLORFUL_W -> {
                setCodeWhitePercentage()
                binding.rrpWarm.setMode(RainbowRingPalette.Mode.COLD_WHITE.value)
                binding.includeWarm.iv.setImageResource(R.drawable.ic_palette_small_cold_white_bg)
                binding.includeColorful.rlBlock.visibility = View.VISIBLE
                binding.includeWarm.rlBlock.visibility = View.VISIBLE
            }
            else -> {
                binding.includeColorful.rlBlock.visibility = View.GONE
                binding.includeWarm.rlBlock.visibility = View.GONE
            }

        }
    }

    /**
     * Connects every input to the setters above. Each listener either assigns a setter-backed
     * property or calls sendWarmCode directly, so all sending goes through those two routes.
     */
    private fun initListener() {
        binding.rrpColorful.setOnColorfulChangeListener(object :
            RainbowRingPalette.OnColorfulChangedListener {
            override fun onColorChanged(color: Int, point: PointF?, fromUser: Boolean) {

                // Only drags by the user count. Setting isChangeColor first lets the new colour
                // also overwrite the selected custom slot.
                if (fromUser) {
                    isChangeColor = true
                    normalColor = color
                }
            }
        })

        // Called with the ring position as a fraction from 0.0 to 1.0 in unit. It updates the
        // labels and the store, sends when needed, then highlights and shades the preset circles.
        binding.rrpWarm.setOnChangeListener(object : RainbowRingPalette.OnColorChangedListener {
            override fun onColorChanged(
                color: Int,
                point: PointF?,
                unit: Float,
                fromUser: Boolean
            ) {
                // The fraction is rounded to a whole percent. For example, a unit of 0.374 gives
                // 37, and this percent drives the labels, circle selection and shadows.
                val percent: Int = Math.rint(unit * 100.0).toInt()
                //显示百分比
                when (currentDeviceType()) {
                    AppConstant.BleDeviceType.SYMPHONY_WCT, AppConstant.BleDeviceType.COLORFUL_WCT -> {

                        // Same split as the warmColdBrightness setter, but using the new percent.
                        // For example, 37 percent at brightness 80 gives top 63 * 0.8 = 50
                        // (truncated) and bottom 37 * 0.8 = 29.
                        binding.tvTopNum.text = ((100 - percent) * (warmColdBrightness / 100f)).toInt().toString()
                        binding.tvBottomNum.text = (percent * (warmColdBrightness / 100f)).toInt().toString()

                        // The value is persisted before any send, because sendWarmCode reads the
                        // fraction back from the store instead of taking unit.
                        updateCurrentWYValue(roundTo2DecimalPlaces(unit), binding.rrpWarm.isTrend())
                    }

                    AppConstant.BleDeviceType.COLORFUL_W, AppConstant.BleDeviceType.SYMPHONY_W -> {
                        binding.tvNum.text = percent.toString()
                        updateCurrentBWValue(roundTo2DecimalPlaces(unit), binding.rrpWarm.isTrend())
                    }
                    else -> {
                    }
                }
                // A callback that is both from the user and follows a circle tap sends twice, once
                // here and once in the flag branch.
                if (fromUser) {
                    sendWarmCode()
                }
                // Consumes the flag set by a circle tap, so exactly one send follows that tap.
                if (hasSmallCircleClick) {
                    hasSmallCircleClick = false
                    sendWarmCode()
                }
                // A circle is marked selected only when percent equals its value exactly, so any
                // position in between selects none.
                warmWhiteShadowLayouts?.forEach {
                    when (it.id) {
                        R.id.sdl_zero_percent -> {
                            it.isSelected = percent == 0
                        }
                        R.id.sdl_twenty_five_percent -> {
                            it.isSelected = percent == 25
                        }
                        R.id.sdl_fifty_percent -> {
                            it.isSelected = percent == 50
                        }
                        R.id.sdl_seventy_five_percent -> {
                            it.isSelected = percent == 75
                        }
                        R.id.sdl_one_hundred_percent -> {
                            it.isSelected = percent == 100
                        }
                    }
                }
                //0~25
                if (percent in 0..25) {
                    // Within each 25-point segment, the offset times 10.2 spans 0 to 255. The
                    // lower circle's shadow alpha is 255 minus that value and the upper circle's
                    // is the value itself, so the shadow fades from one to the next.
                    val shadowValue: Int = Math.rint(percent * 10.2).toInt()
                    // The ends are clamped to 1 and 254, so neither circle's shadow ever gets
                    // alpha 0 or 255 here. For example, percent 0 gives alphas 254 and 1.
                    val realShadowValue: Int =
                        if (shadowValue == 0) 1 else if (shadowValue == 255) 254 else shadowValue
                    binding.include.sdlZeroPercent.setShadowColor(
                        Color.argb(
                            255 - realShadowValue,
                            0,
                            0,
                            0
                        )
                    )
                    binding.include.sdlTwentyFivePercent.setShadowColor(
                        Color.argb(
                            realShadowValue,
                            0,
                            0,
                            0
                        )
                    )
                } else if (percent in 25..50) {
                    // Boundary percents such as 25 or 50 match the earlier branch first. For
                    // example, 37 gives round(12 * 10.2) = 122, so the 25 circle gets alpha 133
                    // and the 50 circle gets alpha 122.
                    val shadowValue: Int = Math.rint((percent - 25f) * 10.2).toInt()
                    val realShadowValue: Int =
                        if (shadowValue == 0) 1 else if (shadowValue == 255) 254 else shadowValue
                    binding.include.sdlTwentyFivePercent.setShadowColor(
                        Color.argb(
                            255 - realShadowValue,
                            0,
                            0,
                            0
                        )
                    )
                    binding.include.sdlFiftyPercent.setShadowColor(
                        Color.argb(
                            realShadowValue,
                            0,
                            0,
                            0
                        )
                    )
                } else if (percent in 50..75) {
                    val shadowValue: Int = Math.rint((percent - 50f) * 10.2).toInt()
                    val realShadowValue: Int =
                        if (shadowValue == 0) 1 else if (shadowValue == 255) 254 else shadowValue
                    binding.include.sdlFiftyPercent.setShadowColor(
                        Color.argb(
                            255 - realShadowValue,
                            0,
                            0,
                            0
                        )
                    )
                    binding.include.sdlSeventyFivePercent.setShadowColor(
                        Color.argb(
                            realShadowValue,
                            0,
                            0,
                            0
                        )
                    )
                } else if (percent in 75..100) {
                    val shadowValue: Int = Math.rint((percent - 75f) * 10.2).toInt()

                    val realShadowValue: Int =
                        if (shadowValue == 0) 1 else if (shadowValue == 255) 254 else shadowValue
                    binding.include.sdlSeventyFivePercent.setShadowColor(
                        Color.argb(
                            255 - realShadowValue,
                            0,
                            0,
                            0
                        )
                    )
                    binding.include.sdlOneHundredPercent.setShadowColor(
                        Color.argb(
                            realShadowValue,
                            0,
                            0,
                            0
                        )
                    )
                }
            }
        })
        // The mode index is persisted first, because both calls that follow read
        // currentMenuIndex() to decide what to show and restore.
        binding.includeColorful.sdlBlock.setOnClickListener {
            updateCurrentMenuIndex(0)
            changePageState()
            currentShowData()
        }
        binding.includeWarm.sdlBlock.setOnClickListener {
            updateCurrentMenuIndex(1)
            changePageState()
            currentShowData()
        }

        // This bar sends a plain brightness command, separate from the colour, and its value is
        // not persisted.
        binding.sbColorfulBrightness.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Setting isChangeColor here means a later ring or dialog colour is written into
                // the selected custom slot even if a block tap had cleared the flag.
                if (fromUser) {
                    isChangeColor = true
                    brightness = progress.toFloat()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        // Only user moves go through warmColdBrightness, which clamps, persists, relabels and
        // sends. A programmatic progress change in changePageState does not.
        binding.sbWarmBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    warmColdBrightness = progress.toFloat()
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        // The hasOnClickListeners check means a circle that already has a listener keeps it.
        warmWhiteShadowLayouts?.forEach {
            if (!it.hasOnClickListeners()) {
                // The tapped circle gets a shadow alpha of 191 and every other circle a
                // transparent one. Moving the ball then triggers the warm ring callback, which
                // uses hasSmallCircleClick to send.
                it.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        hasSmallCircleClick = true
                        warmWhiteShadowLayouts?.forEach { l ->
                            val tag: Boolean = it.id == l.id
                            l.isSelected = tag
                            // Inside this loop, it is the tapped circle and l walks over all five,
                            // so tag is true only for the tapped one.
                            l.setShadowColor(if (tag) Color.argb(191, 0, 0, 0) else Color.argb(0,0,0,0))
                            if (tag) {
                                when (l.id) {
                                    R.id.sdl_zero_percent -> {
                                        // Each preset sets the ring fraction directly: 0.0, 0.25,
                                        // 0.5, 0.75 or 1.0, matching the circle's percent.
                                        currentValue = 0.0f

                                    }
                                    R.id.sdl_twenty_five_percent -> {
                                        currentValue = 0.25f
                                    }
                                    R.id.sdl_fifty_percent -> {
                                        currentValue = 0.5f
                                    }
                                    R.id.sdl_seventy_five_percent -> {
                                        currentValue = 0.75f
                                    }
                                    R.id.sdl_one_hundred_percent -> {
                                        currentValue = 1.0f
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }

        // Opens the custom-colour dialog seeded with the current colour. The chosen colour
        // replaces normalColor, fills the selected custom slot and moves the ring.
        binding.llColorful.setOnClickListener {
            // The labels always hold integers because the normalColor setter writes them from
            // Color.red/green/blue. They still show the layout's initial text if normalColor has
            // not been set yet.
            val r = binding.tvRNum.text.toString().toInt()
            val g = binding.tvGNum.text.toString().toInt()
            val b = binding.tvBNum.text.toString().toInt()
            // The callback sets isChangeColor before normalColor so the selected custom slot
            // receives the dialog colour.
            DialogUtils.showCustomColor(r, g, b, { red, green, blue ->
                isChangeColor = true
                normalColor = Color.rgb(red, green, blue)
                binding.rrpColorful.setColorfulDefaultColor(
                    ColorUtils.newColor(
                        100f,
                        normalColor
                    )
                )
            })
        }
    }

    /**
     * Sends the persisted white state for the current device type, reading both values from the
     * store and not from the controls. Other device types send nothing.
     */
    private fun sendWarmCode() {
        when (currentDeviceType()) {
            AppConstant.BleDeviceType.SYMPHONY_WCT, AppConstant.BleDeviceType.COLORFUL_WCT -> {

                // Both channels are scaled by the brightness fraction and truncated, so they add
                // up to at most 100. For example, a fraction of 0.3 and brightness 0.8 give warm
                // 56 and cold 24.
                val w = (100f - currentWYValue() * 100f) * (currentBrightness())
                val y = (currentWYValue() * 100f) * (currentBrightness())
                BulbSendCmdUtils.setWarmAndCold(w.toInt(), y.toInt())
            }

            AppConstant.BleDeviceType.COLORFUL_W, AppConstant.BleDeviceType.SYMPHONY_W -> {
                // Single-white devices send only the stored fraction as a whole percent, for
                // example 0.75 becomes 75, with no brightness factor.
                val rw = ((currentBWValue() * 100).toInt())
                BulbSendCmdUtils.setMonochrome(rw)
            }
            else -> {
            }
        }
    }


    /**
     * Paints the warm/cold circles opaque with full red and green, with blue rising in quarters,
     * so the row runs from yellow at 0 percent to white at 100 percent.
     */
    private fun setWarmWhitePercentage() {
        // The float overload of Color.argb needs API 26. Older devices get the same colours as 0
        // to 255 ints, with the quarters rounded to 64, 128 and 191.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.include.sdlZeroPercent.setLayoutBackground(Color.argb(1.0f, 1.0f, 1.0f, 0f))
            binding.include.sdlTwentyFivePercent.setLayoutBackground(
                Color.argb(
                    1.0f,
                    1.0f,
                    1.0f,
                    0.25f
                )
            )
            binding.include.sdlFiftyPercent.setLayoutBackground(Color.argb(1.0f, 1.0f, 1.0f, 0.5f))
            binding.include.sdlSeventyFivePercent.setLayoutBackground(
                Color.argb(
                    1.0f,
                    1.0f,
                    1.0f,
                    0.75f
                )
            )
            binding.include.sdlOneHundredPercent.setLayoutBackground(
                Color.argb(
                    1.0f,
                    1.0f,
                    1.0f,
                    1.0f
                )
            )
        } else {
            binding.include.sdlZeroPercent.setLayoutBackground(Color.argb(255, 255, 255, 0))
            binding.include.sdlTwentyFivePercent.setLayoutBackground(Color.argb(255, 255, 255, 64))
            binding.include.sdlFiftyPercent.setLayoutBackground(Color.argb(255, 255, 255, 128))
            binding.include.sdlSeventyFivePercent.setLayoutBackground(Color.argb(255, 255, 255, 191))
            binding.include.sdlOneHundredPercent.setLayoutBackground(Color.argb(255, 255, 255, 255))
        }

    }

    /**
     * Paints the single-white circles as opaque greys rising in quarters from black at 0 percent
     * to white at 100 percent, using the same API split as setWarmWhitePercentage.
     */
    private fun setCodeWhitePercentage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.include.sdlZeroPercent.setLayoutBackground(Color.argb(1.0f, 0.0f, 0.0f, 0.0f))
            binding.include.sdlTwentyFivePercent.setLayoutBackground(
                Color.argb(
                    1.0f,
                    0.25f,
                    0.25f,
                    0.25f
                )
            )
            binding.include.sdlFiftyPercent.setLayoutBackground(Color.argb(1.0f, 0.5f, 0.5f, 0.5f))
            binding.include.sdlSeventyFivePercent.setLayoutBackground(
                Color.argb(
                    1.0f,
                    0.75f,
                    0.75f,
                    0.75f
                )
            )
            binding.include.sdlOneHundredPercent.setLayoutBackground(
                Color.argb(
                    1.0f,
                    1.0f,
                    1.0f,
                    1.0f
                )
            )
        } else {
            binding.include.sdlZeroPercent.setLayoutBackground(Color.argb(255, 0, 0, 0))
            binding.include.sdlTwentyFivePercent.setLayoutBackground(Color.argb(255, 64, 64, 64))
            binding.include.sdlFiftyPercent.setLayoutBackground(Color.argb(255, 128, 128, 128))
            binding.include.sdlSeventyFivePercent.setLayoutBackground(
                Color.argb(
                    255,
                    191,
                    191,
                    191
                )
            )
            binding.include.sdlOneHundredPercent.setLayoutBackground(
                Color.argb(
                    255,
                    255,
                    255,
                    255
                )
            )
        }
        // Label colours contrast with the circle fill: white text on the three darker circles and
        // black text on the two lighter ones.
        binding.include.tvZeroPercent.setTextColor(Color.WHITE)
        binding.include.tvTwentyFivePercent.setTextColor(Color.WHITE)
        binding.include.tvFiftyPercent.setTextColor(Color.WHITE)
        binding.include.tvSeventyFivePercent.setTextColor(Color.BLACK)
        binding.include.tvOneHundredPercent.setTextColor(Color.BLACK)

    }


    /**
     * Each assignment sends the truncated value straight to the light. It starts at 100 and is
     * only set from the colourful brightness bar.
     */
    private var brightness: Float = 100f
        set(value) {
            BulbSendCmdUtils.setBrightness(value.toInt())
            field = value
        }

    /**
     * Runs only showPage when the fragment becomes visible again, refreshing the device-type setup
     * without restoring mode or values.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            showPage()
        }
    }

}
