/*
 * Implements a screen for choosing a white light level on a ring palette, with five preset chips
 * and a brightness seek bar, and forwards the choices through BulbSendCmdUtils. Ring drags, chip
 * taps and the flags isUser and isSendData all funnel into setWarmValue. Those flags decide
 * whether the ring's ball is moved and whether a monochrome command is sent. The ring listener
 * also keeps the chips' selection state and shadow alphas in step with the current value and
 * recolors the brightness bar. The brightness bar and the switch image send their own commands
 * directly.
 */
package com.calderio.lotusecho.ui.echo

import android.graphics.Color
import android.graphics.PointF
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.bulb.BulbSendCmdUtils
import com.calderio.lotusecho.databinding.FragmentColdLightBinding
import com.calderio.lotusecho.util.formatText
import com.calderio.lotusecho.util.loadingColorSeekBarSetting
import com.calderio.lotusecho.util.phoneHeight
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.view.RainbowRingPalette
import com.calderio.lotusecho.view.ShadowLayout
import com.rtugeek.android.colorseekbar.OnColorChangeListener
import kotlin.math.round as rint

class ColdLightFragment :
    BaseBroadcastFragment<FragmentColdLightBinding>(R.layout.fragment_cold_light) {
    companion object {
        fun newInstance(): ColdLightFragment {
            return ColdLightFragment()
        }
    }

    /**
     * Filled by initView in the order 0, 25, 50, 75, 100 percent; stays null until then, so the
     * null-safe loops over it do nothing before initView runs.
     */
    private var coldWhiteShadowLayouts: List<ShadowLayout>? = null

    private var warmValue: Float = 0f
    private var brightness: Int = 100
    private var isSendData: Boolean = false
    private var isUser: Boolean = false
    private var isOn: Boolean = true
    /**
     * value is a 0..1 fraction. kotlin.math.round rounds ties to even, so 0.125 gives 12.5 and
     * becomes 12, while 0.756 gives 76. The ball is repositioned only when isUser is true, so a
     * value that came from dragging the ring does not move the ball under the finger.
     */
    private fun setWarmValue(value: Float) {
        val percent = rint(value * 100).toInt()
        binding.tvNum.text = percent.toString()
        if (isUser) {
            binding.rrpWarm.setBallPoint(value)
        }
        // Both the isTotalOn() check and isSendData must pass for a command to go out; warmValue
        // is stored either way.
        if (isTotalOn() && isSendData) {
            BulbSendCmdUtils.setMonochrome(percent)
        }
        warmValue = value
    }

    /**
     * Updates the label and sends the brightness command on every call, without checking
     * isSendData or isOn.
     */
    private fun setBrightness(value: Int) {
        binding.includeBrightness.tvName.formatText(R.string.colorful_mode_brightness, value)
        BulbSendCmdUtils.setWhiteBrightness(value)
        brightness = value
    }

    /**
     * Sends the open or close command first, then swaps the switch icon between its active and
     * normal drawables.
     */
    private fun setOn(value: Boolean) {
        BulbSendCmdUtils.whiteOpen(value)
        binding.ivSwitch.setImageResource(if (value) R.drawable.ic_large_switch else R.drawable.ic_large_switch_normal)
        isOn = value
    }

    /**
     * isSendData is false here, so the starting value of 100 percent updates the label and ball
     * but sends no monochrome command.
     */
    override fun initData() {
        isUser = true
        isSendData = false
        setWarmValue(1f)
    }

    override fun initView() {
        binding.include.llPercentage.visibility = View.VISIBLE
        coldWhiteShadowLayouts = arrayListOf(
            binding.include.sdlZeroPercent,
            binding.include.sdlTwentyFivePercent,
            binding.include.sdlFiftyPercent,
            binding.include.sdlSeventyFivePercent,
            binding.include.sdlOneHundredPercent
        )
        setCodeWhitePercentage()
        // All preset shadows start fully transparent; the ring listener later fades in the ones
        // around the current value.
        coldWhiteShadowLayouts?.forEach { it.setShadowColor(Color.argb(0, 0, 0, 0)) }

        // Picks palette scale and ball width by screen height; the first matching threshold wins,
        // so a height of exactly 1920 gets 0.7 and 20.
        val (scale, ballWidth) = when {
            phoneHeight <= 1776 -> 0.62f to 15f
            phoneHeight <= 1920 -> 0.7f to 20f
            phoneHeight <= 2064 -> 0.75f to 23f
            else -> 0.8f to 25f
        }
        binding.rrpWarm.setRingPaletteScale(scale)
        binding.rrpWarm.setBallWidth(ballWidth)

        // Size the switch to a fifth of the palette once the palette has been measured
        binding.rrpWarm.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Waits until the palette has a non-zero size, then removes itself so the resize runs
            // once. For example, a measured width of 900 gives a 180 by 180 switch.
            override fun onGlobalLayout() {
                if (binding.rrpWarm.measuredWidth > 0 && binding.rrpWarm.measuredHeight > 0) {
                    binding.rrpWarm.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val w = binding.rrpWarm.measuredWidth * 0.2f
                    val layoutParams = binding.ivSwitch.layoutParams
                    layoutParams.height = w.toInt()
                    layoutParams.width = w.toInt()
                    binding.ivSwitch.layoutParams = layoutParams
                }
            }
        })
        // Black-to-white seeds apply only until the first ring change, which replaces the second
        // seed with the ring's color.
        binding.includeBrightness.csb.setColorSeeds(intArrayOf(Color.BLACK, Color.WHITE))
        binding.includeBrightness.csb.loadingColorSeekBarSetting()
        binding.includeBrightness.ivSun.setColorFilter(LPBleHelper.navigationCommonImageColor())
        binding.includeBrightness.tvName.formatText(R.string.colorful_mode_brightness, 100)
        binding.includeBrightness.csb.progress = 100
        binding.includeBrightness.tvName.setTextColor(LPBleHelper.normalColor())
        initListener()
    }

    private fun initListener() {

        binding.rrpWarm.setOnChangeListener(object :
            RainbowRingPalette.OnColorChangedListener {
            override fun onColorChanged(
                color: Int,
                mapPoint: PointF?,
                unit: Float,
                fromUser: Boolean
            ) {
                // A drag clears isUser so setWarmValue leaves the ball alone, and sets isSendData
                // so the new value is sent.
                if (fromUser) {
                    isUser = false
                    isSendData = true
                    setWarmValue(unit)
                }
                // A chip is marked selected only when the rounded value is exactly its preset, so
                // 24 or 26 leaves every chip unselected.
                val rintUnit = rint(unit * 100).toInt()
                coldWhiteShadowLayouts?.forEach { shadowLayout ->
                    when (shadowLayout.id) {
                        R.id.sdl_zero_percent -> shadowLayout.isSelected = rintUnit == 0
                        R.id.sdl_twenty_five_percent -> shadowLayout.isSelected = rintUnit == 25
                        R.id.sdl_fifty_percent -> shadowLayout.isSelected = rintUnit == 50
                        R.id.sdl_seventy_five_percent -> shadowLayout.isSelected = rintUnit == 75
                        R.id.sdl_one_hundred_percent -> shadowLayout.isSelected = rintUnit == 100
                    }
                }

                // Cross-fade the shadows of the two presets surrounding the current value
                when (rintUnit) {
                    in 0..25 -> {
                        // 10.2 times 25 steps spans 0..255. For example, at 10 percent color1 is
                        // 102, so the 0 percent shadow gets alpha 153 and the 25 percent shadow
                        // gets alpha 102. Results of 0 or 255 are nudged to 1 or 254, so neither
                        // shadow's alpha ends up at exactly 0 or 255.
                        val value1 = 10.2f
                        val color1 = rint(value1 * (rintUnit - 0)).toInt().let {
                            if (it == 0) 1 else if (it == 255) 254 else it
                        }
                        binding.include.sdlZeroPercent.setShadowColor(
                            Color.argb(255 - color1, 0, 0, 0)
                        )
                        binding.include.sdlTwentyFivePercent.setShadowColor(
                            Color.argb(color1, 0, 0, 0)
                        )
                    }

                    in 25..50 -> {
                        val value2 = 10.2f
                        val color2 = rint(value2 * (rintUnit - 25)).toInt().let {
                            if (it == 0) 1 else if (it == 255) 254 else it
                        }
                        binding.include.sdlTwentyFivePercent.setShadowColor(
                            Color.argb(255 - color2, 0, 0, 0)
                        )
                        binding.include.sdlFiftyPercent.setShadowColor(
                            Color.argb(color2, 0, 0, 0)
                        )
                    }

                    in 50..75 -> {
                        val value3 = 10.2f
                        val color3 = rint(value3 * (rintUnit - 50)).toInt().let {
                            if (it == 0) 1 else if (it == 255) 254 else it
                        }
                        binding.include.sdlFiftyPercent.setShadowColor(
                            Color.argb(255 - color3, 0, 0, 0)
                        )
                        binding.include.sdlSeventyFivePercent.setShadowColor(
                            Color.argb(color3, 0, 0, 0)
                        )
                    }

                    in 75..100 -> {
                        val value4 = 10.2f
                        val color4 = rint(value4 * (rintUnit - 75)).toInt().let {
                            if (it == 0) 1 else if (it == 255) 254 else it
                        }
                        binding.include.sdlSeventyFivePercent.setShadowColor(
                            Color.argb(255 - color4, 0, 0, 0)
                        )
                        binding.include.sdlOneHundredPercent.setShadowColor(
                            Color.argb(color4, 0, 0, 0)
                        )
                    }
                }

                // The bar's gradient runs from black up to the ring's current color.
                binding.includeBrightness.csb.setColorSeeds(
                    intArrayOf(
                        Color.BLACK,
                        color
                    )
                )
            }
        })

        // A tap marks only the tapped chip as selected and gives it a shadow of alpha 191, while
        // the other chips get a transparent shadow.
        coldWhiteShadowLayouts?.forEach { clickedLayout ->
            clickedLayout.setOnClickListener {
                coldWhiteShadowLayouts?.forEach { shadowLayout ->
                    val selected = clickedLayout.id == shadowLayout.id
                    shadowLayout.isSelected = selected
                    shadowLayout.setShadowColor(
                        if (selected) Color.argb(
                            191, 0, 0,
                            0
                        ) else Color.argb(0, 0, 0, 0)
                    )
                    // These flags are set on every pass of the loop. Setting isUser means the
                    // preset moves the ring's ball, and setting isSendData means the preset is
                    // sent.
                    isUser = true
                    isSendData = true
                    if (selected) {
                        // Only the selected chip calls setWarmValue, so each tap sends one value:
                        // its preset fraction.
                        when (shadowLayout.id) {
                            R.id.sdl_zero_percent -> setWarmValue(0F)
                            R.id.sdl_twenty_five_percent -> setWarmValue(0.25F)
                            R.id.sdl_fifty_percent -> setWarmValue(0.5F)
                            R.id.sdl_seventy_five_percent -> setWarmValue(0.75F)
                            R.id.sdl_one_hundred_percent -> setWarmValue(1F)
                        }
                    }
                }
            }
        }
        binding.includeBrightness.csb.setOnColorChangeListener(object : OnColorChangeListener {
            override fun onColorChangeListener(px: Int, color: Int, fromUser: Boolean) {
                // Only user drags reach setBrightness; the progress value px is passed on as the
                // brightness.
                if (fromUser) {
                    setBrightness(px)
                }
            }
        })

        // Toggles from the stored isOn, which starts at true, so the first tap sends a close
        // command.
        binding.ivSwitch.setOnClickListener {
            setOn(!isOn)
        }
    }

    /**
     * Fills the five chips with grays from black to white. The float overload of Color.argb exists
     * only from API 26. Older versions use the rounded byte equivalents: 0.25 times 255 is 63.75,
     * which becomes 64, and 0.75 times 255 is 191.25, which becomes 191.
     */
    private fun setCodeWhitePercentage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.include.sdlZeroPercent.setLayoutBackground(Color.argb(1f, 0f, 0f, 0f))
            binding.include.sdlTwentyFivePercent.setLayoutBackground(
                Color.argb(
                    1f,
                    0.25f,
                    0.25f,
                    0.25f
                )
            )
            binding.include.sdlFiftyPercent.setLayoutBackground(Color.argb(1f, 0.5f, 0.5f, 0.5f))
            binding.include.sdlSeventyFivePercent.setLayoutBackground(
                Color.argb(
                    1f,
                    0.75f,
                    0.75f,
                    0.75f
                )
            )
            binding.include.sdlOneHundredPercent.setLayoutBackground(Color.argb(1f, 1f, 1f, 1f))
        } else {
            binding.include.sdlZeroPercent.setLayoutBackground(Color.argb(255, 0, 0, 0))
            binding.include.sdlTwentyFivePercent.setLayoutBackground(
                Color.argb(
                    255,
                    64,
                    64,
                    64
                )
            )
            binding.include.sdlFiftyPercent.setLayoutBackground(
                Color.argb(
                    255,
                    128,
                    128,
                    128
                )
            )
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
        // Labels are white on the three darker chips and black on the two lighter ones.
        binding.include.tvZeroPercent.setTextColor(
            Color.WHITE
        )
        binding.include.tvTwentyFivePercent.setTextColor(
            Color.WHITE
        )
        binding.include.tvFiftyPercent.setTextColor(
            Color.WHITE
        )
        binding.include.tvSeventyFivePercent.setTextColor(
            Color.BLACK
        )
        binding.include.tvOneHundredPercent.setTextColor(
            Color.BLACK
        )
    }

    /**
     * Repeats the text color and icon tint calls made in initView for the brightness label and sun
     * icon.
     */
    override fun onModifyBackground() {
        binding.includeBrightness.tvName.setTextColor(LPBleHelper.normalColor())
        binding.includeBrightness.ivSun.setColorFilter(LPBleHelper.navigationCommonImageColor())
    }
}
