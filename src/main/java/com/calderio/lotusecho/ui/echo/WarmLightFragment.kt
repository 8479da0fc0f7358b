/*
 * Drives the warm-yellow light screen: a ring palette picks a warm fraction from 0 to 1, five
 * preset swatches jump to 0, 25, 50, 75 or 100 percent, a seek bar sets brightness, and a large
 * switch toggles the light. Ring drags and preset taps both go through setWarmValue, which shows
 * the percentage, may move the ring's ball and may send the value through BulbSendCmdUtils. The
 * isUser and isSendData flags steer that shared path: isUser decides whether the ball is
 * repositioned, and isSendData decides whether a command goes out. The ring's change callback also
 * keeps the preset selection, the swatch shadows and the seek bar gradient in step with the
 * current value.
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
import com.calderio.lotusecho.databinding.FragmentWarmLightBinding
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.formatText
import com.calderio.lotusecho.util.loadingColorSeekBarSetting
import com.calderio.lotusecho.util.phoneHeight
import com.calderio.lotusecho.view.RainbowRingPalette
import com.calderio.lotusecho.view.ShadowLayout
import kotlin.math.round

class WarmLightFragment(): BaseBroadcastFragment<FragmentWarmLightBinding>(
    R.layout.fragment_warm_light
) {

    // 暖光黄占比
    private var warmYellowShadowLayouts: List<ShadowLayout>? = null
    /**
     * Last fraction passed to setWarmValue, in the range 0 to 1.
     */
    private var warmValue = 0F
    /**
     * When true, setWarmValue calls setBallPoint; it is cleared when a change comes from the user
     * on the ring itself.
     */
    private var isUser = false
    /**
     * Gates BulbSendCmdUtils.setWarm in setWarmValue; it is false during initData, so the initial
     * 100% display sends nothing, and true after any user change.
     */
    private var isSendData = false
    /**
     * Switch state, starting on; each tap on the switch sends the opposite of this value.
     */
    private var isOn = true
    private var brightness = 100

    companion object {
        fun newInstance() = WarmLightFragment()
    }

    /**
     * Shows 100 and places the ball at the full-warm end without sending a command, because
     * isSendData is false here.
     */
    override fun initData() {
        isUser = true
        isSendData = false
        setWarmValue(1F)
    }

    override fun initView() {
        // 暖光黄占比
        binding.include.llPercentage.visibility = View.VISIBLE
        val sdlZeroPercent = binding.include.sdlZeroPercent
        val sdlTwentyFivePercent = binding.include.sdlTwentyFivePercent
        val sdlFiftyPercent = binding.include.sdlFiftyPercent
        val sdlSeventyFivePercent = binding.include.sdlSeventyFivePercent
        val sdlOneHundredPercent = binding.include.sdlOneHundredPercent
        warmYellowShadowLayouts = arrayListOf<ShadowLayout>(
            sdlZeroPercent,
            sdlTwentyFivePercent,
            sdlFiftyPercent,
            sdlSeventyFivePercent,
            sdlOneHundredPercent
        )
        // Gives each swatch its fixed background color before the shadows are cleared below.
        setWarmYellowPercentage()

        // Starts every swatch with a fully transparent shadow; alpha is later driven by the ring
        // position or by preset taps.
        warmYellowShadowLayouts?.forEach {
            it.setShadowColor(Color.argb(0, 0, 0, 0))
        }

        // 按屏幕高度适配色环缩放与小球大小
        val (scale, width) = when {
            // Thresholds are checked from the top down, so a phone 1800 px tall gets scale 0.70
            // and ball width 20; anything above 2064 gets 0.80 and 25.
            phoneHeight <= 1776 -> 0.62f to 15
            phoneHeight <= 1920 -> 0.70f to 20
            phoneHeight <= 2064 -> 0.75f to 23
            else -> 0.80f to 25
        }

        binding.rrpWarmYellow.setRingPaletteScale(scale)
        binding.rrpWarmYellow.setBallWidth(width.toFloat())
        // The switch icon can only be sized after the ring is measured, so this waits for a layout
        // pass that gives the ring a non-zero size.
        binding.rrpWarmYellow.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.rrpWarmYellow.measuredWidth > 0 && binding.rrpWarmYellow.measuredHeight > 0) {
                    // Removing the listener first makes the resize run once instead of on every
                    // later layout pass.
                    binding.rrpWarmYellow.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // The icon side is 20% of the ring width; for example, a 900 px ring gives a
                    // 180 px square icon.
                    val f = binding.rrpWarmYellow.measuredWidth * 0.2f
                    val layoutParams = binding.ivSwitch.layoutParams
                    layoutParams.height = f.toInt()
                    layoutParams.width = f.toInt()
                    binding.ivSwitch.layoutParams = layoutParams
                }
            }
        })

        // Initial brightness gradient runs from black to yellow; the ring callback later replaces
        // yellow with the picked color.
        binding.includeBrightness.csb.setColorSeeds(
            intArrayOf(
                Color.BLACK, Color.YELLOW
            )
        )
        binding.includeBrightness.csb.loadingColorSeekBarSetting()
        binding.includeBrightness.ivSun.setColorFilter(LPBleHelper.navigationCommonImageColor())
        binding.includeBrightness.tvName.formatText(
            R.string.colorful_mode_brightness, 100
        )
        // initListener runs after this line, so setting the progress here cannot reach
        // setBrightness and sends nothing.
        binding.includeBrightness.csb.progress = 100
        binding.includeBrightness.tvName.setTextColor(LPBleHelper.normalColor())

        initListener()
    }

    private fun initListener() {
        binding.rrpWarmYellow.setOnChangeListener(
            object : RainbowRingPalette.OnColorChangedListener {
                // Runs for drags and for other changes alike; only fromUser changes send data,
                // while selection, shadows and the gradient update in every case.
                override fun onColorChanged(
                    color: Int,
                    point: PointF?,
                    unit: Float,
                    fromUser: Boolean
                ) {

                    if (fromUser) {
                        // With isUser false, setWarmValue skips setBallPoint for this drag but
                        // still shows and sends the value.
                        isUser = false
                        isSendData = true
                        setWarmValue(unit)
                    }
                    // Percent on a 0 to 100 scale; for example, unit 0.746 rounds to 75 and
                    // selects only the 75% swatch, while values between presets select none.
                    val num = round(unit * 100).toInt()
                    warmYellowShadowLayouts?.forEach {
                        when (it.id) {
                            R.id.sdl_zero_percent -> it.isSelected = num == 0
                            R.id.sdl_twenty_five_percent -> it.isSelected = num == 25
                            R.id.sdl_fifty_percent -> it.isSelected = num == 50
                            R.id.sdl_seventy_five_percent -> it.isSelected = num == 75
                            R.id.sdl_one_hundred_percent -> it.isSelected = num == 100
                        }
                    }
                    // 背景透明度渐变
                    when (num) {
                        in 0..25 -> {
                            // Shadows cross-fade between the two presets around num, at 10.2 alpha
                            // per percent, so 25 steps span 0 to 255. Ranges overlap at 25, 50 and
                            // 75 and the first match wins, so 25 is handled here. An f of 0
                            // becomes 1 and 255 is capped at 254, keeping both alphas in 1..254;
                            // num 0 gives 254 and 1, and num 25 gives 1 and 254.
                            val f = round((num) * 10.2f).toInt().let {
                                if (it == 0) 1 else it
                            }
                            binding.include.sdlZeroPercent.setShadowColor(
                                Color.argb(
                                    (255 - f.let {
                                        if (it == 255) 254 else it
                                    }), 0, 0, 0
                                )
                            )
                            binding.include.sdlTwentyFivePercent.setShadowColor(
                                Color.argb(
                                    (f.let {
                                        if (it == 255) 254 else it
                                    }), 0, 0, 0
                                )
                            )
                        }

                        in 25..50 -> {
                            // For num 30, f is 51, so the 25% shadow gets alpha 204 and the 50%
                            // shadow gets 51.
                            val f = round((num - 25) * 10.2f).toInt().let {
                                if (it == 0) 1 else it
                            }
                            binding.include.sdlTwentyFivePercent.setShadowColor(
                                Color.argb(
                                    (255 - f.let {
                                        if (it == 255) 254 else it
                                    }), 0, 0, 0
                                )
                            )
                            binding.include.sdlFiftyPercent.setShadowColor(
                                Color.argb(
                                    (f.let {
                                        if (it == 255) 254 else it
                                    }), 0, 0, 0
                                )
                            )
                        }

                        in 50..75 -> {
                            // Only the two swatches around num are changed in each branch; here
                            // they are the 50% and 75% presets.
                            val f = round((num - 50) * 10.2f).toInt().let {
                                if (it == 0) 1 else it
                            }
                            binding.include.sdlFiftyPercent.setShadowColor(
                                Color.argb(
                                    (255 - f.let {
                                        if (it == 255) 254 else it
                                    }), 0, 0, 0
                                )
                            )
                            binding.include.sdlSeventyFivePercent.setShadowColor(
                                Color.argb(
                                    (f.let {
                                        if (it == 255) 254 else it
                                    }), 0, 0, 0
                                )
                            )
                        }

                        in 75..100 -> {
                            // num 100 reaches f 255, which is capped at 254, leaving the 75%
                            // shadow at alpha 1 and the 100% shadow at 254.
                            val f = round((num - 75) * 10.2f).toInt().let {
                                if (it == 0) 1 else it
                            }
                            binding.include.sdlSeventyFivePercent.setShadowColor(
                                Color.argb(
                                    (255 - f.let {
                                        if (it == 255) 254 else it
                                    }), 0, 0, 0
                                )
                            )
                            binding.include.sdlOneHundredPercent.setShadowColor(
                                Color.argb(
                                    (f.let {
                                        if (it == 255) 254 else it
                                    }), 0, 0, 0
                                )
                            )
                        }


                    }
                    // The brightness bar now fades from black to the ring's current color.
                    binding.includeBrightness.csb.setColorSeeds(
                        intArrayOf(
                            Color.BLACK, color
                        )
                    )
                }
            })

        warmYellowShadowLayouts?.forEach {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // A tap selects only the tapped swatch, gives it a 191-alpha shadow and clears
                    // the others to transparent.
                    warmYellowShadowLayouts?.forEach { sdl ->
                        val isSelected = it.id == sdl.id
                        sdl.isSelected = isSelected
                        sdl.setShadowColor(Color.argb(if (isSelected) 191 else 0, 0, 0, 0))
                        // Both flags are set so that setWarmValue moves the ball to the preset and
                        // sends it; they are reassigned on each pass, with the same result.
                        isUser = true
                        isSendData = true
                        // The tapped swatch's id maps to its fraction; for example, the 75% swatch
                        // calls setWarmValue(0.75F).
                        if (isSelected) when (sdl.id) {
                            R.id.sdl_fifty_percent -> setWarmValue(0.5F)
                            R.id.sdl_one_hundred_percent -> setWarmValue(1F)
                            R.id.sdl_seventy_five_percent -> setWarmValue(0.75F)
                            R.id.sdl_twenty_five_percent -> setWarmValue(0.25F)
                            R.id.sdl_zero_percent -> setWarmValue(0F)
                        }
                    }
                }
            })
        }

        // Only user moves on the seek bar send brightness; progress changes made in code are
        // ignored.
        binding.includeBrightness.csb.setOnColorChangeListener { progress, color, fromUser ->
            if (fromUser) {
                setBrightness(progress)
            }
        }

        binding.ivSwitch.setOnClickListener {
            // Toggles from the stored isOn, so the first tap sends off.
            setOn(!isOn)
        }

    }

    private fun setWarmValue(warmValue: Float) {
        // Converts the fraction to a whole percent for display and sending; for example, 0.374
        // becomes 37.
        val value = round(warmValue * 100).toInt()
        // A send needs both this value and isSendData to be true.
        val isTotalOn: Boolean = isTotalOn
        binding.tvNum.text = "$value"
        if (isUser) {
            binding.rrpWarmYellow.setBallPoint(warmValue)
        }
        if (isTotalOn && isSendData) {
            BulbSendCmdUtils.setWarm(value)
        }
        this.warmValue = warmValue
    }

    /**
     * Called for each user move of the seek bar: it updates the label with the new value and sends
     * that value to the bulb.
     */
    private fun setBrightness(brightness: Int) {
        binding.includeBrightness.tvName.formatText(
            R.string.colorful_mode_brightness, brightness
        )
        BulbSendCmdUtils.setYellowBrightness(brightness)
        this.brightness = brightness
    }

    private fun setOn(on: Boolean) {
        // Sends the new state first, then swaps the switch artwork and records the state in isOn.
        BulbSendCmdUtils.yellowOpen(on)

        binding.ivSwitch.setImageResource(
            if (on) R.drawable.ic_large_switch else R.drawable.ic_large_switch_normal
        )
        isOn = on
    }

    /**
     * Gives the five swatches fixed backgrounds stepping from black to full yellow. The float
     * overload of Color.argb exists only from API 26, so older devices use the nearest 0..255 int
     * values, such as 64 for 0.25.
     */
    private fun setWarmYellowPercentage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.include.sdlZeroPercent.setLayoutBackground(Color.argb(1f, 0.0f, 0.0f, 0.0f))
            binding.include.sdlTwentyFivePercent.setLayoutBackground(
                Color.argb(1f, 0.25f, 0.25f, 0.0f)
            )
            binding.include.sdlFiftyPercent.setLayoutBackground(
                Color.argb(1f, 0.5f, 0.5f, 0.0f)
            )
            binding.include.sdlSeventyFivePercent.setLayoutBackground(
                Color.argb(1f, 0.75f, 0.75f, 0.0f)
            )
            binding.include.sdlOneHundredPercent.setLayoutBackground(Color.argb(1f, 1f, 1f, 0.0f))
        } else {
            binding.include.sdlZeroPercent.setLayoutBackground(Color.argb(255, 0, 0, 0))
            binding.include.sdlTwentyFivePercent.setLayoutBackground(Color.argb(255, 64, 64, 0))
            binding.include.sdlFiftyPercent.setLayoutBackground(Color.argb(255, 128, 128, 0))
            binding.include.sdlSeventyFivePercent.setLayoutBackground(Color.argb(255, 191, 191, 0))
            binding.include.sdlOneHundredPercent.setLayoutBackground(Color.argb(255, 255, 255, 0))
        }
        // White text goes on the three darker swatches and black text on the two lighter ones.
        binding.include.tvZeroPercent.setTextColor(Color.WHITE)
        binding.include.tvTwentyFivePercent.setTextColor(Color.WHITE)
        binding.include.tvFiftyPercent.setTextColor(Color.WHITE)
        binding.include.tvSeventyFivePercent.setTextColor(Color.BLACK)
        binding.include.tvOneHundredPercent.setTextColor(Color.BLACK)
    }

    /**
     * Reapplies the LPBleHelper colors to the brightness label and icon, as initView does.
     */
    override fun onModifyBackground() {
        binding.includeBrightness.tvName.setTextColor(LPBleHelper.normalColor())
        binding.includeBrightness.ivSun.setColorFilter(LPBleHelper.navigationCommonImageColor())
    }
}
