/*
 * Hosts the phone microphone page that turns sound levels into light output over Bluetooth.
 * Recording is started and stopped by the lifecycle and visibility callbacks. The base class
 * delivers samples to waveView and levels to audioEffects. audioEffects sends either a colour or,
 * on devices that support drums, a level and a drum style. The drum style and the sensitivity are
 * kept in fields. The parent pager's listener tells onPause and onHiddenChanged whether this page
 * (position 1) is current and whether the mic is paused.
 */
package com.calderio.lotusecho.ui.colorful

import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseMicFragment
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.databinding.FragmentCfPhoneMicBinding
import com.calderio.lotusecho.ui.listener.OnPageTabSelectItemListener
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.isSupportedDrums
import com.calderio.lotusecho.util.withAlphaComponent
import com.calderio.lotusecho.view.KeyRadioGroupV1
import kotlin.math.round

class CFPhoneMicFragment : BaseMicFragment<FragmentCfPhoneMicBinding>(R.layout.fragment_cf_phone_mic) {

    /**
     * 0：classic，1：soft，2：dynamic，3：disco
     */
    private var curDrumsIndex = 0

    /**
     * 0：classic，1：soft，2：dynamic，3：disco
     */
    private fun setCurDrumsIndex(index: Int) {
        // An index outside 0..3 checks no button but is still sent and stored.
        when (index) {
            0 -> binding.include.rbClassic.isChecked = true
            1 -> binding.include.rbSoft.isChecked = true
            2 -> binding.include.rbDynamic.isChecked = true
            3 -> binding.include.rbDisco.isChecked = true
        }
        // The style goes out 1-based (classic is 1), with 0 in the level slot, the same slot
        // audioEffects fills with the gated level.
        BleTDManager.setDrums(0, index + 1, false)
        curDrumsIndex = index
    }

    /**
     * Seekbar value driving the noise gate in audioEffects. A higher value lowers the gate.
     */
    private var curSens = 50
    /**
     * Called only for user drags, so the label and the field change together.
     */
    private fun setCurSens(progress: Int) {
        binding.tvSens.text = progress.toString()
        curSens = progress
    }

    private var listener: OnPageTabSelectItemListener? = null
    fun setOnPageTabSelectItemListener(listener: OnPageTabSelectItemListener): CFPhoneMicFragment {
        this.listener = listener
        return this
    }

    override fun waveView(data: ShortArray, length: Int) {
        // Draws every 60th sample, so a buffer of 240 adds the points at 0, 60, 120 and 180.
        for (i in 0 until length step 60) {
            binding.waveView.addData(data[i])
        }
    }

    override fun audioEffects(volume: Int) {
        if (!isSupportedDrums()) {
            // Zero volume sends black. Any other volume sends LPBleHelper.getMusicSingleColor()
            // unscaled.
            val yellow = if (volume == 0) {
                Color.BLACK
            } else {
                LPBleHelper.getMusicSingleColor()
            }
            val r = Color.red(yellow)
            val g = Color.green(yellow)
            val b = Color.blue(yellow)
            BleTDManager.setRGBColorForAudio(r, g, b)
        } else {
            // volumes below the sensitivity threshold are sent as silence
            val realVolume = if (volume >= round((100 - curSens) / 3.0)) {
                volume
            } else {
                0
            }
            BleTDManager.setDrums(realVolume, curDrumsIndex + 1, false)
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps recording while the pager sits on this page and the mic is not paused. With no
        // listener, currentItem() is null, so recording stops.
        if (listener?.currentItem() == 1 && listener?.isPauseMic() != true) {
            return
        }
        stopRecord()
    }

    override fun onResume() {
        super.onResume()
        startRecord()
    }

    override fun initView() {
        super.initView()
        initListener()

        // Picking classic here also sends it to the device right away. Without drum support, these
        // controls are not made visible here and no style is sent.
        if (isSupportedDrums()) {
            setCurDrumsIndex(0)
            binding.llRhythm.visibility = View.VISIBLE
            binding.include.krgMic.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        super.initData()

        // Setting progress in code arrives with fromUser false, so the label is filled in
        // directly.
        binding.sbSens.progress = curSens
        binding.tvSens.text = curSens.toString()

        binding.waveView.waveColor =
            LPBleHelper.darkGray().withAlphaComponent(0.6f)
    }

    private fun initListener() {
        binding.include.krgMic.setOnCheckedChangeListener(object : KeyRadioGroupV1.OnCheckedChangeListener {
            override fun onCheckedChanged(group: KeyRadioGroupV1, checkedId: Int) {
                when (checkedId) {
                    R.id.rb_classic -> setCurDrumsIndex(0)
                    R.id.rb_soft -> setCurDrumsIndex(1)
                    R.id.rb_dynamic -> setCurDrumsIndex(2)
                    R.id.rb_disco -> setCurDrumsIndex(3)
                }
            }
        })
        binding.sbSens.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Ignores changes made in code, such as the initial progress from initData.
                if (fromUser) {
                    setCurSens(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Restarts only if this is still the pager's current page (position 1). Hiding always
        // stops recording.
        if (!hidden) {
            if (listener?.currentItem() == 1) {
                startRecord()
            }
        } else {
            stopRecord()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRecord()
        // Detaches the status listener before dropping the recorder, so it does not call back into
        // a destroyed fragment.
        idealRecorder?.setStatusListener(null)
        idealRecorder = null
    }

    companion object {

        fun newInstance(): CFPhoneMicFragment {
            return CFPhoneMicFragment()
        }
    }
}
