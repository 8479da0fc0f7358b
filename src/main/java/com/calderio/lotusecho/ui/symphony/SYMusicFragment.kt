/*
 * Shows a music list with player controls bound to PlayService, and forwards playback audio levels
 * to the Bluetooth light or drum effects. initView sets up the list and listeners, then starts and
 * binds the service. Once connected, the fragment registers itself as the player event listener,
 * and service callbacks drive the seek bar, play icon, list highlight and the bar view. Each
 * waveform capture is turned into a volume sent through BleTDManager, and each FFT capture into
 * bar heights. Edit mode is shared state that most controls leave first. onDestroy pauses
 * playback, detaches from the service, stops and unbinds it, and unregisters the receiver.
 */
package com.calderio.lotusecho.ui.symphony

import android.Manifest
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.calderio.lotusecho.util.registerAppReceiver
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.calderio.lotusecho.AppConstant.PlayModeEnum
import com.calderio.lotusecho.PlayService
import com.calderio.lotusecho.PlayService.OnPlayerEventListener
import com.calderio.lotusecho.PlayService.PlayBinder
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.ble.port.Actions
import com.calderio.lotusecho.ble.port.Permissions
import com.calderio.lotusecho.databinding.FragmentSyMusicBinding
import com.calderio.lotusecho.model.MusicModel
import com.calderio.lotusecho.ui.listener.OnPageTabSelectItemListener
import com.calderio.lotusecho.util.ColorUtils
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.PermissionsUtils
import com.calderio.lotusecho.util.calcProgress
import com.calderio.lotusecho.util.isSupportedDrums
import com.calderio.lotusecho.util.ms2TimeFormat
import com.calderio.lotusecho.util.progress2Ms
import com.calderio.lotusecho.util.setSelected
import com.calderio.lotusecho.util.sql.updateCurrentPlayItemPath
import com.calderio.lotusecho.util.withAlphaComponent
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.tbruyelle.rxpermissions3.RxPermissions

import io.reactivex.rxjava3.disposables.Disposable

import java.util.Random
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.hypot

class SYMusicFragment : BaseBroadcastFragment<FragmentSyMusicBinding>(R.layout.fragment_sy_music),
    OnPlayerEventListener {

    /**
     * Tab host; onPause reads its currentItem and isPauseMic to decide whether playback keeps
     * running.
     */
    private var listener: OnPageTabSelectItemListener? = null
    /**
     * True while the user drags the seek bar; onPublish skips its updates so service progress does
     * not overwrite the drag.
     */
    private var progressPressed = false
    /**
     * Local copy of the service's list, replaced in onListMusic. When edit mode ends, its path
     * order is persisted.
     */
    internal val musicArray: MutableList<MusicModel> = ArrayList()
    /**
     * Null until onServiceConnected and reset in onDestroy; every use is null-safe, so controls do
     * nothing before binding.
     */
    internal var playService: PlayService? = null
    private var playOrderMode = PlayModeEnum.LOOP
    /**
     * Holds the result of bindService; onDestroy stops and unbinds only when this is true.
     */
    private var isServiceBind = false
    /**
     * Permission request subscription, disposed in onDestroy.
     */
    private var mDisposable: Disposable? = null

    /**
     * Zero-based drum effect index 0..7; the device is sent this value plus one.
     */
    private var curDrumsIndex = 0
    private var isEdit = false

    /**
     * Main-looper handler, so that message 1 from the receiver runs checkPermissions on the main
     * thread; pending messages are removed in onDestroy.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> checkPermissions()
            }
        }
    }

    /**
     * Turns edit mode on or off. It swaps the edit icons, flags every model and sets its drag
     * value to 3 while editing or 0 otherwise, then rebinds the list so the remove and more icons
     * and swipe follow. isEdit is assigned last, so callers toggling with setEdit(!isEdit) read
     * the old value.
     */
    private fun setEdit(value: Boolean) {
        binding.ivEdit.visibility = if (value) View.GONE else View.VISIBLE
        binding.tvEdit.visibility = if (value) View.VISIBLE else View.GONE
        musicArray.forEach {
            it.isEdit = value
            it.itemOrientationDrag = if (value) 3 else 0
        }
        binding.rvMusic.setModels(musicArray)
        // Leaving edit mode collects paths in musicArray order, saves them, then asks the service
        // to re-sort its own list.
        if (!value) {
            val items: MutableList<String> = ArrayList()
            musicArray.forEach {
                items.add(it.path)
            }
            updateCurrentPlayItemPath(items)
            playService?.sortMusicArray()
        }
        // Entering edit mode while playing pauses playback and stops the bar animation.
        if (value && playService?.isPlaying == true) {
            playService?.playPause()
            binding.mbv.stop()
        }
        isEdit = value
    }

    /**
     * The getter reads the service mode, or LOOP when unbound. The setter takes the current mode
     * and advances it: LOOP becomes SHUFFLE with icon level 1, SHUFFLE becomes SINGLE with level
     * 2, and SINGLE becomes LOOP with level 0. For example, a tap while in LOOP passes LOOP, so
     * the service switches to SHUFFLE.
     */
    private var playOrderModeValue: PlayModeEnum
        /**
         * 播放顺序模式
         */
        get() = playService?.mode ?: PlayModeEnum.LOOP
        private set(value) {
            when (value) {
                PlayModeEnum.SHUFFLE -> {
                    playService?.mode = PlayModeEnum.SINGLE
                    binding.ivMode.setImageLevel(2)
                }

                PlayModeEnum.LOOP -> {
                    playService?.mode = PlayModeEnum.SHUFFLE
                    binding.ivMode.setImageLevel(1)
                }

                PlayModeEnum.SINGLE -> {
                    playService?.mode = PlayModeEnum.LOOP
                    binding.ivMode.setImageLevel(0)
                }

                else -> {}
            }
            // Any open edit session is closed, saving its order, before the service re-sorts for
            // the new mode.
            if (isEdit) {
                setEdit(!isEdit)
            }
            playService?.sortMusicArray()
            playOrderMode = value
        }

    /**
     * Checks the radio button matching the index and sends drum mode value+1 with level 0 to the
     * device; index 2, for example, sends mode 3.
     */
    private fun setCurDrumsIndex(value: Int) {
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
        BleTDManager.setDrums(0, value + 1, false)
        curDrumsIndex = value
    }

    /**
     * Progress is in milliseconds. calcProgress scales it against the current song for the seek
     * bar, and the time label shows it formatted.
     */
    override fun onPublish(progress: Int) {
        if (!progressPressed) {
            binding.sbSchedule.progress = calcProgress(progress, playService?.curPlayingMusic)
            binding.tvCurTime.text = progress.ms2TimeFormat()
        }
    }

    /**
     * A track change refreshes the labels, play icon and list highlight.
     */
    override fun onChange(music: MusicModel?) {
        selectMusic()
    }

    /**
     * Level 0 is the paused icon and level 1 the playing icon, as also set in selectMusic.
     */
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
     * Rebinding of the list is posted to the UI thread.
     */
    override fun onListMusic(musics: List<MusicModel>) {
        showMusicLoading(false)
        musicArray.clear()
        musicArray.addAll(musics)
        activity?.runOnUiThread { binding.rvMusic.setModels(musicArray) }
    }

    /**
     * Returns early only when the service reports not playing; with no service bound, the capture
     * is still processed.
     */
    override fun onMusicFftCapture(model: ByteArray, fft: ByteArray) {
        if (playService?.isPlaying == false) return

        // Sums the signed waveform bytes. The absolute sum is scaled so that 450 maps to 100, then
        // clamped to 5..100. Example: a sum of -90 gives 90*100/450 = 20; a sum of 600 gives 133,
        // clamped to 100; a sum of 10 gives 2, raised to 5.
        var ampValue = 0
        for (amp in model) {
            ampValue += amp.toInt()
        }
        var volume = (abs(ampValue) * 100.0f / 450).toInt()
        volume = if (volume >= 100) 100 else volume
        volume = if (volume <= 5) 5 else volume
        // Without drum support, a color is sent instead. The floor volume of 5 maps to black,
        // otherwise ColorUtils.newColor gets volume/100 as a fraction and a fresh random int on
        // every capture.
        if (!isSupportedDrums()) {
            val mPeople = Random().nextInt()
            val color = if (volume == 5) Color.BLACK else ColorUtils.newColor(
                volume / 100.0f,
                mPeople
            ) //退后变暗颜色

            // Extracts the channels from the packed int; 0xFFFF8040 gives red 0xFF, green 0x80 and
            // blue 0x40.
            BleTDManager.setRGBColorForAudio(color shr 16 and 0xFF,
                color shr 8 and 0xFF,
                color shr 0 and 0xFF)
        } else {
            // With drum support, the floor volume is sent as level 0 together with the selected
            // effect number.
            BleTDManager.setDrums(if (volume <= 5) 0 else volume, curDrumsIndex + 1, false)
        }
        coverMusicBarData(fft)
    }

    private fun coverMusicBarData(fft: ByteArray) {
        // 将 FFT 数据转换为柱状图幅值
        val linex = FloatArray(fft.size / 2)
        // Slot 0 takes the magnitude of the first byte alone. The array must hold enough bytes for
        // fft[i + 1] at the last step, and an empty array throws here.
        linex[0] = fft[0].toFloat().absoluteValue
        var j = 1
        // Each step writes one slot from two adjacent bytes. With 1024 bytes the array has 512
        // slots, i runs 2..512 and fills slots 1..256, so the upper slots stay 0.
        for (i in 2..fft.size / 2 step 2) {
            linex[j] = hypot(fft[i].toDouble(), fft[i + 1].toDouble()).toFloat()
            j++
        }
        // The whole array is passed to the bar view, including the slots the loop left at zero.
        binding.mbv.setDatas(linex)
    }

    /**
     * Runs on the UI thread. The dialog is shown only if the service is still loading, so a load
     * that already finished does not bring it up. Dismissal is unconditional.
     */
    private fun showMusicLoading(show: Boolean) {
        activity?.runOnUiThread {
            if (show) {
                if (playService?.isMusicListLoading == true) {
                    WaitDialog.show(R.string.bulb_music_music_list_loading)
                }
            } else {
                WaitDialog.dismiss()
            }
        }
    }

    /**
     * Shows the drum panel only on supported hardware, and resets to effect index 0, which also
     * sends that effect to the device.
     */
    override fun initData() {
        controlColor()
        if (isSupportedDrums()) {
            setCurDrumsIndex(0)
            binding.llRhythm.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        initRv()
        initListener()
        doService(true)
    }

    /**
     * Uses an intent limited to this app's package. Starting the service keeps it alive apart from
     * the binding. Stopping calls stopService then unbinds; isServiceBind is true only when
     * bindService returned true.
     */
    private fun doService(isStart: Boolean) {
        val playIntent = Intent(Actions.ACTION_MUSIC_PLAY_SERVICE)
        playIntent.setPackage(activity?.packageName)
        if (isStart) {
            activity?.startService(playIntent)
        } else {
            activity?.stopService(playIntent)
        }
        isServiceBind =
            if (isStart) activity?.bindService(playIntent,
                playServiceConnection,
                Context.BIND_AUTO_CREATE) == true
            else {
                activity?.unbindService(playServiceConnection)
                false
            }
    }

    /**
     * Cell fields are filled only once the service is bound. The playing row is highlighted by
     * comparing the service's curUUID with the model uuid.
     */
    private fun initRv() {
        binding.rvMusic.linear().setup {
            addType<MusicModel>(R.layout.item_bc_music_list_cell)
            onBind {
                playService?.let { service ->
                    val model = getModel<MusicModel>()
                    findView<View>(R.id.iv_remove).visibility =
                        if (model.isEdit) View.VISIBLE else View.GONE
                    findView<View>(R.id.iv_more).visibility =
                        if (model.isEdit) View.VISIBLE else View.GONE
                    val swipeLayout = findView<SwipeMenuLayout>(R.id.swipe_menu)
                    swipeLayout.setSwipeEnable(model.isEdit)
                    val subTitle = model.artist + " - " + model.album
                    findView<TextView>(R.id.tv_detail).text = subTitle
                    setSelected(R.id.tv_music_name to (service.curUUID == model.uuid))
                    setSelected(R.id.tv_detail to (service.curUUID == model.uuid))
                }
                // The more handle starts a drag on touch down and consumes every event it
                // receives.
                findView<ImageView>(R.id.iv_more).setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        itemTouchHelper?.startDrag(this@onBind)
                    }
                    true
                }
            }
            onClick(R.id.rl_item, R.id.iv_remove, R.id.ll_remove) {
                when (it) {
                    R.id.rl_item -> {
                        val model = getModel<MusicModel>()
                        // Row taps are ignored in edit mode, and when the tapped song is already
                        // current and playing, so it does not restart.
                        if (isEdit) return@onClick
                        playService?.let { service ->
                            if (service.curUUID == model.uuid && service.isPlaying) return@onClick
                            service.updateCurUUID(model.uuid)
                            service.playWithVisualizer(model)
                        }
                    }

                    R.id.iv_remove -> {
                        findView<SwipeMenuLayout>(R.id.swipe_menu).smoothExpand()
                    }

                    // Scans the adapter list for the clicked position. A removed song that is
                    // current has its uuid cleared first, then it is removed from musicArray and
                    // the service, and the adapter is notified; the loop stops at the first match.
                    R.id.ll_remove -> binding.rvMusic.mutable.apply {
                        for (i in 0..<this.size) {
                            if (i == bindingAdapterPosition) {
                                val o = this[i]
                                if (o is MusicModel) {
                                    if (o.uuid == playService?.curUUID) {
                                        playService?.clearCurUUID()
                                    }
                                    musicArray.remove(o)
                                    playService?.removeMusicPlayItem(o.path, o.uuid)
                                    binding.rvMusic.bindingAdapter.notifyItemRemoved(bindingAdapterPosition)
                                }
                                break
                            }
                        }
                    }
                }
            }
        }
        // Bars are drawn in dark gray at 60% alpha.
        binding.mbv.setItemColor(LPBleHelper.darkGray().withAlphaComponent(0.6f))
    }

    /**
     * Requests the music-mode permissions plus storage read. RxPermissions emits true only when
     * all are granted, which broadcasts the result; any denial shows a tip instead.
     */
    fun checkPermissions() {
        val permissions = RxPermissions(this)
        mDisposable = permissions
            .request(
                *Permissions.MUSIC_MODE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).subscribe { aBoolean: Boolean ->
                if (aBoolean) {
                    PermissionsUtils.sendRequestMusicPermissionBroadcastResult()
                } else {
                    PopTip.show(R.string.bulb_music_no_permission)
                }
            }
    }

    private fun initListener() {
        binding.sbSchedule.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                progressPressed = true
            }

            // Converts the final bar position into milliseconds for the current song and seeks
            // there, then leaves edit mode. progressPressed is cleared even when no service is
            // bound.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                playService?.let { service ->
                    service.curPlayingMusic?.let {
                        service.seekTo(seekBar.progress.progress2Ms(it).toInt())
                    }
                    if (isEdit) {
                        setEdit(!isEdit)
                    }
                }
                progressPressed = false
            }

            // Only user drags update the time label, which gives live feedback while onPublish is
            // paused.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    playService?.let { service ->
                        service.curPlayingMusic?.let {
                            binding.tvCurTime.text = progress.ms2TimeFormat(it)
                        }
                    }
                }
            }
        })
        binding.ivMode.setOnClickListener {
            // Passes the current mode; the setter advances it to the next one.
            playOrderModeValue = playService?.mode ?: PlayModeEnum.LOOP
        }

        binding.tvPre.setOnClickListener {
            playService?.let {
                if (isEdit) {
                    setEdit(!isEdit)
                }
                it.prev()
            }
        }

        binding.tvPlay.setOnClickListener {
            playService?.let {
                if (isEdit) {
                    setEdit(!isEdit)
                }
                // After toggling, the bars are stopped only if the service is now pausing.
                it.playPause()
                if (it.isPausing) {
                    binding.mbv.stop()
                }
            }
        }

        binding.tvNext.setOnClickListener {
            playService?.let {
                if (isEdit) {
                    setEdit(!isEdit)
                }
                it.next()
            }
        }

        binding.rlEdit.setOnClickListener {
            setEdit(!isEdit)
        }
        // Maps each radio id to the same 0..7 index order used by setCurDrumsIndex.
        binding.include.krgMic.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_energy_one -> {
                    setCurDrumsIndex(0)
                }

                R.id.rb_rhythm_one -> {
                    setCurDrumsIndex(1)
                }

                R.id.rb_spectrum_one -> {
                    setCurDrumsIndex(2)
                }

                R.id.rb_scroll_one -> {
                    setCurDrumsIndex(3)
                }

                R.id.rb_energy_two -> {
                    setCurDrumsIndex(4)
                }

                R.id.rb_rhythm_two -> {
                    setCurDrumsIndex(5)
                }

                R.id.rb_spectrum_two -> {
                    setCurDrumsIndex(6)
                }

                R.id.rb_scroll_two -> {
                    setCurDrumsIndex(7)
                }
            }
        }
        // Registered here and unregistered in onDestroy.
        activity?.registerAppReceiver(receiver, IntentFilter().apply {
            addAction(Actions.ACTION_REQUEST_PERMISSION)
        })
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Actions.ACTION_REQUEST_PERMISSION) {
                // Posts message 1 to the handler instead of calling checkPermissions directly, so
                // the request runs on the main looper.
                handler.sendEmptyMessage(1)
            }
        }
    }
    private val playServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Casts the binder to PlayBinder. A disconnect leaves playService set.
            playService = (service as PlayBinder).service
            playService?.setOnPlayEventListener(this@SYMusicFragment)
        }

        override fun onServiceDisconnected(name: ComponentName) {

        }
    }

    /**
     * The elapsed time is taken from the seek bar percentage: a 200000 ms song at progress 25
     * shows 50000 ms. The whole list is rebound so the highlight moves.
     */
    private fun selectMusic() {
        activity?.runOnUiThread {
            playService?.let {
                it.curPlayingMusic?.let { model ->
                    binding.tvCurTime.text =
                        (model.duration * binding.sbSchedule.progress / 100).ms2TimeFormat()
                    binding.tvTotalTime.text = model.duration.ms2TimeFormat()
                    binding.tvPlay.setImageLevel(if (it.isPlaying) 1 else 0)
                    binding.rvMusic.bindingAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback continues when tab 0 is current and isPauseMic is not true. With no listener,
        // the check fails and playback is paused.
        if (listener?.currentItem() == 0 && listener?.isPauseMic() != true) {
            return
        }
        playService?.let {
            if (isEdit) {
                setEdit(!isEdit)
            }
            if (it.isPlaying) {
                it.playPause()
                binding.mbv.stop()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding runs the same cleanup without the tab check.
        if (hidden) {
            playService?.let {
                if (isEdit) {
                    setEdit(!isEdit)
                }
                if (it.isPlaying) {
                    it.playPause()
                    binding.mbv.stop()
                }
            }
        }
    }

    override fun onDestroy() {
        // Pauses playback, detaches the listener and clears playService before stopping and
        // unbinding, so no callbacks reach this fragment afterward. The handler, receiver, dialog
        // and subscription are released before super.
        playService?.let {
            if (isEdit) {
                setEdit(!isEdit)
            }
            if (it.isPlaying) {
                it.playPause()
                binding.mbv.stop()
            }
            it.setOnPlayEventListener(null)
            playService = null
        }
        if (isServiceBind) {
            doService(false)
        }
        handler.removeCallbacksAndMessages(null)
        activity?.unregisterReceiver(receiver)
        showMusicLoading(false)
        mDisposable?.dispose()
        super.onDestroy()
    }

    private fun controlColor() {
        binding.tvCurTime.setTextColor(LPBleHelper.normalColor())
        binding.tvTotalTime.setTextColor(LPBleHelper.normalColor())
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setOnPageTabSelectItemListener(listener: OnPageTabSelectItemListener): SYMusicFragment {
        this.listener = listener
        return this
    }

    companion object {
        fun newInstance(): SYMusicFragment = SYMusicFragment()
    }
}
