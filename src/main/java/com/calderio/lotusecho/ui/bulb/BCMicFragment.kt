/*
 * Records microphone audio while the screen is visible, draws it on a waveform view, and lets the
 * user choose one of four mic rhythm modes and a sensitivity, each stored through the util
 * helpers. The chosen mode is also sent to BleTDManager. initView configures the recorder, asks
 * for the record permission and wires the controls. Lifecycle callbacks then start and stop
 * recording, with isStart keeping each start or stop to one call.
 */
package com.calderio.lotusecho.ui.bulb

import android.media.AudioFormat
import android.media.MediaRecorder
import android.widget.SeekBar
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.ble.port.Permissions
import com.calderio.lotusecho.databinding.FragmentBcMicBinding
import com.calderio.lotusecho.util.currentMicModeIndex
import com.calderio.lotusecho.util.updateCurrentMicModeIndex
import com.calderio.lotusecho.util.updateCurrentMicSensIndex
import com.calderio.lotusecho.view.KeyRadioGroupV1
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.PopTip
import tech.oom.idealrecorder.IdealRecorder
import tech.oom.idealrecorder.StatusListener
import tech.oom.idealrecorder.utils.BytesTransUtil
import kotlin.math.abs
import kotlin.math.min

class BCMicFragment : BaseBroadcastFragment<FragmentBcMicBinding>(R.layout.fragment_bc_mic) {

    /**
     * True between a start and a stop; onRecordData ignores frames while it is false, so late
     * frames after stopRecord are dropped.
     */
    private var isStart = false

    /**
     * Feeds the threshold (100 - sens) / 5 in onRecordData; the default of 50 gives 10.
     */
    private var sens = 50

    //0 classic   1 soft  2 Dynamic   3 Disco
    private var micModelIndex = 0

    private var idealRecorder: IdealRecorder? = null
    private lateinit var recordConfig: IdealRecorder.RecordConfig

    /**
     * Maps the index to a mode by offset from SEVEN_COLOR_GRADIENT, so index 2 asks fromValue for
     * SEVEN_COLOR_GRADIENT.value + 2. An index outside 0..3 checks no button but is still stored
     * and sent.
     */
    private fun setMicModelIndex(value: Int) {
        when (value) {
            0 -> binding.rbClassic.isChecked = true
            1 -> binding.rbSoft.isChecked = true
            2 -> binding.rbDynamic.isChecked = true
            3 -> binding.rbDisco.isChecked = true
        }
        updateCurrentMicModeIndex(value)
        var mode = AppConstant.ELKMicRhythmMode.fromValue(AppConstant.ELKMicRhythmMode.SEVEN_COLOR_GRADIENT.value + value)
        BleTDManager.setMusicRhythmMode(mode)
        micModelIndex = value
    }

    /**
     * The progress is set from code, so fromUser is false and the seek bar listener does not call
     * setSens again.
     */
    private fun setSens(value: Int) {
        updateCurrentMicSensIndex(value)
        binding.sbSens.progress = value
        sens = value
    }

    companion object {
        fun newInstance(): BCMicFragment {
            val fragment = BCMicFragment()
            return fragment
        }
    }

    private val statusListener: StatusListener = object : StatusListener() {
        override fun onStartRecording() {

        }

        // Loudness ratio: the sum of absolute byte values over size * 0.6 * 127, times 100. For
        // 1000 bytes summing to 38100, 38100 / 76200 = 0.5, so the ratio is 50.
        override fun onRecordData(data: ShortArray, length: Int) {
            if (isStart) {
                binding.audioView.setWaveData(BytesTransUtil.getInstance().Shorts2Bytes(data))
                val bs: ByteArray = BytesTransUtil.getInstance().Shorts2Bytes(data)
                var v = 0
                for (b in bs) v += abs(b.toInt())
                var ratio = (v / (bs.size * 0.6 * 127)).toFloat() * 100

                // The ratio is capped at 100 before comparing. The threshold uses integer
                // division: sens 0 gives 20, sens 50 gives 10, sens 100 gives 0.
                if (min(ratio, 100f).compareTo(((100 - sens) / 5).toFloat()) > 0) {
                } else if (min(ratio, 100f) == ((100 - sens) / 5).toFloat()) {
                } else {
                }
            }
        }

        override fun onStopRecording() {

        }

        override fun onVoiceVolume(volume: Int) {
        }

        override fun onFileSaveFailed(error: String) {

        }

        override fun onFileSaveSuccess(fileUri: String) {

        }

        override fun onRecordError(code: Int, errorMsg: String) {

        }
    }

    override fun initView() {
        initRecord()
        initListener()
    }

    private fun initRecord() {
        // 22050 Hz, mono, 16-bit PCM from the voice-communication source.
        recordConfig = IdealRecorder.RecordConfig(
            MediaRecorder.AudioSource.VOICE_COMMUNICATION, 22050,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
        )
        // A maximum time of Int.MAX_VALUE keeps the time limit from ending a session. The listener
        // attached here is removed again in onDestroyView.
        idealRecorder =
            IdealRecorder.getInstance().setRecordConfig(recordConfig).setMaxRecordTime(Int.MAX_VALUE.toLong())
                .setVolumeInterval(200).setStatusListener(statusListener)

        // Runs after the recorder is configured, so the recorder exists whatever the answer.
        checkPermission()
    }

    private fun checkPermission() {
        XXPermissions.with(this)
            .permission(*Permissions.RECORD_MODE)
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>?,
                    allGranted: Boolean
                ) {
                    // A partial grant counts as denied and shows the no-permission tip.
                    if (!allGranted) {
                        PopTip.show(R.string.bulb_music_no_permission);
                        return
                    }
                }
            })
    }

    private fun startRecord() {
        if (!isStart) {
            idealRecorder?.start()
            isStart = true
        }
    }

    private fun stopRecord() {
        if (isStart) {
            idealRecorder?.stop()
            isStart = false
        }
    }

    override fun initData() {

    }

    private fun initListener() {
        // Button ids map to indices in the order given in the comment on micModelIndex.
        binding.krgMic.setOnCheckedChangeListener(object : KeyRadioGroupV1.OnCheckedChangeListener {
            override fun onCheckedChanged(group: KeyRadioGroupV1, checkedId: Int) {
                when (checkedId) {
                    R.id.rb_soft -> setMicModelIndex(1)
                    R.id.rb_classic -> setMicModelIndex(0)
                    R.id.rb_disco -> setMicModelIndex(3)
                    R.id.rb_dynamic -> setMicModelIndex(2)
                }
            }

        })

        binding.sbSens.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    setSens(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })

    }

    override fun onPause() {
        super.onPause()
        stopRecord()
    }

    /**
     * Reapplying the stored mode re-checks its button and resends the mode to the device each time
     * the screen returns.
     */
    override fun onResume() {
        super.onResume()
        startRecord()
        setMicModelIndex(currentMicModeIndex())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A fragment can be shown while it is not resumed; in that case onResume starts recording
        // later.
        if (hidden)
            stopRecord()
        else if (isResumed)
            startRecord()
    }

    /**
     * Detaching the listener stops recorder callbacks from reaching this binding after the view is
     * gone.
     */
    override fun onDestroyView() {
        if (isStart)
            idealRecorder?.stop()
        idealRecorder?.setStatusListener(null)
        idealRecorder = null
        super.onDestroyView()
    }
}
