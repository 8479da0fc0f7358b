/*
 * Drives a warm-light level from 0 to 1 through a ring palette and five preset tiles (0, 25, 50,
 * 75 and 100 percent), showing the level as a whole percent and sending it over Bluetooth with
 * each change. Every path ends in setWarmValue, which updates the number, moves the ring's ball
 * only when isUser is set, and calls sendWarmCold. Ring drags mark the preset whose percent
 * matches exactly and cross-fade the shadows of the two presets around the value. Tile taps select
 * one tile, give it a solid shadow and apply its fixed level.
 */
package com.calderio.lotusecho.ui.warmYellow

import android.graphics.Color
import android.graphics.PointF
import android.os.Build
import android.view.View
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.databinding.FragmentWyPaletteBinding
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.phoneHeight
import com.calderio.lotusecho.view.RainbowRingPalette
import com.calderio.lotusecho.view.ShadowLayout
import kotlin.math.round as rint

class WYPaletteFragment : BaseBroadcastFragment<FragmentWyPaletteBinding>(R.layout.fragment_wy_palette) {


    companion object {
        fun newInstance(): WYPaletteFragment {
            val fragment = WYPaletteFragment()
            return fragment
        }
    }


    /**
     * Null until initView fills it, so every ?. use before then does nothing; the order is 0, 25,
     * 50, 75, 100 percent.
     */
    private var warmYellowShadowLayouts: MutableList<ShadowLayout>? = null
    private var warmValue = 0f
    /**
     * True when the level comes from code or a tile tap, so setWarmValue moves the ring's ball;
     * the ring listener clears it so a value that came from the ring is not pushed back into it.
     */
    private var isUser = false

    override fun initData() {
        isUser = true
        setWarmValue(0.5f)
    }

    override fun initView() {
        binding.include.llPercentage.visibility = View.VISIBLE
        val zeroPercent = binding.include.sdlZeroPercent
        val twentyFivePercent = binding.include.sdlTwentyFivePercent
        val fiftyPercent = binding.include.sdlFiftyPercent
        val seventyFivePercent = binding.include.sdlSeventyFivePercent
        val oneHundredPercent = binding.include.sdlOneHundredPercent
        warmYellowShadowLayouts =
            arrayListOf(
                zeroPercent,
                twentyFivePercent,
                fiftyPercent,
                seventyFivePercent,
                oneHundredPercent
            )
        setWarmYellowPercentage()
        warmYellowShadowLayouts?.forEach { shadow ->
            shadow.isSelected = shadow.id == R.id.sdl_one_hundred_percent
            // The selected tile gets alpha 255 * 3 / 4, which is 191 by integer division; all
            // others get a fully transparent shadow.
            shadow.setShadowColor(
                if (shadow.id == R.id.sdl_one_hundred_percent) Color.argb(
                    255 * 3 / 4,
                    0,
                    0,
                    0
                ) else Color.argb(0, 0, 0, 0)
            )
        }
        // && binds tighter than ||, so the smaller scale is used when phoneHeight is 1776, or when
        // isOldSmallPhone is true and isAspectRatioHalf is false.
        val ringPaletteScale =
            if (phoneHeight == 1776 || LPBleHelper.isOldSmallPhone() && !LPBleHelper.isAspectRatioHalf()) 0.65f
            else 0.85f
        binding.rrpWarmYellow.setRingPaletteScale(ringPaletteScale)
        initListener()
    }

    /**
     * The shown percent and the sent percent both come from rint(value * 100), so they agree; for
     * example, 0.5 shows 50 and sends 50.
     */
    private fun setWarmValue(value: Float) {
        var warmProgress = rint(value * 100).toInt()
        binding.tvNum.text = "$warmProgress"
        if (isUser) {
            binding.rrpWarmYellow.setBallPoint(value)
        }
        sendWarmCold(value)
        warmValue = value
    }

    private fun sendWarmCold(value: Float) {
        // This rounds with rint, the same way as the displayed number, so a value such as 0.2899
        // sends 29 and shows 29.
        val warmValue = rint(value * 100).toInt()
        BleTDManager.warmCold(warmValue, 0)
    }

    private fun initListener() {
        binding.rrpWarmYellow.setOnChangeListener(object : RainbowRingPalette.OnColorChangedListener {
            // angle is used directly as the warm fraction, scaled by 100 in the same way as the
            // preset levels.
            override fun onColorChanged(colorInt: Int, point: PointF?, angle: Float, isUserOpt: Boolean) {
                // Cleared first, so the setWarmValue call below does not set the ball the user is
                // already moving.
                isUser = false
                setWarmValue(angle)
                var warmTempProgress = rint(angle * 100).toInt()
                // A tile is marked only when the rounded percent equals its preset exactly, so
                // 0.249 rounds to 25 and marks the 25% tile, while 0.26 marks none.
                warmYellowShadowLayouts?.forEach { shadow ->
                    when (shadow.id) {
                        R.id.sdl_zero_percent -> {
                            shadow.isSelected = (warmTempProgress == 0)
                        }
                        R.id.sdl_twenty_five_percent -> {
                            shadow.isSelected = (warmTempProgress == 25)
                        }
                        R.id.sdl_fifty_percent -> {
                            shadow.isSelected = (warmTempProgress == 50)
                        }
                        R.id.sdl_seventy_five_percent -> {
                            shadow.isSelected = (warmTempProgress == 75)
                        }
                        R.id.sdl_one_hundred_percent -> {
                            shadow.isSelected = (warmTempProgress == 100)
                        }
                    }
                }
                // Cross-fade the shadows of the two presets around the current value
                when (warmTempProgress) {
                    in 0..25 -> {
                        // Each step of 1 percent adds 10.2 to the alpha, so 25 steps span 0 to
                        // 255. For example, at 10 the alpha is 102: the 25% tile gets 102 and the
                        // 0% tile gets 153.
                        var sdlAlpha = rint(warmTempProgress * 10.2f).toInt()
                        // The alpha is clamped to 1..254, so neither tile gets an alpha of exactly
                        // 0 or 255; at 25 the value 255 becomes 254, leaving the 0% tile at 1.
                        if (sdlAlpha == 0) sdlAlpha = 1
                        if (sdlAlpha == 255) sdlAlpha = 254
                        binding.include.sdlZeroPercent.setShadowColor(Color.argb(255 - sdlAlpha, 0, 0, 0))
                        binding.include.sdlTwentyFivePercent.setShadowColor(
                            Color.argb(
                                sdlAlpha,
                                0,
                                0,
                                0
                            )
                        )
                    }
                    in 25..50 -> {
                        // The offset from 25 restarts the same 0..255 ramp, so at 30 the alpha is
                        // 51: the 50% tile gets 51 and the 25% tile gets 204.
                        var sdlAlpha = rint((warmTempProgress - 25) * 10.2f).toInt()
                        if (sdlAlpha == 0) sdlAlpha = 1
                        if (sdlAlpha == 255) sdlAlpha = 254
                        binding.include.sdlTwentyFivePercent.setShadowColor(
                            Color.argb(
                                255 - sdlAlpha,
                                0,
                                0,
                                0
                            )
                        )
                        binding.include.sdlFiftyPercent.setShadowColor(Color.argb(sdlAlpha, 0, 0, 0))
                    }
                    in 50..75 -> {
                        var sdlAlpha = rint((warmTempProgress - 50) * 10.2f).toInt()
                        if (sdlAlpha == 0) sdlAlpha = 1
                        if (sdlAlpha == 255) sdlAlpha = 254
                        binding.include.sdlFiftyPercent.setShadowColor(Color.argb(255 - sdlAlpha, 0, 0, 0))
                        binding.include.sdlSeventyFivePercent.setShadowColor(
                            Color.argb(
                                sdlAlpha,
                                0,
                                0,
                                0
                            )
                        )
                    }
                    in 75..100 -> {
                        var sdlAlpha = rint((warmTempProgress - 75) * 10.2f).toInt()
                        if (sdlAlpha == 0) sdlAlpha = 1
                        if (sdlAlpha == 255) sdlAlpha = 254
                        binding.include.sdlSeventyFivePercent.setShadowColor(
                            Color.argb(
                                255 - sdlAlpha,
                                0,
                                0,
                                0
                            )
                        )
                        binding.include.sdlOneHundredPercent.setShadowColor(
                            Color.argb(
                                sdlAlpha,
                                0,
                                0,
                                0
                            )
                        )
                    }
                }
            }
        })
        // A tap on any tile walks the whole list, so only one tile stays selected and
        // solid-shadowed, matching the styling in initView.
        warmYellowShadowLayouts?.forEach { shadow ->
            shadow.setOnClickListener {
                warmYellowShadowLayouts?.forEach { layout ->
                    val isSelected: Boolean = shadow.id == layout.id
                    layout.isSelected = isSelected
                    layout.setShadowColor(
                        if (isSelected) Color.argb(
                            255 * 3 / 4,
                            0,
                            0,
                            0
                        ) else Color.argb(0, 0, 0, 0)
                    )
                    // Set on each pass, so the ball is moved for the tapped tile's level whichever
                    // tile comes last in the list.
                    isUser = true
                    when (layout.id) {
                        // setWarmValue runs only for the tapped tile, so each tap sends exactly
                        // one level.
                        R.id.sdl_zero_percent -> {
                            if (isSelected) {
                                setWarmValue(0f)
                            }
                        }
                        R.id.sdl_twenty_five_percent -> {
                            if (isSelected) {
                                setWarmValue(0.25f)
                            }
                        }
                        R.id.sdl_fifty_percent -> {
                            if (isSelected) {
                                setWarmValue(0.5f)
                            }
                        }
                        R.id.sdl_seventy_five_percent -> {
                            if (isSelected) {
                                setWarmValue(0.75f)
                            }
                        }
                        R.id.sdl_one_hundred_percent -> {
                            if (isSelected) {
                                setWarmValue(1f)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setWarmYellowPercentage() {
        // Float Color.argb needs API 26; the else branch gives the same colours as whole numbers
        // scaled by 255 and rounded, for example 0.75 times 255 is 191.25, giving 191.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The tiles go from black to full red plus green in equal steps, one tile for each
            // preset level.
            binding.include.sdlZeroPercent.setLayoutBackground(
                Color.argb(
                    1f,
                    0F, 0F, 0F
                )
            )
            binding.include.sdlTwentyFivePercent.setLayoutBackground(
                Color.argb(
                    1f,
                    0.25f,
                    0.25f,
                    0F
                )
            )
            binding.include.sdlFiftyPercent.setLayoutBackground(
                Color.argb(
                    1f,
                    0.5f,
                    0.5f,
                    0f
                )
            )
            binding.include.sdlSeventyFivePercent.setLayoutBackground(
                Color.argb(
                    1f,
                    0.75f,
                    0.75f,
                    0f
                )
            )
            binding.include.sdlOneHundredPercent.setLayoutBackground(
                Color.argb(
                    1f,
                    1.0f,
                    1.0f,
                    0f
                )
            )
        } else {
            binding.include.sdlZeroPercent.setLayoutBackground(Color.argb(255, 0, 0, 0))
            binding.include.sdlTwentyFivePercent.setLayoutBackground(Color.argb(255, 64, 64, 0))
            binding.include.sdlFiftyPercent.setLayoutBackground(Color.argb(255, 128, 128, 0))
            binding.include.sdlSeventyFivePercent.setLayoutBackground(Color.argb(255, 191, 191, 0))
            binding.include.sdlOneHundredPercent.setLayoutBackground(Color.argb(255, 255, 255, 0))
        }
        // Text is white on the three darker tiles and black on the two lighter ones.
        binding.include.tvZeroPercent.setTextColor(Color.WHITE)
        binding.include.tvTwentyFivePercent.setTextColor(Color.WHITE)
        binding.include.tvFiftyPercent.setTextColor(Color.WHITE)
        binding.include.tvSeventyFivePercent.setTextColor(Color.BLACK)
        binding.include.tvOneHundredPercent.setTextColor(Color.BLACK)
    }
}
