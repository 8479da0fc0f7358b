package com.calderio.lotusecho.ui.colorful

import android.graphics.Color
import android.view.View
import com.calderio.lotusecho.AppConstant.ELKMicRhythmMode
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseMicFragment
import com.calderio.lotusecho.ble.bulb.BulbSendCmdUtils
import com.calderio.lotusecho.databinding.FragmentCfMicBinding
import com.calderio.lotusecho.ui.listener.OnPageTabSelectItemListener
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.loadingColorSeekBarSetting
import com.calderio.lotusecho.util.withGradientDrawableColor
import com.calderio.lotusecho.view.KeyRadioGroupV1
import com.calderio.lotusecho.view.histogram.FrequencyHistogramView

/**
 * Lamp mic page of the colorful lamp. The lamp listens with its own microphone: this page sends
 * the chosen mic rhythm mode and the sensitivity, and draws a histogram from the phone's mic.
 */
class CFMicFragment : BaseMicFragment<FragmentCfMicBinding>(R.layout.fragment_cf_mic) {

    private var listener: OnPageTabSelectItemListener? = null

    private var wave: FrequencyHistogramView? = null

    //0 classic   1 soft  2 dynamic   3 disco
    private var micModelIndex = 0

    private fun setMicModelIndex(value: Int) {
        when (value) {
            0 -> binding.include.rbClassic.isChecked = true
            1 -> binding.include.rbSoft.isChecked = true
            2 -> binding.include.rbDynamic.isChecked = true
            3 -> binding.include.rbDisco.isChecked = true
        }
        // The mic rhythm modes are consecutive from SEVEN_COLOR_GRADIENT, so index 3 (disco)
        // sends SEVEN_COLOR_FLASH.
        BulbSendCmdUtils.setMicRhythmMode(
            ELKMicRhythmMode.fromValue(ELKMicRhythmMode.SEVEN_COLOR_GRADIENT.value + value)
        )
        micModelIndex = value
    }

    //灵敏度
    private var sens = 50

    /**
     * Sends the sensitivity and shows it on the label and the bar. Setting the bar's progress
     * here does not come back, because the bar listener ignores changes not made by the user.
     */
    private fun setSens(value: Int) {
        BulbSendCmdUtils.setSensitivity(value)
        binding.tvSens.text = value.toString()
        binding.csBar.progress = value
        sens = value
    }

    /**
     * Whether the phone mic may record. In CFRhythmFragment's pager this page must be the current
     * one and the mic not paused. Shown as a tab of its own (CommonEchoActivity, no listener), it
     * follows LPBleHelper.isPauseMic as SYMicFragment does.
     */
    private fun canRecord(): Boolean {
        val l = listener ?: return !LPBleHelper.isPauseMic
        return l.currentItem() == MIC_PAGE_INDEX && !l.isPauseMic()
    }

    override fun audioEffects(volume: Int) {

    }

    override fun initData() {
        binding.include.krgMic.visibility = View.VISIBLE
        binding.csBar.setColorSeeds(intArrayOf(Color.WHITE, LPBleHelper.systemRed))
        loadingColorSeekBarSetting(binding.csBar)
        // Shows the starting sensitivity without sending it; only a drag sends.
        binding.csBar.progress = sens
        binding.tvSens.text = sens.toString()
    }

    override fun initView() {
        super.initView()
        // 23 bars with no stripes, each 90% of its slot, in a flat translucent grey.
        wave = FrequencyHistogramView(binding.wave, "").apply {
            SetLineCount = 23
            SetStripeEnable = false
            SetWidthRatio = 0.9
            SetLinear = arrayOf(
                0, "rgba(170,170,170, 0.6)",
                1, "rgba(170,170,170, 0.6)", //渐变配置
            )
        }
        initListener()
        controlColor()
    }

    private fun initListener() {
        binding.include.krgMic.setOnCheckedChangeListener(object :
            KeyRadioGroupV1.OnCheckedChangeListener {
            override fun onCheckedChanged(group: KeyRadioGroupV1, checkedId: Int) {
                when (checkedId) {
                    R.id.rb_classic -> setMicModelIndex(0)
                    R.id.rb_soft -> setMicModelIndex(1)
                    R.id.rb_dynamic -> setMicModelIndex(2)
                    R.id.rb_disco -> setMicModelIndex(3)
                }
            }
        })
        binding.csBar.setOnColorChangeListener { progress, _, byUser ->
            if (byUser) {
                setSens(progress)
            }
        }
    }

    override fun waveView(data: ShortArray, length: Int) {
        // Samples that arrive while recording is stopped are dropped so the histogram freezes.
        if (!isStart) return
        wave?.input(data, recordConfig.sampleRate)
    }

    override fun onPause() {
        super.onPause()
        // Recording stops whenever this page pauses; onResume starts it again when it may record.
        stopRecord()
    }

    override fun onResume() {
        super.onResume()
        // A hidden tab fragment is resumed too; isVisible keeps it from starting the mic.
        if (isVisible && canRecord()) {
            // Resends the stored mode so the lamp follows this page again after another page
            // changed it.
            setMicModelIndex(micModelIndex)
            startRecord()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && canRecord()) {
            setMicModelIndex(micModelIndex)
            startRecord()
        } else {
            stopRecord()
        }
    }

    private fun controlColor() {
        val color = LPBleHelper.normalColor()
        binding.include.rbClassic.setTextColor(color)
        binding.include.rbSoft.setTextColor(color)
        binding.include.rbDynamic.setTextColor(color)
        binding.include.rbDisco.setTextColor(color)
        binding.llSens.withGradientDrawableColor()
        binding.include.krgMic.withGradientDrawableColor()
        binding.tvSensLabel.setTextColor(color)
        binding.tvSens.setTextColor(color)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRecord()
        // Clears the status listener before dropping the recorder, so no callback reaches this
        // destroyed fragment.
        idealRecorder?.setStatusListener(null)
        idealRecorder = null
    }

    fun setOnPageTabSelectItemListener(listener: OnPageTabSelectItemListener): CFMicFragment {
        this.listener = listener
        return this
    }

    /**
     * Recolours text and backgrounds when the app background changes.
     */
    override fun onModifyBackground() {
        controlColor()
    }

    companion object {
        /**
         * This page's position in CFRhythmFragment's pager: music 0, phone mic 1, mic 2.
         */
        private const val MIC_PAGE_INDEX = 2

        fun newInstance(): CFMicFragment {
            return CFMicFragment()
        }
    }
}
