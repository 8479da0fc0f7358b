/*
 * Microphone rhythm page for symphony lights: the user picks one of eight rhythm modes and a
 * sensitivity, and each choice is sent to the bulb while live audio is drawn as a frequency
 * histogram. The current mode and sensitivity are kept in micModelIndex and sens, and
 * setMicModelIndex and setSens each update the screen and send the matching command. Recording
 * follows visibility: onResume (when visible) and onHiddenChanged(false) resend the stored mode
 * and start recording, while pausing or hiding stops it. waveView draws incoming audio only while
 * isStart is set.
 */
package com.calderio.lotusecho.ui.symphony

import android.graphics.Color
import android.view.View
import com.calderio.lotusecho.AppConstant.ELKSymphonyMicRhythmMode
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseMicFragment
import com.calderio.lotusecho.ble.bulb.BulbSendCmdUtils
import com.calderio.lotusecho.databinding.FragmentSyMicBinding
import com.calderio.lotusecho.ui.listener.OnPageTabSelectItemListener
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.loadingColorSeekBarSetting
import com.calderio.lotusecho.util.withGradientDrawableColor
import com.calderio.lotusecho.view.KeyRadioGroupV1
import com.calderio.lotusecho.view.histogram.FrequencyHistogramView

class SYMicFragment : BaseMicFragment<FragmentSyMicBinding>(R.layout.fragment_sy_mic) {

    /**
     * Set only through setOnPageTabSelectItemListener.
     */
    private var listener: OnPageTabSelectItemListener? = null

    private var wave: FrequencyHistogramView? = null

    private var micModelIndex = 0

    /**
     * Values 0..7 check the matching radio button; any other value checks nothing but still
     * computes and sends a command.
     */
    private fun setMicModelIndex(value: Int) {
        when (value) {
            0 -> binding.include.rbEnergyOne.isChecked = true
            1 -> binding.include.rbRhythmOne.isChecked = true
            2 -> binding.include.rbSpectrumOne.isChecked = true
            3 -> binding.include.rbScrollOne.isChecked = true
            4 -> binding.include.rbEnergyTwo.isChecked = true
            5 -> binding.include.rbRhythmTwo.isChecked = true
            6 -> binding.include.rbSpectrumTwo.isChecked = true
            7 -> binding.include.rbScrollTwo.isChecked = true
            else -> {
            }
        }
        // The command is an offset from ENERGY_ONE, so the mode values must be consecutive and in
        // button order. For example, value 5 gives ENERGY_ONE.value + 5, the mode paired with
        // rb_rhythm_two.
        val cmd = ELKSymphonyMicRhythmMode.ENERGY_ONE.value + value
        BulbSendCmdUtils.setSymphonyMicRhythmMode(
            ELKSymphonyMicRhythmMode.fromValue(cmd)
        )
        micModelIndex = value
    }

    //灵敏度
    private var sens = 50
    /**
     * Sends the sensitivity to the bulb first, then shows it in the label and on the bar. Setting
     * the bar here is not a user change, so the bar's listener does not send it a second time.
     */
    private fun setSens(value: Int) {
        BulbSendCmdUtils.setSensitivity(value)
        binding.tvSens.text = value.toString()
        binding.csBar.progress = value
        sens = value
    }

    override fun audioEffects(volume: Int) {

    }

    override fun initData() {
        binding.include.krgMic.visibility = View.VISIBLE
        // The sensitivity bar's color runs from white to the system red.
        binding.csBar.setColorSeeds(intArrayOf(Color.WHITE, LPBleHelper.systemRed))
        loadingColorSeekBarSetting(binding.csBar)
        // Shows the starting sensitivity without sending it; only a drag sends.
        binding.csBar.progress = sens
        binding.tvSens.text = sens.toString()
    }

    override fun initView() {
        super.initView()
        // The histogram has 23 bars, no stripes and 0.9 width ratio, with a flat grey fill because
        // both gradient stops use the same color.
        wave = FrequencyHistogramView(binding.wave, "").apply {
            SetLineCount = 23
            SetStripeEnable = false
            SetWidthRatio = 0.9
            SetLinear = arrayOf(
                0, "rgba(170,170,170, 0.6)",
                1, "rgba(170,170,170, 0.6)", //渐变配置
            )
        }
        // The listeners and colors are set after the histogram is built.
        initListener()
        controlColor()
    }

    private fun initListener() {
        binding.include.krgMic.setOnCheckedChangeListener(object :
            KeyRadioGroupV1.OnCheckedChangeListener {
            override fun onCheckedChanged(group: KeyRadioGroupV1, checkedId: Int) {
                when (checkedId) {
                    R.id.rb_energy_one -> {
                        setMicModelIndex(0)
                    }
                    R.id.rb_rhythm_one -> {
                        setMicModelIndex(1)
                    }
                    R.id.rb_spectrum_one -> {
                        setMicModelIndex(2)
                    }
                    R.id.rb_scroll_one -> {
                        setMicModelIndex(3)
                    }
                    R.id.rb_energy_two -> {
                        setMicModelIndex(4)
                    }
                    R.id.rb_rhythm_two -> {
                        setMicModelIndex(5)
                    }
                    R.id.rb_spectrum_two -> {
                        setMicModelIndex(6)
                    }
                    R.id.rb_scroll_two -> {
                        setMicModelIndex(7)
                    }
                }
            }
        })
        // Ignores changes that do not come from the user, such as the progress set in initData and
        // setSens.
        binding.csBar.setOnColorChangeListener { progress, _, byUser ->
            if (byUser) {
                setSens(progress)
            }
        }
    }

    /**
     * Drops audio while recording is not marked as started, so frames that arrive after a stop are
     * not drawn.
     */
    override fun waveView(data: ShortArray, length: Int) {
        if (!isStart) return
        // The sample rate comes from the recorder config so the histogram can place frequencies
        // correctly.
        wave?.input(data, recordConfig.sampleRate)
    }

    override fun onPause() {
        super.onPause()
        // Recording stops whenever this page pauses; onResume starts it again when it is visible.
        stopRecord()
    }

    override fun onResume() {
        super.onResume()
        // Only a visible page records. A page that is hidden behind another fragment waits for
        // onHiddenChanged.
        if (isVisible) {
            // Resends the stored mode so the bulb matches this page again when it comes back.
            setMicModelIndex(micModelIndex)
            startRecord()
        }
    }

    /**
     * Handles show and hide when fragments are switched, where onResume and onPause are not
     * called.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setMicModelIndex(micModelIndex)
            startRecord()
        } else {
            stopRecord()
        }
    }

    private fun controlColor() {
        val color = LPBleHelper.normalColor()
        binding.include.rbEnergyOne.setTextColor(color)
        binding.include.rbEnergyTwo.setTextColor(color)
        binding.include.rbRhythmOne.setTextColor(color)
        binding.include.rbRhythmTwo.setTextColor(color)
        binding.include.rbScrollOne.setTextColor(color)
        binding.include.rbScrollTwo.setTextColor(color)
        binding.include.rbSpectrumOne.setTextColor(color)
        binding.include.rbSpectrumTwo.setTextColor(color)
        binding.llSens.withGradientDrawableColor()
        binding.include.krgMic.withGradientDrawableColor()
        binding.tvSensLabel.setTextColor(color)
        binding.tvSens.setTextColor(color)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the status listener before dropping the recorder, so the recorder does not call
        // back into a destroyed fragment.
        idealRecorder?.setStatusListener(null)
        idealRecorder = null
    }

    /**
     * Returns this so the listener can be set in the same expression that creates the fragment.
     */
    fun setOnPageTabSelectItemListener(listener: OnPageTabSelectItemListener): SYMicFragment {
        this.listener = listener
        return this
    }

    /**
     * Reapplies the text colors and gradient backgrounds when the background changes.
     */
    override fun onModifyBackground() {
        controlColor()
    }

    companion object {
        fun newInstance(): SYMicFragment {
            return SYMicFragment()
        }
    }
}
