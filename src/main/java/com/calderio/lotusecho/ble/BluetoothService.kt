/*
 * Runs the app's Bluetooth LE background work as an Android Service: on creation it checks for BLE
 * support, registers a receiver for adapter state changes and permission results, and asks for a
 * permission check when the Bluetooth permissions are already granted. A granted permission result
 * with the adapter on attaches the service to ElKKBroadcast, BulbBroadcast and BleTDManager. Two
 * flags gate the work: isStarted, set only by onStartCommand, and isBluetoothEnabled, which
 * mirrors the adapter. Clients bind through BluetoothServiceBinder or pass scan start and stop
 * actions to sendCommand. Scans go through FastBle's BleManager, and results are filtered before
 * being handed on.
 */
package com.calderio.lotusecho.ble

import android.annotation.SuppressLint
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import com.calderio.lotusecho.util.registerAppReceiver
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.drake.logcat.LogCat
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ble.bulb.BulbBroadcast
import com.calderio.lotusecho.ble.bulb.ElKKBroadcast
import com.calderio.lotusecho.ble.bulb.ElkBroadcast
import com.calderio.lotusecho.ble.port.Permissions
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.PermissionsUtils
import com.hjq.language.MultiLanguages
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip

class BluetoothService : Service() {

    private var bluetoothManager: BluetoothManager? = null
    private var adapter: BluetoothAdapter? = null

    /**
     * Set from the adapter at creation and on every state change, set again when attaching, and
     * cleared when permission is denied; scan() does nothing while it is false.
     */
    var isBluetoothEnabled: Boolean = false
        private set
    private var isAdvertisementSupported: Boolean = false

    /**
     * True only from onStartCommand until onDestroy, so a service that is only bound never scans
     * or attaches.
     */
    var isStarted = false
        private set

    var mainHandler: Handler? = null

    /**
     * Guards unregisterReceiver in onDestroy, because onCreate returns before registering when BLE
     * is unsupported.
     */
    private var isReceiverRegistered = false

    override fun onCreate() {
        super.onCreate()

        // On unsupported hardware, checkBluetoothSupport has already called stopSelf, so the
        // handler, receiver and executor are never set up.
        if (!checkBluetoothSupport())
            return

        initThread()
        initBroadcast()
        // Sends the bulb commands that BulbBroadcast prepares, every 80 ms.
        BulbBroadcast.executor()
    }

    private fun initThread() {
        mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * The receiver is registered before the permission check so the result broadcast it triggers
     * is not missed.
     */
    private fun initBroadcast() {
        val filter = IntentFilter()
        filter.addAction("com.calderio.lotusecho.action.request_permission_result")
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerAppReceiver(receiver, filter)
        isReceiverRegistered = true

        // 1. 判断是否已经获得所有权限
        if (XXPermissions.getDenied(this, Permissions.BLUETOOTH_MODE).isEmpty()) {
            // 1.1 已经获取权限
            PermissionsUtils.sendRequestPermissionBroadcast(this)
        }
    }

    private fun checkBluetoothSupport(): Boolean {
        // 1. 判断是否支持所有功能
        if (!BleManager.getInstance().isSupportBle) {
            PopTip.show(R.string.ble_not_ble)
            stopSelf()
            return false
        }
        // 2. 检测蓝牙
        adapter = BluetoothAdapter.getDefaultAdapter()
        // The elvis branch runs only when getDefaultAdapter returns null, because the run block
        // ends in an assignment and so yields Unit, never null.
        adapter?.run {
            isBluetoothEnabled = isEnabled
            this@BluetoothService.bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager?
        } ?: run {
            PopTip.show(R.string.ble_not_support)
            stopSelf()
            return false
        }
        return true
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            when (action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // 蓝牙状态改变
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    // The enabled flag is read from the adapter, not from EXTRA_STATE. The !!
                    // holds because the receiver is registered only after a non-null adapter was
                    // found.
                    isBluetoothEnabled = adapter?.isEnabled!!

                    when (state) {
                        BluetoothAdapter.STATE_ON -> {
                            LogCat.d("蓝牙状态------> 已打开")
                        }

                        BluetoothAdapter.STATE_TURNING_OFF -> {
                            LogCat.d("蓝牙状态------> 关闭中")
                        }

                        BluetoothAdapter.STATE_OFF -> {
                            // The dialog cannot be cancelled, so the user must press its button.
                            MessageDialog.show(
                                R.string.ble_prompt_turn_on_ble,
                                R.string.ble_able_to_control_the_device_please_turn_on_Ble,
                                R.string.ble_determine
                            ).setCancelable(false).setOkButtonClickListener { dialog, v ->
                                dialog.dismiss()
                                false
                            }
                        }

                        BluetoothAdapter.STATE_TURNING_ON -> {
                            LogCat.d("蓝牙状态------> 打开中")
                        }
                    }

                    // After every state change, a started service with the adapter on repeats the
                    // permission flow, and attaching happens again when the result arrives; in
                    // every other case ElkBroadcast advertising is stopped.
                    if (isBluetoothEnabled && isStarted) {
                        // 1. 重新检测权限
                        PermissionsUtils.sendRequestPermissionBroadcast(this@BluetoothService)
                    } else {
                        // 1.摧毁广播
                        ElkBroadcast.stopAdvertise()
                    }

                }

                "com.calderio.lotusecho.action.request_permission_result" -> {
                    // 申请权限结果
                    val result = intent.getBooleanExtra("com.calderio.lotusecho.extra.bluetooth.le.permission.result", false)
                    // A missing extra counts as denied and stops the service.
                    if (result) {
                        // 1. 进行蓝牙广播
                        enableBluetooth()
                    } else {
                        // 1.1 没有权限 直接关闭服务
                        isBluetoothEnabled = false
                        stopSelf()
                    }
                }
            }
        }
    }

    /**
     * Does nothing before onStartCommand. With the adapter off it only broadcasts a request to
     * enable Bluetooth; with it on, it attaches this service to the three managers.
     */
    private fun enableBluetooth() {
        if (!isStarted) return
        adapter?.run {
            if (!this.isEnabled) {
                sendBroadcast(Intent("com.calderio.lotusecho.action.enable.bluetooth"))
            } else {
                isBluetoothEnabled = true
                ElKKBroadcast.attachService(this@BluetoothService)
                BulbBroadcast.attachService(this@BluetoothService)
                BleTDManager.attachService(this@BluetoothService)
            }
        }
    }

    /**
     * 发送消息
     */
    fun sendCommand(intent: Intent) {
        // Only the scan stop and scan start actions are handled; any other action is ignored.
        val action = intent.action

        when (action) {
            // 停止扫描广播
            "com.calderio.lotusecho.action.bluetooth.le.scan.stop" -> {
                stopScan()
            }

            // 开始扫描广播
            "com.calderio.lotusecho.action.bluetooth.le.scan.start" -> {
                // A start request during a running scan is ignored, whereas calling scan()
                // directly cancels and restarts it.
                if (BleManager.getInstance().getScanSate() != BleScanState.STATE_SCANNING) {
                    scan()
                }
            }

        }
    }


    /**
     * 扫描设备
     */
    @SuppressLint("MissingPermission")
    fun scan() {
        // 1. 判断蓝牙状态
        if (!isStarted || !isBluetoothEnabled) return

        // 2. 重新扫描
        val state = BleManager.getInstance().getScanSate()
        // Any running scan is cancelled first, so only one callback receives results.
        if (state == BleScanState.STATE_SCANNING) {
            // 停止扫描
            BleManager.getInstance().cancelScan()
        }

        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                // The timer starts only when the scan really began; stopScan ends it.
                if (success)
                    BleTDManager.startTimer()
            }

            // Filters run in order: signal strength, bulb advert parsing (which sees nameless
            // devices too), a non-empty name, a supported name, and finally not already connected.
            override fun onLeScan(bleDevice: BleDevice) {
                super.onLeScan(bleDevice)
                // 1. 判断信号强度
                if (bleDevice.rssi < LPBleHelper.validRSSIValue()) return
                // Bulbs advertise their state without a name; BulbBroadcast reads those adverts.
                BulbBroadcast.parsingData(bleDevice.scanRecord)

                // 2. 判断名称是否为空
                bleDevice.name?.let {
                    // This return leaves onLeScan itself, since let and run are inline, and so
                    // drops devices with an empty or null name.
                    if (it.isEmpty()) return
                } ?: run {
                    return
                }
                // 3. 判断是否支持连接
                if (!LPBleHelper.isSupportedName(bleDevice.name)) return

                // 4. 判断该设备是否未连接
                if (!BleManager.getInstance().isConnected(bleDevice.device.address)) {
                    // Only devices that BleManager does not report as connected are passed to
                    // BleTDManager.
                    BleTDManager.dealWithScanResult(bleDevice)
                }
            }

            override fun onScanning(bleDevice: BleDevice) {

            }

            override fun onScanFinished(scanResultList: MutableList<BleDevice>) {

            }
        })
    }


    /**
     * The timer is ended even when no scan is running.
     */
    fun stopScan() {
        BleTDManager.endTimer()
        val state = BleManager.getInstance().getScanSate()
        if (state == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan()
        }
    }

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        isStarted = true
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder {
        // Each bind returns a new binder, but every binder's getService gives this same service
        // instance.
        return BluetoothServiceBinder()
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context so the service's resources follow the language chosen through
        // MultiLanguages.
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    override fun onDestroy() {
        // Clearing isStarted first makes enableBluetooth and scan return at once while teardown
        // runs.
        isStarted = false
        ElkBroadcast.onDestroy()
        if (isReceiverRegistered) {
            unregisterReceiver(receiver)
            isReceiverRegistered = false
        }
        // Drops every pending callback and message on the main-looper handler.
        mainHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Null when the device has no Bluetooth adapter.
     */
    val bluetoothAdapter: BluetoothAdapter?
        get() = adapter


    inner class BluetoothServiceBinder : Binder() {
        fun getService() = this@BluetoothService
    }


}
