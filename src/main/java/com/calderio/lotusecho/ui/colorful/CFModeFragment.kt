package com.calderio.lotusecho.ui.colorful

import android.graphics.Color
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.bulb.BulbSendCmdUtils
import com.calderio.lotusecho.databinding.FragmentCfModeBinding
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.loadingColorSeekBarSetting
import com.calderio.lotusecho.util.string
import com.calderio.lotusecho.util.withGradientDrawableColor
import com.calderio.lotusecho.view.picker.PickerScrollView
import com.calderio.lotusecho.view.picker.PickersBean
import com.rtugeek.android.colorseekbar.OnColorChangeListener
import java.util.Locale

/**
 * 七彩模式: picks one of the colorful lamp's built-in RGB modes on the wheel and sets its speed
 * and brightness.
 */
class CFModeFragment : BaseBroadcastFragment<FragmentCfModeBinding>(R.layout.fragment_cf_mode) {

    companion object {
        fun newInstance(): CFModeFragment {
            return CFModeFragment()
        }
    }

    // Picker rows in the enum's order. Each row carries its mode code as the bean id, since the
    // codes are not in declaration order.
    private val modes = AppConstant.ELKRGBMode.values()

    // 当前模式
    private var mode: AppConstant.ELKRGBMode = modes[0]
        set(value) {
            BulbSendCmdUtils.setRGBMode(value)
            field = value
        }

    // 当前速度
    private var speed = 0
        set(value) {
            // Every assignment sends a command to the lamp, even when the value is unchanged.
            BulbSendCmdUtils.setSpeed(value)
            binding.include.tvSpeed.text = String.format(string(R.string.colorful_mode_speed), "$value")
            field = value
        }

    // 当前亮度
    private var brightness = 0
        set(value) {
            BulbSendCmdUtils.setBrightness(value)
            binding.include.tvBrightness.text = String.format(string(R.string.colorful_mode_brightness), "$value")
            field = value
        }

    override fun initData() {
        initControlColor()
        // The labels and bars are set directly rather than through the setters, so opening the
        // page sends no speed or brightness command.
        binding.include.tvSpeed.text = String.format(string(R.string.colorful_mode_speed), "100")
        binding.include.tvBrightness.text = String.format(string(R.string.colorful_mode_brightness), "100")
        binding.include.csSpeed.setColorSeeds(intArrayOf(Color.WHITE, LPBleHelper.systemRed))
        binding.include.csSpeed.loadingColorSeekBarSetting()
        binding.include.csBrightness.loadingColorSeekBarSetting()
        binding.include.csSpeed.progress = 100
        binding.include.csBrightness.progress = 100
    }

    override fun initView() {
        initPicker()
        initListener()
    }

    /**
     * Fills the wheel with the mode names, e.g. SEVEN_COLOR_GRADIENT shows as "Seven color
     * gradient".
     */
    private fun initPicker() {
        binding.psv.setData(modes.map { PickersBean(modeName(it), it.mode) })
        binding.psv.setSelected(modes.indexOf(mode))
    }

    private fun modeName(mode: AppConstant.ELKRGBMode): String =
        mode.name.lowercase(Locale.ROOT).replace('_', ' ')
            .replaceFirstChar { it.uppercase(Locale.ROOT) }

    private fun initListener() {
        binding.psv.setOnSelectListener(object : PickerScrollView.OnSelectListener {
            override fun onSelect(pickersBean: PickersBean, position: Int) {
                mode = AppConstant.ELKRGBMode.fromValue(pickersBean.id)
            }
        })
        binding.include.csSpeed.setOnColorChangeListener(object : OnColorChangeListener {
            override fun onColorChangeListener(progress: Int, color: Int, fromUser: Boolean) {
                // Only user drags send commands; changes made in code are ignored here.
                if (fromUser) {
                    speed = progress
                }
            }
        })
        binding.include.csBrightness.setOnColorChangeListener(object : OnColorChangeListener {
            override fun onColorChangeListener(progress: Int, color: Int, fromUser: Boolean) {
                if (fromUser) {
                    brightness = progress
                }
            }
        })
    }

    private fun initControlColor() {
        binding.include.tvSpeed.setTextColor(LPBleHelper.normalColor())
        binding.include.tvBrightness.setTextColor(LPBleHelper.normalColor())
        binding.include.llSpeed.withGradientDrawableColor()
        binding.include.llBrightness.withGradientDrawableColor()
        binding.psv.normalTextColor = LPBleHelper.normalColor()
        binding.psv.selectedTextColor = LPBleHelper.systemYellow
    }

    override fun onModifyBackground() {
        initControlColor()
    }
}
