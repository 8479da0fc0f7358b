/*
 * Drives a bulb's warm and cold white mix and its brightness from a ring palette, five preset
 * percentage buttons, a brightness seek bar and an on/off switch. Ring drags and preset clicks
 * both go through setWarmValue, which splits a 0..1 fraction into two percentages, updates the
 * labels and sends them to the bulb. The isUser and isSendData flags decide whether that call also
 * moves the ring's ball and whether it sends a command. The ring's change callback keeps the
 * preset buttons' selection and shadows in step with the current fraction. Brightness and on/off
 * changes go straight to BulbSendCmdUtils and are stored in fields.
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
import com.calderio.lotusecho.databinding.FragmentColdAndWarmLightBinding
import com.calderio.lotusecho.util.formatText
import com.calderio.lotusecho.util.loadingColorSeekBarSetting
import com.calderio.lotusecho.util.phoneHeight
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.view.RainbowRingPalette
import com.calderio.lotusecho.view.ShadowLayout
import com.rtugeek.android.colorseekbar.OnColorChangeListener
import kotlin.math.round

class ColdAndWarmFragment :
    BaseBroadcastFragment<FragmentColdAndWarmLightBinding>(R.layout.fragment_cold_and_warm_light) {

    companion object {

        fun newInstance(): ColdAndWarmFragment {
            return ColdAndWarmFragment()
        }
    }

    /**
     * Last fraction passed to setWarmValue, where 0 means all warm and 1 means all cold.
     */
    private var warmValue = 0f
    private var warmWhiteShadowLayouts: List<ShadowLayout>? = null
    private var brightness = 100
    private var isOn = true
    /**
     * When true, setWarmValue moves the ring's ball to the new fraction. It is cleared for ring
     * drags because the ball is already where the user left it.
     */
    private var isUser = false
    /**
     * When false, setWarmValue only updates the labels and sends nothing. initData uses this to
     * show the default without sending a command.
     */
    private var isSendData = false

    /**
     * Splits the fraction into two percentages that always add up to 100. For example, 0.3 gives
     * bottom = 30 and top = 70, which are sent as warm = 70 and cold = 30.
     */
    private fun setWarmValue(value: Float) {
        val bottomValue = round(100 * value).toInt()
        val topValue = 100 - bottomValue

        binding.tvTopNum.text = topValue.toString()
        binding.tvBottomNum.text = bottomValue.toString()

        if (isUser) {
            binding.rrpWarm.setBallPoint(value)
        }

        // Sends only if isTotalOn() allows it and the change is meant to reach the bulb.
        if (isTotalOn() && isSendData) {
            sendWarmCold(warm = topValue, cold = bottomValue)
        }

        warmValue = value
    }

    /**
     * Shows the brightness in the label and sends it to the bulb right away, with no on/off or
     * isSendData check.
     */
    private fun setBrightness(value: Int) {
        binding.includeBrightness.tvName.formatText(
            R.string.colorful_mode_brightness,
            value
        )

        BulbSendCmdUtils.setWhiteAndYellowBrightness(value)

        brightness = value
    }

    /**
     * Sends the new switch state first and then swaps the switch icon to match.
     */
    private fun setOn(value: Boolean) {
        BulbSendCmdUtils.whiteAndYellowOpen(value)

        binding.ivSwitch.setImageResource(
            if (value) R.drawable.ic_large_switch
            else R.drawable.ic_large_switch_normal
        )

        isOn = value
    }

    private fun sendWarmCold(warm: Int, cold: Int) {
        BulbSendCmdUtils.setWarmAndCold(warm, cold)
    }

    /**
     * Shows a 50/50 split and puts the ball at the centre without sending, because isSendData is
     * false.
     */
    override fun initData() {
        isUser = true
        isSendData = false
        setWarmValue(0.5f)
    }

    override fun initView() {
        binding.include.llPercentage.visibility = View.VISIBLE
        val sdlZeroPercent = binding.include.sdlZeroPercent
        val sdlTwentyFivePercent = binding.include.sdlTwentyFivePercent
        val sdlFiftyPercent = binding.include.sdlFiftyPercent
        val sdlSeventyFivePercent = binding.include.sdlSeventyFivePercent
        val sdlOneHundredPercent = binding.include.sdlOneHundredPercent
        // The order here matches the 0, 25, 50, 75 and 100 percent presets, which the click
        // handler and the shadow cross-fade depend on.
        warmWhiteShadowLayouts = arrayListOf(
            sdlZeroPercent,
            sdlTwentyFivePercent,
            sdlFiftyPercent,
            sdlSeventyFivePercent,
            sdlOneHundredPercent
        )
        setWarmWhitePercentage()
        // All preset shadows start fully transparent. The ring callback or a click then sets the
        // visible ones.
        warmWhiteShadowLayouts?.forEach {
            it.setShadowColor(Color.argb(0, 0, 0, 0))
        }

        // Picks the ring scale and ball width from the screen height. The first threshold that
        // fits wins, so a 1920 px screen gets 0.7 and 20.
        val sizeAndWidth: Pair<Float, Float> = when {
            phoneHeight <= 1776 -> 0.62f to 15f
            phoneHeight <= 1920 -> 0.7f to 20f
            phoneHeight <= 2064 -> 0.75f to 23f
            else -> 0.80f to 25f
        }

        binding.rrpWarm.setRingPaletteScale(sizeAndWidth.first)
        binding.rrpWarm.setBallWidth(sizeAndWidth.second)

        // set ivSwitch
        binding.rrpWarm.apply {
            // The palette's size is unknown until layout, so this waits for it before sizing the
            // switch.
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    // Skips layout passes where the palette has no size yet. The listener stays
                    // registered until a real size arrives.
                    if (this@apply.measuredWidth <= 0
                        || this@apply.measuredHeight <= 0
                    ) return
                    // Removed right away so the switch is sized only once.
                    this@apply.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // The switch is made square at 20% of the palette's width, for example 160 px
                    // for an 800 px palette.
                    val rrpScaleSize = (this@apply.measuredWidth * 0.20f).toInt()

                    binding.ivSwitch.layoutParams = binding.ivSwitch.layoutParams.apply {
                        width = rrpScaleSize
                        height = rrpScaleSize
                    }
                }
            })
        }

        // The brightness bar starts as a black-to-white gradient. The ring callback later swaps
        // white for the ring's current colour.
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
                point: PointF?,
                unit: Float,
                fromUser: Boolean
            ) {

                // Only user drags send data and update the labels. The ball is not moved again
                // because it already follows the finger.
                if (fromUser) {
                    isUser = false
                    isSendData = true
                    setWarmValue(unit)
                }

                // Selects the preset whose percentage equals the rounded fraction exactly. If the
                // fraction falls between presets, none is selected.
                val percent = round(unit * 100).toInt()
                warmWhiteShadowLayouts?.forEach {
                    when (it.id) {
                        R.id.sdl_zero_percent -> it.isSelected = percent == 0
                        R.id.sdl_twenty_five_percent -> it.isSelected = percent == 25
                        R.id.sdl_fifty_percent -> it.isSelected = percent == 50
                        R.id.sdl_seventy_five_percent -> it.isSelected = percent == 75
                        R.id.sdl_one_hundred_percent -> it.isSelected = percent == 100
                    }
                }

                // Cross-fade the shadows of the two neighbouring percentage buttons
                when (percent) {
                    in 0..25 -> {
                        // The factor 10.2 stretches a 25-point band over the alpha range. For
                        // example, percent 10 gives alpha 102, so the 0% button gets alpha 153 and
                        // the 25% button gets 102. The clamp keeps both shadows between 1 and 254.
                        // At a shared boundary such as 25, the first matching branch is used.
                        val alpha = round(percent * 10.2f).toInt()
                            .coerceIn(1, 254)
                        binding.include.sdlZeroPercent.setShadowColor(
                            Color.argb(255 - alpha, 0, 0, 0)
                        )
                        binding.include.sdlTwentyFivePercent.setShadowColor(
                            Color.argb(alpha, 0, 0, 0)
                        )
                    }
                    in 25..50 -> {
                        val alpha = round((percent - 25f) * 10.2f).toInt()
                            .coerceIn(1, 254)
                        binding.include.sdlTwentyFivePercent.setShadowColor(
                            Color.argb(255 - alpha, 0, 0, 0)
                        )
                        binding.include.sdlFiftyPercent.setShadowColor(
                            Color.argb(alpha, 0, 0, 0)
                        )
                    }
                    in 50..75 -> {
                        val alpha = round((percent - 50f) * 10.2f).toInt()
                            .coerceIn(1, 254)
                        binding.include.sdlFiftyPercent.setShadowColor(
                            Color.argb(255 - alpha, 0, 0, 0)
                        )
                        binding.include.sdlSeventyFivePercent.setShadowColor(
                            Color.argb(alpha, 0, 0, 0)
                        )
                    }
                    in 75..100 -> {
                        val alpha = round((percent - 75f) * 10.2f).toInt()
                            .coerceIn(1, 254)
                        binding.include.sdlSeventyFivePercent.setShadowColor(
                            Color.argb(255 - alpha, 0, 0, 0)
                        )
                        binding.include.sdlOneHundredPercent.setShadowColor(
                            Color.argb(alpha, 0, 0, 0)
                        )
                    }
                }

                // Tints the brightness bar from black to the ring's current colour.
                binding.includeBrightness.csb.setColorSeeds(intArrayOf(Color.BLACK, color))
            }
        })

        // The hasOnClickListeners check keeps a second initListener call from adding click
        // handlers twice.
        warmWhiteShadowLayouts?.forEach { layout ->
            if (!layout.hasOnClickListeners()) {
                // A click walks every preset. It selects the clicked one with a shadow of alpha
                // 191, clears the others and calls setWarmValue only for the clicked one.
                layout.setOnClickListener {
                    warmWhiteShadowLayouts?.forEach {
                        val select = layout.id == it.id
                        it.isSelected = select
                        it.setShadowColor(
                            if (select) Color.argb(191, 0, 0, 0)
                            else Color.argb(0, 0, 0, 0)
                        )

                        // Preset clicks both move the ball and send the new mix.
                        isUser = true
                        isSendData = true

                        if (select) {
                            when (it.id) {
                                R.id.sdl_zero_percent -> setWarmValue(0f)
                                R.id.sdl_twenty_five_percent -> setWarmValue(0.25f)
                                R.id.sdl_fifty_percent -> setWarmValue(0.5f)
                                R.id.sdl_seventy_five_percent -> setWarmValue(0.75f)
                                R.id.sdl_one_hundred_percent -> setWarmValue(1f)
                            }
                        }
                    }
                }
            }
        }

        binding.includeBrightness.csb.apply {
            setOnColorChangeListener(object : OnColorChangeListener {
                override fun onColorChangeListener(
                    progress: Int,
                    color: Int,
                    fromUser: Boolean
                ) {
                    // Only the user's own moves send brightness, so setting progress in code, as
                    // initView does with 100, sends nothing.
                    if (fromUser) {
                        this@ColdAndWarmFragment.setBrightness(progress)
                    }
                }
            })
        }

        binding.ivSwitch.setOnClickListener {
            // Flips the stored isOn state and sends the new state.
            setOn(!isOn)
        }
    }

    /**
     * Gives each preset a background running from yellow at 0% (blue 0) to white at 100% (full
     * blue). The float form of Color.argb needs API 26, so older devices use the integer form with
     * about the same quarter steps: 64, 128 and 191.
     */
    private fun setWarmWhitePercentage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.include.sdlZeroPercent.setLayoutBackground(
                Color.argb(1.0f, 1.0f, 1.0f, 0f)
            )
            binding.include.sdlTwentyFivePercent.setLayoutBackground(
                Color.argb(1.0f, 1.0f, 1.0f, 0.25f)
            )
            binding.include.sdlFiftyPercent.setLayoutBackground(
                Color.argb(1.0f, 1.0f, 1.0f, 0.5f)
            )
            binding.include.sdlSeventyFivePercent.setLayoutBackground(
                Color.argb(1.0f, 1.0f, 1.0f, 0.75f)
            )
            binding.include.sdlOneHundredPercent.setLayoutBackground(
                Color.argb(1.0f, 1.0f, 1.0f, 1.0f)
            )
        } else {
            binding.include.sdlZeroPercent.setLayoutBackground(
                Color.argb(255, 255, 255, 0)
            )
            binding.include.sdlTwentyFivePercent.setLayoutBackground(
                Color.argb(255, 255, 255, 64)
            )
            binding.include.sdlFiftyPercent.setLayoutBackground(
                Color.argb(255, 255, 255, 128)
            )
            binding.include.sdlSeventyFivePercent.setLayoutBackground(
                Color.argb(255, 255, 255, 191)
            )
            binding.include.sdlOneHundredPercent.setLayoutBackground(
                Color.argb(255, 255, 255, 255)
            )
        }
    }

    /**
     * Reapplies the brightness label and sun icon colours from LPBleHelper when the background
     * changes.
     */
    override fun onModifyBackground() {
        binding.includeBrightness.tvName.setTextColor(LPBleHelper.normalColor())
        binding.includeBrightness.ivSun.setColorFilter(LPBleHelper.navigationCommonImageColor())
    }
}
