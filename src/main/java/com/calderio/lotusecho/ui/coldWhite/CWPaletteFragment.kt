/*
 * Drives a cold/warm white picker in which a ring palette and five preset swatches (0, 25, 50, 75
 * and 100 percent) both feed setWarmValue. setWarmValue updates the percent label and sends the
 * rounded percentage through BleTDManager.warmCold. The isUser flag decides whether that path also
 * moves the ring's ball. Preset clicks and initData set the flag, while the ring's own callback
 * clears it first. While the ring moves, the two swatches around the current percentage cross-fade
 * their shadows, and a swatch is marked selected only on an exact match.
 */
package com.calderio.lotusecho.ui.coldWhite

import android.graphics.Color
import android.graphics.PointF
import android.os.Build
import android.view.View
import android.widget.LinearLayout

import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.databinding.FragmentCwPaletteBinding
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.phoneHeight
import com.calderio.lotusecho.view.RainbowRingPalette
import com.calderio.lotusecho.view.ShadowLayout

import kotlin.math.round

class CWPaletteFragment :
    BaseBroadcastFragment<FragmentCwPaletteBinding>(R.layout.fragment_cw_palette) {
    /**
     * Swatches in ascending percent order; null until initView builds the list, so the ?. loops
     * over it do nothing before then.
     */
    private var coldWhiteShadowLayouts: List<ShadowLayout>? = null
    /**
     * True when the value comes from a preset click or initData, so setWarmValue also places the
     * ring ball; the ring callback sets it false and it stays false until the next click or
     * initData.
     */
    private var isUser = false
    /**
     * Last value passed to setWarmValue, on the 0..1 scale shared by the ring and the presets.
     */
    private var warmValue = 0f
    /**
     * Single path for every value change: it updates the label, moves the ball only when isUser is
     * set, sends to the device and then records the value.
     */
    private fun setWarmValue(warmValue: Float) {
        binding.apply {
            // The label and sendWarmCold both round, so a value of 0.289 shows 29 and sends 29.
            tvNum.text = round(warmValue.times(100)).toInt().toString()
            if (isUser) {
                rrpWarmYellow.setBallPoint(warmValue)
            }
            sendWarmCold(warmValue)
        }
        this.warmValue = warmValue
    }

    private fun sendWarmCold(warmValue: Float) {
        // Sends the same rounded percentage the label shows, so 0.5 sends 50; the first argument
        // is always 0 here.
        BleTDManager.warmCold(0, round(warmValue * 100).toInt())
    }

    companion object {
        fun newInstance(): CWPaletteFragment {
            return CWPaletteFragment()
        }
    }

    override fun initData() {
        // Setting isUser first makes the start value of 0.5 also move the ring ball to the middle.
        isUser = true
        setWarmValue(0.5f)
    }

    override fun initView() {
        binding.apply {
            val llPercentage: LinearLayout = this.include.llPercentage
            llPercentage.visibility = View.VISIBLE
            // The click handler and the ring callback find swatches by id, not by their position
            // in this list.
            coldWhiteShadowLayouts = arrayListOf(
                include.sdlZeroPercent,
                include.sdlTwentyFivePercent,
                include.sdlFiftyPercent,
                include.sdlSeventyFivePercent,
                include.sdlOneHundredPercent
            )
            setCodeWhitePercentage()
            // Initial state: only the 100 percent swatch is selected and gets the 0xBF dark
            // shadow; the others get a fully transparent one.
            coldWhiteShadowLayouts?.forEach { shadowLayout ->
                shadowLayout.isSelected = shadowLayout.id == R.id.sdl_one_hundred_percent
                shadowLayout.setShadowColor(
                    if (shadowLayout.id == R.id.sdl_one_hundred_percent) {
                        Color.argb(0xBF, 0x00, 0x00, 0x00)
                    } else {
                        Color.argb(0x00, 0x00, 0x00, 0x00)
                    }
                )
            }
            // && binds tighter than ||, so a height of 1776 alone picks 0.65, and so does an old
            // small phone whose aspect ratio check is false; every other case gets 0.85.
            rrpWarmYellow.setRingPaletteScale(
                when {
                    phoneHeight == 1776 || LPBleHelper.isOldSmallPhone() && !LPBleHelper.isAspectRatioHalf() -> 0.65f
                    else -> 0.85f
                }
            )
            initListener()
        }

    }

    private fun initListener() {
        binding.apply {
            // fromUser is ignored, so every change reported by the ring resets selection and
            // shadows and is sent to the device.
            rrpWarmYellow.setOnChangeListener(object : RainbowRingPalette.OnColorChangedListener {
                override fun onColorChanged(
                    color: Int,
                    point: PointF?,
                    unit: Float,
                    fromUser: Boolean
                ) {
                    // Cleared before setWarmValue so the value reported by the ring is not written
                    // back to its ball.
                    isUser = false
                    setWarmValue(unit)
                    // Percent used to pick swatches: unit 0.504 gives 50 and selects the 50
                    // percent swatch, while 0.51 gives 51 and selects none.
                    val i: Int = round(unit.times(100)).toInt()

                    // Resets every shadow to transparent, so the when below repaints only the two
                    // neighbours of i.
                    coldWhiteShadowLayouts?.forEach { shadowLayout ->
                        shadowLayout.setShadowColor(Color.argb(0x00, 0x00, 0x00, 0x00))
                        when (shadowLayout.id) {
                            R.id.sdl_zero_percent -> {
                                shadowLayout.isSelected = i == 0
                            }

                            R.id.sdl_twenty_five_percent -> {
                                shadowLayout.isSelected = i == 25
                            }

                            R.id.sdl_fifty_percent -> {
                                shadowLayout.isSelected = i == 50
                            }

                            R.id.sdl_seventy_five_percent -> {
                                shadowLayout.isSelected = i == 75
                            }

                            R.id.sdl_one_hundred_percent -> {
                                shadowLayout.isSelected = i == 100
                            }
                        }
                    }

                    // Ranges share their end points and when takes the first match, so 25 is
                    // handled by the 0..25 branch, 50 by 25..50 and 75 by 50..75. A value outside
                    // 0..100 matches no branch and leaves all shadows transparent.
                    when (i) {
                        in 0..25 -> {
                            // 在0-25%的范围, 将 sdl_zero_percent 的alpha 从255 至0
                            var alpha = round(i * 10.2f).toInt()
                            // 10.2 maps the 25-step span onto 0..255: i = 10 gives 102, so the
                            // lower swatch gets 153 and the upper one 102. The clamps keep both
                            // shadows between 1 and 254, so at i = 0 the zero swatch gets 254 and
                            // the 25 percent swatch gets 1.
                            if (alpha == 0) {
                                alpha = 1
                            }
                            if (alpha == 255) {
                                alpha = 254
                            }
                            include.sdlZeroPercent.setShadowColor(Color.argb(255 - alpha, 0, 0, 0))
                            include.sdlTwentyFivePercent.setShadowColor(
                                Color.argb(
                                    alpha, 0, 0, 0
                                )
                            )

                        }

                        in 25..50 -> {
                            // 在25%-50%的范围, 将 sdl_twenty_five_percent 的alpha 从255 至0
                            var alpha = round((i - 25) * 10.2f).toInt()
                            // i = 25 never reaches this branch, so it effectively starts at i = 26
                            // with alpha round(10.2) = 10.
                            if (alpha == 0) {
                                alpha = 1
                            }
                            if (alpha == 255) {
                                alpha = 254
                            }
                            include.sdlTwentyFivePercent.setShadowColor(
                                Color.argb(
                                    255 - alpha, 0, 0, 0
                                )
                            )
                            include.sdlFiftyPercent.setShadowColor(
                                Color.argb(
                                    alpha, 0, 0, 0
                                )
                            )

                        }

                        in 50..75 -> {
                            // 在50%-75%的范围, 将 sdl_fifty_percent 的alpha 从255 至0
                            var alpha = round((i - 50) * 10.2f).toInt()
                            if (alpha == 0) {
                                alpha = 1
                            }
                            if (alpha == 255) {
                                alpha = 254
                            }
                            include.sdlFiftyPercent.setShadowColor(
                                Color.argb(
                                    255 - alpha, 0, 0, 0
                                )
                            )
                            include.sdlSeventyFivePercent.setShadowColor(
                                Color.argb(
                                    alpha, 0, 0, 0
                                )
                            )

                        }

                        in 75..100 -> {
                            // 在75%-100%的范围, 将 sdl_seventy_five_percent 的alpha 从255 至0
                            var alpha = round((i - 75) * 10.2f).toInt()
                            // At i = 100 alpha is 255, clamped to 254, so the 100 percent swatch
                            // keeps a nearly opaque shadow and the 75 percent one keeps alpha 1.
                            if (alpha == 0) {
                                alpha = 1
                            }
                            if (alpha == 255) {
                                alpha = 254
                            }
                            include.sdlSeventyFivePercent.setShadowColor(
                                Color.argb(
                                    255 - alpha, 0, 0, 0
                                )
                            )
                            include.sdlOneHundredPercent.setShadowColor(
                                Color.argb(
                                    alpha, 0, 0, 0
                                )
                            )
                        }

                    }
                }

            })
            // Each swatch click selects that swatch, darkens only its shadow and sends its fixed
            // preset value with isUser set, so the ring ball follows.
            coldWhiteShadowLayouts?.forEach { clicked ->
                clicked.setOnClickListener {
                    coldWhiteShadowLayouts?.forEach {
                        val b = clicked.id == it.id
                        it.isSelected = b
                        it.setShadowColor(
                            if (b) Color.argb(
                                0xBF,
                                0x00,
                                0x00,
                                0x00
                            ) else Color.argb(0x00, 0x00, 0x00, 0x00)
                        )
                        isUser = true
                        // Only the clicked swatch reaches setWarmValue, so one click sends one
                        // value to the device.
                        if (b) {
                            when (it.id) {
                                R.id.sdl_zero_percent -> setWarmValue(0f)
                                R.id.sdl_twenty_five_percent -> setWarmValue(0.25f)
                                R.id.sdl_fifty_percent -> setWarmValue(0.5f)
                                R.id.sdl_seventy_five_percent -> setWarmValue(0.75f)
                                R.id.sdl_one_hundred_percent -> setWarmValue(1.00f)
                            }

                        }

                    }

                }
            }
        }

    }

    /**
     * Paints the swatches as grey steps from black to white and sets a text colour for each one.
     */
    private fun setCodeWhitePercentage() {
        binding.apply {

            // The float argb overload needs API 26. Below that, the int form gives matching steps,
            // with 0x40 = 64, 0x80 = 128 and 0xBF = 191 out of 255.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.include.sdlZeroPercent.setLayoutBackground(
                    Color.argb(
                        1.0f, 0.0f, 0.0f, 0.0f
                    )
                )
                this.include.sdlTwentyFivePercent.setLayoutBackground(
                    Color.argb(
                        1.0f, 0.25f, 0.25f, 0.25f
                    )
                )
                this.include.sdlFiftyPercent.setLayoutBackground(
                    Color.argb(
                        1.0f, 0.5f, 0.5f, 0.5f
                    )
                )
                this.include.sdlSeventyFivePercent.setLayoutBackground(
                    Color.argb(
                        1.0f, 0.75f, 0.75f, 0.75f
                    )
                )
                this.include.sdlOneHundredPercent.setLayoutBackground(
                    Color.argb(
                        1.0f,
                        1.0f,
                        1.0f,
                        1.0f
                    )
                )
            } else {
                this.include.sdlZeroPercent.setLayoutBackground(
                    Color.argb(
                        0xFF, 0x00, 0x00, 0x00
                    )
                )
                this.include.sdlTwentyFivePercent.setLayoutBackground(
                    Color.argb(
                        0xFF, 0x40, 0x40, 0x40
                    )
                )
                this.include.sdlFiftyPercent.setLayoutBackground(
                    Color.argb(
                        0xFF, 0x80, 0x80, 0x80
                    )
                )
                this.include.sdlSeventyFivePercent.setLayoutBackground(
                    Color.argb(
                        0xFF, 0xBF, 0xBF, 0xBF
                    )
                )
                this.include.sdlOneHundredPercent.setLayoutBackground(
                    Color.argb(
                        0xFF,
                        0xFF,
                        0xFF,
                        0xFF
                    )
                )
            }

            // White text goes on the three darker swatches and black text on the light 75 and 100
            // percent ones.
            this.include.tvZeroPercent.setTextColor(Color.argb(0xff, 0xff, 0xff, 0xff))
            this.include.tvTwentyFivePercent.setTextColor(Color.argb(0xff, 0xff, 0xff, 0xff))
            this.include.tvFiftyPercent.setTextColor(Color.argb(0xff, 0xff, 0xff, 0xff))
            this.include.tvSeventyFivePercent.setTextColor(Color.argb(0xff, 0x0, 0x0, 0x0))
            this.include.tvOneHundredPercent.setTextColor(Color.argb(0xff, 0x0, 0x0, 0x0))

        }

    }

}
