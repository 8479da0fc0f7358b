/*
 * Records mono microphone audio through the shared IdealRecorder and hands raw samples to waveView
 * and a smoothed volume to audioEffects for subclasses to render. initView requests the
 * permissions in Permissions.RECORD_MODE and registers a broadcast receiver. Only a full grant
 * that includes RECORD_AUDIO sets hasPermission and builds the recorder, and startRecord and
 * stopRecord do nothing until then. The isStart flag keeps start and stop from running twice in a
 * row. The receiver is unregistered in onDestroy.
 */
package com.calderio.lotusecho.base

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioFormat
import android.media.MediaRecorder
import androidx.databinding.ViewDataBinding
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ble.port.Permissions
import com.calderio.lotusecho.util.registerAppReceiver
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.PopTip
import java.util.Random
import tech.oom.idealrecorder.IdealRecorder
import tech.oom.idealrecorder.StatusListener

/**
 * Fragment responsible for microphone recording, permission gating, and waveform rendering.
 */
abstract class BaseMicFragment<B : ViewDataBinding>(contentLayoutId: Int = 0) : BaseBroadcastFragment<B>(contentLayoutId) {
    /**
     * Baseline pool of volume samples for calculateVolume; nothing in this class removes entries.
     */
    private val temporaryList: MutableList<Int> = ArrayList<Int>()

    /**
     * Audio capture manager.
     */
    protected var idealRecorder: IdealRecorder? = null

    /**
     * Current recording configuration.
     */
    lateinit var recordConfig: IdealRecorder.RecordConfig

    /**
     * Recording state flag.
     */
    protected var isStart = false

    /**
     * Permission state flag.
     */
    private var hasPermission = false

    /**
     * Flag set when another activity temporarily pauses microphone usage.
     */
    protected var isPauseMic = true

    override fun initView() {
        // Initialize the microphone pipeline once permission is known.
        checkPermission()
        registerLampWithDetailMessage()
    }

    override fun initData() {
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only the other-activity action changes state: its extra sets isPauseMic and reads as
            // false when absent. The lamp-detail action registered below also reaches this
            // receiver but matches no branch.
            intent?.let {
                when (it.action) {
                    "com.calderio.lotusecho.action.bluetooth.le.other.activity" -> isPauseMic = intent.getBooleanExtra(
                        "com.calderio.lotusecho.extra.bluetooth.le.other.activity", false
                    ) // 代表其他的 Activity
                }
            }
        }
    }

    /**
     * Recorder callback for waveform and volume updates.
     */
    private val statusListener = object : StatusListener() {
        override fun onStartRecording() {
        }

        override fun onStopRecording() {
        }

        override fun onFileSaveFailed(error: String) {
        }

        override fun onFileSaveSuccess(fileUri: String) {
        }

        override fun onRecordError(code: Int, errorMsg: String) {
        }

        // Called with each buffer of 16-bit samples; length is passed to waveView unchanged.
        override fun onRecordData(data: ShortArray, length: Int) {
            waveView(data, length)
        }

        override fun onVoiceVolume(volume: Int) {
            calculateVolume(volume)
        }
    }

    private fun initRecord() {
        // Captures 22050 Hz, mono, 16-bit PCM from the microphone source.
        recordConfig = IdealRecorder.RecordConfig(
            MediaRecorder.AudioSource.MIC,
            22050, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )

        // Configure the shared recorder instance.
        idealRecorder = IdealRecorder.getInstance()
            .setRecordConfig(recordConfig)
            .setMaxRecordTime(Int.MAX_VALUE.toLong())
            .setVolumeInterval(100)
    }

    private fun checkPermission() {
        XXPermissions.with(this).permission(*Permissions.RECORD_MODE).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // Both conditions are required, so a partial grant leaves hasPermission false and
                // the recorder unbuilt, even if it includes RECORD_AUDIO.
                if (all && permissions.contains(Manifest.permission.RECORD_AUDIO)) {
                    // Permission granted, proceed with microphone recording.
                    hasPermission = true
                    initRecord()
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                super.onDenied(permissions, never)
                hasPermission = false
                PopTip.show(getString(R.string.string_no_recording_permission)).iconError()
            }
        })
    }

    /**
     * Start recording after permission is granted.
     */
    fun startRecord() {
        // hasPermission is set asynchronously in the permission callback, so a call before the
        // grant does nothing; the status listener is attached again on every start.
        if (hasPermission && !isStart) {
            idealRecorder?.apply {
                setStatusListener(statusListener)
                start()
            }
            isStart = true
        }
    }

    /**
     * Stop recording if active.
     */
    fun stopRecord() {
        if (hasPermission && isStart) {
            idealRecorder?.apply {
                stop()
            }
            isStart = false
        }
    }

    /**
     * Render the microphone waveform.
     * @param data Audio sample data.
     * @param length Length of the sample.
     */
    abstract fun waveView(data: ShortArray, length: Int)

    /**
     * Listen for lamp detail broadcasts.
     */
    private fun registerLampWithDetailMessage() {
        activity?.registerAppReceiver(receiver, IntentFilter().apply {
            addAction("com.calderio.lotusecho.action.bluetooth.le.lamp.with.detail") // 灯具响应的详情
            addAction("com.calderio.lotusecho.action.bluetooth.le.other.activity")
        })
    }

    private fun unRegisterLampWithDetailMessage() {
        activity?.unregisterReceiver(receiver)
    }

    /**
     * Smooth the noisy volume stream to avoid jumpy visual feedback.
     */
    private fun calculateVolume(volume: Int) {
        // Negative readings are stored as 0, though the comparisons below use the raw value.
        val temporary = if (volume < 0) 0 else volume
        // Warm-up: each call adds 11 copies because 0..10 is inclusive, so the 19th call is the
        // first to pass 200 entries (18 × 11 = 198, then 209), and no effect is sent until then.
        if (temporaryList.size < 200) {
            for (i in 0..10)
                temporaryList.add(temporary)
        } else {
            val average: Double = temporaryList.average()
            var difference = 0

            // Quiet readings are inserted six times at random positions among the first 200 and
            // send 0, while louder ones send the excess over the truncated average. With an
            // average of 40.0, volume 43 adds six copies and sends 0, while volume 52 sends 12.
            if (volume < average + 5) {
                for (i in 0..5) {
                    temporaryList.add(Random().nextInt(200), temporary)
                }
            } else if (volume > average)
                difference = volume - average.toInt()
            audioEffects(difference)
        }
    }

    /**
     * Hook for subclasses to map smoothed volume to lamp effects.
     */
    abstract fun audioEffects(volume: Int)

    override fun onDestroy() {
        // Unregisters the receiver that initView registered before the base teardown runs.
        unRegisterLampWithDetailMessage()
        super.onDestroy()
    }
}
