/*
 * Drives non-connectable BLE bulbs in both directions through this singleton. To send, a command
 * method builds a payload through sendDeviceCmd or sendGroupCmd and sendCmd, and
 * createAdvertiseData stores it as manufacturer data. That opens a 1 s send window, and the 80 ms
 * executor loop keeps re-advertising the payload while the window lasts. To receive, parsingData
 * checks each scan record field by field, flags acks for the group-removal state machine, and
 * records each bulb in maps keyed by MAC hex. A 1 s timer then marks silent bulbs offline and
 * triggers time sync. attachService must run before anything is advertised, and executor() must be
 * started for anything to go out.
 */
package com.calderio.lotusecho.ble.bulb

import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.clj.fastble.utils.HexUtil
import com.drake.logcat.LogCat
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.AppConstant.ElkCMD
import com.calderio.lotusecho.ble.Ble
import com.calderio.lotusecho.ble.BleTDBroadcastManager
import com.calderio.lotusecho.ble.BluetoothService
import com.calderio.lotusecho.ble.achieve.IAchieve
import com.calderio.lotusecho.database.ELKDevice
import com.calderio.lotusecho.database.ELKDeviceGroup
import com.calderio.lotusecho.database.ELKTiming
import com.calderio.lotusecho.util.BleUtils
import com.calderio.lotusecho.util.HexUtils
import com.calderio.lotusecho.util.byteArrayOfInts
import com.calderio.lotusecho.util.addNewBroadcastDevice
import com.calderio.lotusecho.util.deviceWith
import com.calderio.lotusecho.util.insertItem
import com.calderio.lotusecho.util.modeFromTiming
import com.calderio.lotusecho.util.removeNotAckDeviceGroup
import com.calderio.lotusecho.util.sendDatabaseHasChanged
import com.calderio.lotusecho.util.toHex
import com.calderio.lotusecho.util.sql.currentGID
import com.calderio.lotusecho.util.sql.currentTID
import com.calderio.lotusecho.util.sql.deleteDevice
import com.calderio.lotusecho.util.sql.deviceArray
import com.calderio.lotusecho.util.sql.findDeviceAckWithMacAddress
import com.calderio.lotusecho.util.sql.gid
import com.calderio.lotusecho.util.sql.isAutoAdd
import com.calderio.lotusecho.util.sql.removeDeviceOrGroup
import com.swallowsonny.convertextlibrary.toHexString
import java.util.Arrays
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Also the AdvertiseCallback itself, so starting and stopping advertising pass this object.
 */
object BulbBroadcast : AdvertiseCallback() {
    // 成员
    private val TAG = this.javaClass.name
    var mService: BluetoothService? = null
    /**
     * The initializer does not run the setter, so the online-check timer starts only on an
     * explicit assignment. Assigning true again is harmless because startTimer ends the previous
     * task before scheduling a new one.
     */
    var isSearching = true
        set(value) {
            if (value) {
                this.startSearch()
            } else {
                this.stopSearch()
            }
            field = value
        }

    private var mAdvertiseCommand: AdvertiseData? = null

    // 广播用到的BluetoothLeAdvertiser
    private var mAdvertiser: BluetoothLeAdvertiser? = null

    // 广播模式,广播功率，广播类型等等设置
    private var mAdvertiseSettings: AdvertiseSettings? = null
    /**
     * Company identifier key under which every outgoing payload is added as manufacturer data.
     */
    private const val mVendorID = 48784
    /**
     * Length of the send window opened by each new command. At the 80 ms executor period this
     * covers about 12 restarts of advertising (1000 / 80 = 12.5).
     */
    private const val mMinimumDuration = 1000L
    private var mIsStartAdvertise = false
    private var mIsNeedSendMessage = false
    // 检测设备在线状态的定时任务
    private var mTimerTask: TimerTask? = null
    /**
     * Only while true does a newly seen or changed bulb go to foundBulb for possible auto-binding.
     */
    var mIsSearchingForAutoAdd = true
    /**
     * Period of the online check in dealWith. With mQueryNotOnlineCycle at 10, a bulb whose
     * timerCount is never reset is dropped after about 10 checks.
     */
    private const val mQueryOnlineCycle = 1000L
    /**
     * dealWith drops a bulb once its timerCount reaches this value. bulbIsOnline treats a bulb as
     * online while timerCount is at most this value.
     */
    private const val mQueryNotOnlineCycle = 10
    private var mSendTimer = Timer()
    private var mTimer: Timer? = Timer()
    /**
     * The scan-record offsets below stack up. realValidData is scanRecord[7..31], which is 25
     * bytes. controlField is realValidData[8..24], which starts at scanRecord offset 15. So its
     * header sits at offset 15, its command at 17, and its 4 MAC bytes at 18..21.
     */
    private const val mPacketLength = 31
    private val PROTOCOL_VERSION = byteArrayOf(-30)
    private val HEADER_CODE = byteArrayOf(0x8e.toByte())
    private val DEVICE_INFO_CMD = byteArrayOfInts(0x12)
    /**
     * Accepted values of the device-type byte; any other value makes parsingData drop the record.
     */
    private val DEVICE_TYPE = byteArrayOf(0xb3.toByte(), 0xb4.toByte(), 0xb5.toByte(), 0x03, 0x04, 0x05)
    private val mPacketLengthRange = 0 until mPacketLength
    private val mNameRange = 2..4
    private val mRealValidDataRange = 7..31
    private val mProtocolVersion = 0..0
    private val mDeviceTypeRange = 1..1
    private val mAnswerIdRange = 4..7
    private val mControlFieldRange = 8..24
    /**
     * 0 until 25 spans all of realValidData, so variableData is a full copy used for change
     * detection.
     */
    private val mVariableDataRange = 0 until mRealValidDataRange.count()
    private val mHeaderCodeRange = 0..0
    private val mCmdRange = 2..2
    private val mMacAddressRange = 3..6
    private val mRespondMarkRange = 7..7
    private val mOnRange = 8..10
    private val mOffRange = 11..13
    private val mCountdownRange = 14..14
    private val mSoftwareVersionRange = 15..15
    private var mDelayScanTime = 100L
    private var mAddDeviceName: String? = null
    private var mInSending = false
    /**
     * Last 25-byte payload seen per MAC hex string. addDataToDic compares against it so that
     * unchanged repeats skip the add and reply work.
     */
    private val macAddressDataDic = mutableMapOf<String, ByteArray>()
    /**
     * A value of null means the bulb timed out in dealWith. The key is kept, and updateBulb stores
     * a fresh bulb when the MAC reappears.
     */
    private val macAddressBulbDic = mutableMapOf<String, BleBulb?>()
    /**
     * Time-sync state per MAC. null means offline, false means seen but not yet synced, and true
     * means dealWith has already sent syncDate for this appearance.
     */
    private val macAddressSynDateDic = mutableMapOf<String, Boolean?>()
    /**
     * Fixed second byte of every outgoing packet, right after the package number.
     */
    private const val forward = 0x13
    private val mReScanTimeCount = 20
    private var mScanCount = 0
    private var iAchieve: IAchieve? = null
    /**
     * Set by createAdvertiseData and cleared when the send timer fires. While it is true, each
     * executor tick re-advertises mAdvertiseCommand.
     */
    internal var isAdvertiseCommandChanged = false
        private set(value) {
            field = value
        }
    private var mSendTimerTask: TimerTask? = null
    // 是否为获取厂商数据
    private var isInWorking = false
    private var mWorkingMacAddress: ByteArray? = null
    private var waitIndex = 0
    /**
     * State shared between removeGroupForGroupArray's timer task and updateWaitAck. When
     * waitAckGroupArray is non-null, acks are matched against the current group's gid. Otherwise
     * they are matched against waitAckDevice's tid.
     */
    private var waitAckGroupArray: MutableList<ELKDeviceGroup>? = null
    private var waitAckDevice: ELKDevice? = null
    private var isAcked = false
    private var waitCount = 0

    /**
     * Sequence byte put first in each packet; generatePackageNumber cycles it through 1..255 and
     * then 0.
     */
    private var packageNumber = 0

    internal var handler: Handler = Handler(Looper.getMainLooper())
    private val executorService = Executors.newScheduledThreadPool(1)
    /**
     * Shared by removeGroupForGroupArray and setGroupForDeviceArray. onDestroy cancels it and sets
     * it to null, after which their schedule calls are skipped by the safe call.
     */
    private var timer: Timer? = Timer()
    /**
     * How long bind keeps isInWorking set before posting its reset.
     */
    const val mWorkTimeOut = 1200L

    /**
     * When Bluetooth is off, neither the advertiser nor iAchieve is set. sendCmd then builds
     * nothing and sendBroadCastCommand never advertises, so this must be called again once the
     * adapter is enabled.
     */
    fun attachService(bluetoothService: BluetoothService) {
        this@BulbBroadcast.mService = bluetoothService
        if (this@BulbBroadcast.mService != null && this@BulbBroadcast.mService!!.isBluetoothEnabled) {
            if (mService?.bluetoothAdapter != null) {
                this@BulbBroadcast.mAdvertiser = this@BulbBroadcast.mService!!.bluetoothAdapter!!.bluetoothLeAdvertiser
                if (mAdvertiser != null) {
                    this@BulbBroadcast.mAdvertiseSettings = AdvertiseSettings.Builder().setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                            .setConnectable(false)
                            .setTimeout(0).build()
                } else {
                    LogCat.print(Log.INFO, "", TAG)
                }
            }

            // 使用的无线实现方式
            this@BulbBroadcast.iAchieve = Ble.getBleConfig().achieveBR
        }
    }

    /**
     * The first run is immediate and later runs follow every 80 ms on the single scheduler thread.
     * Each call adds another repeating task. After onDestroy has shut the executor down, new tasks
     * are rejected.
     */
    fun executor() {
        executorService.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                BulbBroadcast.sendBroadCastCommand()
            }
        }, 0, 80, TimeUnit.MILLISECONDS)
    }

    /**
     * Every tick first stops any running advertisement. It restarts only while the send window is
     * open, so advertising is cycled every 80 ms during the window and stays stopped after it
     * closes.
     */
    internal fun sendBroadCastCommand() {
        stopAdvertise()
        if (this.isAdvertiseCommandChanged && mAdvertiser != null) {
            if (!this.mIsStartAdvertise) {
                // 开始广播
                mAdvertiser?.startAdvertising(this.mAdvertiseSettings, this.mAdvertiseCommand, this@BulbBroadcast)
            }

            this.mIsStartAdvertise = true
        }
    }

    /**
     * An unknown MAC and a timed-out (null) entry both count as offline.
     */
    private fun bulbIsOnline(ads: String): Boolean {
        val b = this.macAddressBulbDic[ads] ?: return false

        return b.timerCount <= this.mQueryNotOnlineCycle
    }

    fun cdDeviceIsOnline(elkDevice: ELKDevice): Boolean {
        return this.bulbIsOnline(elkDevice.macAddress)
    }

    fun cdDeviceIsOnline(macAddress: String): Boolean {
        return this.bulbIsOnline(macAddress)
    }

    /**
     * The first device is sent at once and device i at i × 1000 ms, so the broadcasts do not
     * overwrite each other. complete runs at the last device's delay: with 3 devices, removals go
     * out at 0, 1000 and 2000 ms, and complete also fires at 2000 ms, after the last removal. An
     * empty or single-element list calls complete after 1000 ms.
     */
    fun removeGroupForDeviceArray(onlineDeviceArray: List<ELKDevice>, gid: ByteArray, complete: () -> Unit) {
        var delay = 1000L
        for ((index, value) in onlineDeviceArray.withIndex()) {
            if (index == 0) {
                //有些可能就一个，没有延迟处理
                val tid = HexUtil.hexStringToBytes(value.tid)
                removeGroup(tid, gid)
            } else {
                //有延迟处理
                delay = 1000L * index
                handler.postDelayed({
                    val tid = HexUtil.hexStringToBytes(value.tid)
                    removeGroup(tid, gid)
                }, delay)
            }
        }
        handler.postDelayed({
            complete()
        }, delay)
    }

    /**
     * Removes the device from each group in turn and then unbinds it, waiting for an ack at each
     * step. With 2 groups the steps are: remove g0, then on ack save g0's removal and send the
     * removal for g1. Then on ack save g1's removal and send unBind. Finally on ack delete the
     * device and report true. Each step gets 10 polls of 100 ms; without an ack the state is reset
     * and false is reported. complete always runs on the main handler.
     */
    fun removeGroupForGroupArray(groups: List<ELKDeviceGroup>, elkDevice: ELKDevice, complete: (Boolean) -> Unit) {

        waitAckGroupArray = null

        if (groups.size > 0) {
            waitAckGroupArray = mutableListOf()
            for (value in groups) {
                waitAckGroupArray?.add(value)
            }
        }
        waitAckDevice = elkDevice
        waitIndex = 0
        waitCount = 0
        isAcked = false

        // With an empty list waitAckGroupArray stays null, so this is null and the device is
        // unbound straight away.
        var curGroup = waitAckGroupArray?.get(waitIndex)
        if (curGroup != null) {
            //有需要删除的组
            val tid = HexUtil.hexStringToBytes(elkDevice.tid)
            val gid = HexUtil.hexStringToBytes(curGroup.gid)
            removeGroup(tid, gid)
        }
        if (curGroup == null) {
            //没有需要删除的组
            val mac = HexUtil.hexStringToBytes(elkDevice.macAddress)
            val tid = HexUtil.hexStringToBytes(elkDevice.tid)
            unBind(mac, tid)
        }

        // Polls every 100 ms on the shared timer thread. isAcked is set by updateWaitAck when
        // parsingData sees a matching ack.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                if (isAcked) {
                    //已收到应答
                    waitCount = 0
                    isAcked = false
                    val waitGroup = waitAckGroupArray?.get(waitIndex)
                    if (waitGroup != null) {
                        //将组移除部分，切入本地数据库
                        removeDeviceOrGroup(waitGroup, elkDevice)

                        //判断有没有下一个
                        waitIndex += 1
                        // Clearing waitAckGroupArray moves the next ack match to the device's tid,
                        // so the unBind ack is the next one that counts.
                        if (waitIndex >= waitAckGroupArray?.size!! ) {
                            // 没有下一个了
                            waitIndex = 0
                            waitAckGroupArray = null
                            val mac = HexUtil.hexStringToBytes(waitAckDevice?.macAddress)
                            val tid = HexUtil.hexStringToBytes(waitAckDevice?.tid)
                            unBind(mac, tid)
                        } else {
                            //还有下一个
                            val nextGroup = waitAckGroupArray!![waitIndex]
                            val tid = HexUtil.hexStringToBytes(waitAckDevice?.tid)
                            val gid = HexUtil.hexStringToBytes(nextGroup.gid)
                            removeGroup(tid, gid)
                        }
                    }

                    // waitGroup is captured before this tick advances, so this branch runs only on
                    // a tick where the unbind ack arrived.
                    if (waitGroup == null) {
                        //移除解绑部分，切入数据库
                        deleteDevice(elkDevice.id)
                        waitAckDevice = null
                        //调准备移除下一个的回调函数
                        cancel()
                        handler.post {
                            complete(true)
                        }
                    }
                } else {
                    // waitCount is reset on every ack, so the 10-poll limit (about 1 s) applies to
                    // each step separately, not to the whole sequence.
                    waitCount += 1
                    if (waitCount >= 10) {
                        waitCount = 0
                        waitIndex = 0
                        waitAckGroupArray = null
                        waitAckDevice = null
                        //设置失败
                        cancel()
                        handler.post {
                            complete(false)
                        }
                    }
                }
            }
        }, 0, 100)
    }

    /**
     * Staggers assignGroup by 1000 ms per device on the shared timer. The callback fires on the
     * timer thread at n × 1000 ms: 3 devices give sends at 0, 1000 and 2000 ms and the callback at
     * 3000 ms. It reports success when removeNotAckDeviceGroup returns false.
     */
    fun setGroupForDeviceArray(devices: List<ELKDevice>, gid: ByteArray, callback: (Boolean) -> Unit) {
        for ((index, device) in devices.withIndex()) {
            if (index == 0) {
                //有些可能就一个，没有延迟处理
                val tid = HexUtil.hexStringToBytes(device.tid)
                assignGroup(tid, gid)
            } else {
                //有延迟处理
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        val tid = HexUtil.hexStringToBytes(device.tid)
                        assignGroup(tid, gid)
                        cancel()
                    }
                }, 1000 * index.toLong())
            }
        }
        timer?.schedule(object : TimerTask() {
            override fun run() {
                callback(!removeNotAckDeviceGroup(gid))
                cancel()
            }
        }, devices.count() * 1000L)
    }

    /**
     * Broadcasts to the group address itself and then waits a fixed 1000 ms on the main handler
     * before calling complete, without waiting for an ack.
     */
    fun removeGroup(gid: ByteArray, complete: () -> Unit) {
        BulbBroadcast.removeGroup(gid)
        handler.postDelayed({
            complete()
        }, 1000)
    }

    /**
     * True as soon as any member is online. An empty group gives false.
     */
    fun cdDeviceArrayIsOnline(elkDeviceGroup: ELKDeviceGroup): Boolean {
        var isOnline = false
        for (obj in deviceArray(elkDeviceGroup)) {
            isOnline = this.cdDeviceIsOnline(obj)
            if (isOnline) {
                break
            }
        }
        return isOnline
    }

    fun stopAdvertise() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (this.mAdvertiser != null && this.mIsStartAdvertise) {
                this.mAdvertiser?.stopAdvertising(this)
                this.mIsStartAdvertise = false
            }
        }
    }

    /**
     * Replacing the payload also restarts the 1 s send window, so a quick run of commands keeps
     * the window open until 1 s after the last one.
     */
    private fun createAdvertiseData(byteArray: ByteArray) {
        this.mAdvertiseCommand = AdvertiseData.Builder().setIncludeDeviceName(false)
                .setIncludeTxPowerLevel(false)
                .addManufacturerData(mVendorID, byteArray)
                .build()

        this.startSendTimer()
        this.isAdvertiseCommandChanged = true
    }


    // 开启广播成功
    override fun onStartSuccess(settingsInEffect: AdvertiseSettings?) {
        super.onStartSuccess(settingsInEffect)
        LogCat.print(Log.INFO, "Advertise start succeeds: $settingsInEffect")
    }

    // 开启广播失败
    override fun onStartFailure(errorCode: Int) {
        super.onStartFailure(errorCode)
        // The codes match AdvertiseCallback's ADVERTISE_FAILED_DATA_TOO_LARGE,
        // TOO_MANY_ADVERTISERS, ALREADY_STARTED, INTERNAL_ERROR and FEATURE_UNSUPPORTED constants,
        // 1 to 5 in that order.
        when (errorCode) {
            1     -> LogCat.print(Log.INFO, "广播开启错误,数据大于31个字节", TAG)
            2     -> LogCat.print(Log.INFO, "未能开始广播，没有广播实例", TAG)
            3     -> LogCat.print(Log.INFO, "正在连接的，无法再次连接", TAG)
            4     -> LogCat.print(Log.INFO, "由于内部错误操作失败", TAG)
            5     -> LogCat.print(Log.INFO, "在这个平台上不支持此功能", TAG)
            else  -> {
            }
        }
    }

    /**
     * The first check needs at least 32 bytes, because index 31 is the highest offset sliced. A
     * record that fails any later check is dropped. The ack update runs before change detection,
     * so a repeated identical ack still sets isAcked. All bulb-state changes are posted to the
     * service's main handler.
     */
    fun parsingData(scanRecord: ByteArray) {
        if (scanRecord.size <= maxOf(mPacketLengthRange.last, mRealValidDataRange.last)) {
            return
        }

        // 1.获取Name 2-4位

        val name = scanRecord.slice(mPacketLengthRange).toByteArray().slice(mNameRange).toByteArray()
        //2.判断Name
        if (HexUtils.convertHexToString(name) != "") {
            LogCat.print(Log.INFO, "", TAG)
            return
        }

        // 前面数据不要,只获取需要的数据
        val realValidData = scanRecord.slice(mRealValidDataRange).toByteArray()

        // 3.获取 Data 7-31位
        val variableData = realValidData.slice(mVariableDataRange).toByteArray()

        // 4.获取协议版本 0位
        val protocolVersion = realValidData.slice(mProtocolVersion).toByteArray()
        //    5.判断协议版本
        if (!Arrays.equals(PROTOCOL_VERSION, protocolVersion)) {
            LogCat.print(Log.INFO, "协议版本不对--->" + Arrays.toString(protocolVersion), TAG)
            return
        }

        //    6.获取设备类型 1位
        val deviceType = realValidData.slice(mDeviceTypeRange).toByteArray()

        //    7.判断设备类型
        if (!DEVICE_TYPE.contains(deviceType[0])) {
            return
        }

        //    8.获取应答标志 4-7位
        val answerId = realValidData.slice(mAnswerIdRange).toByteArray()

        //    9.获取控制属性 8-24位
        val controlField = realValidData.slice(mControlFieldRange).toByteArray()

        //    10.获取控制命令头 0位
        val headerCode = controlField.slice(mHeaderCodeRange).toByteArray()

        //    11.判断控制命令头
        if (!Arrays.equals(HEADER_CODE, headerCode)) {
            LogCat.print(Log.INFO, "控制命令头错误--->" + HexUtils.hexString(headerCode), TAG)
            return
        }

        //    12.获取命令 2位
        val cmd = controlField.slice(mCmdRange).toByteArray()

        //    13. 判断命令
        if (!Arrays.equals(DEVICE_INFO_CMD, cmd)) {
            LogCat.print(Log.INFO, "" + HexUtils.hexString(cmd), TAG)

            // 命令错误，不处理数据
            return
        }

        //    14.获取mac地址 3-6位
        val macAddress = controlField.slice(mMacAddressRange).toByteArray()

        // During a bind, records from every other MAC are ignored completely, so those bulbs are
        // not refreshed and their timerCount keeps rising.
        if (isInWorking) {
            // 检测mac地址是否为获取厂商数据回来的地址

            if (!Arrays.equals(macAddress, mWorkingMacAddress)) {
                return
            }
        }

        // 15.获取应答标志 7位
        val respondMark = controlField.slice(mRespondMarkRange).toByteArray()

        // 16.更新waitAck数组
        updateWaitAck(answerId, respondMark)

        // 17.获取设别开时 8-10位
        val onTime = controlField.slice(mOnRange).toByteArray()

        // 18.获取设别关时 11-13位
        val offTime = controlField.slice(mOffRange).toByteArray()

        // 19.获取倒计时 14位
        val countDown = controlField.slice(mCountdownRange).toByteArray()

        //     获取软件版本 15位

        val softwareVersion = controlField.slice(mSoftwareVersionRange).toByteArray()

        // 本次收到的数据是否与之前收到的相同
        val macAddressDataDicIsEqual = !this.addDataToDic(variableData, macAddress)

        if (!macAddressDataDicIsEqual) {
            // 本次收到的数据与之前收到的不同 从新刷新显示
            LogCat.print(Log.INFO, "" + HexUtils.hexString(realValidData), TAG)
        }

        val bleBulb = BleBulb(deviceType,
                macAddress,
                answerId,
                respondMark,

                onTime[0],
                onTime[1],
                onTime[2],

                offTime[0],
                offTime[1],
                offTime[2],

                countDown)

        bleBulb.protocolVersion = protocolVersion
        bleBulb.softwareVersion = softwareVersion

        // Only new or changed payloads reach the auto-add, database-add and persistent-update
        // paths. updateBulb runs for every accepted record to keep the bulb marked online.
        if (!macAddressDataDicIsEqual) {
            if (this.mIsSearchingForAutoAdd) {
                mService?.mainHandler?.post { foundBulb(bleBulb) }
            }

            mService?.mainHandler?.post {
                replyRespond(bleBulb)
                BleTDBroadcastManager.updatePersistentWith(bulb = bleBulb)
            }

        }
        mService?.mainHandler?.post {
            updateBulb(bleBulb, macAddress)
        }

    }

    /**
     * An ack counts only if its respond byte equals the ack value and its answer id matches the
     * target of the current step. That target is the current group's gid during group removal and
     * the device's tid during unbind.
     */
    private fun updateWaitAck(tgID: ByteArray, respond: ByteArray) {

        if (waitAckGroupArray != null && waitIndex < waitAckGroupArray?.size!!) {
            // 是组设置亮度
            if (waitAckGroupArray?.get(waitIndex)?.gid?.let { Arrays.equals(HexUtil.hexStringToBytes(it), tgID) } == true &&
                    respond[0].toInt() == BleBulb.ELKBulbRespond.ack.value
            ) {
                isAcked = true
            }

        } else if (waitAckDevice != null && Arrays.equals(HexUtil.hexStringToBytes(waitAckDevice?.tid), tgID) && respond[0].toInt() == BleBulb.ELKBulbRespond.ack.value){
            // 是灯设置亮度
            isAcked = true
        }
    }

    /**
     * Returns the bulbs currently online, sorted ascending by MAC hex. Timed-out null entries are
     * skipped.
     */
    fun deviceArray(): List<BleBulb> {
        var array = mutableListOf<BleBulb>()
        var modelArray = macAddressBulbDic.values.sortedByDescending {
            it?.macAddress?.toHexString(false)
        }
        // 只保留非空的灯
        for ((_, value) in macAddressBulbDic) {
            if (value == null) continue
            array.add(value)
        }
        array = array.sortedBy {
            it.macAddress.toHexString(false)
        }.toMutableList()
        return array
    }

    /**
     * A repeat sighting merges into the stored bulb and resets its timerCount, which keeps it
     * online. The sync map's get returns null both for a missing key and for an entry nulled by
     * dealWith, so a returning bulb becomes eligible for time sync again.
     */
    internal fun updateBulb(bleBulb: BleBulb, macAddress: ByteArray) {
        val bulb = macAddressBulbDic[macAddress.toHexString(false)]
        if (bulb == null) {
            macAddressBulbDic[macAddress.toHexString(false)] = bleBulb
        } else {
            bulb.updateFrom(bleBulb)
            bulb.timerCount = 0
        }
        val it = macAddressSynDateDic.get(macAddress.toHexString(false))
        if (it == null) {
            macAddressSynDateDic.put(macAddress.toHexString(false), false)
        }
    }

    /**
     * Auto-binding generates a fresh TID and binds through BleTDBroadcastManager only when the
     * stored setting allows auto-add.
     */
    internal fun foundBulb(bulb: BleBulb) {
        if (isAutoAdd()) {
            //生成TID
            val tID = BleTDBroadcastManager.generateTID()

            BleTDBroadcastManager.bindBulb(bulb, tID)
        }
    }

    private fun isHasAddedBulb(bulb: BleBulb): Boolean {
        deviceWith(macAddress = bulb.macAddress.toHexString(false))?.let {
            return true
        } ?: run {
            return false
        }

    }

    /**
     * Saves a bulb to the database only during a bind window, only when its respond byte is an
     * ack, and only when its MAC is not already stored. The name is the one passed to bind, or
     * else the default for the bulb's broadcast type.
     */
    internal fun replyRespond(bulb: BleBulb) {

        if (!isInWorking) {
            return
        }

        if (BleBulb.ELKBulbRespond.ack.value == bulb.respond[0].toInt()) {
            if (!isHasAddedBulb(bulb)) {
                val deviceBroadcastType = BleUtils.deviceBroadcastTypeWithHexType(bulb.type.toHexString(false))
                val deviceName = mAddDeviceName ?: BleUtils.defaultNameForType(AppConstant.BleDeviceType.fromValue(deviceBroadcastType))
                addNewBroadcastDevice(
                        tid = bulb.tgID,
                        macAddress = bulb.macAddress,
                        type = deviceBroadcastType,
                        name = deviceName,
                        originalName = "",
                        isHasMicrophone = bulb.isHasMicrophone,
                        protocolVersion = bulb.protocolVersion,
                        softwareVersion = bulb.softwareVersion
                )
                sendDatabaseHasChanged(mService)
            }
        }
    }

    /**
     * The task posts to the main handler, so the flag is cleared on the same thread as dealWith's
     * mInSending check.
     */
    private fun startSendTimer() {
        this.endSendTimer()
        this.mInSending = true
        this.mSendTimerTask = object : TimerTask() {
            override fun run() {
                mService?.mainHandler?.post {
                    this@BulbBroadcast.endSendTimer()
                    isAdvertiseCommandChanged = false
                }
            }
        }
        this.mSendTimer.schedule(this.mSendTimerTask, this.mMinimumDuration)
    }

    internal fun endSendTimer() {
        mSendTimerTask?.cancel()
        mSendTimerTask = null
        this.mInSending = false
    }

    // 启动检测设备在线状态的Timer
    private fun startTimer() {
        this.endTimer()
        this.mTimerTask = object : TimerTask() {
            override fun run() {
                mService?.mainHandler?.post { dealWith() }

            }
        }
        mTimer?.schedule(this.mTimerTask, 0, this.mQueryOnlineCycle)
    }

    // 根据此判断设备是否在线
    internal fun dealWith() {

        for ((key, value) in this.macAddressBulbDic) {
            if (value == null) {
                continue
            }
            value.autoTimerCount()

            if (value.timerCount >= this.mQueryNotOnlineCycle) {
                this.macAddressBulbDic[key] = null
                this.macAddressSynDateDic[key] = null
            }
        }

        if (!this.mInSending) {
            for ((key, value) in this.macAddressSynDateDic) {
                if (value == null || value == true) {
                    continue
                }
                val ads = key

                // A bulb is synced only when it is online and findDeviceAckWithMacAddress returns
                // records for its MAC. The entry is set to true first, so each appearance triggers
                // syncDate at most once.
                if (this.bulbIsOnline(ads)) {
                    // 是否有未确认的删除组命令
                    val removeDeviceArray = findDeviceAckWithMacAddress(ads)
                    if (!removeDeviceArray.isNullOrEmpty()) {
                        this.macAddressSynDateDic[key] = true
                        this.syncDate()
                    }
                }
            }
        }
        LogCat.d("打印了走到了这里", "aaaaa")
    }

    private fun reScan() {
        LogCat.d("重新开启了扫描", "aaaa")
        this.mService?.stopScan()
        this.mService?.scan()
    }

    // 结束检测设备在线状态的Timer
    private fun endTimer() {
        mIsNeedSendMessage = false

        mTimerTask?.cancel()
        this.mTimerTask = null
    }

    // 启动Timer
    private fun startSearch() {
        this.startTimer()
    }

    // 关闭Timer
    private fun stopSearch() {
        this.endTimer()
    }

    /**
     * Afterwards the send timer and executor cannot take new work, and mTimer and timer are null.
     * The object cannot send again in this process.
     */
    fun onDestroy() {
        mSendTimerTask?.cancel()
        mSendTimer.cancel()
        mTimerTask?.cancel()
        mTimer?.cancel()
        mTimer = null
        timer?.cancel()
        timer = null
        handler.removeCallbacksAndMessages(null)
        executorService.shutdownNow()

        stopAdvertise()
    }

    /**
     * Returns true when the MAC is new or its payload differs from the stored one; in both cases
     * the stored copy is replaced. An identical payload leaves isEqual null, which gives false.
     */
    private fun addDataToDic(packetData: ByteArray, macAddress: ByteArray): Boolean {
        var isEqual: Boolean? = null

        macAddressDataDic[macAddress.toHexString(false)]?.let { data ->
            if (!Arrays.equals(data, packetData)) {
                macAddressDataDic[macAddress.toHexString(false)] = packetData
                isEqual = true
            }
        } ?: run {
            macAddressDataDic[macAddress.toHexString(false)] = packetData
            isEqual = true
        }

        return isEqual == true
    }

    /**
     * Packet layout is package number, then the forward byte, then the target id, then the bytes
     * iAchieve produces. Example: with packageNumber at 5 and a 2-byte target, the packet starts
     * 06 13 followed by the two target bytes. If iAchieve was never set, nothing is queued.
     */
    private fun sendCmd(tgID: ByteArray, cmd: ElkCMD, parameters: ByteArray) {
        this.generatePackageNumber()

        val data = byteArrayOf() + this.packageNumber.toByte() + forward.toByte() + tgID

        iAchieve?.let { achieve ->
            val cmdList = data + achieve.achieve(cmd, parameters)

            LogCat.print(Log.INFO, "" + cmdList.toHexString(true), TAG)
            this.createAdvertiseData(cmdList)
        }
    }

    private fun sendGroupCmd(cmd: ElkCMD, parameters: ByteArray) {
        if (currentGID().isNotEmpty()) {
            this.sendCmd(currentGID(), cmd, parameters)
        }
    }

    private fun sendDeviceCmd(cmd: ElkCMD, parameters: ByteArray) {
        if (currentTID().isNotEmpty()) {
            this.sendCmd(currentTID(), cmd, parameters)
        }
    }


    /**
     * Moves 254 to 255 to 0 to 1. The field starts at 0, so the first packet carries 1. sendCmd
     * reads the field, not the return value.
     */
    private fun generatePackageNumber(): Int {
        if (this.packageNumber == 0xff) {
            this.packageNumber = 0x00
        } else {
            ++this.packageNumber
        }

        return this.packageNumber
    }

    /**
     * Calendar's DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so the byte sent is 0 to 6. At
     * 14:05:30 on a Tuesday, the values passed to toHex are 14, 5, 30 and 2, addressed to gid().
     */
    private fun syncDate() {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)
        val day = calendar.get(Calendar.DAY_OF_WEEK) - 1
        val data = byteArrayOf(hour.toHex(), minute.toHex(), second.toHex(), day.toHex())
        this.sendCmd(gid(), ElkCMD.DATA_TIME, data)
    }


    // MARK: - Device
    //设置灯具亮度
    fun deviceSetBrightness(brightness: Int) {
        this.sendDeviceCmd(ElkCMD.BRIGHTNESS, byteArrayOf(brightness.toHex()))
    }

    //设置灯具灯效速率
    fun deviceSetSpeed(speed: Int) {

        this.sendDeviceCmd(ElkCMD.SPEED, byteArrayOf(speed.toHex()))
    }

    //设置灯具彩光模式
    fun deviceSetRGBMode(mode: AppConstant.ELKRGBMode) {
        // The three MODE commands differ only in the second byte: 0x03 here, 0x04 for mic rhythm
        // and 0x05 for music rhythm.
        this.sendDeviceCmd(ElkCMD.MODE, byteArrayOf(mode.mode.toByte(), 0x03))
    }

    // 设置灯具彩光单色
    fun deviceSetRGBColor(r: Int, g: Int, b: Int) {

        this.sendDeviceCmd(ElkCMD.COLOR, byteArrayOf(0x03, r.toHex(), g.toHex(), b.toHex(), 0x10))

    }

    // 设置灯具彩光单色（音频模式下）
    fun deviceSetRGBColorForAudio(r: Int, g: Int, b: Int) {

        // Same payload as deviceSetRGBColor except for the final byte, 0x20 instead of 0x10.
        this.sendDeviceCmd(ElkCMD.COLOR, byteArrayOf(0x03, r.toHex(), g.toHex(), b.toHex(),
                0x20))
    }

    fun deviceOpen(on: Boolean) {
        this.sendDeviceCmd(ElkCMD.ON_OFF, byteArrayOf())
    }

    // 设置麦克风律动模式
    fun deviceSetMicRhythmMode(mode: AppConstant.ELKMicRhythmMode) {
        this.sendDeviceCmd(ElkCMD.MODE, byteArrayOf(mode.value.toByte(), 0x04))
    }

    //设置麦克风灵敏度
    fun deviceSetSensitivity(value: Int) {
        this.sendDeviceCmd(ElkCMD.MIC, byteArrayOf(value.toHex()))
    }

    //设置音乐律动模式
    fun deviceSetMusicRhythmMode(mode: AppConstant.ELKMicRhythmMode) {

        this.sendDeviceCmd(ElkCMD.MODE, byteArrayOf(mode.value.toByte(), 0x05))
    }

    // 鼓数
    fun deviceSetDrums(value: Int) {
        this.sendDeviceCmd(ElkCMD.PHONE_MAI_RHYTHM, byteArrayOf(value.toHex()))
    }

    //灯次序
    fun deviceSetLineOrder(line: List<Int>) {
        // The list needs at least three elements or indexing throws; extra elements are not sent.
        this.sendDeviceCmd(ElkCMD.SEQ, byteArrayOf(line[0].toHex(), line[1].toHex(), line[2].toHex()))
    }

    // 灯设置冷暖
    fun deviceSetWarmAndCold(warm: Int, cold: Int) {

        // The first COLOR byte differs between the variants: 0x01 for monochrome, 0x02 for
        // warm/cold and 0x03 for RGB.
        this.sendDeviceCmd(ElkCMD.COLOR, byteArrayOf(0x02, warm.toHex(), cold.toHex()))

    }

    //灯设置单色
    fun deviceSetMonochrome(value: Int) {

        this.sendDeviceCmd(ElkCMD.COLOR, byteArrayOf(0x01, value.toHex()))

    }

    /**
     * Syncs the clock first and starts the timings 1 s later, each 1 s apart, so every payload
     * gets its own send window. With 3 timings, the sync goes out at 0 and the timings at 1, 2 and
     * 3 s.
     */
    fun deviceSetTimingArray(timingArray: List<ELKTiming>) {
        this.syncDate()
        handler.postDelayed({
            deviceSendTimingArray(timingArray)
        }, 1 * 1000L)
    }

    internal fun deviceSendTimingArray(timingArray: List<ELKTiming>) {
        timingArray.forEachIndexed { index, timing ->
            handler.postDelayed({
                deviceSendBulbTiming(timing)
            }, index * 1 * 1000L)
        }
    }

    /**
     * The fourth byte is 0x00 when timing type is 1 and 0x01 otherwise. The third byte is always
     * 0x00.
     */
    internal fun deviceSendBulbTiming(elkTiming: ELKTiming) {
        this.sendDeviceCmd(
                ElkCMD.TIMER_SWITCH, byteArrayOf(
                elkTiming.hour.toHex(),
                elkTiming.minute.toHex(),
                0x00,
                if (elkTiming.type == 1) 0x00 else 0x01,
                modeFromTiming(elkTiming).toHex()
        )
        )
    }

    // MARK: - Group
    // 设置组亮度
    fun groupSetBrightness(brightness: Int) {
        // Each group method mirrors its device counterpart but addresses currentGID(). Nothing is
        // sent while no group is selected.
        this.sendGroupCmd(ElkCMD.BRIGHTNESS, byteArrayOf(brightness.toHex()))
    }

    // 设置组灯效速率
    fun groupSetSpeed(speed: Int) {
        this.sendGroupCmd(ElkCMD.SPEED, byteArrayOf(speed.toHex()))
    }

    // 设置组彩光模式
    fun groupSetRGBMode(mode: AppConstant.ELKRGBMode) {
        this.sendGroupCmd(ElkCMD.MODE, byteArrayOf(mode.mode.toByte(), 0x03))
    }

    // 设置组彩光单色
    fun groupSetRGBColor(r: Int, g: Int, b: Int) {
        this.sendGroupCmd(ElkCMD.COLOR, byteArrayOf(
                0x03,
                r.toHex(),
                g.toHex(),
                b.toHex(),
                0x10))
    }

    // 设置组彩光单色（音频模式下）
    fun groupSetRGBColorForAudio(r: Int, g: Int, b: Int) {
        this.sendGroupCmd(ElkCMD.COLOR, byteArrayOf(
                0x03,
                r.toHex(),
                g.toHex(),
                b.toHex(),
                0x20))
    }

    // 设置组开关
    fun groupOpen(on: Boolean) {
        this.sendGroupCmd(ElkCMD.ON_OFF, byteArrayOf())
    }

    // 设置麦克风律动模式
    fun groupSetMicRhythmMode(mode: AppConstant.ELKMicRhythmMode) {
        this.sendGroupCmd(ElkCMD.MODE, byteArrayOf(
                mode.value.toByte(),
                0x04))
    }

    fun groupSetSensitivity(value: Int) {
        this.sendGroupCmd(ElkCMD.MIC, byteArrayOf(value.toHex()))
    }

    // 设置音乐律动模式
    fun groupSetMusicRhythmMode(mode: AppConstant.ELKMicRhythmMode) {
        this.sendGroupCmd(ElkCMD.MODE, byteArrayOf(
                mode.value.toByte(),
                0x05))
    }

    // 鼓数
    fun groupSetDrums(value: Int) {
        this.sendGroupCmd(ElkCMD.PHONE_MAI_RHYTHM, byteArrayOf(value.toHex()))

    }

    // 灯次序
    fun groupSetLineOrder(line: List<Int>) {
        this.sendGroupCmd(ElkCMD.SEQ, byteArrayOf(line[0].toHex(), line[1].toHex(), line[2].toHex()))
    }

    //设置组冷暖
    fun groupSetWarmAndCold(warm: Int, cold: Int) {
        this.sendGroupCmd(ElkCMD.COLOR, byteArrayOf(0x02, warm.toHex(), cold.toHex()))

    }

    // 设置组单色
    fun groupSetMonochrome(value: Int) {
        this.sendGroupCmd(ElkCMD.COLOR, byteArrayOf(0x01, value.toHex()))

    }

    fun groupSetTimingArray(timing: List<ELKTiming>) {

    }

    /**
     * A call during an open bind window is ignored. The window closes after about 1200 ms, after
     * which acks no longer add devices and other MACs are parsed again.
     */
    fun bind(macAddress: ByteArray, tID: ByteArray, name: String? = null) {

        if (!isInWorking) {

            isInWorking = true
            mWorkingMacAddress = macAddress
            if (name != null) {
                mAddDeviceName = name
            }
            val data = byteArrayOf(0x88.toByte())
            val macData = insertItem(data, 0, macAddress)
            val bindData = insertItem(macData, macData.size, tID)

            this.sendCmd(tID, ElkCMD.BIND, bindData)

            handler.postDelayed({
                mService?.mainHandler?.post {
                    isInWorking = false
                    mWorkingMacAddress = null
                    mAddDeviceName = null
                }
            }, mWorkTimeOut)
        }
    }

    /**
     * Uses the same BIND command as bind and differs only in the 0x55 marker byte. It does not
     * open a bind window.
     */
    fun unBind(macAddress: ByteArray, tID: ByteArray) {
        val data = byteArrayOf(0x55.toByte())
        val macData = insertItem(data, 0, macAddress)
        val unBindData = insertItem(macData, macData.size, tID)

        this.sendCmd(tID, ElkCMD.BIND, unBindData)
    }

    fun assignGroup(tid: ByteArray, gid: ByteArray) {

        val data = byteArrayOf(0x88.toByte())
        val groupData = insertItem(data, 1, gid)

        this.sendCmd(tid, ElkCMD.SET_GROUP, groupData)
    }

    /**
     * Identical to assignGroup except for the 0x55 marker byte.
     */
    fun removeGroup(tid: ByteArray, gid: ByteArray) {

        val data = byteArrayOf(0x55.toByte())
        val groupData = insertItem(data, 1, gid)
        this.sendCmd(tid, ElkCMD.SET_GROUP, groupData)
    }

    /**
     * The group id serves as both the address and the payload, so every bulb listening on that
     * group receives the removal.
     */
    fun removeGroup(gid: ByteArray) {

        val data = byteArrayOf(0x55.toByte())
        val groupData = insertItem(data, 1, gid)

        this.sendCmd(gid, ElkCMD.SET_GROUP, groupData)
    }

}
