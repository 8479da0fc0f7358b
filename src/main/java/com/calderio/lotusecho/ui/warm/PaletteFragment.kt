/*
 * Drives a light-colour screen with three ring palettes (warm white, warm yellow, cold white),
 * each with five preset swatches, plus three mode buttons and a brightness slider. Every change
 * becomes a warm/cold pair sent through BleTDManager.warmCold. initView sets colours, shadows and
 * listeners and restores saved ring positions, and initData calls showMenu. In mains mode showMenu
 * lays out the mode from currentMenuIndex() and sends its code; on DC it only switches the layout.
 * Ring drags, swatch taps and the slider write the shared values through the update* helpers
 * before calling sendWarmCode, which reads them back, so the write must come first.
 */
package com.calderio.lotusecho.ui.warm

import android.graphics.Color
import android.graphics.PointF
import android.os.Build
import android.view.View
import android.widget.SeekBar
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.databinding.FragmentPaletteBinding
import com.calderio.lotusecho.model.Warm
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.currentBWValue
import com.calderio.lotusecho.util.currentBWDown
import com.calderio.lotusecho.util.currentBYValue
import com.calderio.lotusecho.util.currentBYDown
import com.calderio.lotusecho.util.currentBrightness
import com.calderio.lotusecho.util.currentMenuIndex
import com.calderio.lotusecho.util.currentVoltageType
import com.calderio.lotusecho.util.currentWYDown
import com.calderio.lotusecho.util.currentWYValue
import com.calderio.lotusecho.util.phoneHeight
import com.calderio.lotusecho.util.roundTo2DecimalPlaces
import com.calderio.lotusecho.util.updateCurrentBWValue
import com.calderio.lotusecho.util.updateCurrentBYValue
import com.calderio.lotusecho.util.updateCurrentBrightness
import com.calderio.lotusecho.util.updateCurrentMenuIndex
import com.calderio.lotusecho.util.updateCurrentWYValue
import com.calderio.lotusecho.view.RainbowRingPalette
import com.calderio.lotusecho.view.ShadowLayout

/**
 * 调色板
 * [PaletteFragment]
 */
class PaletteFragment :
    BaseBroadcastFragment<FragmentPaletteBinding>(R.layout.fragment_palette) {

    //冷白
    private var coldWhiteShadowLayouts: MutableList<ShadowLayout>? = null

    //暖黄
    private var warmYellowShadowLayouts: MutableList<ShadowLayout>? = null

    //暖白
    private var warmWhiteShadowLayouts: MutableList<ShadowLayout>? = null

    //调色板按钮
    private var bigShadowLayouts: MutableList<ShadowLayout>? = null

    //是否是低电压(DC)
    private var isVoltage = false
        get() = currentVoltageType() == AppConstant.LPVoltageType.DC
        set(value) {
            // The getter ignores the backing field and always recomputes from
            // currentVoltageType(), so assigning only changes the layout. True shows the
            // warm-white percentage row and hides the bottom mode buttons, and false does the
            // reverse. The stored field is written but the getter never reads it.
            if (value) {
                binding.includeWarmWhite.llPercentage.visibility = View.VISIBLE
                binding.llBottomScenes.visibility = View.GONE
            } else {
                binding.includeWarmWhite.llPercentage.visibility = View.GONE
                binding.llBottomScenes.visibility = View.VISIBLE
            }

            field = value
        }

    /**
     * Plain factory; the fragment takes no arguments.
     */
    companion object {
        fun newInstance() = PaletteFragment()
    }

    /**
     * Picks the formula sendWarmCode uses to build the warm/cold pair. The entries match menu
     * indexes 0, 1 and 2 in normalShow and the three ring palettes.
     */
    enum class WarmState {
        WARM_WHITE,//暖白
        WARM_YELLOW,//暖黄
        COLD_WHITE//冷白
    }

    /**
     * Sets up the look and wiring once the binding exists. Listeners are attached through
     * initListener before the saved slider and ring positions are restored at the end.
     */
    override fun initView() {
        // Each swatch list is built in ascending order 0, 25, 50, 75, 100 percent. The three
        // groups come from included layouts that reuse the same view ids (sdl_zero_percent and so
        // on), so every id lookup later stays inside one list. The lists are null until this runs,
        // which is why every later use goes through ?.
        coldWhiteShadowLayouts = arrayListOf(
            binding.includeCodeWhite.sdlZeroPercent,
            binding.includeCodeWhite.sdlTwentyFivePercent,
            binding.includeCodeWhite.sdlFiftyPercent,
            binding.includeCodeWhite.sdlSeventyFivePercent,
            binding.includeCodeWhite.sdlOneHundredPercent
        )
        warmYellowShadowLayouts = arrayListOf(
            binding.includeWarmYellow.sdlZeroPercent,
            binding.includeWarmYellow.sdlTwentyFivePercent,
            binding.includeWarmYellow.sdlFiftyPercent,
            binding.includeWarmYellow.sdlSeventyFivePercent,
            binding.includeWarmYellow.sdlOneHundredPercent
        )
        warmWhiteShadowLayouts = arrayListOf(
            binding.includeWarmWhite.sdlZeroPercent,
            binding.includeWarmWhite.sdlTwentyFivePercent,
            binding.includeWarmWhite.sdlFiftyPercent,
            binding.includeWarmWhite.sdlSeventyFivePercent,
            binding.includeWarmWhite.sdlOneHundredPercent
        )
        // Mode buttons in menu-index order: position 0 is morning, 1 sun, 2 snow. This matches the
        // indexes written by the click handlers in controlWhetherSelected and read by normalShow.
        bigShadowLayouts = arrayListOf(
            binding.sdlMorning,
            binding.sdlSun,
            binding.sdlSnow
        )
        // Fill each swatch with its fixed colour before the shadows are set below.
        setWarmWhitePercentage()
        setWarmYellowPercentage()
        setCodeWhitePercentage()
        // Every swatch starts with a fully transparent shadow. The ring listeners and tap handlers
        // later darken only the swatches near the current value.
        warmWhiteShadowLayouts?.forEach {
            //黑色透明度为0
            it.setShadowColor(Color.argb(0, 0, 0, 0))
        }
        warmYellowShadowLayouts?.forEach {
            //黑色透明度为0
            it.setShadowColor(Color.argb(0, 0, 0, 0))
        }
        coldWhiteShadowLayouts?.forEach {
            //黑色透明度为0
            it.setShadowColor(Color.argb(0, 0, 0, 0))
        }

        // Only the button whose position equals the saved menu index gets the visible 75% black
        // shadow and the selected state; with index 1 only sdlSun is highlighted. An index outside
        // 0..2 leaves all three unselected and shadowless.
        bigShadowLayouts?.forEachIndexed { index, shadowLayout ->
            shadowLayout.apply {
                //黑色透明度为0.75
                setShadowColor(Color.argb(191, 0, 0, 0))
                //只显示当前菜单的阴影
                setShadowHidden(index != currentMenuIndex())

                // isSelected follows the same rule as the shadow, so the mode-button click handler
                // can tell which button is already active and ignore taps on it.
                isSelected = index == currentMenuIndex()
            }
        }
        // This must run after the lists above exist, because the tap handlers in
        // controlWhetherSelected iterate those lists when they are attached.
        initListener()

        // Brightness is stored as a fraction and the slider works in whole percent, so 0.6 becomes
        // progress 60. toInt truncates any fraction left by the multiplication.
        binding.sbBrightness.progress = (100 * currentBrightness()).toInt()

        // Restore each ring's ball from its saved fraction (0 to 1, as the swatch presets below
        // write) and its paired Down flag.
        binding.rrpWarmWhite.setBallPoint(currentWYValue().toFloat(), currentWYDown())
        binding.rrpWarmYellow.setBallPoint(currentBYValue().toFloat(), currentBYDown())
        binding.rrpColdWhite.setBallPoint(currentBWValue().toFloat(), currentBWDown())
        // The smaller ring scale 0.65 is chosen when phoneHeight is exactly 1776, or when
        // LPBleHelper reports an old small phone whose aspect ratio is not half. Every other
        // screen gets 0.85, and all three rings share the one value.
        val ratio = if (phoneHeight == 1776 || (LPBleHelper.isOldSmallPhone() && !LPBleHelper.isAspectRatioHalf())) {
            0.65f
        } else
            0.85f
        binding.rrpWarmYellow.setRingPaletteScale(ratio)
        binding.rrpWarmWhite.setRingPaletteScale(ratio)
        binding.rrpColdWhite.setRingPaletteScale(ratio)
    }

    /**
     * 不同电压类型展示
     */
    fun showMenu() {
        // Reads the voltage type afresh through the getter, not from a cached field.
        val voltage = isVoltage
        when {
            !voltage -> {//市电
                normalShow()
            }
            // The DC branch only switches the layout through the setter. Unlike the mains branch,
            // it leaves ring visibility alone and sends no code.
            voltage -> {//低电压
                isVoltage = true
            }
        }
    }

    /**
     * 市电 UI展示
     */
    private fun normalShow() {
        // Shows exactly one ring, one percentage row and one value panel for the menu index,
        // refreshes that panel's text from the stored value and sends the matching code. An index
        // outside 0..2 matches no branch, so the layout stays as it was and nothing is sent.
        when (currentMenuIndex()) {
            //暖白
            0 -> {
                // Mode 0 (warm white): only rrpWarmWhite and its percentage row are shown.
                binding.rrpWarmWhite.visibility = View.VISIBLE
                binding.rrpColdWhite.visibility = View.GONE
                binding.rrpWarmYellow.visibility = View.GONE

                binding.includeCodeWhite.llPercentage.visibility = View.GONE
                binding.includeWarmYellow.llPercentage.visibility = View.GONE
                binding.includeWarmWhite.llPercentage.visibility = View.VISIBLE
                // Only the warm-white mode shows the brightness slider. The other modes make it
                // INVISIBLE, which keeps its space in the layout.
                binding.llBrightnessSlideBar.visibility = View.VISIBLE

                binding.llColdWhite.visibility = View.GONE
                binding.llWarmWhite.visibility = View.VISIBLE
                binding.llWarmYellow.visibility = View.GONE
                // Top and bottom numbers split 100, so a stored 0.25 shows 75 on top and 25 below.
                // toInt truncates, so a product landing just under a whole number shows one less.
                val warmYValue = currentWYValue()
                binding.tvTopNum.text = ((100 - warmYValue * 100).toInt()).toString()
                binding.tvBottomNum.text = (warmYValue * 100).toInt().toString()

                // Sends from the stored warm-white value and brightness, so the device matches the
                // mode just shown.
                sendWarmCode(WarmState.WARM_WHITE)
            }
            //暖黄
            1 -> {
                // Mode 1 (warm yellow): the brightness bar is hidden and the single label shows
                // the stored value in percent, so 0.5 shows 50.
                binding.rrpWarmWhite.visibility = View.GONE
                binding.rrpColdWhite.visibility = View.GONE
                binding.rrpWarmYellow.visibility = View.VISIBLE

                binding.includeCodeWhite.llPercentage.visibility = View.GONE
                binding.includeWarmYellow.llPercentage.visibility = View.VISIBLE
                binding.includeWarmWhite.llPercentage.visibility = View.GONE
                binding.llBrightnessSlideBar.visibility = View.INVISIBLE

                binding.llColdWhite.visibility = View.GONE
                binding.llWarmWhite.visibility = View.GONE
                binding.llWarmYellow.visibility = View.VISIBLE
                val warmYValue = currentBYValue()
                binding.tvWarmYellowNum.text = (warmYValue * 100).toInt().toString()

                sendWarmCode(WarmState.WARM_YELLOW)
            }
            //冷白
            2 -> {
                // Mode 2 (cold white): same pattern with rrpColdWhite and the stored cold-white
                // value.
                binding.rrpWarmWhite.visibility = View.GONE
                binding.rrpColdWhite.visibility = View.VISIBLE
                binding.rrpWarmYellow.visibility = View.GONE

                binding.includeCodeWhite.llPercentage.visibility = View.VISIBLE
                binding.includeWarmYellow.llPercentage.visibility = View.GONE
                binding.includeWarmWhite.llPercentage.visibility = View.GONE
                binding.llBrightnessSlideBar.visibility = View.INVISIBLE

                binding.llColdWhite.visibility = View.VISIBLE
                binding.llWarmWhite.visibility = View.GONE
                binding.llWarmYellow.visibility = View.GONE
                val coldValue = currentBWValue()
                binding.tvColdWhiteNum.text = (coldValue * 100).toInt().toString()

                sendWarmCode(WarmState.COLD_WHITE)
            }
        }
    }

    /**
     * Applies the layout for the saved mode. In mains mode this also sends the current code to the
     * device.
     */
    override fun initData() {
        showMenu()
    }

    /**
     * 设置暖白 渐变色
     */
    private fun setWarmWhitePercentage() {
        // Color.argb with float components exists only from API 26 (O), so older devices take the
        // integer branch with the same colours scaled to 0..255 (0.25 becomes 64, 0.75 becomes
        // 191). Warm-white swatches keep red and green full and raise blue from 0 to 1, running
        // from yellow to white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.includeWarmWhite.sdlZeroPercent.setLayoutBackground(
                Color.argb(
                    1.0f, 1.0f, 1.0f, 0.0f
                )
            )
            binding.includeWarmWhite.sdlTwentyFivePercent.setLayoutBackground(
                Color.argb(
                    1.0f, 1.0f, 1.0f, 0.25f
                )
            )
            binding.includeWarmWhite.sdlFiftyPercent.setLayoutBackground(
                Color.argb(
                    1.0f, 1.0f, 1.0f, 0.5f
                )
            )
            binding.includeWarmWhite.sdlSeventyFivePercent.setLayoutBackground(
                Color.argb(
                    1.0f, 1.0f, 1.0f, 0.75f
                )
            )
            binding.includeWarmWhite.sdlOneHundredPercent.setLayoutBackground(
                Color.argb(
                    1.0f, 1.0f, 1.0f, 1.0f
                )
            )
        } else {
            binding.includeWarmWhite.sdlZeroPercent.setLayoutBackground(Color.argb(255, 255, 255, 0))
            binding.includeWarmWhite.sdlTwentyFivePercent.setLayoutBackground(
                Color.argb(
                    255, 255, 255, 64
                )
            )
            binding.includeWarmWhite.sdlFiftyPercent.setLayoutBackground(
                Color.argb(
                    255, 255, 255, 128
                )
            )
            binding.includeWarmWhite.sdlSeventyFivePercent.setLayoutBackground(
                Color.argb(
                    255, 255, 255, 191
                )
            )
            binding.includeWarmWhite.sdlOneHundredPercent.setLayoutBackground(
                Color.argb(
                    255, 255, 255, 255
                )
            )
        }

    }

    /**
     * 设置暖黄 渐变色
     */
    private fun setWarmYellowPercentage() {
        // Warm-yellow swatches raise red and green together with blue held at 0, from black to
        // full yellow. The integer branch repeats the same steps for devices below API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.includeWarmYellow.sdlZeroPercent.setLayoutBackground(
                Color.argb(
                    1.0f, 0.0f, 0.0f, 0.0f
                )
            )
            binding.includeWarmYellow.sdlTwentyFivePercent.setLayoutBackground(
                Color.argb(
                    1.0f, 0.25f, 0.25f, 0.00f
                )
            )
            binding.includeWarmYellow.sdlFiftyPercent.setLayoutBackground(
                Color.argb(
                    1.0f, 0.5f, 0.5f, 0.0f
                )
            )
            binding.includeWarmYellow.sdlSeventyFivePercent.setLayoutBackground(
                Color.argb(
                    1.0f, 0.75f, 0.75f, 0.0f
                )
            )
            binding.includeWarmYellow.sdlOneHundredPercent.setLayoutBackground(
                Color.argb(
                    1.0f, 1.0f, 1.0f, 0.0f
                )
            )
        } else {
            binding.includeWarmYellow.sdlZeroPercent.setLayoutBackground(Color.argb(255, 0, 0, 0))
            binding.includeWarmYellow.sdlTwentyFivePercent.setLayoutBackground(
                Color.argb(
                    255, 64, 64, 0
                )
            )
            binding.includeWarmYellow.sdlFiftyPercent.setLayoutBackground(
                Color.argb(
                    255, 128, 128, 0
                )
            )
            binding.includeWarmYellow.sdlSeventyFivePercent.setLayoutBackground(
                Color.argb(
                    255, 191, 191, 0
                )
            )
            binding.includeWarmYellow.sdlOneHundredPercent.setLayoutBackground(
                Color.argb(
                    255, 255, 255, 0
                )
            )
        }

        // The three darker swatches get white labels and the two lightest get black, so the text
        // contrasts with the fill.
        binding.includeWarmYellow.tvZeroPercent.setTextColor(Color.WHITE)
        binding.includeWarmYellow.tvTwentyFivePercent.setTextColor(Color.WHITE)
        binding.includeWarmYellow.tvFiftyPercent.setTextColor(Color.WHITE)
        binding.includeWarmYellow.tvSeventyFivePercent.setTextColor(Color.BLACK)
        binding.includeWarmYellow.tvOneHundredPercent.setTextColor(Color.BLACK)
    }

    /**
     * 设置冷白 渐变色
     */
    private fun setCodeWhitePercentage() {
        // Cold-white swatches are a grey ramp from black to white, using the same value on all
        // three channels. The integer branch mirrors it below API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.includeCodeWhite.sdlZeroPercent.setLayoutBackground(
                Color.argb(
                    1.0f, 0.0f, 0.0f, 0.0f
                )
            )
            binding.includeCodeWhite.sdlTwentyFivePercent.setLayoutBackground(
                Color.argb(
                    1.0f, 0.25f, 0.25f, 0.25f
                )
            )
            binding.includeCodeWhite.sdlFiftyPercent.setLayoutBackground(
                Color.argb(
                    1.0f, 0.5f, 0.5f, 0.5f
                )
            )
            binding.includeCodeWhite.sdlSeventyFivePercent.setLayoutBackground(
                Color.argb(
                    1.0f, 0.75f, 0.75f, 0.75f
                )
            )
            binding.includeCodeWhite.sdlOneHundredPercent.setLayoutBackground(
                Color.argb(
                    1.0f, 1.0f, 1.0f, 1.0f
                )
            )
        } else {
            binding.includeCodeWhite.sdlZeroPercent.setLayoutBackground(Color.argb(255, 0, 0, 0))
            binding.includeCodeWhite.sdlTwentyFivePercent.setLayoutBackground(
                Color.argb(
                    255, 64, 64, 64
                )
            )
            binding.includeCodeWhite.sdlFiftyPercent.setLayoutBackground(
                Color.argb(
                    255, 128, 128, 128
                )
            )
            binding.includeCodeWhite.sdlSeventyFivePercent.setLayoutBackground(
                Color.argb(
                    255, 191, 191, 191
                )
            )
            binding.includeCodeWhite.sdlOneHundredPercent.setLayoutBackground(
                Color.argb(
                    255, 255, 255, 255
                )
            )
        }
        binding.includeCodeWhite.tvZeroPercent.setTextColor(Color.WHITE)
        binding.includeCodeWhite.tvTwentyFivePercent.setTextColor(Color.WHITE)
        binding.includeCodeWhite.tvFiftyPercent.setTextColor(Color.WHITE)
        binding.includeCodeWhite.tvSeventyFivePercent.setTextColor(Color.BLACK)
        binding.includeCodeWhite.tvOneHundredPercent.setTextColor(Color.BLACK)
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        // Warm-white ring handler. unit is the ball position as a fraction. Math.rint turns it
        // into a whole percent and rounds halves to the even neighbour, so 0.125 gives 12.
        binding.rrpWarmWhite.setOnChangeListener(object :
            RainbowRingPalette.OnColorChangedListener {
            override fun onColorChanged(
                color: Int,
                point: PointF?,
                unit: Float,
                isUserTouch: Boolean
            ) {
                // wyValue is the share that sendWarmCode later sends as the cold part, and 100 -
                // wyValue is the warm part shown on top.
                val wyValue = Math.rint((100 * unit).toDouble()).toInt()
                binding.tvTopNum.text = (100 - wyValue).toString()
                binding.tvBottomNum.text = wyValue.toString()
                // The stored value is rounded to two decimals, while the labels above use the raw
                // unit. It must be stored before the send, because sendWarmCode reads it back
                // through currentWYValue().
                updateCurrentWYValue(unit.roundTo2DecimalPlaces(), binding.rrpWarmWhite.isTrend())
                sendWarmCode(WarmState.WARM_WHITE)

                // A swatch is selected only when the percent hits its value exactly; every other
                // swatch in the group is deselected.
                warmWhiteShadowLayouts?.forEach {
                    when (it.id) {
                        R.id.sdl_fifty_percent -> {
                            it.isSelected = wyValue == 50
                        }
                        R.id.sdl_one_hundred_percent -> {
                            it.isSelected = wyValue == 100
                        }
                        R.id.sdl_seventy_five_percent -> {
                            it.isSelected = wyValue == 75
                        }
                        R.id.sdl_twenty_five_percent -> {
                            it.isSelected = wyValue == 25
                        }
                        R.id.sdl_zero_percent -> {
                            it.isSelected = wyValue == 0
                        }
                    }
                }
                // Cross-fades the shadow between the two swatches that bracket the percent; 10.2
                // is 255/25, so one band's 25 steps span the full alpha range. For wyValue 40 the
                // band is 25..50 and alpha is rint(15*10.2) = 153, so the 25% swatch gets 102 and
                // the 50% swatch 153. Only those two change; the rest keep their last shadow. when
                // takes the first matching range, so 25 falls in the lower band. A percent outside
                // 0..100 changes nothing.
                return when (wyValue) {
                    in 0..25 -> {
                        // At 25 the lower band gives 255, clamped to 254, so the 0% swatch gets
                        // alpha 1 and the 25% swatch 254. At 0 the alpha clamps to 1, so the 0%
                        // swatch gets 254.
                        var alpha = Math.rint((wyValue * 10.2f).toDouble()).toInt()
                        //四舍五入为0时设置为1，为255时设置为254
                        if (alpha == 0) alpha = 1
                        if (alpha == 255) alpha = 254
                        // 255 - alpha on the lower swatch and alpha on the upper always add up to
                        // 255. As the percent climbs through a band, the darker shadow shifts from
                        // the lower swatch to the upper one.
                        binding.includeWarmWhite.sdlZeroPercent.setShadowColor(
                            Color.argb(
                                255 - alpha, 0, 0, 0
                            )
                        )
                        binding.includeWarmWhite.sdlTwentyFivePercent.setShadowColor(
                            Color.argb(alpha, 0, 0, 0)
                        )
                    }
                    in 25..50 -> {
                        // Each band subtracts its own start (25, 50 or 75), so alpha restarts at 0
                        // at the band's lower edge; 30 gives rint(5*10.2) = 51.
                        var alpha =
                            Math.rint(((wyValue - 25f) * 10.2f).toDouble()).toInt()
                        //四舍五入为0时设置为1，为255时设置为254
                        if (alpha == 0) alpha = 1
                        if (alpha == 255) alpha = 254
                        binding.includeWarmWhite.sdlTwentyFivePercent.setShadowColor(
                            Color.argb(255 - alpha, 0, 0, 0)
                        )
                        binding.includeWarmWhite.sdlFiftyPercent.setShadowColor(
                            Color.argb(alpha, 0, 0, 0)
                        )
                    }
                    in 50..75 -> {
                        var alpha =
                            Math.rint(((wyValue - 50f) * 10.2f).toDouble()).toInt()
                        //四舍五入为0时设置为1，为255时设置为254
                        if (alpha == 0) alpha = 1
                        if (alpha == 255) alpha = 254
                        binding.includeWarmWhite.sdlFiftyPercent.setShadowColor(
                            Color.argb(255 - alpha, 0, 0, 0)
                        )
                        binding.includeWarmWhite.sdlSeventyFivePercent.setShadowColor(
                            Color.argb(alpha, 0, 0, 0)
                        )
                    }
                    in 75..100 -> {
                        var alpha =
                            Math.rint(((wyValue - 75f) * 10.2f).toDouble()).toInt()
                        //四舍五入为0时设置为1，为255时设置为254
                        if (alpha == 0) alpha = 1
                        if (alpha == 255) alpha = 254
                        binding.includeWarmWhite.sdlSeventyFivePercent.setShadowColor(
                            Color.argb(255 - alpha, 0, 0, 0)
                        )
                        binding.includeWarmWhite.sdlOneHundredPercent.setShadowColor(
                            Color.argb(alpha, 0, 0, 0)
                        )
                    }
                    else -> {}
                }
            }

        })
        // Cold-white ring handler. It follows the warm-white flow with a single number, stored
        // through updateCurrentBWValue and sent as COLD_WHITE.
        binding.rrpColdWhite.setOnChangeListener(object :
            RainbowRingPalette.OnColorChangedListener {
            override fun onColorChanged(
                color: Int,
                point: PointF?,
                unit: Float,
                isUserTouch: Boolean
            ) {

                // The label comes from the raw unit, while the stored value goes through
                // roundTo2DecimalPlaces. Both are written before the send, which reads the stored
                // one.
                binding.tvColdWhiteNum.text = Math.rint((100 * unit).toDouble()).toInt().toString()
                updateCurrentBWValue(unit.roundTo2DecimalPlaces(), binding.rrpColdWhite.isTrend())

                sendWarmCode(WarmState.COLD_WHITE)

                // The same percent as the label, recomputed for the swatch selection and shadow
                // bands below.
                val percent = Math.rint((100 * unit).toDouble()).toInt()

                coldWhiteShadowLayouts?.forEach {
                    when (it.id) {
                        R.id.sdl_fifty_percent -> {
                            it.isSelected = percent == 50
                        }
                        R.id.sdl_one_hundred_percent -> {
                            it.isSelected = percent == 100
                        }
                        R.id.sdl_seventy_five_percent -> {
                            it.isSelected = percent == 75
                        }
                        R.id.sdl_twenty_five_percent -> {
                            it.isSelected = percent == 25
                        }
                        R.id.sdl_zero_percent -> {
                            it.isSelected = percent == 0
                        }
                    }
                }
                // Same banded cross-fade as the warm-white ring, applied to the cold-white
                // swatches. For percent 90 the band is 75..100 and alpha is rint(15*10.2) = 153,
                // so the 75% swatch gets 102 and the 100% swatch 153.
                return when (percent) {
                    in 0..25 -> {
                        var alpha =
                            Math.rint((percent * 10.2f).toDouble()).toInt()
                        //四舍五入为0时设置为1，为255时设置为254
                        if (alpha == 0) alpha = 1
                        if (alpha == 255) alpha = 254
                        binding.includeCodeWhite.sdlZeroPercent.setShadowColor(
                            Color.argb(
                                255 - alpha, 0, 0, 0
                            )
                        )
                        binding.includeCodeWhite.sdlTwentyFivePercent.setShadowColor(
                            Color.argb(
                                alpha, 0, 0, 0
                            )
                        )
                    }
                    in 25..50 -> {
                        var alpha = Math.rint(((percent - 25f) * 10.2f).toDouble())
                            .toInt()
                        //四舍五入为0时设置为1，为255时设置为254
                        if (alpha == 0) alpha = 1
                        if (alpha == 255) alpha = 254
                        binding.includeCodeWhite.sdlTwentyFivePercent.setShadowColor(
                            Color.argb(
                                255 - alpha, 0, 0, 0
                            )
                        )
                        binding.includeCodeWhite.sdlFiftyPercent.setShadowColor(
                            Color.argb(alpha, 0, 0, 0)
                        )
                    }
                    in 50..75 -> {
                        var alpha = Math.rint(((percent - 50f) * 10.2f).toDouble())
                            .toInt()
                        //四舍五入为0时设置为1，为255时设置为254
                        if (alpha == 0) alpha = 1
                        if (alpha == 255) alpha = 254
                        binding.includeCodeWhite.sdlFiftyPercent.setShadowColor(
                            Color.argb(255 - alpha, 0, 0, 0)
                        )
                        binding.includeCodeWhite.sdlSeventyFivePercent.setShadowColor(
                            Color.argb(alpha, 0, 0, 0)
                        )
                    }
                    in 75..100 -> {
                        var alpha = Math.rint(((percent - 75f) * 10.2f).toDouble())
                            .toInt()
                        //四舍五入为0时设置为1，为255时设置为254
                        if (alpha == 0) alpha = 1
                        if (alpha == 255) alpha = 254
                        binding.includeCodeWhite.sdlSeventyFivePercent.setShadowColor(
                            Color.argb(255 - alpha, 0, 0, 0)
                        )
                        binding.includeCodeWhite.sdlOneHundredPercent.setShadowColor(
                            Color.argb(alpha, 0, 0, 0)
                        )
                    }
                    else -> {}
                }
            }

        })
        // Warm-yellow ring handler with the same sequence: label, store through
        // updateCurrentBYValue, send WARM_YELLOW, then swatch selection and shadow cross-fade.
        binding.rrpWarmYellow.setOnChangeListener(object :
            RainbowRingPalette.OnColorChangedListener {
            override fun onColorChanged(
                color: Int,
                point: PointF?,
                unit: Float,
                isUserTouch: Boolean
            ) {
                binding.tvWarmYellowNum.text =
                    Math.rint((100 * unit).toDouble()).toInt().toString()

                // Stored before sendWarmCode so that the code built there uses this new value.
                updateCurrentBYValue(unit.roundTo2DecimalPlaces(), binding.rrpWarmYellow.isTrend())

                sendWarmCode(WarmState.WARM_YELLOW)
                val percent = Math.rint((100 * unit).toDouble()).toInt()

                warmYellowShadowLayouts?.forEach {
                    when (it.id) {
                        R.id.sdl_fifty_percent -> {
                            it.isSelected = percent == 50
                        }
                        R.id.sdl_one_hundred_percent -> {
                            it.isSelected = percent == 100
                        }
                        R.id.sdl_seventy_five_percent -> {
                            it.isSelected = percent == 75
                        }
                        R.id.sdl_twenty_five_percent -> {
                            it.isSelected = percent == 25
                        }
                        R.id.sdl_zero_percent -> {
                            it.isSelected = percent == 0
                        }
                    }
                }
                // Percent 60 lands in 50..75, where alpha is rint(10*10.2) = 102, so the 50%
                // swatch shadow gets 153 and the 75% swatch 102.
                return when (percent) {
                    in 0..25 -> {
                        var alpha =
                            Math.rint((percent * 10.2f).toDouble()).toInt()
                        //四舍五入为0时设置为1，为255时设置为254
                        if (alpha == 0) alpha = 1
                        if (alpha == 255) alpha = 254
                        binding.includeWarmYellow.sdlZeroPercent.setShadowColor(
                            Color.argb(
                                255 - alpha, 0, 0, 0
                            )
                        )
                        binding.includeWarmYellow.sdlTwentyFivePercent.setShadowColor(
                            Color.argb(
                                alpha, 0, 0, 0
                            )
                        )
                    }
                    in 25..50 -> {
                        var alpha = Math.rint(((percent - 25f) * 10.2f).toDouble())
                            .toInt()
                        //四舍五入为0时设置为1，为255时设置为254
                        if (alpha == 0) alpha = 1
                        if (alpha == 255) alpha = 254
                        binding.includeWarmYellow.sdlTwentyFivePercent.setShadowColor(
                            Color.argb(
                                255 - alpha, 0, 0, 0
                            )
                        )
                        binding.includeWarmYellow.sdlFiftyPercent.setShadowColor(
                            Color.argb(alpha, 0, 0, 0)
                        )
                    }
                    in 50..75 -> {
                        var alpha = Math.rint(((percent - 50f) * 10.2f).toDouble())
                            .toInt()
                        //四舍五入为0时设置为1，为255时设置为254
                        if (alpha == 0) alpha = 1
                        if (alpha == 255) alpha = 254
                        binding.includeWarmYellow.sdlFiftyPercent.setShadowColor(
                            Color.argb(255 - alpha, 0, 0, 0)
                        )
                        binding.includeWarmYellow.sdlSeventyFivePercent.setShadowColor(
                            Color.argb(alpha, 0, 0, 0)
                        )
                    }
                    in 75..100 -> {
                        var alpha = Math.rint(((percent - 75f) * 10.2f).toDouble())
                            .toInt()
                        //四舍五入为0时设置为1，为255时设置为254
                        if (alpha == 0) alpha = 1
                        if (alpha == 255) alpha = 254
                        binding.includeWarmYellow.sdlSeventyFivePercent.setShadowColor(
                            Color.argb(255 - alpha, 0, 0, 0)
                        )
                        binding.includeWarmYellow.sdlOneHundredPercent.setShadowColor(
                            Color.argb(alpha, 0, 0, 0)
                        )
                    }
                    else -> {}
                }
            }

        })

        // Brightness is applied only when the finger lifts; progress changes during the drag are
        // ignored. The code is always sent as WARM_WHITE, because brightness scales only that
        // formula and normalShow shows the slider only in mode 0.
        binding.sbBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Progress is divided by 100, so 60 is stored as 0.6.
                updateCurrentBrightness(seekBar.progress / 100f)
                sendWarmCode(WarmState.WARM_WHITE)
            }
        })
        controlWhetherSelected()
    }

    /**
     * 控制是否被选中
     */
    private fun controlWhetherSelected() {
        // Tapping a swatch gives it the 75% black shadow and selection and clears the other
        // swatches in its group to a transparent shadow. The tapped preset is then stored, the
        // ring ball moved and the code sent. hasOnClickListeners() keeps a second call from
        // replacing handlers that are already set.
        warmWhiteShadowLayouts?.forEach { layout ->
            if (!layout.hasOnClickListeners()) {
                layout.setOnClickListener {
                    // Ids are compared only within this list, because the three included layouts
                    // reuse the same ids.
                    warmWhiteShadowLayouts?.forEach { itt ->
                        val isSelected = itt.id == layout.id
                        //是否被选中
                        itt.isSelected = isSelected
                        //选中颜色透明度0.75，非选中为0
                        itt.setShadowColor(
                            if (isSelected) Color.argb(
                                191,
                                0,
                                0,
                                0
                            ) else Color.argb(
                                0,
                                0,
                                0,
                                0
                            )
                        )
                        // Each preset writes the same fraction to storage and to the ring and
                        // splits the labels as normalShow does, so the 75 swatch shows 25 on top
                        // and 75 below.
                        if (isSelected) {
                            when (itt.id) {
                                R.id.sdl_fifty_percent -> {
                                    binding.tvTopNum.text = 50.toString()
                                    binding.tvBottomNum.text = 50.toString()
                                    updateCurrentWYValue(
                                        0.5,
                                        binding.rrpWarmWhite.isTrend()
                                    );
                                    // The ball is moved after the value is stored, so ring, labels
                                    // and stored value agree when the code is sent.
                                    binding.rrpWarmWhite.setBallPoint(0.5f)
                                    sendWarmCode(WarmState.WARM_WHITE)
                                }
                                R.id.sdl_one_hundred_percent -> {
                                    binding.tvTopNum.text = 0.toString()
                                    binding.tvBottomNum.text = 100.toString()
                                    updateCurrentWYValue(
                                        1.0,
                                        binding.rrpWarmWhite.isTrend()
                                    );
                                    binding.rrpWarmWhite.setBallPoint(1f)
                                    sendWarmCode(WarmState.WARM_WHITE)
                                }
                                R.id.sdl_seventy_five_percent -> {
                                    binding.tvTopNum.text = 25.toString()
                                    binding.tvBottomNum.text = 75.toString()
                                    updateCurrentWYValue(
                                        0.75,
                                        binding.rrpWarmWhite.isTrend()
                                    );
                                    binding.rrpWarmWhite.setBallPoint(0.75f)
                                    sendWarmCode(WarmState.WARM_WHITE)
                                }
                                R.id.sdl_twenty_five_percent -> {
                                    binding.tvTopNum.text = 75.toString()
                                    binding.tvBottomNum.text = 25.toString()
                                    updateCurrentWYValue(
                                        0.25,
                                        binding.rrpWarmWhite.isTrend()
                                    );
                                    binding.rrpWarmWhite.setBallPoint(0.25f)
                                    sendWarmCode(WarmState.WARM_WHITE)
                                }
                                R.id.sdl_zero_percent -> {
                                    binding.tvTopNum.text = 100.toString()
                                    binding.tvBottomNum.text = 0.toString()
                                    updateCurrentWYValue(
                                        0.0,
                                        binding.rrpWarmWhite.isTrend()
                                    );
                                    binding.rrpWarmWhite.setBallPoint(0f)
                                    sendWarmCode(WarmState.WARM_WHITE)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Warm-yellow swatch taps follow the warm-white pattern with a single label, storing
        // through updateCurrentBYValue and sending WARM_YELLOW.
        warmYellowShadowLayouts?.forEach { layout ->
            if (!layout.hasOnClickListeners()) {
                layout.setOnClickListener {
                    warmYellowShadowLayouts?.forEach { itt ->
                        val isSelected = itt.id == layout.id
                        //是否被选中
                        itt.isSelected = isSelected
                        //选中颜色透明度0.75，非选中为0
                        itt.setShadowColor(
                            if (isSelected) Color.argb(
                                191,
                                0,
                                0,
                                0
                            ) else Color.argb(
                                0,
                                0,
                                0,
                                0
                            )
                        )
                        if (isSelected) {
                            when (itt.id) {
                                R.id.sdl_fifty_percent -> {
                                    binding.tvWarmYellowNum.text = 50.toString()
                                    updateCurrentBYValue(
                                        0.5,
                                        binding.rrpWarmYellow.isTrend()
                                    );
                                    binding.rrpWarmYellow.setBallPoint(0.5f)
                                    sendWarmCode(WarmState.WARM_YELLOW)
                                }
                                R.id.sdl_one_hundred_percent -> {
                                    binding.tvWarmYellowNum.text = 100.toString()
                                    updateCurrentBYValue(
                                        1.0,
                                        binding.rrpWarmYellow.isTrend()
                                    );
                                    binding.rrpWarmYellow.setBallPoint(1f)
                                    sendWarmCode(WarmState.WARM_YELLOW)
                                }
                                R.id.sdl_seventy_five_percent -> {
                                    binding.tvWarmYellowNum.text = 75.toString()
                                    updateCurrentBYValue(
                                        0.75,
                                        binding.rrpWarmYellow.isTrend()
                                    );
                                    binding.rrpWarmYellow.setBallPoint(0.75f)
                                    sendWarmCode(WarmState.WARM_YELLOW)
                                }
                                R.id.sdl_twenty_five_percent -> {
                                    binding.tvWarmYellowNum.text = 25.toString()
                                    updateCurrentBYValue(
                                        0.25,
                                        binding.rrpWarmYellow.isTrend()
                                    );
                                    binding.rrpWarmYellow.setBallPoint(0.25f)
                                    sendWarmCode(WarmState.WARM_YELLOW)
                                }
                                R.id.sdl_zero_percent -> {
                                    binding.tvWarmYellowNum.text = 0.toString()
                                    updateCurrentBYValue(
                                        0.0,
                                        binding.rrpWarmYellow.isTrend()
                                    );
                                    binding.rrpWarmYellow.setBallPoint(0f)
                                    sendWarmCode(WarmState.WARM_YELLOW)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Cold-white swatch taps follow the same pattern, storing through updateCurrentBWValue and
        // sending COLD_WHITE.
        coldWhiteShadowLayouts?.forEach { layout ->
            if (!layout.hasOnClickListeners()) {
                layout.setOnClickListener {
                    coldWhiteShadowLayouts?.forEach { itt ->
                        val isSelected = itt.id == layout.id
                        //是否被选中
                        itt.isSelected = isSelected
                        //选中颜色透明度0.75，非选中为0
                        itt.setShadowColor(
                            if (isSelected) Color.argb(
                                191,
                                0,
                                0,
                                0
                            ) else Color.argb(
                                0,
                                0,
                                0,
                                0
                            )
                        )
                        if (isSelected) {
                            when (itt.id) {
                                R.id.sdl_fifty_percent -> {
                                    binding.tvColdWhiteNum.text = 50.toString()
                                    updateCurrentBWValue(
                                        0.5,
                                        binding.rrpColdWhite.isTrend()
                                    );
                                    binding.rrpColdWhite.setBallPoint(0.5f)
                                    sendWarmCode(WarmState.COLD_WHITE)
                                }
                                R.id.sdl_one_hundred_percent -> {
                                    binding.tvColdWhiteNum.text = 100.toString()
                                    updateCurrentBWValue(
                                        1.0,
                                        binding.rrpColdWhite.isTrend()
                                    );
                                    binding.rrpColdWhite.setBallPoint(1f)
                                    sendWarmCode(WarmState.COLD_WHITE)
                                }
                                R.id.sdl_seventy_five_percent -> {
                                    binding.tvColdWhiteNum.text = 75.toString()
                                    updateCurrentBWValue(
                                        0.75,
                                        binding.rrpColdWhite.isTrend()
                                    );
                                    binding.rrpColdWhite.setBallPoint(0.75f)
                                    sendWarmCode(WarmState.COLD_WHITE)
                                }
                                R.id.sdl_twenty_five_percent -> {
                                    binding.tvColdWhiteNum.text = 25.toString()
                                    updateCurrentBWValue(
                                        0.25,
                                        binding.rrpColdWhite.isTrend()
                                    );
                                    binding.rrpColdWhite.setBallPoint(0.25f)
                                    sendWarmCode(WarmState.COLD_WHITE)
                                }
                                R.id.sdl_zero_percent -> {
                                    binding.tvColdWhiteNum.text = 0.toString()
                                    updateCurrentBWValue(
                                        0.0,
                                        binding.rrpColdWhite.isTrend()
                                    );
                                    binding.rrpColdWhite.setBallPoint(0f)
                                    sendWarmCode(WarmState.COLD_WHITE)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Tapping the mode button that is already selected does nothing. Otherwise the tapped
        // button is selected with its shadow shown and the others are cleared. Its fixed index
        // (morning 0, sun 1, snow 2) is stored before showMenu, because showMenu reads
        // currentMenuIndex() to choose the layout and code.
        bigShadowLayouts?.forEach { shadowLayout ->
            if (!shadowLayout.hasOnClickListeners()) {
                shadowLayout.setOnClickListener {
                    if (!shadowLayout.isSelected) {
                        bigShadowLayouts?.forEach {
                            val isSelected = shadowLayout.id == it.id
                            //是否被选中
                            it.isSelected = isSelected
                            //未选中时隐藏阴影
                            it.setShadowHidden(!isSelected)
                            if (isSelected) {
                                when (it.id) {
                                    R.id.sdl_morning -> {
                                        updateCurrentMenuIndex(0)
                                        showMenu()
                                    }
                                    R.id.sdl_sun -> {
                                        updateCurrentMenuIndex(1)
                                        showMenu()
                                    }
                                    R.id.sdl_snow -> {
                                        updateCurrentMenuIndex(2)
                                        showMenu()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 发送暖码
     *
     * @param warmState 暖码状态，见[WarmState]
     *
     */
    private fun sendWarmCode(warmState: WarmState) {
        // WARM_WHITE splits 100 by the stored value and scales both parts by brightness: value
        // 0.25 and brightness 0.8 give warm 60 and cold 20. WARM_YELLOW pairs value*100 with a
        // fixed cold part of 255, and COLD_WHITE pairs a fixed warm part of 255 with value*100.
        // Brightness does not affect those two modes.
        val warm = when (warmState) {
            WarmState.WARM_WHITE -> {
                Warm(
                    (100 - currentWYValue() * 100) * currentBrightness(),
                    currentWYValue() * 100 * currentBrightness()
                )
            }
            WarmState.WARM_YELLOW -> {
                // The yellow value fills the warm part, and the cold part stays at 255 whatever
                // the brightness.
                Warm(currentBYValue() * 100, 255.0)
            }
            WarmState.COLD_WHITE -> {
                Warm(255.0,  currentBWValue() * 100)
            }
        }
        // toInt truncates toward zero, so a computed 59.99 is sent as 59.
        BleTDManager.warmCold(warm.warmValue.toInt(),warm.coldValue.toInt())
    }
}
