/*
 * Home screen activity: it lists the stored devices and groups in a RecyclerView, lets the user
 * switch between a linear and a grid arrangement, and drives Bluetooth connections and on/off
 * commands for the current selection. When currentOPID() is non-empty, onCreate jumps straight to
 * a control screen. initView starts the services, registers the permission receiver and builds the
 * list. Connecting and switching share mNeedConnectIDArrayList and mActionIsOn. checkConnect fills
 * the list, and onConnectionStateChange calls checkAction, which applies a pending on/off once a
 * listed address connects. Picked or photographed cover images are written to a file, and the list
 * is rebuilt through refreshData.
 */
package com.calderio.lotusecho

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.engine.utils.FileIOUtils
import com.calderio.lotusecho.AppConstant.BleDeviceType
import com.calderio.lotusecho.base.BaseToolbarsActivity
import com.calderio.lotusecho.ble.Ble
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.ble.device.connect.BlePackagingDevice
import com.calderio.lotusecho.ble.port.Actions
import com.calderio.lotusecho.ble.port.Permissions
import com.calderio.lotusecho.data.DataControl
import com.calderio.lotusecho.databinding.ActivityMainBinding
import com.calderio.lotusecho.model.CommonHeadModel
import com.calderio.lotusecho.model.CommonItemKModel
import com.calderio.lotusecho.model.CommonItemModel
import com.calderio.lotusecho.model.Model
import com.calderio.lotusecho.ui.AddDeviceActivity
import com.calderio.lotusecho.ui.AddGroupActivity
import com.calderio.lotusecho.ui.BulbActivity
import com.calderio.lotusecho.ui.ColorfulActivity
import com.calderio.lotusecho.ui.CommonWayColorActivity
import com.calderio.lotusecho.ui.CopperWireActivity
import com.calderio.lotusecho.ui.SettingActivity
import com.calderio.lotusecho.ui.SymphonyActivity
import com.calderio.lotusecho.util.*
import com.calderio.lotusecho.util.sql.*
import com.calderio.lotusecho.view.popup.MenuItemPopWindow
import com.hjq.language.MultiLanguages
import com.hjq.language.OnLanguageListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.PopTip
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit

class MainActivity : BaseToolbarsActivity<ActivityMainBinding>(R.layout.activity_main) {

    private val GRID_LAYOUT = 1 // 网格
    private val LINEAR_LAYOUT = 2 // 线性
    private var mCurSelectImgPosition = 0
    private var mIsChangeImg = false
    /**
     * Starts as LINEAR_LAYOUT, which matches the changeLinearLayout() call in initAppbar. The
     * toolbar toggle changes this value together with the toggle icon's image level.
     */
    private var mLayoutStyle = LINEAR_LAYOUT

    /**
     * Addresses still waiting for a connection. Each checkConnect() call rebuilds it, and
     * checkAction() removes an entry once that address reports connected.
     */
    private var mNeedConnectIDArrayList = mutableListOf<String>()
    /**
     * Pending on/off request: null means nothing is pending. switchOnOff sets it to a Boolean only
     * when checkConnect() actually started a connection. link, enter and checkAction reset it to
     * null.
     */
    private var mActionIsOn: Boolean? = false
    /**
     * Every back press pushes a 1 here. The stream built in initView turns these values into the
     * toast or the move-to-back.
     */
    private val mBackClick = PublishSubject.create<Int>()
    private var mDisposable: Disposable? = null

    /**
     * Holds the last popup built; each openMenuPopWindow() call replaces it with a new one.
     */
    private var mMenuItem: MenuItemPopWindow? = null

    /**
     * A device gets four entries and a group gets five, with group management first.
     * showBottomMenu adds 1 to a device's tapped position so both arrays share one index scheme.
     * For example, "rename" on a device is position 0, which becomes 1 and calls rename().
     */
    private fun getMMenuArray(): Array<String> {
        return if (currentIsDevice()) {
            arrayOf(
                string(R.string.home_dialog_rename),
                string(R.string.home_dialog_icon),
                string(R.string.home_dialog_taking_pictures),
                string(R.string.home_dialog_remove)
            )
        } else
            arrayOf(
                string(R.string.home_dialog_group_manager_equipment),
                string(R.string.home_dialog_rename),
                string(R.string.home_dialog_icon),
                string(R.string.home_dialog_taking_pictures),
                string(R.string.home_dialog_remove)
            )
    }

    /**
     * Only message code 100 is handled. The message can arrive after the activity has begun
     * finishing, so the activity is checked again before any permission request is made.
     */
    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 100) {
                if (isFinishing || !isActivityValid(this@MainActivity)) {
                    return
                }
                permission()
            }
        }
    }

    /**
     * Reacts only to the check-permission action and passes the handler on, so any follow-up work
     * runs on the main looper.
     */
    private val myReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("com.calderio.lotusecho.action_check_permission" == intent.action) {
                PermissionsUtils.sendPermissionsMessage(handler)
            }
        }
    }

    /**
     * TakePicturePreview returns a Bitmap, or null when the camera is cancelled. The Bitmap
     * overload of parserData handles it.
     */
    private val mTakePicture =
        registerForActivityResult(
            ActivityResultContracts.TakePicturePreview()
        ) { parserData(it) }

    /**
     * GetContent returns a content Uri, or null when the user backs out. The MIME filter is
     * supplied at launch time.
     */
    private val mChoosePhoto = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { parserData(it) }

    /**
     * A null Bitmap (cancelled capture) returns with no change. Otherwise the bytes are written to
     * getFilePath(this), that path is stored as the current cover image, and the list is rebuilt
     * so the new image shows.
     */
    private fun parserData(it: Bitmap?) {
        if (it == null) return

        val bs = ImageUtils.bitmapToBytes(it)
        mIsChangeImg = true
        val filePath = getFilePath(this)
        FileIOUtils.writeFileFromBytesByStream(filePath, bs)

        updateCurrentCoverImage(filePath)
        refreshData()
    }

    /**
     * Follows the same flow as the Bitmap overload, except the bytes are read from the content Uri
     * first.
     */
    private fun parserData(it: Uri?) {
        if (it == null) return

        val bs = ImageUtils.uriToByte(this, it)
        mIsChangeImg = true
        val filePath = getFilePath(this)
        FileIOUtils.writeFileFromBytesByStream(filePath, bs)

        updateCurrentCoverImage(filePath)
        refreshData()
    }

    /**
     * Bluetooth-mode permissions: only a full grant moves on to the location-status check. A
     * partial grant shows the positioning tip instead.
     */
    private fun permission() {
        XXPermissions.with(this)
            .permission(*Permissions.BLUETOOTH_MODE)
            .unchecked()
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    if (all) {
                        // 定位权限
                        checkGpsStatus()
                        return
                    }
                    PopTip.show(R.string.positioning_permissions)
                }
            })
    }

    private fun checkGpsStatus() {
        PermissionsUtils.sendLocationStatusForResult(this)
    }

    /**
     * When a current operation id is stored, its group is restored and the matching control screen
     * is opened. This happens before super.onCreate and the base setup run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (currentOPID().isNotEmpty()) {
            updateCurrentDeviceGroup(currentOPID())
            enter()
        }
        super.onCreate(savedInstanceState)
        // App-locale changes are ignored here. On a system locale change, if clearing the app
        // language succeeds, the activities are reset and the process exits.
        MultiLanguages
            .setOnLanguageListener(object : OnLanguageListener {
                override fun onAppLocaleChange(
                    oldLocale: Locale?,
                    newLocale: Locale?
                ) {
                }

                override fun onSystemLocaleChange(
                    oldLocale: Locale?,
                    newLocale: Locale?
                ) {
                    if (MultiLanguages.clearAppLanguage(this@MainActivity)) {
                        clearMultiFinishResetLanguage(this@MainActivity)
                        System.exit(0)
                    }
                }
            })
    }

    /**
     * super is not called, so no view or fragment state is written into outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 去除 Activity save instance 功能，不需要处理
    }

    /**
     * initAppbar() runs last; through changeLinearLayout() it builds the adapter and the first set
     * of list models.
     */
    override fun initView() {
        super.initView()
        saveELKSetting()
        initBroadcast()
        operateService(true)
        initAppbar()

        // Each back press adds 1 to a running total; 2 s with no further press resets it. Only
        // totals of exactly 1 or 2 reach the subscriber. The first press gives 1 and shows the
        // toast; a second press within 2 s gives 2 and moves the task to the back instead of
        // finishing it.
        mDisposable = mBackClick
            .mergeWith(
                mBackClick
                    .debounce(2000L, TimeUnit.MILLISECONDS)
                    .map { 2 })
            .scan { t1: Int?, t2: Int? -> if (t2 == 2) 0 else t1?.plus(t2!!) }
            .filter { t: Int -> t == 1 || t == 2 }
            .subscribe { integer: Int? ->
                when (integer) {
                    // A total of 1 means the first press in a window.
                    1 -> {
                        Toast.makeText(this@MainActivity, getString(R.string.home_press_again_to_exit), Toast.LENGTH_SHORT).show()
                    }
                    // A total of 2 means a second press within 2 s. Only a hint is shown on the
                    // first press, so one accidental press never leaves the screen.
                    2 -> {
                        moveTaskToBack(false)
                    }
                }
            }
    }

    /**
     * super is not called, so back never finishes this activity; each press only feeds mBackClick.
     */
    override fun onBackPressed() {
        mBackClick.onNext(1)
    }

    private fun initAppbar() {
        binding.includeToolbar.ivRight.visibility = View.VISIBLE
        binding.includeToolbar.ivSubRight.visibility = View.VISIBLE
        binding.includeToolbar.ivLeft.visibility = View.VISIBLE
        binding.includeToolbar.ivRight.setImageResource(R.drawable.ic_appbar_add)
        binding.includeToolbar.ivSubRight.setImageResource(R.drawable.level_appbar_switch_layout_mode)
        binding.includeToolbar.ivLeft.setImageResource(R.drawable.ic_appbar_setting)

        // Allows up to 10 recycled views of view type 0. With no item animator, notifyItemChanged
        // in onDeviceOnlineMessage redraws rows without change animations.
        mSubBinding.rvHome.recycledViewPool.setMaxRecycledViews(0, 10)
        mSubBinding.rvHome.itemAnimator = null


        // 添加 rv adapter
        changeLinearLayout()
    }

    private fun initBroadcast() {
        val filter = IntentFilter()
        filter.addAction("com.calderio.lotusecho.action_check_permission")
        registerAppReceiver(myReceiver, filter)
    }

    /**
     * Updates online state in place without rebuilding the models. In grid mode, every Model
     * inside each CommonItemModel's sublist is refreshed. In linear mode, each CommonItemKModel
     * row is refreshed. A group's isOn is recomputed with isExistsOn(id), while a single device
     * keeps its stored isOn. Header rows are never notified.
     */
    override fun onDeviceOnlineMessage() {
        super.onDeviceOnlineMessage()
        val rvHome = mSubBinding.rvHome
        val models = rvHome.bindingAdapter.models
        when (mLayoutStyle) {
            GRID_LAYOUT -> {
                models?.forEachIndexed { index, any ->
                    if (any is CommonItemModel) {

                        any.getItemSublist()?.forEach {
                            if (it is Model) {
                                it.state = it.state()
                                it.isOn = if (it.isGroup) isExistsOn(it.id) else it.isOn
                            }
                        }
                        mSubBinding.rvHome.bindingAdapter.notifyItemChanged(index)
                    }
                }
            }
            LINEAR_LAYOUT -> {
                models?.forEachIndexed { index, any ->
                    if (any is CommonItemKModel) {
                        any.state = any.state()
                        any.isOn = if (any.isGroup) isExistsOn(any.id) else any.isOn
                        rvHome.bindingAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the whole model list for the current style. showContent runs first, but
     * gridData/linearData switch to the empty layout if the result has no items.
     */
    override fun onSearchChangeMessage() {
        super.onSearchChangeMessage()
        mSubBinding.state.showContent()
        when (mLayoutStyle) {
            GRID_LAYOUT -> mSubBinding.rvHome.setModels(gridData())
            LINEAR_LAYOUT -> mSubBinding.rvHome.setModels(linearData())
        }
    }

    /**
     * Only the connected state is acted on. Follow-up commands go only to a device that
     * BleTDManager can resolve, but checkAction runs for every connected address.
     */
    override fun onConnectionStateChange(address: String, state: Int) {
        if (state == BlePackagingDevice.BleConnectState.DEVICE_STATE_CONNECTED.state && address != null) {
            BleTDManager.getTargetDevice(address)?.let {
                sendOtherCMD(it)
            }
            checkAction(address)
        }
    }

    // 发送其他指令
    private fun sendOtherCMD(device: BlePackagingDevice) {
        // 同步时间
        syncDate(device)
        // 同步并发 diy 定时器
        if (device.isSupportedScenesDIY()) {
            // Scene data is read six delay units after connection. That is later than syncData
            // (two units) and its follow-up (three units). With a unit of t, setAppType for W/WCT
            // goes out at once, syncData at 2t, the follow-up at 3t and getSceneDIY at 6t.
            scheduleDelay(LPBleHelper.delayExecuteTimer() * 6) {
                device.getSceneDIY()
            }
        }
        // 同步 app 类型
        if (device.isContainW() || device.isContainWCT()) {
            // Unlike the other commands here, this runs immediately rather than on a delay.
            device.setAppType()
        }
    }

    // 同步时间操作
    private fun syncDate(device: BlePackagingDevice) {
        // The two steps are chained: the second is scheduled only from inside the first, so it
        // always runs one more delay unit after syncData. COLORFUL devices then get setAppType,
        // and every other type gets reScheduledEffects.
        scheduleDelay(LPBleHelper.delayExecuteTimer() * 2) {
            device.syncData()
            scheduleDelay(LPBleHelper.delayExecuteTimer()) {
                when (BleDeviceType.fromValue(device.type)) {
                    // 五路 cwrgb 设备，根据情况发送
                    BleDeviceType.COLORFUL -> device.setAppType()
                    else -> device.reScheduledEffects()
                }
            }
        }
    }

    /**
     * The same two list objects are cleared and refilled on every rebuild and handed to setModels.
     */
    private var mLinearList = mutableListOf<Any>()
    private var mGridList = mutableListOf<Any>()

    /**
     * Besides building the rows, this switches the state layout to empty or content, depending on
     * whether any rows came back.
     */
    private fun linearData(): MutableList<Any> {
        mLinearList.clear()
        mLinearList.addAll(
            DataControl.elkDevicesLinearConversionData(
                findAllGroup(),
                findAllDevice()
            )
        )
        if (mLinearList.size == 0) {
            mSubBinding.state.showEmpty()
        } else {
            mSubBinding.state.showContent()
        }
        return mLinearList
    }

    /**
     * Same as linearData, but uses the grid conversion and mGridList.
     */
    private fun gridData(): MutableList<Any> {
        mGridList.clear()
        mGridList.addAll(
            DataControl.elkDevicesGridConversionData(
                findAllGroup(),
                findAllDevice()
            )
        )
        if (mGridList.size == 0) {
            mSubBinding.state.showEmpty()
        } else {
            mSubBinding.state.showContent()
        }
        return mGridList
    }

    /**
     * Shows the empty layout only when there are neither devices nor groups; one of either is
     * enough to show content.
     */
    override fun initData() {
        super.initData()
        // 如果无数据，则展示空布局
        if (findAllDevice().size == 0 && findAllGroup().size == 0) {
            mSubBinding.state.showEmpty()
        } else {
            mSubBinding.state.showContent()

        }
    }

    /**
     * The settings and add buttons first close any swipe menu left open, so a half-open row does
     * not stay behind the next screen.
     */
    override fun initListener() {

        // 打开 “设置” 页面
        binding.includeToolbar.ivLeft.setOnClickListener {
            SwipeMenuLayout.getViewCache()?.smoothClose()
            internalStartActivity(this@MainActivity, SettingActivity::class.java)
        }

        // 切换 “列表布局”
        binding.includeToolbar.ivSubRight.setOnClickListener {
            // Image level 1 marks grid mode and level 0 marks linear mode. Each switch rebuilds
            // the adapter setup and the models from scratch.
            when (mLayoutStyle) {
                LINEAR_LAYOUT -> {
                    binding.includeToolbar.ivSubRight.setImageLevel(1)
                    mLayoutStyle = GRID_LAYOUT
                    changeGridLayout()
                }
                GRID_LAYOUT -> {
                    binding.includeToolbar.ivSubRight.setImageLevel(0)
                    mLayoutStyle = LINEAR_LAYOUT
                    changeLinearLayout()
                }
            }
        }

        // 打开添加菜单
        binding.includeToolbar.ivRight.setOnClickListener {
            SwipeMenuLayout.getViewCache()?.smoothClose()
            openMenuPopWindow()
        }
    }

    /**
     * 打开 menu pop windows
     */
    private fun openMenuPopWindow() {
        // Only the add-equipment and add-group entries are acted on; any other type is ignored.
        // Only this path passes "isAdd" = true. groupDevice opens the same activity without it.
        mMenuItem = MenuItemPopWindow.builder(
            this,
            object : MenuItemPopWindow.MenuItemListener {
                override fun onItem(type: MenuItemPopWindow.Type) {
                    when (type) {
                        MenuItemPopWindow.Type.MENU_TYPE_ADD_EQUIPMENT -> {
                            internalStartActivity(this@MainActivity, AddDeviceActivity::class.java)
                        }
                        MenuItemPopWindow.Type.MENU_TYPE_ADD_GROUP -> {
                            internalStartActivity(
                                this@MainActivity,
                                AddGroupActivity::class.java,
                                "isAdd" to true
                            )
                        }
                        else -> {}
                    }
                }
            })
        // The popup is anchored under the toolbar row and aligned to its end edge.
        mMenuItem?.showAsDropDown(
            binding.includeToolbar.llToolbar,
            0,
            0,
            Gravity.END,
        )
    }

    // 网格布局
    private fun changeGridLayout() {
        // Grid mode still uses a linear manager. Each CommonItemModel row carries its own sublist
        // of Model items, which is what onDeviceOnlineMessage walks.
        mSubBinding.rvHome.linear().setup {

            onCreate(gridCreateListener(this@MainActivity))

            // 绑定数据监听
            onBind(gridBindListener)

            addType<CommonHeadModel>(R.layout.item_common_write_head)

            // 全局添加展示单类型布局
            addType<CommonItemModel>(R.layout.item_common_grid_group)

            setOnHoverAttachListener(gridHoverListener())
        }.setModels(gridData())
    }

    // 线性布局
    private fun changeLinearLayout() {
        // Taps on edit, row body and connect share one listener. The switch goes through the
        // fast-click guard, and a long press is accepted only on the row body.
        mSubBinding.rvHome.linear(
            RecyclerView.VERTICAL
        ).setup {

            // 分类展示
            addType<CommonHeadModel>(R.layout.item_common_head)

            // 全局添加 “设备” 展示布局
            addType<CommonItemKModel>(R.layout.item_common_group)

            // 添加内部控件点击监听
            onClick(
                intArrayOf(R.id.ll_edit, R.id.ll_common, R.id.iv_connect),
                linearClickListener(this@MainActivity)
            )

            // 防快速点击监听
            onFastClick(
                intArrayOf(R.id.iv_switch),
                linearFastClickListener(this@MainActivity)
            )

            // 添加数据绑定以及样式初始化-监听
            onBind(linearBindListener(this@MainActivity))

            // 添加长按监听
            onLongClick(
                intArrayOf(R.id.ll_common),
                linearLongClickListener(this@MainActivity)
            )

            // 悬停-监听
            setOnHoverAttachListener(linearHoverListener())

        }.setModels(linearData())
    }

    /**
     * Toggles the connection of the current device: a connected address is disconnected, anything
     * else is connected. For a group or a null address, only the pending action is cleared.
     */
    internal fun link(address: String?) {
        mActionIsOn = null
        if (currentIsDevice() && address != null) {
            if (BleTDManager.deviceIsConnected(address)) {
                disConnect(address)
            } else {
                connect(address)
            }
        }
    }

    private fun disConnect(address: String) {
        BleTDManager.cancelConnect(address)
        settingRemoveConnectID(address)
    }

    /**
     * At most 6 connected devices are allowed. With 6 already connected, the prompt is shown and
     * nothing is queued. Below that, the id is queued and checkConnect starts the attempt.
     */
    private fun connect(address: String) {
        if (BleTDManager.getConnectedDeviceArray().size >= 6) {
            DialogUtils.showFullConnectPrompt()
            return
        }
        // 添加到连接列表中，同时连接
        val id = idFromAddress(address)
        BleTDManager.addConnectID(id)
        checkConnect()
    }

    /**
     * Only in non-broadcast device mode: at the 6-device cap, the command is blocked only when the
     * target is not connected but has been found by the scan. Below the cap, the id is queued, and
     * if a connection starts, isOn is kept as the pending action. If currentIsOnline() is false,
     * the switch waits for checkAction.
     */
    internal fun switchOnOff(id: Long, isOn: Boolean) {
        if (!currentIsBroadcast() && currentIsDevice()) {
            if (BleTDManager.getConnectedDeviceArray().size >= 6) {
                val address = addressFromId(id)
                val connected = BleTDManager.deviceIsConnected(address)
                val searched = BleTDManager.deviceIsSearched(address)
                if (!connected && searched) {
                    DialogUtils.showFullConnectPrompt()
                    return
                }
            } else {
                BleTDManager.addConnectID(id)
                mActionIsOn = if (checkConnect()) isOn else null
            }
        }
        if (currentIsOnline()) {
            updateSwitchTo(isOn)
        }
    }

    /**
     * Stores the state first, then sends it over BLE, then rebuilds the list so the row shows the
     * new state.
     */
    private fun updateSwitchTo(isOn: Boolean) {
        updateCurrentIsOn(isOn)
        BleTDManager.open(isOn)
        refreshData()
    }

    internal fun refreshData() {
        when (mLayoutStyle) {
            GRID_LAYOUT -> mSubBinding.rvHome.setModels(gridData())
            LINEAR_LAYOUT -> mSubBinding.rvHome.setModels(linearData())
        }
    }

    /**
     * pos is the tapped list position, passed on to the image pickers. For a group, index 0 opens
     * group management and 4 removes. For a device, tapped index 3 becomes 4 and also removes.
     */
    internal fun showBottomMenu(pos: Int) {
        DialogUtils.showBottomMenu(getMMenuArray()) { position ->
            when (if (currentIsDevice()) position + 1 else position) {
                0 -> groupDevice()
                1 -> rename()
                2 -> choosePhotoAlbum(pos)
                3 -> takingPictures(pos)
                4 -> remove()
            }
        }
    }

    private fun rename() {
        DialogUtils.rename { refreshData() }
    }

    private fun groupDevice() {
        internalStartActivity(this@MainActivity, AddGroupActivity::class.java)
    }

    /**
     * The position is stored only after the camera-mode permission check succeeds, right before
     * the picker opens.
     */
    private fun choosePhotoAlbum(position: Int) {
        checkImagePermission {
            mCurSelectImgPosition = position
            mChoosePhoto.launch("image/*")
        }
    }

    private fun takingPictures(position: Int) {
        checkImagePermission {
            mCurSelectImgPosition = position
            mTakePicture.launch(null)
        }
    }

    /**
     * complete runs only when all camera-mode permissions are granted. A partial grant or a denial
     * does nothing, and no message is shown.
     */
    private fun checkImagePermission(complete: () -> Unit) {
        XXPermissions.with(this)
            .permission(*Permissions.CAMERA_MODE)
            .unchecked()
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    if (!all) {
                        return
                    }
                    complete()
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {

                }

            })
    }

    /**
     * A broadcast device that is not online gets the offline-specific confirmation. All other
     * cases use the general one, and both rebuild the list after removal.
     */
    private fun remove() {
        if (currentIsBroadcast()) {
            if (currentIsDevice() && !currentIsOnline()) {
                DialogUtils.removeNotOnline {
                    removeCurrent { refreshData() }
                }
                return
            }
        }
        DialogUtils.removeCheck {
            removeCurrent { refreshData() }
        }
    }

    /**
     * One Intent is reused: setPackage limits it to this app, and its action is switched to
     * address the second service. Starting brings up both services and then binds Ble; stopping
     * stops both and then unbinds.
     */
    private fun operateService(start: Boolean) {
        // service
        val intent = Intent(Actions.ACTION_MUSIC_PLAY_SERVICE)
        intent.setPackage(packageName)
        if (start) {
            startService(intent)
        } else {
            stopService(intent)
        }

        // service
        intent.action = Actions.ACTION_BLUETOOTH_SERVICE
        if (start) {
            startService(intent)
        } else {
            stopService(intent)
        }
        if (start) {
            Ble.bindService(this)
        } else {
            Ble.unbindService(this)
        }
    }

    /**
     * Ends the back-press subscription and stops the services and the global timer before the base
     * class tears down.
     */
    override fun onDestroy() {
        mDisposable?.dispose()
        operateService(false)
        MyApp.getInstance().cancelGlobalTimer()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 11 leads to a new permission broadcast, which
        // myReceiver handles.
        if (resultCode == RESULT_OK && requestCode == 11) {
            PermissionsUtils.sendRequestPermissionBroadcast(this)
        }
    }

    override fun navigationTitle(): String = string(R.string.home_my_device)

    /**
     * For non-broadcast devices, the id derived from the current UUID is queued and a connection
     * is attempted before the control screen opens. Any earlier pending on/off is dropped.
     */
    internal fun enter() {
        if (!currentIsBroadcast()) {
            val idFromUUID = idFromUUID(currentOPIDFromUUID())
            BleTDManager.addConnectID(idFromUUID)
            checkConnect()
        }
        mActionIsOn = null
        showOperateControl()
    }

    /**
     * Broadcast types, and any type not listed, open BulbActivity.
     */
    private fun showOperateControl() {
        when (currentDeviceType()) {
            BleDeviceType.COLORFUL,
            BleDeviceType.COLORFUL_W,
            BleDeviceType.COLORFUL_WCT -> {
                internalStartActivity(this@MainActivity, ColorfulActivity::class.java)
            }
            BleDeviceType.SYMPHONY,
            BleDeviceType.SYMPHONY_W,
            BleDeviceType.SYMPHONY_WCT -> {
                internalStartActivity(this@MainActivity, SymphonyActivity::class.java)
            }
            BleDeviceType.BROADCAST_WAY3, BleDeviceType.BROADCAST_WAY4, BleDeviceType.BROADCAST_WAY5
            -> {
                internalStartActivity(this@MainActivity, BulbActivity::class.java)
            }
            BleDeviceType.COPPER_WIRE -> {
                internalStartActivity(this@MainActivity, CopperWireActivity::class.java)
            }
            BleDeviceType.WAY1, BleDeviceType.WAY2 -> internalStartActivity(this@MainActivity, CommonWayColorActivity::class.java)
            else -> {
                internalStartActivity(this@MainActivity, BulbActivity::class.java)
            }
        }
    }

    /**
     * With nothing queued, the pending action is cleared. With a queue but no pending action, the
     * queue is left alone. For example, with queue [A, B] and pending true, when A connects, A is
     * removed and the switch is applied once, while B stays queued.
     */
    private fun checkAction(address: String) {
        if (mNeedConnectIDArrayList.size > 0) {
            mActionIsOn?.let {
                val isOn = it
                mNeedConnectIDArrayList.filter { item -> item == address }.forEach { needFit ->
                    mNeedConnectIDArrayList.remove(needFit)
                    updateSwitchTo(isOn)
                }
            }
        } else {
            mActionIsOn = null
        }
    }

    /**
     * Clearing the id here means a later onCreate jumps into a control screen only if an id was
     * stored after this point.
     */
    override fun onResume() {
        super.onResume()
        clearCurrentOPID()
        if (MyApp.getInstance().isForegroundMethod()) {
            Ble.scanLEDevice(this)
        }
    }

    /**
     * Scanning stops only once the app has left the foreground, so moving between its own screens
     * keeps it running.
     */
    override fun onStop() {
        super.onStop()
        if (!MyApp.getInstance().isForegroundMethod()) {
            Ble.stopScanLeDevice(this)
        }
    }

    /**
     * Rebuilds the queue: the current device is added only if it is not online but has been found
     * by the scan, and a current group adds disconnectedIDArray(). Connections start only for
     * queued ids that are not connected and that findDevice resolves. The result is true if at
     * least one attempt started.
     */
    private fun checkConnect(): Boolean {
        mNeedConnectIDArrayList.clear()
        var connecting = false
        curElkDevice?.let {
            if (!BleTDManager.deviceIsOnline(it.addressId)
                && BleTDManager.deviceIsSearched(it.addressId)
            ) {
                mNeedConnectIDArrayList.add(it.addressId)
            }
        }
        curELKDeviceGroup?.let {
            val disconnectedIDArray = disconnectedIDArray()
            mNeedConnectIDArrayList.addAll(disconnectedIDArray)
        }
        for (it in mNeedConnectIDArrayList) {
            if (!BleTDManager.deviceIsConnected(it)) {
                BleTDManager.findDevice(it)?.let { ble ->
                    connecting = true
                    BleTDManager.doConnect(ble)
                }
            }
        }
        return connecting
    }

    /**
     * Rebuilds the list so rows pick up the new control colour.
     */
    override fun initControlColor() {
        super.initControlColor()
        refreshData()
    }

    /**
     * Rebuilds the list so row text is reloaded in the new language.
     */
    override fun onModifyLanguage() {
        super.onModifyLanguage()
        refreshData()
    }


    companion object
}
