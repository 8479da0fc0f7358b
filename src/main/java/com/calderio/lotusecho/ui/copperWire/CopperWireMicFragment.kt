/*
 * Drives a microphone screen where a four-button radio group picks a mic rhythm mode and a seek
 * bar picks sensitivity. Each choice is sent to the device through BleTDManager and kept in a
 * field. Audio frames from the base class are thinned into the wave view, but only while recording
 * is started. Recording starts on resume or when the fragment is shown, after the saved mode is
 * re-sent, and stops on pause, hide or destroy.
 */
package com.calderio.lotusecho.ui.copperWire

import android.view.View
import android.widget.SeekBar
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseMicFragment
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.databinding.FragmentCopperWireMicBinding
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.withAlphaComponent
import com.calderio.lotusecho.view.KeyRadioGroupV1

class CopperWireMicFragment : BaseMicFragment<FragmentCopperWireMicBinding>(R.layout.fragment_copper_wire_mic) {

    // 音频灵敏度
    private var sens = 50

    /**
     * Holds the last chosen mode, 0 to 3, which is re-applied on resume and when the fragment is
     * shown again.
     */
    private var micModelIndex = 0
    companion object {
        fun newInstance() = CopperWireMicFragment()
    }


    /**
     * Checks the matching button, then picks the rhythm mode by its offset from
     * SEVEN_COLOR_GRADIENT. For example, i = 2 sends the mode whose value is
     * SEVEN_COLOR_GRADIENT.value + 2. An index outside 0 to 3 checks no button but is still sent
     * and stored.
     */
    private fun setMicModelIndex(i: Int) {
        when (i) {
            0 -> binding.include.rbClassic.isChecked = true
            1 -> binding.include.rbSoft.isChecked = true
            2 -> binding.include.rbDynamic.isChecked = true
            3 -> binding.include.rbDisco.isChecked = true
        }
            var index = AppConstant.ELKMicRhythmMode.SEVEN_COLOR_GRADIENT.value + i
            BleTDManager.micRhythmMode(AppConstant.ELKMicRhythmMode.fromValue(index))
        micModelIndex = i
    }

    /**
     * Only a user drag calls this. Setting progress here reports fromUser as false, so the
     * listener does not call back in.
     */
    private fun setSens(i: Int) {
        BleTDManager.sens(i)
        binding.tvSens.setText(i.toString())
        binding.sbSens.progress = i
        sens = i
    }

    override fun initData() {
        // Shows the default of 50 without sending it to the device.
        binding.tvSens.setText("50")
        binding.sbSens.progress = 50
        val krgMic = binding.include.krgMic
        krgMic.visibility = View.VISIBLE
        binding.waveView.waveColor = LPBleHelper.darkGray().withAlphaComponent(0.6f)
    }

    override fun initView() {
        super.initView()
        initListener()
        controlColor()
    }


    private fun initListener() {
        binding.include.krgMic.setOnCheckedChangeListener(object : KeyRadioGroupV1.OnCheckedChangeListener {


            override fun onCheckedChanged(group: KeyRadioGroupV1, checkedId: Int) {
                when (checkedId) {
                    R.id.rb_classic -> {
                        setMicModelIndex(0)
                    }

                    R.id.rb_soft -> {
                        setMicModelIndex(1)
                    }

                    R.id.rb_dynamic -> {
                        setMicModelIndex(2)
                    }

                    R.id.rb_disco -> {
                        setMicModelIndex(3)
                    }
                }
            }

        })
        binding.sbSens.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // 进度变化时的回调，可根据需要处理
                if (fromUser) {
                    setSens(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // 开始拖动滑块时的回调
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // 停止拖动滑块时的回调
            }
        })

    }


    /**
     * Drops frames unless recording is started. Otherwise it adds every 60th sample, so a
     * 240-sample frame adds the samples at 0, 60, 120 and 180.
     */
    override fun waveView(data: ShortArray, length: Int) {
        if (!isStart) {
            return
        }
        var i = 0
        while (i < length) {
            binding.waveView.addData(data[i])
            // 每60个采样取一个点
            i += 60
        }
    }


    override fun audioEffects(volume: Int) {
    }

    override fun onPause() {
        super.onPause()
        stopRecord()
    }

    override fun onResume() {
        super.onResume()
        // Re-sends the saved mode before recording starts, so the device matches the checked
        // button.
        setMicModelIndex(micModelIndex)
        startRecord()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden) {
            stopRecord()
        } else {
            setMicModelIndex(micModelIndex)
            startRecord()
        }
    }

    private fun controlColor(){
        binding.include.rbClassic.setTextColor(LPBleHelper.normalColor())
        binding.include.rbSoft.setTextColor(LPBleHelper.normalColor())
        binding.include.rbDynamic.setTextColor(LPBleHelper.normalColor())
        binding.include.rbDisco.setTextColor(LPBleHelper.normalColor())
    }





    override fun onDestroy() {
        super.onDestroy()
        stopRecord()
        idealRecorder?.setStatusListener(null)
        idealRecorder = null
    }

}
