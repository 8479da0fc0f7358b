/*
 * Plays local music through a bound PlayService and mirrors its state on screen, while also
 * driving a light's music rhythm mode. When the view is set up, the list is configured, listeners
 * and a permission broadcast receiver are registered, and the service is bound. Once connected,
 * the fragment becomes the service's event listener, and callbacks such as onPublish, onChange and
 * onListMusic update the seek bar, times, play icon and list. Transport buttons, row taps and
 * seeking call back into the same service. onDestroyView undoes the listener, binding, receiver
 * and permission subscription.
 */
package com.calderio.lotusecho.ui.bulb

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.SeekBar
import com.calderio.lotusecho.util.registerAppReceiver
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.calderio.lotusecho.AppConstant.ELKMicRhythmMode
import com.calderio.lotusecho.AppConstant.PlayModeEnum
import com.calderio.lotusecho.PlayService
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.ble.port.Actions
import com.calderio.lotusecho.ble.port.Permissions
import com.calderio.lotusecho.databinding.FragmentBcMusicBinding
import com.calderio.lotusecho.model.MusicModel
import com.calderio.lotusecho.util.PermissionsUtils
import com.calderio.lotusecho.util.calcProgress
import com.calderio.lotusecho.util.currentMusicModelIndex
import com.calderio.lotusecho.util.ms2TimeFormat
import com.calderio.lotusecho.util.progress2Ms
import com.calderio.lotusecho.util.setSelected
import com.calderio.lotusecho.util.updateCurrentMusicModelIndex
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.disposables.Disposable

class BCMusicFragment :
    BaseBroadcastFragment<FragmentBcMusicBinding>(R.layout.fragment_bc_music),
    PlayService.OnPlayerEventListener {

    companion object {
        fun newInstance(): BCMusicFragment {
            return BCMusicFragment()
        }
    }

    /**
     * Holds the result of bindService, so onDestroyView only unbinds a connection that was
     * actually made.
     */
    private var isServiceBind: Boolean = false
    private var mDisposable: Disposable? = null
    private var musicModelIndex = 0
    private var playService: PlayService? = null
    /**
     * True while the user drags the seek bar; onPublish checks it so playback ticks do not move
     * the thumb away from the finger.
     */
    private var progressPressed = false

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                checkPermissions()
            }
        }
    }

    private val playServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // The binder is cast directly, so this connection expects a PlayService.PlayBinder.
            // The fragment registers as the event listener and renders whatever list the service
            // already holds. The loading dialog only appears if the service still reports the list
            // as loading.
            this@BCMusicFragment.playService = (iBinder as PlayService.PlayBinder).service
            playService?.apply {
                setOnPlayEventListener(this@BCMusicFragment)
                listMusic(musicList)
                showMusicLoading(true)
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {}
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Actions.ACTION_REQUEST_PERMISSION) {
                handler.sendEmptyMessage(1)
            }
        }
    }

    /**
     * Expects 0 to 3, one per radio button. Any other value checks no button but is still stored
     * and turned into a mode. The mode is an offset from SEVEN_COLOR_GRADIENT: value 2 gives
     * fromValue(SEVEN_COLOR_GRADIENT.value + 2). If checking a button fires the krgMusic listener,
     * it calls back here with the same index.
     */
    private fun setMusicModelIndex(value: Int) {
        when (value) {
            0 -> {
                binding.rbClassic.isChecked = true
            }

            1 -> {
                binding.rbSoft.isChecked = true
            }

            2 -> {
                binding.rbDynamic.isChecked = true
            }

            3 -> {
                binding.rbDisco.isChecked = true
            }
        }
        updateCurrentMusicModelIndex(value)
        val mode =
            ELKMicRhythmMode.fromValue(ELKMicRhythmMode.SEVEN_COLOR_GRADIENT.value + value)

        BleTDManager.setMusicRhythmMode(mode)
        musicModelIndex = value
    }

    override fun onPublish(progress: Int) {
        if (!progressPressed) {
            // calcProgress turns the playback position into seek bar progress using the current
            // track.
            binding.sbVolume.progress = calcProgress(progress, playService?.curPlayingMusic)
            binding.tvCurTime.text = ms2TimeFormat(progress.toLong())
        }
    }

    override fun onChange(music: MusicModel?) {
        selectMusic()
    }

    override fun onPlayerPause() {
        binding.tvPlay.setImageLevel(0)
    }

    override fun onPlayerResume() {
        binding.tvPlay.setImageLevel(1)
    }

    override fun onStartLoadingMusic() {
        showMusicLoading(true)
    }

    /**
     * Dismisses the loading dialog first, then refreshes selection and gives the list the new
     * models on the UI thread.
     */
    override fun onListMusic(musics: MutableList<MusicModel>) {
        showMusicLoading(false)
        listMusic(musics)
        activity?.runOnUiThread {
            binding.rvMusic.models = musics
        }
    }

    override fun onMusicFftCapture(model: ByteArray, fft: ByteArray) {
        // The waveform is only drawn while the service reports playback, so the view keeps its
        // last frame when paused.
        if (playService?.isPlaying == true) {
            var sum = 0
            for (b in model) {
                sum += b
            }

            val realBrightness = (Math.abs(sum) * 100.0f / 450).toInt() + 35
            // TODO 更新灯亮度
            binding.audioView.setWaveData(fft)
        }
    }

    /**
     * Both branches are posted to the UI thread, so this can be called from service callbacks on
     * any thread.
     */
    private fun showMusicLoading(show: Boolean) {
        activity?.runOnUiThread {
            if (show) {
                if (this@BCMusicFragment.playService?.isMusicListLoading == true) {
                    WaitDialog.show(R.string.bulb_music_music_list_loading)
                }
            } else {
                WaitDialog.dismiss()
            }
        }
    }

    /**
     * A null list does nothing. Otherwise the selection state and the list adapter are both
     * refreshed.
     */
    private fun listMusic(musicList: MutableList<MusicModel>?) {
        musicList?.apply {
            selectMusic()
            activity?.runOnUiThread {
                binding.rvMusic.bindingAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
        setMusicModelIndex(currentMusicModelIndex())
    }

    override fun initView() {
        initRv()
        initListener()
        bindService()
    }

    private fun bindService() {
        val intent = Intent(Actions.ACTION_MUSIC_PLAY_SERVICE)
        // Setting the package makes the action intent explicit to this app.
        intent.setPackage(activity?.packageName)
        isServiceBind = activity?.bindService(
            intent,
            playServiceConnection,
            Context.BIND_AUTO_CREATE
        ) == true
    }

    private fun initRv() {
        binding.rvMusic.linear().setup {

            addType<MusicModel>(R.layout.item_bc_music_list_cell)

            // A row is highlighted when its uuid matches the service's current uuid. Nothing is
            // highlighted until the service is connected.
            onBind {
                val model = getModel<MusicModel>()
                playService?.apply {
                    val selected = this.curUUID == model.uuid
                    setSelected(R.id.tv_music_name to selected)
                }
            }

            onClick(R.id.rl_item) {
                val model = getModel<MusicModel>()
                playService?.apply {
                    // Tapping the song that is already playing does nothing. Tapping another song,
                    // or the current one while stopped, sets it as current and starts it with the
                    // visualizer.
                    if (this.curUUID != model.uuid || !this.isPlaying) {
                        this.updateCurUUID(model.uuid)
                        this.playWithVisualizer(model)
                    }
                }
            }
        }
    }

    private fun checkPermissions() {
        val permissions = RxPermissions(this)
        // Storage is requested together with Permissions.MUSIC_MODE. The subscription is kept so
        // onDestroyView can dispose it.
        mDisposable = permissions
            .request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                *Permissions.MUSIC_MODE
            )
            .subscribe { b: Boolean ->
                if (b) {
                    // Runs only on a true result. Otherwise a tip explains that permission is
                    // missing.
                    PermissionsUtils.sendRequestMusicPermissionBroadcastResult()
                } else {
                    PopTip.show(R.string.bulb_music_no_permission)
                }
            }
    }

    private fun initListener() {
        binding.sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean,
            ) {
                // Only user drags update the time label here, as a preview of the target position.
                // No seek happens until the touch ends.
                if (fromUser) {
                    playService?.apply {
                        this.curPlayingMusic?.let {
                            binding.tvCurTime.text = ms2TimeFormat(progress, it)
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                progressPressed = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                playService?.apply {
                    this.curPlayingMusic?.let {
                        // The final progress is converted to milliseconds for the current track
                        // before seeking. progressPressed is cleared only afterwards, so onPublish
                        // resumes once the seek is issued.
                        this.seekTo(progress2Ms(seekBar.progress, it).toInt())
                    }
                }
                progressPressed = false
            }
        })
        binding.ivMode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                this@BCMusicFragment.playService?.apply {
                    // Cycles SHUFFLE to SINGLE to LOOP and back to SHUFFLE. The icon levels 2, 0
                    // and 1 follow each new mode.
                    when (this.mode) {
                        PlayModeEnum.SHUFFLE -> {
                            this.mode = PlayModeEnum.SINGLE
                            binding.ivMode.setImageLevel(2)
                        }

                        PlayModeEnum.SINGLE -> {
                            this.mode = PlayModeEnum.LOOP
                            binding.ivMode.setImageLevel(0)
                        }

                        PlayModeEnum.LOOP -> {
                            this.mode = PlayModeEnum.SHUFFLE
                            binding.ivMode.setImageLevel(1)
                        }
                    }
                }
            }
        })
        binding.tvPre.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                playService?.prev()
            }
        })
        binding.tvPlay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                playService?.playPause()
            }
        })
        binding.tvNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                playService?.next()
            }
        })

        val filter = IntentFilter()
        filter.addAction(Actions.ACTION_REQUEST_PERMISSION)
        // Registered here and unregistered in onDestroyView, so the two must stay paired.
        activity?.registerAppReceiver(receiver, filter)

        binding.krgMusic.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_classic -> {
                    setMusicModelIndex(0)
                }

                R.id.rb_soft -> {
                    setMusicModelIndex(1)
                }

                R.id.rb_dynamic -> {
                    setMusicModelIndex(2)
                }

                R.id.rb_disco -> {
                    setMusicModelIndex(3)
                }
            }
        }
    }

    private fun selectMusic() {
        activity?.runOnUiThread {
            playService?.apply {
                this.curPlayingMusic?.let {
                    // The elapsed time comes from the seek bar as a percentage of duration. For
                    // example, a 200000 ms track with progress 25 shows 50000 ms.
                    binding.tvCurTime.text = ms2TimeFormat(it.duration * binding.sbVolume.progress / 100)
                    binding.tvTotalTime.text = ms2TimeFormat(it.duration)
                    binding.tvPlay.setImageLevel(if (this.isPlaying) 1 else 0)
                    // Rebinding the list moves the highlight to the new current track. The whole
                    // block is skipped when no track is current.
                    binding.rvMusic.bindingAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Leaving the screen pauses playback through playPause, which toggles, so it is only called
     * while playing.
     */
    override fun onPause() {
        super.onPause()
        playService?.apply {
            if (this.isPlaying) {
                this.playPause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the stored rhythm index, so the light's mode is sent again each time the
        // fragment resumes.
        setMusicModelIndex(currentMusicModelIndex())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding behaves like onPause, and showing again behaves like onResume.
        if (hidden) {
            playService?.apply {
                if (this.isPlaying) {
                    this.playPause()
                }
            }
        } else {
            setMusicModelIndex(currentMusicModelIndex())
        }
    }

    override fun onDestroyView() {
        // The listener is removed and the service reference is cleared before unbinding, so later
        // callbacks find no fragment to touch. The loading dialog is dismissed as well.
        playService?.apply {
            if (this.isPlaying) {
                this.playPause()
            }
            this.setOnPlayEventListener(null)
            this@BCMusicFragment.playService = null
            showMusicLoading(false)
        }
        if (isServiceBind) {
            activity?.unbindService(playServiceConnection)
            isServiceBind = false
        }
        // Undoes the registration from initListener. Disposing the request ends a pending
        // permission result before the view goes away.
        activity?.unregisterReceiver(receiver)
        mDisposable?.dispose()
        super.onDestroyView()
    }
}
