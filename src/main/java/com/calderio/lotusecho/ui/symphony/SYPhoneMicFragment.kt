/*
 * Records from the phone microphone while this tab is shown and turns each audio level into light
 * output through BleTDManager. BaseMicFragment supplies the record start and stop calls and calls
 * waveView and audioEffects back with samples and levels. Recording follows visibility and the
 * host's page index: page 1 is this tab, and it starts there on resume or unhide and stops when
 * hidden. On devices that support drums, a radio group picks one of eight drum effects and a
 * sensitivity bar sets a level threshold; other devices get a single colour that switches on and
 * off.
 */
package com.calderio.lotusecho.ui.symphony

import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseMicFragment
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.databinding.FragmentSyPhoneMicBinding
import com.calderio.lotusecho.ui.listener.OnPageTabSelectItemListener
import com.calderio.lotusecho.util.isSupportedDrums
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.withAlphaComponent
import com.calderio.lotusecho.view.KeyRadioGroupV1

/**
 * 手机录音
 *
 */
class SYPhoneMicFragment :
    BaseMicFragment<FragmentSyPhoneMicBinding>(R.layout.fragment_sy_phone_mic) {

    companion object {
        fun newInstance(): SYPhoneMicFragment {
            return SYPhoneMicFragment()
        }
    }

    // 页面切换监听
    private var listener: OnPageTabSelectItemListener? = null

    // 当前鼓类型
    private var curDrumsIndex = 0
        set(value) {
            // Any value outside 0 to 7 checks no button, but it is still sent and stored.
            when (value) {
                0 -> binding.include.rbEnergyOne.isChecked = true
                1 -> binding.include.rbRhythmOne.isChecked = true
                2 -> binding.include.rbSpectrumOne.isChecked = true
                3 -> binding.include.rbScrollOne.isChecked = true
                4 -> binding.include.rbEnergyTwo.isChecked = true
                5 -> binding.include.rbRhythmTwo.isChecked = true
                6 -> binding.include.rbSpectrumTwo.isChecked = true
                7 -> binding.include.rbScrollTwo.isChecked = true
            }
            // Sends the effect type one-based with level 0; for example, index 3 is sent as type
            // 4.
            BleTDManager.setDrums(0, value + 1, false)
            field = value
        }

    // 当前灵敏度
    private var curSens = 50
        set(value) {
            binding.tvSens.text = "$value"
            field = value
        }

    override fun onPause() {
        super.onPause()
        // On page 1, recording stops only if the host asks for the mic to pause. On any other
        // page, or with no listener (null falls to else), it always stops.
        when (listener?.currentItem()) {
            1 -> {
                if (listener?.isPauseMic() == true) {
                    stopRecord()
                }
            }
            else -> {
                stopRecord()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts only while visible, and only with no host listener or when the host is on page 1.
        if (!isHidden && (listener == null || listener?.currentItem() == 1)) {
            startRecord()
        }
    }

    override fun initView() {
        super.initView()
        initListener()
        if(isSupportedDrums()){
            // Going through the setter checks the first button and sends type 1 to the device.
            curDrumsIndex = 0
            binding.llRhythm.visibility = View.VISIBLE
            binding.include.krgMic.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        super.initData()
        binding.sbSens.progress = curSens
        // Set directly because setting the bar's progress here reports fromUser false and so never
        // assigns curSens.
        binding.tvSens.text = "$curSens"
        binding.waveView.waveColor = LPBleHelper.darkGray().withAlphaComponent(0.6f)
    }

    private fun initListener() {
        binding.include.krgMic.setOnCheckedChangeListener(object :
            KeyRadioGroupV1.OnCheckedChangeListener {
            override fun onCheckedChanged(group: KeyRadioGroupV1, checkedId: Int) {
                when (checkedId) {
                    R.id.rb_energy_one -> curDrumsIndex = 0
                    R.id.rb_rhythm_one -> curDrumsIndex = 1
                    R.id.rb_spectrum_one -> curDrumsIndex = 2
                    R.id.rb_scroll_one -> curDrumsIndex = 3
                    R.id.rb_energy_two -> curDrumsIndex = 4
                    R.id.rb_rhythm_two -> curDrumsIndex = 5
                    R.id.rb_spectrum_two -> curDrumsIndex = 6
                    R.id.rb_scroll_two -> curDrumsIndex = 7
                }
            }
        })
        binding.sbSens.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    curSens = progress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            when (listener?.currentItem()) {
                // Unlike onResume, a missing listener does not start recording here.
                1 -> startRecord()
            }
        } else {
            stopRecord()
        }
    }

    override fun waveView(data: ShortArray, length: Int) {
        // Down-samples for drawing by taking every 60th sample; a length of 600 adds 10 points,
        // from indices 0 to 540.
        for (i in 0 until length step 60) {
            binding.waveView.addData(data[i])
        }
    }

    override fun audioEffects(v: Int) {
        if (!isSupportedDrums()) {
            // A zero level sends black, which switches the light off; any other level sends the
            // chosen music colour.
            val color = if (v == 0) Color.BLACK else LPBleHelper.getMusicSingleColor()
            BleTDManager.setRGBColorForAudio(
                Color.red(color),
                Color.green(color),
                Color.blue(color)
            )
        } else {
            // The threshold falls as sensitivity rises. At sensitivity 50 it is 10.0, so a level
            // of 10 passes and 9 is sent as 0. At 100 the threshold is 0 and every level passes.
            val value = if (v >= (100 - curSens) / 5.0) v else 0
            BleTDManager.setDrums(value, curDrumsIndex + 1, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRecord()
        // Detaches the status callback before dropping the recorder, so it cannot call back into a
        // destroyed fragment.
        idealRecorder?.setStatusListener(null)
        idealRecorder = null
    }

    /**
     * Returns this so the call can be chained onto newInstance().
     */
    fun setOnPageTabSelectItemListener(listener: OnPageTabSelectItemListener): SYPhoneMicFragment {
        this.listener = listener
        return this
    }
}
