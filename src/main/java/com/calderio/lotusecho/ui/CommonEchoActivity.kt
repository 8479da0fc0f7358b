/*
 * Runs the main lamp-control screen: a bottom bar of five tabs switches among fragments picked by
 * the selected device type, a power button toggles the lamp, and toolbar icons open scanning and
 * settings. initView registers the receiver, starts the services, builds the toolbar, sets up the
 * double-back stream and syncs the on/off view. initData then selects tab 0 and may open the
 * device picker. Writing mCurrentTabIndex runs changeIndex, which hides the shown fragments of the
 * active list, shows the target and lights its tab. Permission requests arrive by broadcast and
 * pass through the Handler, and their outcome drives the llToast banner.
 */
package com.calderio.lotusecho.ui

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseControlColorActivity
import com.calderio.lotusecho.ble.Ble
import com.calderio.lotusecho.ble.bulb.BulbSendCmdUtils
import com.calderio.lotusecho.ble.port.Actions
import com.calderio.lotusecho.ble.port.Permissions
import com.calderio.lotusecho.databinding.ActivityCommonEchoBinding
import com.calderio.lotusecho.ui.baseF.TimingFragment
import com.calderio.lotusecho.ui.colorful.CFMicFragment
import com.calderio.lotusecho.ui.colorful.CFModeFragment
import com.calderio.lotusecho.ui.colorful.CFSceneFragment
import com.calderio.lotusecho.ui.echo.ColorfulLightFragment
import com.calderio.lotusecho.ui.echo.WuLuPaletteFragment
import com.calderio.lotusecho.ui.symphony.SYInternalSceneFragment
import com.calderio.lotusecho.ui.symphony.SYMicFragment
import com.calderio.lotusecho.ui.symphony.SYModeFragment
import com.calderio.lotusecho.util.DialogUtils
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.PermissionsUtils
import com.calderio.lotusecho.util.SPUtils
import com.calderio.lotusecho.util.clickWithTrigger
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.currentIsOn
import com.calderio.lotusecho.util.internalStartActivity
import com.calderio.lotusecho.util.isActivityValid
import com.calderio.lotusecho.util.registerAppReceiver
import com.calderio.lotusecho.util.scheduleDelay
import com.calderio.lotusecho.util.select
import com.calderio.lotusecho.util.string
import com.calderio.lotusecho.util.sql.addEchoDevice
import com.calderio.lotusecho.util.sql.currentSelectedDeviceType
import com.calderio.lotusecho.util.sql.elkSetting
import com.calderio.lotusecho.util.sql.curNoPromptNextStartup
import com.calderio.lotusecho.util.updateCurrentIsOn
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.util.concurrent.TimeUnit

class CommonEchoActivity : BaseControlColorActivity<ActivityCommonEchoBinding>(R.layout.activity_common_echo) {

    /**
     * The setter runs changeIndex before storing the value, so every write runs a fragment
     * transaction. This includes writing the index that is already current, and the tab 0 set in
     * initData.
     */
    private var mCurrentTabIndex: Int = 0
        set(value) {
            changeIndex(value)
            field = value
        }

    private var mDisposable: Disposable? = null

    /**
     * Set by the power button just before it writes isOn. The isOn setter clears it and only then
     * sends a bulb command, so the sync write in initView only redraws and never sends.
     */
    private var mIsOnFromUser = false

    /**
     * onBackPressed pushes a 1 here for each press. The stream built in initView counts these
     * presses.
     */
    private val mBackClick: Subject<Int> = PublishSubject.create()

    /**
     * The getter always reads the stored state through currentIsOn, so the backing field is never
     * read. The setter persists the value first, so the getter calls inside currentIsOnState
     * already see the new state.
     */
    private var isOn: Boolean = true
        get() = currentIsOn()
        set(value) {
            updateCurrentIsOn(value)
            if (mIsOnFromUser) {
                mIsOnFromUser = false
                BulbSendCmdUtils.open(value)
            }
            currentIsOnState()
            field = value
        }

    /**
     * When this is false, initData may open the device picker half a second after start.
     */
    private val mIsFirstStartUp: Boolean
        get() = LPBleHelper.isChangeLanguage

    private val mIsNextStartup: Boolean
        get() = curNoPromptNextStartup()

    /**
     * Read once when the activity is constructed. Only onModifyDeviceType refreshes it, and the
     * fragment list below follows it.
     */
    private var curShowSelectDeviceType: AppConstant.BleDeviceType = currentSelectedDeviceType()

    /**
     * Re-evaluated on every access, so it always follows curShowSelectDeviceType. Any other type
     * falls back to the colorful list. Each list holds five fragments in tab order: palette,
     * rhythm, mode, scene, timing. These match indices 0 to 4 in changeState and initListener.
     */
    private val mCurrentDeviceEchoFragmentList: List<Fragment> get() = when (curShowSelectDeviceType) {

        AppConstant.BleDeviceType.COLORFUL -> {
            mColorfulFragmentList
        }
        AppConstant.BleDeviceType.COLORFUL_WCT -> {
            mColorfulWuLuFragmentList
        }
        AppConstant.BleDeviceType.SYMPHONY -> {
            mSymphonyFragmentList
        }
        else -> {
             mColorfulFragmentList
        }
    }

    /**
     * Being lazy, each list is built once per activity instance. Switching back to a device type
     * reuses the same fragment objects, which may already be added to fl_container.
     */
    private val mColorfulFragmentList by lazy {
        mutableListOf<Fragment>().apply {

            add(ColorfulLightFragment.newInstance())
            add(CFMicFragment.newInstance())
            add(CFModeFragment.newInstance())
            add(CFSceneFragment.newInstance())
            add(TimingFragment.newInstance())
        }
    }

    private val mColorfulWuLuFragmentList by lazy {
        mutableListOf<Fragment>().apply {

            add(WuLuPaletteFragment.newInstance())
            add(CFMicFragment.newInstance())
            add(CFModeFragment.newInstance())
            add(CFSceneFragment.newInstance())
            add(TimingFragment.newInstance())
        }
    }

    private val mSymphonyFragmentList by lazy {
        mutableListOf<Fragment>().apply {

            add(ColorfulLightFragment.newInstance())
            add(SYMicFragment.newInstance())
            add(SYModeFragment.newInstance())
            add(SYInternalSceneFragment.newInstance())
            add(TimingFragment.newInstance())
        }
    }


    /**
     * Registered as a field initializer, so it exists before the activity starts. Only a RESULT_OK
     * return from the scan screen shows the QR failure dialog, 300 ms later.
     */
    private val scanResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            scheduleDelay(300) {
                DialogUtils.showScanQRCodeFail()
            }
        }

    }

    private val mFragmentManager: FragmentManager by lazy {
        supportFragmentManager
    }

    /**
     * Handles only message 100, on the main thread. The permission request runs only while the
     * activity is neither finishing nor invalid, because XXPermissions needs a live activity.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 获取消息的处理方式，根据消息的不同进行处理
            if (msg.what == 100) {
                if (!isFinishing && isActivityValid(this@CommonEchoActivity)) {
                    permission()
                }
            }
        }
    }


    /**
     * Every grant result is broadcast, even a partial one, but the banner is hidden only when all
     * permissions are granted. A permanent denial shows the banner and stores "neverReject", so
     * initAppbar shows the banner again at the next launch.
     */
    private fun permission() {
        XXPermissions.with(this)
            .permission(*Permissions.BLUETOOTH_MODE)
            .request(object : OnPermissionCallback {

                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    PermissionsUtils.sendRequestPermissionBroadcastResult(
                        this@CommonEchoActivity,
                        allGranted
                    )
                    if (allGranted) {
                        mSubBinding.llToast.visibility = View.GONE
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    if (doNotAskAgain) {
                        // 用户选择了不再提示。
                        mNeverRejectPermission = true
                        mSubBinding.llToast.visibility = View.VISIBLE
                        SPUtils.getInstance().put("neverReject", true)
                    }
                }
            })
    }


    /**
     * The first action hands the permission request to the Handler through PermissionsUtils. The
     * second action opens the system prompt to turn Bluetooth on.
     */
    private val myReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == "com.calderio.lotusecho.action_check_permission") {
                PermissionsUtils.sendPermissionsMessage(handler)
            } else if (action == "com.calderio.lotusecho.action.enable.bluetooth") {
                startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 0)
            }
        }
    }


    override fun initView() {
        super.initView()

        initBroadcast()

        operateService(true)

        initAppbar()

        /**
         * 两秒内连续按两次返回键，将应用退到后台
         */
        mDisposable = (mBackClick
            .mergeWith(mBackClick.debounce(2, TimeUnit.SECONDS).map { 0 }))
            .scan { pre, item -> if (item == 0) 0 else pre + 1 }
            .filter { it > 0 }
            .subscribe {
                // The scan keeps a running count: each press adds 1, and the debounced 0, emitted
                // two seconds after the last press, resets it. The filter drops the zeros.
                // Example: a press at 0 s gives 1 and the toast; a press at 1 s gives 2 and the
                // app goes to the background. With no further press, the count is back to 0 at 3
                // s.
                when (it) {
                    1 -> Toast.makeText(
                        this,
                        getString(R.string.home_press_again_to_exit),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    2 -> {
                        // With false, the task moves back only when this activity is the root of
                        // its task.
                        moveTaskToBack(false)

                    }
                }
            }
        // A lamp chosen at an earlier start is the current one again, before the tabs read it.
        if (elkSetting?.run { colorfulID + colorfulWCTID + symphonyID }.orEmpty().isNotEmpty()) addEchoDevice(curShowSelectDeviceType)
        // mIsOnFromUser is false here, so this write only re-persists the stored state and redraws
        // the power controls.
        isOn = currentIsOn()
    }

    /**
     * True while the banner is showing for a permanent denial. onRestart checks it to decide
     * whether to hide the banner.
     */
    private var mNeverRejectPermission = false
    private fun initAppbar() {
        binding.includeToolbar.ivRight.visibility = View.VISIBLE
        binding.includeToolbar.ivLeft.visibility = View.VISIBLE

        binding.includeToolbar.ivLeft.setImageResource(R.drawable.ic_scan)
        binding.includeToolbar.ivLeft.setColorFilter(color(R.color.white))

        binding.includeToolbar.ivRight.setImageResource(R.drawable.ic_appbar_setting)
        binding.includeToolbar.ivRight.setColorFilter(color(R.color.white))

        // The check runs only on Android 12 and up. A denial without the stored "neverReject"
        // leaves the banner at its layout default. Older versions always hide it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val denies = XXPermissions.getDenied(this, Permissions.BLUETOOTH_MODE)
            //未授权
            if (denies.size != 0) {
                if (SPUtils.getInstance().getBoolean("neverReject", false)) {
                    mSubBinding.llToast.visibility = View.VISIBLE
                    mNeverRejectPermission = true
                }
            } else {
                //已授权
                mSubBinding.llToast.visibility = View.GONE
            }
        } else {
            mSubBinding.llToast.visibility = View.GONE
        }
    }

    /**
     * The same explicit intent is reused, with its action swapped, so both app services start or
     * stop together. The Ble bind here is paired with the unbind made from onDestroy.
     */
    private fun operateService(start: Boolean) {
        val intent = Intent(Actions.ACTION_MUSIC_PLAY_SERVICE)
        intent.setPackage(packageName)
        if (start) {
            startService(intent)
        } else {
            stopService(intent)
        }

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
     * When the lamp is off, the cover is shown, the closed button background is used and both
     * toolbar icons turn white. When it is on, the icons take the helper's navigation color.
     */
    private fun currentIsOnState() {
        mSubBinding.sdlClose.setShadowColor(color(R.color.color_common_warm_shadow_color))
        mSubBinding.ivCover.visibility = if (isOn) View.GONE else View.VISIBLE
        mSubBinding.llBtn.setBackgroundResource(
            if (isOn) {
                R.drawable.sp_warm_color_tab_circle_bg
            } else {
                R.drawable.sp_warm_color_tab_circle_close_bg
            }
        )
        mSubBinding.ivLight.setColorFilter(
            color(
                if (isOn) {
                    R.color.color_common_s_yellow
                } else {
                    R.color.color_common_s_gray
                }
            )
        )
        coverLayer(isOn)

        binding.includeToolbar.ivRight.setColorFilter(
            if (isOn) {
                LPBleHelper.navigationCommonImageColor()
            }else color(R.color.white)
        )

        binding.includeToolbar.ivLeft.setColorFilter(
            if (isOn) {
                LPBleHelper.navigationCommonImageColor()
            }else color(R.color.white)
        )
    }

    /**
     * clearState and the hides are queued before the bounds check. For an index of 5 or more, the
     * tab highlights are cleared but the transaction is never committed. Example: 2 shows the mode
     * fragment and lights ivMode/tvMode.
     */
    private fun changeIndex(type: Int) {

        val ftn = mFragmentManager.beginTransaction()
        // 重置tab栏的布局
        clearState()
        // 隐藏所有的fragment
        hideFragment(ftn)

        if (type < mCurrentDeviceEchoFragmentList.size) {
            val fragment = mCurrentDeviceEchoFragmentList[type]
            if (!fragment.isAdded) {
                ftn.add(R.id.fl_container, fragment)
            }
            ftn.show(fragment)
            // Committing allowing state loss lets a tab switch go through even after the activity
            // has stopped.
            ftn.commitAllowingStateLoss()
            changeState(type)
        }

    }

    /**
     * Works only on the current list. onModifyDeviceType calls it before changing the type, so
     * there it hides the old type's fragments.
     */
    private fun hideFragment(ftn: FragmentTransaction) {
        mCurrentDeviceEchoFragmentList.forEach {
            if (it.isAdded && !it.isHidden) {
                ftn.hide(it)
            }
        }
    }

    /**
     * 重置tab栏的布局
     */
    private fun clearState() {
        mSubBinding.include.apply {
            select(
                false,
                ivPalette,
                tvPalette,
                ivRhythm,
                tvRhythm,
                tvMode,
                ivMode,
                ivScene,
                tvScene,
                ivTiming,
                tvTiming
            )
        }
    }

    /**
     * 切换底部tab点亮图标
     */
    private fun changeState(i: Int) {
        // Indices 0 to 4 match the tab order of the fragment lists. Any other value lights
        // nothing.
        when (i) {
            0 -> {
                mSubBinding.include.apply {
                    ivPalette.isSelected = true
                    tvPalette.isSelected = true
                }
            }

            1 -> {
                mSubBinding.include.apply {
                    ivRhythm.isSelected = true
                    tvRhythm.isSelected = true

                }
            }

            2 -> {
                mSubBinding.include.apply {
                    ivMode.isSelected = true
                    tvMode.isSelected = true
                }
            }

            3 -> {
                mSubBinding.include.apply {
                    ivScene.isSelected = true
                    tvScene.isSelected = true
                }
            }

            4 -> {
                mSubBinding.include.apply {
                    ivTiming.isSelected = true
                    tvTiming.isSelected = true
                }
            }
        }
    }

    /**
     * The actions must match the strings checked in myReceiver.onReceive. onDestroy unregisters
     * this receiver.
     */
    private fun initBroadcast() {
        val filter = IntentFilter()
        filter.addAction("com.calderio.lotusecho.action_check_permission")
        filter.addAction("com.calderio.lotusecho.action.enable.bluetooth")
        registerAppReceiver(myReceiver, filter)
    }

    /**
     * Tab 0 is shown first. If mIsFirstStartUp is false and curNoPromptNextStartup is also false,
     * SwitchDeviceActivity opens after 500 ms on the UI thread with isMain set to true.
     */
    override fun initData() {
        super.initData()
        mCurrentTabIndex = 0
        if (!mIsFirstStartUp) {
            scheduleDelay(500) {
                runOnUiThread {
                    if (!mIsNextStartup) {
                        internalStartActivity(this, SwitchDeviceActivity::class.java, arrayOf("isMain" to true))
                        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
                    }

                }
            }
        }
    }

    override fun initListener() {
        mSubBinding.include.llPalette.setOnClickListener {
            mCurrentTabIndex = 0
        }

        mSubBinding.include.llRhythm.setOnClickListener {
            mCurrentTabIndex = 1
        }

        mSubBinding.include.llMode.setOnClickListener {
            mCurrentTabIndex = 2
        }

        mSubBinding.include.llScene.setOnClickListener {
            mCurrentTabIndex = 3
        }
        mSubBinding.include.llTiming.setOnClickListener {
            mCurrentTabIndex = 4
        }

        // The current state is read before the flag is set, so the toggle always starts from the
        // persisted value.
        mSubBinding.llBtn.setOnClickListener {
            val ison = isOn
            mIsOnFromUser = true
            isOn = !ison
        }

        binding.includeToolbar.ivRight.clickWithTrigger {
            LPBleHelper.isPauseMic = true
            internalStartActivity(this, SettingActivity::class.java, emptyArray())
        }

        binding.includeToolbar.ivLeft.clickWithTrigger {
            scanResultLauncher.launch(Intent(this, ScanActivity::class.java))
        }

        // Opens this app's system details page, where a permanently denied permission can still be
        // granted. onRestart picks up the change when the user returns.
        mSubBinding.idTvOpen.setOnClickListener {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            val uri: Uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        }
    }

    /**
     * On return, and only after a permanent denial, the banner is hidden and a new permission
     * request is broadcast if nothing is denied anymore.
     */
    override fun onRestart() {
        super.onRestart()
        if (mNeverRejectPermission && XXPermissions.getDenied(this, Permissions.BLUETOOTH_MODE).size == 0){
            mNeverRejectPermission = false
            mSubBinding.llToast.visibility = View.GONE
            PermissionsUtils.sendRequestPermissionBroadcast(this)
        }
    }

    /**
     * Reads the device type fresh on each call instead of using curShowSelectDeviceType.
     */
    override fun navigationTitle(): String =  when (currentSelectedDeviceType()) {

        AppConstant.BleDeviceType.COLORFUL -> {
            string(R.string.string_switch_device_type_colorful_lights_3)
        }
        AppConstant.BleDeviceType.COLORFUL_WCT -> {
            string(R.string.string_switch_device_type_colorful_lights_5)
        }
        AppConstant.BleDeviceType.SYMPHONY -> {
            string(R.string.string_switch_device_type_symphony_lights_3)
        }

        else -> {string(R.string.string_switch_device_type_colorful_lights_3)}
    }

    /**
     * The order matters: the old type's fragments are hidden and committed, then the type is
     * refreshed, then tab 0 is shown from the new list. changeIndex is called directly, so
     * mCurrentTabIndex keeps its old value.
     */
    override fun onModifyDeviceType() {
        super.onModifyDeviceType()
        val ftn = mFragmentManager.beginTransaction()
        hideFragment(ftn)
        ftn.commitAllowingStateLoss()
        curShowSelectDeviceType = currentSelectedDeviceType()
        changeIndex(0)
        currentIsOnState()
    }

    /**
     * A language change reuses the device-type refresh, which re-shows tab 0 and redraws the power
     * state.
     */
    override fun onModifyLanguage() {
        super.onModifyLanguage()
        onModifyDeviceType()

    }

    // 不调用 super，不保存实例状态
    override fun onSaveInstanceState(outState: Bundle) {

    }

    override fun onBackPressed() {
        // A back press never finishes the activity. It only feeds the counting stream set up in
        // initView.
        mBackClick.onNext(1)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 收到新的 Intent 时重建界面
        recreate()
    }


    // 在Activity销毁时注销广播接收器
    override fun onDestroy() {
        // Disposing the stream and removing queued messages stops the toast, moveTaskToBack or a
        // pending permission request from running after destruction. The services are then stopped
        // and Ble is unbound.
        mDisposable?.dispose()
        unregisterReceiver(myReceiver)
        handler.removeCallbacksAndMessages(null) // 清除所有消息和回调
        operateService(false)
        super.onDestroy()
    }

}
