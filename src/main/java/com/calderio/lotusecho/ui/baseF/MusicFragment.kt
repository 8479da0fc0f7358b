/*
 * Shows the music play list and player controls, binds to PlayService, and turns the service's
 * audio capture callbacks into BLE lighting commands and bar view data. The service pushes the
 * list through onListMusic into musicArray and the RecyclerView, and pushes playback position
 * through onPublish into the seek bar. onMusicFftCapture sums the waveform bytes into a level of 5
 * to 100 and sends it through BleTDManager with the chosen drums effect. Edit mode turns on row
 * drag and swipe, and leaving it saves the path order and asks the service to re-sort. The service
 * is started and bound in initView, then released in onDestroy.
 */
package com.calderio.lotusecho.ui.baseF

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
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.calderio.lotusecho.util.registerAppReceiver
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.calderio.lotusecho.AppConstant.PlayModeEnum
import com.calderio.lotusecho.PlayService
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.ble.port.Actions
import com.calderio.lotusecho.ble.port.Permissions
import com.calderio.lotusecho.databinding.FragmentMusicBinding
import com.calderio.lotusecho.model.MusicModel
import com.calderio.lotusecho.ui.listener.OnPageTabSelectItemListener
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.PermissionsUtils
import com.calderio.lotusecho.util.calcProgress
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.createColorStateList
import com.calderio.lotusecho.util.currentDeviceType
import com.calderio.lotusecho.util.ms2TimeFormat
import com.calderio.lotusecho.util.progress2Ms
import com.calderio.lotusecho.util.setSelected
import com.calderio.lotusecho.util.sql.updateCurrentPlayItemPath
import com.calderio.lotusecho.util.withAlphaComponent
import com.calderio.lotusecho.view.KeyRadioGroupV1
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import kotlin.math.abs
import kotlin.math.hypot

class MusicFragment : BaseBroadcastFragment<FragmentMusicBinding>(R.layout.fragment_music),
    PlayService.OnPlayerEventListener {

    /**
     * The fragment's copy of the play list, refilled by onListMusic. In edit mode its order after
     * dragging is the order saved when edit mode ends.
     */
    private var musicArray: MutableList<MusicModel> = arrayListOf()
    private var mPlayService: PlayService? = null
    /**
     * Result of bindService; onDestroy stops and unbinds the service only when this is true.
     */
    private var mIsServiceBind = false
    /**
     * True while the user's finger is on the seek bar, so onPublish does not move the thumb under
     * the finger.
     */
    private var mProgressPressed = false

    private var playOrderMode: PlayModeEnum = PlayModeEnum.LOOP

    private var isEdit = false

    companion object {
        fun newInstance(): MusicFragment = MusicFragment()

    }

    /**
     * Toggles edit mode: swaps the edit icon and text, marks every model and its drag directions,
     * then re-sets the list so rows rebind. Leaving edit saves paths in current list order and
     * lets the service re-sort. Entering edit pauses any playing track. isEdit is assigned last,
     * so it still holds the old state while the steps run.
     */
    private fun setEdit(edit: Boolean) {
        binding.includePlay.ivEdit.visibility = if (edit) View.GONE else View.VISIBLE
        binding.includePlay.tvEdit.visibility = if (edit) View.VISIBLE else View.GONE

        musicArray.indices.forEach {
            val musicModel = musicArray[it]
            musicModel.isEdit = edit
            // Rows can be dragged up or down only in edit mode; 0 turns dragging off.
            musicModel.itemOrientationDrag = if (edit) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
        }
        binding.includeTop.rvMusic.setModels(musicArray);

        if (!edit) {
            val pathArray = ArrayList<String>()
            musicArray.forEach {
                pathArray.add(it.path)
            }
            // The saved order follows musicArray, so each drag has to update musicArray for the
            // new order to persist.
            updateCurrentPlayItemPath(pathArray)

            mPlayService?.sortMusicArray()
        }

        if (edit) {
            mPlayService?.takeIf {
                it.isPlaying
            }?.let {
                mPlayService?.playPause()
            }
        }

        isEdit = edit
    }

    private fun getPlayOrderMode() = mPlayService?.mode ?: PlayModeEnum.LOOP

    /**
     * Takes the current mode and sets the next one in the cycle LOOP to SHUFFLE to SINGLE to LOOP,
     * with icon levels 1, 2 and 0. Example: the current mode is LOOP, so the service gets SHUFFLE
     * and the icon gets level 1. Edit mode is closed first so that its saved order is in place
     * before sortMusicArray runs.
     */
    private fun setPlayOrderMode(mode: PlayModeEnum) {
        when (mode) {
            PlayModeEnum.SHUFFLE -> {
                mPlayService?.mode = PlayModeEnum.SINGLE
                binding.includePlay.ivMode.setImageLevel(2)
            }

            PlayModeEnum.LOOP -> {
                mPlayService?.mode = PlayModeEnum.SHUFFLE
                binding.includePlay.ivMode.setImageLevel(1)
            }

            PlayModeEnum.SINGLE -> {
                mPlayService?.mode = PlayModeEnum.LOOP
                binding.includePlay.ivMode.setImageLevel(0)
            }
        }

        if (isEdit) {
            setEdit(!isEdit)
        }

        mPlayService?.sortMusicArray()

        playOrderMode = mode
    }

    /**
     * Index of the Symphony drums effect. Values 0 to 3 are the "one" variants of energy, rhythm,
     * spectrum and scroll, and 4 to 7 are the "two" variants in the same order. Each set checks
     * the matching button and sends the effect as value + 1 with level 0. Example: 5 checks
     * rbRhythmTwo and sends effect 6.
     */
    private var curSYDrumsIndex: Int = 0
        set(value) {
            when (value) {
                0 -> {
                    binding.includeSy.rbEnergyOne.isChecked = true
                }

                1 -> {
                    binding.includeSy.rbRhythmOne.isChecked = true
                }

                2 -> {
                    binding.includeSy.rbSpectrumOne.isChecked = true
                }

                3 -> {
                    binding.includeSy.rbScrollOne.isChecked = true
                }

                4 -> {
                    binding.includeSy.rbEnergyTwo.isChecked = true
                }

                5 -> {
                    binding.includeSy.rbRhythmTwo.isChecked = true
                }

                6 -> {
                    binding.includeSy.rbSpectrumTwo.isChecked = true
                }

                7 -> {
                    binding.includeSy.rbScrollTwo.isChecked = true
                }
            }
            // An index outside 0 to 7 checks no button but is still sent.
            BleTDManager.setDrums(0, value + 1, false)
            field = value
        }

    /**
     * Index of the non-Symphony drums effect, 0 to 3 for classic, soft, dynamic and disco. It is
     * sent as value + 1 with level 0, the same way as curSYDrumsIndex.
     */
    private var curCFDrumsIndex: Int = 0
        set(value) {
            when (value) {
                0 -> {
                    binding.includeCf.rbClassic.isChecked = true
                }

                1 -> {
                    binding.includeCf.rbSoft.isChecked = true
                }

                2 -> {
                    binding.includeCf.rbDynamic.isChecked = true
                }

                3 -> {
                    binding.includeCf.rbDisco.isChecked = true
                }
            }
            BleTDManager.setDrums(0, value + 1, false)
            field = value
        }

    private val isSymphony
        get() = currentDeviceType().isSymphony

    private val isSupportedDrums: Boolean
        get() = com.calderio.lotusecho.util.isSupportedDrums()

    /**
     * Main-looper handler. Message 1 runs checkPermissions. onDestroy clears any pending messages
     * so no request runs after teardown.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    checkPermissions()
                }
            }
        }
    }

    /**
     * Turns an ACTION_REQUEST_PERMISSION broadcast into a handler message, so the permission
     * request runs on the main looper.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Actions.ACTION_REQUEST_PERMISSION -> {
                    handler.sendEmptyMessage(1)
                }
            }
        }
    }

    private val playServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // The binder must be a PlayService.PlayBinder. Once bound, this fragment receives the
            // player callbacks below.
            mPlayService = (binder as PlayService.PlayBinder).getService()
            mPlayService?.setOnPlayEventListener(this@MusicFragment)
        }

        override fun onServiceDisconnected(name: ComponentName) {

        }
    }

    /**
     * Requests the music-mode permissions plus storage read. Only onGranted is handled: with all
     * granted it broadcasts the result, with only some granted it shows a tip.
     */
    fun checkPermissions() {
        XXPermissions.with(this).permission(*Permissions.MUSIC_MODE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .unchecked().request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        PermissionsUtils.sendRequestMusicPermissionBroadcastResult()
                    } else {
                        PopTip.show(R.string.bulb_music_no_permission)
                    }
                }
            })
    }


    /**
     * With drums support, shows the panel for the current device type and sets its index to 0.
     * Through the setter, that checks the first button and sends effect 1 at level 0.
     */
    override fun initData() {
        controlColor()

        if (isSupportedDrums) {
            if (isSymphony) {
                curSYDrumsIndex = 0
                binding.includeSy.krgMic.visibility = View.VISIBLE
            } else {
                curCFDrumsIndex = 0
                binding.includeCf.krgMic.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The list and listeners are set up before the service is started and bound, so player
     * callbacks find the views ready.
     */
    override fun initView() {
        initAttr()
        initListener()

        doService(true)
    }

    private fun initAttr() {
        binding.includeTop.rvMusic.linear(orientation = LinearLayoutManager.VERTICAL).setup {
            addType<MusicModel>(R.layout.item_bc_music_list_cell)

            // Row setup reads the service's curUUID, so while no service is bound the colors, edit
            // visibility and selection are left as the layout has them.
            onBind {
                mPlayService?.apply {
                    val musicModule = getModel<MusicModel>()

                    findView<View>(R.id.iv_remove).visibility = if (musicModule.isEdit) View.VISIBLE else View.GONE
                    findView<View>(R.id.iv_more).visibility = if (musicModule.isEdit) View.VISIBLE else View.GONE

                    // The two colors are chosen by the selected state set below, so the current
                    // track's row shows different colors.
                    findView<TextView>(R.id.tv_music_name).setTextColor(
                        createColorStateList(
                            color(R.color.color_common_s_yellow),
                            LPBleHelper.normalColor()
                        )
                    )
                    findView<TextView>(R.id.tv_detail).setTextColor(
                        createColorStateList(
                            color(R.color.color_common_s_yellow),
                            LPBleHelper.weakColor()
                        )
                    )
                    // Swipe to reveal the remove menu works only in edit mode.
                    findView<SwipeMenuLayout>(R.id.swipe_menu).setSwipeEnable(musicModule.isEdit)

                    findView<TextView>(R.id.tv_detail).text = "${
                        musicModule.artist
                    } - ${
                        musicModule.album
                    }"
                    // A row counts as selected when its uuid equals the service's current uuid.
                    setSelected(R.id.tv_music_name to (curUUID == musicModule.uuid))
                    setSelected(R.id.tv_detail to (curUUID == musicModule.uuid))
                }

                // Touching the more handle starts a drag of this row through the adapter's
                // ItemTouchHelper. Returning true consumes every touch on the handle.
                findView<ImageView>(R.id.iv_more).setOnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            itemTouchHelper?.startDrag(this);
                        }
                    }

                    return@setOnTouchListener true
                }
            }

            onClick(
                R.id.rl_item,
                R.id.iv_remove,
                R.id.ll_remove
            ) {
                when (it) {
                    R.id.iv_remove -> {
                        val swipeItemLayout = findView<SwipeMenuLayout>(R.id.swipe_menu)
                        // The remove icon opens the swipe menu; removal itself happens on
                        // ll_remove.
                        swipeItemLayout.smoothExpand()
                    }

                    // Finds the list entry at this row's adapter position and removes it. If it is
                    // the current track, the service's current uuid is cleared first. The model is
                    // then dropped from musicArray and from the service's list, and the adapter is
                    // told the row is gone. The return stops the scan after the match.
                    R.id.ll_remove -> {
                        binding.includeTop.rvMusic.mutable.apply {
                            indices.forEach { it1 ->
                                if (it1 == bindingAdapterPosition) {
                                    val removingModel = get(it1)

                                    if (removingModel is MusicModel) {

                                        if (removingModel.uuid == mPlayService?.curUUID) mPlayService?.clearCurUUID()
                                        musicArray.remove(removingModel)

                                        mPlayService?.removeMusicPlayItem(removingModel.path, removingModel.uuid)

                                        binding.includeTop.rvMusic.bindingAdapter.notifyItemRemoved(
                                            bindingAdapterPosition
                                        )
                                    }

                                    return@onClick
                                }
                            }

                        }
                    }

                    // Tapping a row plays it only outside edit mode. It starts when the row is a
                    // different track or nothing is playing. Tapping the track that is already
                    // playing does nothing.
                    R.id.rl_item -> {
                        val model = getModel<MusicModel>()
                        if (!isEdit)
                            mPlayService?.apply {
                                if (curUUID != model.uuid || !isPlaying) {
                                    this.updateCurUUID(model.uuid)
                                    playWithVisualizer(model)
                                }
                            }
                    }

                }
            }
        }

        layoutColor()

        // Registers the receiver that forwards permission-request broadcasts; onDestroy
        // unregisters it.
        val filter = IntentFilter()
        filter.addAction(Actions.ACTION_REQUEST_PERMISSION)
        activity?.registerAppReceiver(receiver, filter)

    }

    private fun layoutColor() {
        binding.includeTop.mbv.setItemColor(LPBleHelper.darkGray().withAlphaComponent(0.6f))

        binding.includePlay.ivMode.setColorFilter(LPBleHelper.musicControlColor())
        binding.includePlay.ivPre.setColorFilter(LPBleHelper.musicControlColor())
        binding.includePlay.ivPlay.setColorFilter(LPBleHelper.musicControlColor())
        binding.includePlay.ivNext.setColorFilter(LPBleHelper.musicControlColor())
        binding.includePlay.ivEdit.setColorFilter(LPBleHelper.musicControlColor())

    }

    private fun initListener() {
        // While the thumb is dragged, only the time label follows. The actual seek happens once on
        // release, with progress converted to milliseconds for the current track.
        binding.includePlay.sbSchedule.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) mPlayService?.let {
                    it.curPlayingMusic?.let { music ->
                        binding.includePlay.tvCurTime.text = ms2TimeFormat(progress, music)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                mProgressPressed = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mPlayService?.let {
                    it.curPlayingMusic?.let { music ->
                        it.seekTo(progress2Ms(seekBar.progress, music).toInt())
                    }

                    // Any seek closes edit mode, which also saves the list order.
                    if (isEdit) setEdit(!isEdit)

                }
                mProgressPressed = false
            }
        })
        binding.includePlay.ivMode.setOnClickListener {
            // Passes the current mode, which setPlayOrderMode advances to the next one.
            setPlayOrderMode(mPlayService?.mode ?: PlayModeEnum.LOOP)
        }
        binding.includePlay.ivPre.setOnClickListener {
            mPlayService?.apply {
                // Prev, play and next each close edit mode first, so the new order is saved and
                // sorted before the service moves on.
                if (isEdit) setEdit(!isEdit)
                prev()
            }
        }
        binding.includePlay.ivPlay.setOnClickListener {
            mPlayService?.apply {
                if (isEdit) setEdit(!isEdit)
                playPause()
            }
        }
        binding.includePlay.ivNext.setOnClickListener {
            mPlayService?.apply {
                if (isEdit) setEdit(!isEdit)
                next()
            }
        }
        binding.includePlay.rlEdit.setOnClickListener {
            setEdit(!isEdit)
        }
        // Maps each Symphony radio button to its index, following the same layout as the
        // curSYDrumsIndex setter.
        binding.includeSy.krgMic.setOnCheckedChangeListener(object : KeyRadioGroupV1.OnCheckedChangeListener {
            override fun onCheckedChanged(group: KeyRadioGroupV1, checkedId: Int) {
                when (checkedId) {
                    R.id.rb_energy_one -> {
                        curSYDrumsIndex = 0
                    }

                    R.id.rb_energy_two -> {
                        curSYDrumsIndex = 4
                    }

                    R.id.rb_rhythm_one -> {
                        curSYDrumsIndex = 1
                    }

                    R.id.rb_rhythm_two -> {
                        curSYDrumsIndex = 5
                    }

                    R.id.rb_scroll_one -> {
                        curSYDrumsIndex = 3
                    }

                    R.id.rb_scroll_two -> {
                        curSYDrumsIndex = 7
                    }

                    R.id.rb_spectrum_one -> {
                        curSYDrumsIndex = 2
                    }

                    R.id.rb_spectrum_two -> {
                        curSYDrumsIndex = 6
                    }

                }
            }
        })

        binding.includeCf.krgMic.setOnCheckedChangeListener(object : KeyRadioGroupV1.OnCheckedChangeListener {
            override fun onCheckedChanged(group: KeyRadioGroupV1, checkedId: Int) {
                when (checkedId) {
                    R.id.rb_classic -> {
                        curCFDrumsIndex = 0
                    }

                    R.id.rb_soft -> {
                        curCFDrumsIndex = 1
                    }

                    R.id.rb_dynamic -> {
                        curCFDrumsIndex = 2
                    }

                    R.id.rb_disco -> {
                        curCFDrumsIndex = 3
                    }
                }
            }
        })
    }

    /**
     * Starts and binds the service when ser is true, and stops and unbinds it when false. The
     * intent uses an action, and the package is set to this app's. mIsServiceBind keeps the
     * bindService result and is false when there is no activity.
     */
    private fun doService(ser: Boolean) {
        val playService = Intent(Actions.ACTION_MUSIC_PLAY_SERVICE)
        playService.`package` = activity?.packageName
        if (ser) {
            activity?.startService(playService)
        } else {
            activity?.stopService(playService)
        }

        mIsServiceBind = if (ser) {
            activity?.bindService(playService, playServiceConnection, Context.BIND_AUTO_CREATE) ?: false
        } else {
            activity?.unbindService(playServiceConnection)
            false
        }
    }

    /**
     * Refreshes time labels, play icon and list highlights for the current track on the UI thread.
     * The current time treats seek progress as a percent of duration. Example: duration 200000 ms
     * at progress 25 shows 50000 ms.
     */
    private fun selectMusic() {
        activity?.runOnUiThread {

            mPlayService?.apply {
                curPlayingMusic?.let {
                    binding.includePlay.tvCurTime.text =
                        ms2TimeFormat(it.duration * binding.includePlay.sbSchedule.progress / 100)
                    binding.includePlay.tvTotalTime.text = ms2TimeFormat(it.duration)
                    binding.includePlay.ivPlay.setImageLevel(if (this.isPlaying) 1 else 0)

                    binding.includeTop.rvMusic.bindingAdapter.notifyDataSetChanged()
                }

            }
        }
    }

    /**
     * Shows the wait dialog only if the service still reports the list as loading; hiding always
     * dismisses it.
     */
    private fun showMusicLoading(show: Boolean) {
        activity?.runOnUiThread {
            if (show) {
                mPlayService?.apply {
                    if (isMusicListLoading()) {
                        WaitDialog.show(R.string.bulb_music_music_list_loading)
                    }
                }
            } else {
                WaitDialog.dismiss()
            }
        }
    }

    private fun controlColor() {
        binding.includePlay.tvCurTime.setTextColor(LPBleHelper.normalColor())
        binding.includePlay.tvTotalTime.setTextColor(LPBleHelper.normalColor())

    }

    /**
     * progress is a position in milliseconds. calcProgress maps it to the seek bar scale for the
     * current track. Updates are skipped while the user holds the thumb.
     */
    override fun onPublish(progress: Int) {
        if (!mProgressPressed) {
            binding.includePlay.sbSchedule.progress = calcProgress(progress, mPlayService?.curPlayingMusic)
            binding.includePlay.tvCurTime.text = ms2TimeFormat(progress)
        }
    }

    override fun onChange(music: MusicModel) {
        selectMusic()
    }

    override fun onPlayerPause() {
        binding.includePlay.ivPlay.setImageLevel(0)
        // Stops the bar view so it does not keep showing the last capture while paused.
        binding.includeTop.mbv.stop()

    }

    override fun onPlayerResume() {
        binding.includePlay.ivPlay.setImageLevel(1)
    }

    override fun onStartLoadingMusic() {
        showMusicLoading(true)
    }


    /**
     * The list is cleared and refilled in place, so musicArray stays the same object. The adapter
     * is updated on the UI thread.
     */
    override fun onListMusic(musics: List<MusicModel>) {
        showMusicLoading(false)
        musicArray.clear()
        musicArray.addAll(musics)
        activity?.runOnUiThread {
            binding.includeTop.rvMusic.setModels(musicArray)
        }
    }

    /**
     * Captures are ignored only when a bound service reports it is not playing.
     */
    override fun onMusicFftCapture(model: ByteArray, fft: ByteArray) {
        if (mPlayService?.isPlaying == false) return

        // Sums the signed waveform bytes, then scales the absolute sum by 100 / 450 and clamps it
        // to 5 to 100. Example: a sum of -90 gives 20. A sum of 10 gives 2, raised to 5. A sum of
        // 900 gives 200, capped at 100.
        var v = 0
        model.forEach {
            v += it
        }

        var ba = (abs(v) * 100F / 450).toInt()
        if (ba >= 100) {
            ba = 100
        }
        if (ba <= 5) {
            ba = 5
        }

        // Without drums support, the lowest level 5 sends black and any other level sends the
        // single music color, so the light just turns on or off with the sound.
        if (!isSupportedDrums) {
            val color =
                if (ba == 5) Color.BLACK else LPBleHelper.getMusicSingleColor()

            BleTDManager.setRGBColorForAudio(
                Color.red(color), Color.green(color), Color.blue(
                    color
                )
            )
        } else {
            // With drums support, the lowest level is sent as 0. The level goes out with the
            // effect index + 1 for the panel of the current device type.
            if (ba <= 5) {
                ba = 0
            }

            if (isSymphony) {
                BleTDManager.setDrums(ba, curSYDrumsIndex + 1, false)
            } else {
                BleTDManager.setDrums(ba, curCFDrumsIndex + 1, false)
            }

        }

        coverMusicBarData(fft)
    }

    /**
     * Fills the bar view from the FFT bytes. dbData gets n / 2 slots, and slot 0 is the magnitude
     * of byte 0. For n = 8, i runs 2, 4 and 6, filling slots 1 to 3 with hypot(fft[i], fft[i + 1]).
     */
    private fun coverMusicBarData(fft: ByteArray) {
        val n = fft.size
        val dbData = FloatArray(n / 2)
        dbData[0] = abs(fft[0].toFloat())
        var dbDataIndex = 1
        // bar heights from the real and imaginary byte pair of each FFT bin
        var i = 2
        // Reads fft[i + 1], so the input must have an even size of at least 2.
        while (i < n) {
            dbData[dbDataIndex++] = hypot(fft[i].toDouble(), fft[i + 1].toDouble()).toFloat()
            i += 2
        }

        binding.includeTop.mbv.setDatas(dbData)

    }

    override fun onPause() {
        super.onPause()

        // Pauses when the selected tab is not 0 or the listener asks to pause the mic. With no
        // listener set, the first test is null != 0, which is true, so playback also pauses.
        if ((mListener?.currentItem() != 0) || mListener?.isPauseMic() == true)
            mPlayService?.apply {

                if (isEdit) setEdit(!isEdit)

                if (this.isPlaying) {
                    this.playPause()
                }
            }

    }

    /**
     * Hiding the fragment closes edit mode, saving the order, and pauses any playing track.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden)
            mPlayService?.apply {

                if (isEdit) setEdit(!isEdit)

                if (this.isPlaying) {
                    this.playPause()
                }
            }

    }

    /**
     * Teardown order: close edit mode so the order is saved, pause playback, and remove this
     * listener so no callbacks reach destroyed views. Then unbind and stop the service only if it
     * was bound, clear the handler, unregister the receiver and dismiss any wait dialog.
     */
    override fun onDestroy() {
        mPlayService?.apply {

            if (isEdit) setEdit(!isEdit)

            if (this.isPlaying) {
                this.playPause()
            }
            this.setOnPlayEventListener(null)
        }
        if (mIsServiceBind) {
            doService(false)
        }
        mPlayService = null
        handler.removeCallbacksAndMessages(null)

        activity?.unregisterReceiver(receiver)

        showMusicLoading(false)

        super.onDestroy()
    }


    /**
     * Gives onPause the selected tab and the pause-mic flag.
     */
    private var mListener: OnPageTabSelectItemListener? = null

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setOnPageTabSelectItemListener(listener: OnPageTabSelectItemListener): MusicFragment {
        this.mListener = listener
        return this
    }

}
