/*
 * Keeps track of the Bluetooth LE lamps found by scanning, decides which ones to connect, and
 * sends lighting commands to them. Each scan result goes to dealWithScanResult, which records the
 * device in deviceList, in the search and buffer lists and, while manual adding is on, in
 * addDeviceList. It then applies the connect policy: the selected device or group, or the auto or
 * memory connect type, with a cap of six connections. BleManager callbacks write each device's
 * state and write characteristic back into deviceList and send broadcasts through the attached
 * service. A repeating timer started by startTimer prunes the search list so it marks who is
 * online. Command methods go through BulbSendCmdUtils in broadcast mode, and otherwise to each
 * device returned by getCurrentDeviceList.
 */
package com.calderio.lotusecho.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.exception.BleException
import com.drake.logcat.LogCat
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.ble.bulb.BulbSendCmdUtils
import com.calderio.lotusecho.ble.device.connect.BlePackagingDevice
import com.calderio.lotusecho.database.ELKTiming
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.addNewDevice
import com.calderio.lotusecho.util.containCurrentDeviceOrGroup
import com.calderio.lotusecho.util.currentIsBroadcast
import com.calderio.lotusecho.util.deviceIDArrayFor
import com.calderio.lotusecho.util.findDevice
import com.calderio.lotusecho.util.hasCurDevice
import com.calderio.lotusecho.util.idFromAddress
import com.calderio.lotusecho.util.isHasAddedDevice
import com.calderio.lotusecho.util.scheduleDelayCycle
import com.calderio.lotusecho.util.sendAddDeviceSearchChange
import com.calderio.lotusecho.util.sendBleOnlineRefreshBroadcast
import com.calderio.lotusecho.util.sendDatabaseHasChanged
import com.calderio.lotusecho.util.sendDeviceConnectionStateChange
import com.calderio.lotusecho.util.sql.connectDeviceIdList
import com.calderio.lotusecho.util.sql.connectType
import com.calderio.lotusecho.util.sql.currentOPID
import com.calderio.lotusecho.util.sql.isAutoAdd
import com.calderio.lotusecho.util.sql.settingAddConnectID
import com.calderio.lotusecho.util.sql.settingRemoveConnectID
import com.calderio.lotusecho.util.sql.curELKDeviceGroup
import com.calderio.lotusecho.util.sql.curElkDevice
import java.util.TimerTask

/**
 * 设备管理类  负责连接设备，断开设备，发送控制命令等...
 */
object BleTDManager {

    /**
     * One-shot guard for the timer tick. It is set after one refresh broadcast has been sent for
     * "nothing seen", so later empty ticks stay silent. It is cleared again as soon as any device
     * shows up.
     */
    internal var isPostEmptyMessage = false

    /**
     * Supplies mainHandler and the context for every broadcast. While it is null, every
     * `service?.mainHandler?.post` block is skipped.
     */
    internal var service: BluetoothService? = null

    private var isAddDevice = false

    internal var timerTask: TimerTask? = null

    /**
     * Every device ever seen by a scan, one entry per address via addDevice. Its `state` and
     * `characteristicW` are the connection record that other methods read.
     */
    private val deviceList = ArrayList<BlePackagingDevice>()

    /**
     * Devices seen since the last timer tick. The tick compares it against searchDeviceList and
     * then clears it.
     */
    internal val bufferDeviceList = ArrayList<BlePackagingDevice>()

    /**
     * Devices still regarded as present. A device stays here only if it also reached
     * bufferDeviceList during the latest timer period.
     */
    internal val searchDeviceList = ArrayList<BlePackagingDevice>()

    private val addDeviceList = ArrayList<BlePackagingDevice>()

    /**
     * Builds a new list on each call, so callers can iterate it while connection callbacks change
     * deviceList.
     */
    fun getConnectedDeviceArray() =
        ArrayList<BlePackagingDevice>().apply {
            this@BleTDManager.deviceList.forEach {
                if (it.state == BlePackagingDevice.BleConnectState.DEVICE_STATE_CONNECTED.state) {
                    this.add(it)
                }
            }
        }

    fun attachService(service: BluetoothService) {
        this.service = service
    }

    /**
     * Turning manual adding off drops the candidates collected so far, so the next add session
     * starts empty.
     */
    fun setIsAddDevice(isAddDevice: Boolean) {
        this.isAddDevice = isAddDevice
        if (!isAddDevice) {
            addDeviceList.clear()
        }
    }

    fun isAddDevice() = isAddDevice

    /**
     * Scan results are recorded in the search, buffer and main lists before any connect decision,
     * so online tracking works even for devices that are never connected.
     */
    fun dealWithScanResult(bleDevice: BleDevice) {
        //处理三个队列
        addDeviceForSearchList(bleDevice)
        addDeviceForBufferList(bleDevice)
        val blePackagingDevice = addDevice(bleDevice)

        //允许自动添加并且当前设备已经添加到数据库
        var isAdded = true
        // `isAdded` starts as true, so when this branch is skipped, or auto add is off, the device
        // still goes on to the connect step below. Only a failed addNewDevice blocks the
        // connection.
        if (isHasAddedDevice(blePackagingDevice)) {
            if (isAutoAdd()) {
                isAdded = addNewDevice(
                    blePackagingDevice,
                    isHasMicroPhone = LPBleHelper.isSupportedMic(blePackagingDevice.bleDevice.name),
                    isHasSceneDiy = LPBleHelper.isSupportedScenesDIY(blePackagingDevice.bleDevice.name),
                    isHasBuiltinScene = LPBleHelper.isSupportedBuiltInScene(blePackagingDevice.bleDevice.name)
                )
                if (isAdded) {
                    service?.mainHandler?.post {
                        sendDatabaseHasChanged(BleTDManager.service)
                    }
                }
            }
            //手动添加  并且当前状态不能为自动添加状态
            if (isAddDevice && !isAutoAdd()) {
                // The return value is true only when the device was newly put into addDeviceList.
                // The add-device screen is therefore notified once per new candidate, not on every
                // advertisement.
                val isExistsDevice = addDeviceForAddDeviceList(bleDevice)
                if (isExistsDevice) {
                    service?.mainHandler?.post {
                        sendAddDeviceSearchChange(BleTDManager.service)
                    }
                }
            }
        }
        // Counts devices in the CONNECTED state only. For example, with 5 connected a sixth
        // connection is tried; with 6 nothing is done. Devices still connecting do not count
        // toward the cap.
        if (isAdded && connectedDeviceList().size < 6) {
            //连接设备
            connectDevice(blePackagingDevice)
        }
    }

    /**
     * Gives the last entry whose address matches, or null when none does.
     */
    fun findDevice(address: String): BlePackagingDevice? {
        return deviceList.stream().filter {
            it.bleDevice.device.address == address
        }.toList().findLast { true }
    }

    fun findAddDevice(address: String): BlePackagingDevice? {
        return addDeviceList.stream().filter {
            it.bleDevice.device.address == address
        }.toList().findLast { true }
    }

    /**
     * Gets or creates the entry for this scan result, so deviceList holds at most one entry per
     * found device. New entries start as DISCONNECTED.
     */
    private fun addDevice(device: BleDevice): BlePackagingDevice {
        var bleDevice = findDevice(device, BleTDManager.deviceList)
        if (bleDevice == null) {
            bleDevice = BlePackagingDevice(
                device,
                BlePackagingDevice.BleConnectState.DEVICE_STATE_DISCONNECTED.state
            )
            this.deviceList.add(bleDevice)
        }
        return bleDevice
    }

    /**
     * A device that is only CONNECTING gives false here, unlike deviceIsOnline.
     */
    fun deviceIsConnected(address: String): Boolean {
        if (this.deviceList.isEmpty()){
            return false
        }
        for (bleDevice in this.deviceList) {
            if (bleDevice.bleDevice.device.address == address && bleDevice.state == BlePackagingDevice.BleConnectState.DEVICE_STATE_CONNECTED.state) {
                return true
            }
        }
        return false
    }

    /**
     * Only the stored states are reset. No BleManager disconnect is issued, so this records a loss
     * of links rather than causing one.
     */
    fun deviceAllDisConnected() {
        deviceList.stream().filter {
            it.state != BlePackagingDevice.BleConnectState.DEVICE_STATE_DISCONNECTED.state
        }.toList().forEach {
            it.state = BlePackagingDevice.BleConnectState.DEVICE_STATE_DISCONNECTED.state
        }
        sendBleOnlineRefreshBroadcast(service)
    }

    fun getSearchAddDeviceList() = this.addDeviceList

    /**
     * True if the address is in the timer-pruned search list, or else if it is currently
     * connected, so a connected device counts as found even when its advertisements stop.
     */
    fun deviceIsSearched(address: String): Boolean {
        //先遍历 定时器为查询到的设备
        var isSearch = false
        for (bleDevice in this.searchDeviceList) {
            if (bleDevice.bleDevice.device.address == address) {
                isSearch = true
            }
        }
        //再遍历全局为查询到已经连接的设备
        return if (!isSearch) {
            deviceIsConnected(address)
        } else isSearch
    }

    /**
     * The entry is added only when hasCurDevice returns true for this device and list. The same
     * pattern is used in the two methods below.
     */
    private fun addDeviceForBufferList(bleDevice: BleDevice) {
        bufferDeviceList!!.apply {
            if (hasCurDevice(bleDevice, this)) {
                this.add(BlePackagingDevice(bleDevice))
            }
        }
    }

    private fun addDeviceForSearchList(bleDevice: BleDevice) {
        this.searchDeviceList!!.apply {
            if (hasCurDevice(bleDevice, this)) {
                this.add(BlePackagingDevice(bleDevice))
            }
        }
    }

    private fun addDeviceForAddDeviceList(bleDevice: BleDevice): Boolean {
        var isExistsDevice = false
        addDeviceList!!.apply {
            if (hasCurDevice(bleDevice, this)) {
                isExistsDevice = true
                this.add(BlePackagingDevice(bleDevice))
            }
        }
        return isExistsDevice
    }

    /**
     * With a device or group selected (currentOPID not empty), only its members are connected, and
     * only when idFromAddress gives a real id (not -1). Otherwise the stored connect type decides.
     */
    private fun connectDevice(bleDevice: BlePackagingDevice) {
        if (currentOPID().isNotEmpty()) {
            //只连接当前选中的设备或组内的设备
            if (containCurrentDeviceOrGroup(bleDevice.bleDevice.device.address)) {
                //记录连接的设备id, 超出上限的设备会被断开
                val id = idFromAddress(bleDevice.bleDevice.device.address!!)
                if (id != -1L) {
                    addConnectID(id)
                    doConnect(bleDevice)
                }
            }
        } else {
            //非选中情况 连接设备策略处理
            this.connectDeviceList(bleDevice)
        }
    }

    /**
     * Connects only when the given object is in deviceList and is DISCONNECTED. Devices already
     * connecting or connected are never connected twice. The lock makes this check and the start
     * of the connection happen as one step across threads.
     */
    fun doConnect(bleDevice: BlePackagingDevice) {
        synchronized(locker) {
            deviceList.stream().filter {
                it == bleDevice && it.state == BlePackagingDevice.BleConnectState.DEVICE_STATE_DISCONNECTED.state
            }.toList().forEach {
                connect(it)
            }
        }
    }

    private val locker = Object()

    /**
     * Each callback sends a refresh broadcast and a per-address state change, then mirrors the new
     * state into deviceList through updateDeviceConnectState.
     */
    private fun connect(device: BlePackagingDevice) {
        BleManager.getInstance().connect(device.bleDevice, object : BleGattCallback() {
            override fun onStartConnect() {
                LogCat.d("正在连接设备...", "BleTDManager")
                sendBleOnlineRefreshBroadcast(BleTDManager.service)
                sendDeviceConnectionStateChange(
                    BleTDManager.service,
                    device.bleDevice.device.address,
                    BlePackagingDevice.BleConnectState.DEVICE_STATE_CONNECTING.state
                )
                // Marks the device CONNECTING, which deviceIsOnline already treats as online.
                // doConnect will then skip it until it returns to DISCONNECTED.
                updateDeviceConnectState(
                    device.bleDevice.device.address,
                    BlePackagingDevice.BleConnectState.DEVICE_STATE_CONNECTING.state
                )
            }

            override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                LogCat.d("连接设备失败...${bleDevice.device.address}", "BleTDManager")
                sendBleOnlineRefreshBroadcast(BleTDManager.service)
                sendDeviceConnectionStateChange(
                    BleTDManager.service,
                    device.bleDevice.device.address,
                    BlePackagingDevice.BleConnectState.DEVICE_STATE_DISCONNECTED.state
                )
                // Passing no characteristic clears `characteristicW`, so a failed device keeps no
                // stale write target.
                updateDeviceConnectState(
                    device.bleDevice.device.address,
                    BlePackagingDevice.BleConnectState.DEVICE_STATE_DISCONNECTED.state
                )
            }

            override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
                LogCat.d("连接设备成功..." + bleDevice.device.address + "..." + status, "BleTDManager")
                sendBleOnlineRefreshBroadcast(BleTDManager.service)
                sendDeviceConnectionStateChange(
                    BleTDManager.service,
                    bleDevice.device.address,
                    BlePackagingDevice.BleConnectState.DEVICE_STATE_CONNECTED.state
                )
                //查找写入用的特征值
                for (gattService in gatt.services) {
                    for (characteristic in gattService.characteristics) {
                        if (characteristic.uuid.toString() == "0000fff3-0000-1000-8000-00805f9b34fb") {
                            updateDeviceConnectState(
                                bleDevice.device.address,
                                BlePackagingDevice.BleConnectState.DEVICE_STATE_CONNECTED.state,
                                characteristic
                            )
                        }
                    }
                }
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                bleDevice: BleDevice,
                gatt: BluetoothGatt,
                status: Int
            ) {
                LogCat.d("设备断开成功...$status", "BleTDManager")
                sendBleOnlineRefreshBroadcast(BleTDManager.service)
                sendDeviceConnectionStateChange(
                    BleTDManager.service,
                    device.bleDevice.device.address,
                    BlePackagingDevice.BleConnectState.DEVICE_STATE_DISCONNECTED.state
                )
                // Clears the write characteristic as well, because the default `ic` of null
                // overwrites it.
                updateDeviceConnectState(
                    device.bleDevice.device.address,
                    BlePackagingDevice.BleConnectState.DEVICE_STATE_DISCONNECTED.state
                )
            }
        })
    }

    /**
     * Always overwrites `characteristicW`, even with null, on every entry that has this address.
     */
    internal fun updateDeviceConnectState(
        address: String,
        state: Int,
        ic: BluetoothGattCharacteristic? = null
    ) {
        deviceList.stream().filter {
            it.bleDevice.device.address == address
        }.toList().forEach {
            it.state = state
            it.characteristicW = ic
        }
    }

    /**
     * Same result as findDevice(address): the last matching entry, or null when none matches.
     */
    fun getTargetDevice(address: String): BlePackagingDevice? {
        var device: BlePackagingDevice? = null
        deviceList.stream().filter {
            it.bleDevice.device.address == address
        }.toList().forEach {
            device = it
        }
        return device
    }

    /**
     * Only the AUTO and MEMORY connect types lead to a connection. Any other stored value leaves
     * the device alone.
     */
    private fun connectDeviceList(bleDevice: BlePackagingDevice) {
        synchronized(deviceList) {
            //存储下当前的连接规则
            val currentConnectType = connectType()
            when (currentConnectType) {
                //自动连接
                AppConstant.ConnectType.AUTO_CONNECT_TYPE.type -> {
                    autoConnectDevice(bleDevice)
                }

                //记忆连接
                AppConstant.ConnectType.MEMORY_CONNECT_TYPE.type -> {
                    memoryConnectDevice(bleDevice)
                }
            }
        }
    }

    /**
     * Auto connect records the id before connecting. addConnectID may therefore disconnect older
     * entries that go past the limit of six.
     */
    private fun autoConnectDevice(bleDevice: BlePackagingDevice) {
        val id = idFromAddress(bleDevice.bleDevice.device.address)
        if (id != -1L) {
            addConnectID(id)
            doConnect(bleDevice)
        }
    }

    //记忆连接设备  只有上次连接过的设备才会去连接
    private fun memoryConnectDevice(device: BlePackagingDevice) {
        var isContain = false
        connectDeviceIdList().stream().filter {
            it == device.bleDevice.device.address
        }.toList().findLast { true }?.let {
            isContain = true
        }
        if (isContain) {
            doConnect(device)
        }
    }

    //遍历搜索列表  只保留被定时器检测到的设备
    internal fun updateDeviceList() {
        // deleteList collects the entries that stay. For example, if the search list holds A and B
        // and only A was seen during this period, the search list ends up holding only A.
        val deleteList = ArrayList<BlePackagingDevice>()
        for (bleDevice in this.searchDeviceList) {
            var isOnline = false
            for (element in bufferDeviceList) {
                if (element.bleDevice.device.address == bleDevice.bleDevice.device.address) {
                    isOnline = true
                }
            }
            if (isOnline) {
                deleteList.add(bleDevice)
            }
        }
        this.searchDeviceList.clear()
        this.searchDeviceList.addAll(deleteList)
    }

    /**
     * Only devices in the CONNECTED state are returned. The connection cap in dealWithScanResult
     * relies on this.
     */
    private fun connectedDeviceList(): List<BlePackagingDevice> {
        val connectedDeviceList = ArrayList<BlePackagingDevice>()
        deviceList.stream().filter {
            it.state == BlePackagingDevice.BleConnectState.DEVICE_STATE_CONNECTED.state
        }.toList().forEach {
            connectedDeviceList.add(it)
        }
        return connectedDeviceList
    }

    /* 定时器 主要是循环判断设备是否在线  */
    fun startTimer() {
        endTimer()
        // The handle is kept at once, so a second startTimer before the first run still cancels
        // this timer.
        timerTask = LPBleHelper.delayExecuteDeviceOnlineTimer().scheduleDelayCycle(
            LPBleHelper.delayExecuteDeviceOnlinePeriod(),
        ) {
            // startTimer has already kept this task's handle; this only fills it in if it is empty.
            if (this.timerTask == null) {
                this.timerTask = it
            }
            // The list work is posted to the main handler, so pruning and clearing run on that
            // thread. If service or its handler is missing, that tick does nothing.
            service?.mainHandler?.post {
                if (bufferDeviceList.size == 0 && searchDeviceList.size == 0) {
                    if (isPostEmptyMessage) {
                        return@post
                    }
                    isPostEmptyMessage = true
                    sendBleOnlineRefreshBroadcast(service)
                } else {
                    isPostEmptyMessage = false
                    // Pruning must happen before the buffer is cleared. A device that is not
                    // scanned again before the next tick is then dropped from searchDeviceList.
                    this.updateDeviceList()
                    this.bufferDeviceList.clear()
                    sendBleOnlineRefreshBroadcast(service)
                }
            }
        }
    }

    /**
     * Any state other than DISCONNECTED counts as online, including CONNECTING. Unknown addresses
     * give false.
     */
    fun deviceIsOnline(address: String): Boolean {
        val device = findDevice(address)
        return if (device != null) device.state != BlePackagingDevice.BleConnectState.DEVICE_STATE_DISCONNECTED.state else false
    }

    /**
     * Does nothing for an address that is not in deviceList. The stored state changes later, when
     * the onDisConnected callback arrives.
     */
    fun cancelConnect(address: String) {
        val bleDevice = findDevice(address)?.bleDevice
        when (bleDevice) {
            null -> {

            }

            else -> {
                BleManager.getInstance().disconnect(bleDevice)
            }
        }
    }

    /**
     * The ids from deviceIDArrayFor are first removed and then added again, so each is stored only
     * once. After the reversal, entries at index 6 and later are cut. For example, with 8 stored
     * entries the first two of the stored order are disconnected and removed.
     */
    fun addConnectID(id: Long) {
        val idArray = deviceIDArrayFor(id)
        idArray.forEach {
            settingRemoveConnectID(it)
        }
        idArray.forEach {
            settingAddConnectID(it)
        }
        val connectArray = connectDeviceIdList().toMutableList()
        connectArray.reverse()
        //超出连接上限的设备id生成新的集合
        val removeList = ArrayList<String>().apply {
            for ((index, item) in connectArray.withIndex()) {
                if (index >= 6) {
                    this.add(item)
                }
            }
        }.toList()
        //遍历断开超出连接上限的设备
        removeList.forEach {
            cancelConnect(it)
            settingRemoveConnectID(it)
        }
    }

    /**
     * Collects the entries of the current group's members, then the entry of the current device.
     * Only devices seen by a scan in this session can be returned, whatever their connection
     * state.
     */
    private fun getCurrentDeviceList(): MutableList<BlePackagingDevice> {
        val devices = ArrayList<BlePackagingDevice>()
        curELKDeviceGroup?.apply {
            if (this.devices.size > 0) {
                for (item in deviceList) {
                    for (device in this.devices) {
                        if (item.bleDevice.device.address == device.addressId) {
                            devices.add(item)
                        }
                    }
                }


            }
        }
        curElkDevice?.apply {
            for (item in deviceList) {
                if (item.bleDevice.device.address == this.addressId) {
                    devices.add(item)
                }
            }
        }
        return devices
    }


    /**
     * Cancelling the task and nulling the handle lets startTimer call this every time without
     * harm.
     */
    fun endTimer() {
        this.timerTask?.cancel()
        this.timerTask = null
    }

    /**
     * Scanning is stopped before BleManager is destroyed. The timer is ended so no tick posts work
     * after shutdown.
     */
    fun onDestroy() {
        if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan()
        }
        endTimer()
        BleManager.getInstance().destroy()
    }


    /**
     * Each command method below follows one pattern. In broadcast mode the command goes through
     * BulbSendCmdUtils; otherwise it goes to each device from getCurrentDeviceList.
     */
    fun setBrightness(brightness: Int) {
        if (currentIsBroadcast()) {
            BulbSendCmdUtils.setBrightness(brightness)
        } else {
            getCurrentDeviceList().forEach {
                it.brightness(brightness)
            }
        }

    }

    fun setSpeed(speed: Int) {
        if (currentIsBroadcast()) {
            BulbSendCmdUtils.setSpeed(speed)
        } else {
            getCurrentDeviceList().forEach {
                it.speed(speed)
            }
        }
    }

    fun setRGBMode(mode: AppConstant.ELKRGBMode) {
        if (currentIsBroadcast()) {
            BulbSendCmdUtils.setRGBMode(mode)
        } else {
            getCurrentDeviceList().forEach {
                it.rgbMode(mode)
            }
        }
    }

    /**
     * Has no broadcast branch, so it always goes to the current devices.
     */
    fun setSymphonyMode(mode: Int) {
        getCurrentDeviceList().forEach {
            it.setSymphonyMode(mode)
        }
    }

    fun setSceneDIY(scene: LEDSceneDIY) {
        if (currentIsBroadcast()) {

        } else {
            getCurrentDeviceList().forEach {
                it.setSceneDIY(scene)
            }
        }

    }

    fun getSceneDIY() {
        if (currentIsBroadcast()) {

        } else {
            getCurrentDeviceList().forEach {
                it.getSceneDIY()
            }
        }
    }

    fun setSymphonyScene(mode: AppConstant.ELKSymphonyScene) {
        if (currentIsBroadcast()) {

        } else {
            getCurrentDeviceList().forEach {
                it.setSymphonyScene(mode)
            }
        }

    }

    fun warmCold(warm: Int, cold: Int) {
        if (currentIsBroadcast()) {
            BulbSendCmdUtils.setWarmAndCold(warm, cold)
        } else {
            getCurrentDeviceList().forEach {
                it.warmCold(warm, cold)
            }
        }
    }

    fun setMonochrome(value: Int) {
        if (currentIsBroadcast()) {
            BulbSendCmdUtils.setMonochrome(value)
        } else {
            getCurrentDeviceList().forEach {
                it.monochrome(value)
            }
        }

    }

    fun way2Mode(mode: AppConstant.ELKWay2Mode) {
        if (currentIsBroadcast()) {

        } else {
            getCurrentDeviceList().forEach {
                it.way2Mode(mode)
            }
        }
    }

    fun way1Mode(mode: AppConstant.ELKWay1Mode) {
        if (currentIsBroadcast()) {

        } else {
            getCurrentDeviceList().forEach {
                it.way1Mode(mode)
            }
        }
    }

    fun setCEMode(mode: AppConstant.ELKCEMode) {
        if (currentIsBroadcast()) {

        } else {
            getCurrentDeviceList().forEach {
                it.setCEMode(mode)
            }
        }
    }

    fun open(on: Boolean) {
        if (currentIsBroadcast()) {
            BulbSendCmdUtils.open(on)
        } else {
            getCurrentDeviceList().forEach {
                it.open(on)
            }
        }
    }

    fun setRGBColor(r: Int, g: Int, b: Int) {
        if (currentIsBroadcast()) {
            BulbSendCmdUtils.setRGBColor(r, g, b)
        } else {
            getCurrentDeviceList().forEach {
                it.sendRGBColor(r, g, b)
            }
        }

    }

    fun setRGBColorForAudio(r: Int, g: Int, b: Int) {
        if (currentIsBroadcast()) {
            BulbSendCmdUtils.setRGBColorForAudio(r, g, b)
        } else {
            getCurrentDeviceList().forEach {
                it.sendRGBColorForAudio(r, g, b)
            }
        }

    }

    fun micRhythmMode(mode: AppConstant.ELKMicRhythmMode) {
        if (currentIsBroadcast()) {
            BulbSendCmdUtils.setMicRhythmMode(mode)
        } else {
            getCurrentDeviceList().forEach {
                it.micRhythmMode(mode)
            }
        }

    }

    fun sens(value: Int) {
        if (currentIsBroadcast()) {
            BulbSendCmdUtils.setSensitivity(value)
        } else {
            getCurrentDeviceList().forEach {
                it.sens(value)
            }
        }
    }

    fun lineOrder(line: List<Int>) {
        if (currentIsBroadcast()) {

        } else {
            getCurrentDeviceList().forEach {
                it.lineOrder(line)
            }
        }
    }

    fun setMusicRhythmMode(mode: AppConstant.ELKMicRhythmMode) {
        if (currentIsBroadcast()) {
            BulbSendCmdUtils.setMusicRhythmMode(mode)
        } else {
            getCurrentDeviceList().forEach {
                it.musicRhythmMode(mode)
            }
        }
    }

    fun setSymphonyMicRhythmMode(mode: AppConstant.ELKSymphonyMicRhythmMode) {
        if (currentIsBroadcast()) {

        } else {
            getCurrentDeviceList().forEach {
                it.symphonyMicRhythmMode(mode)
            }
        }
    }

    /**
     * A zero value is dropped unless `ignoreZero` is false. For example, setDrums(0, 2) sends
     * nothing, while setDrums(0, 2, false) sends it.
     */
    fun setDrums(value: Int, rhythmModeIndex: Int, ignoreZero: Boolean = true) {
        if (value == 0 && ignoreZero){
            return
        }
        if (currentIsBroadcast()) {
            BulbSendCmdUtils.setDrums(value, rhythmModeIndex)
        } else {
            getCurrentDeviceList().forEach {
                it.drums(value, rhythmModeIndex)
            }
        }

    }

    fun setPointSetting(pointSetting: Int) {
        if (currentIsBroadcast()) {

        } else {
            getCurrentDeviceList().forEach {
                it.pointSetting(pointSetting)
            }
        }
    }

    fun setCopperWireMode(mode: Int) {
        if (currentIsBroadcast()) {

        } else {
            getCurrentDeviceList().forEach {
                it.setCopperWireMode(mode)
            }
        }
    }

    fun setTimingArray(timingArray: List<ELKTiming>) {
        if (currentIsBroadcast()) {
            BulbSendCmdUtils.setTimingArray(timingArray)
        } else {
            getCurrentDeviceList().forEach {
                it.setTimingArray(timingArray)
            }
        }
    }

    /**
     * The request is sent only when a single device is selected. With only a group selected,
     * nothing is sent.
     */
    fun getTimingArray() {
        if (currentIsBroadcast()) {

        } else {
            if (curElkDevice != null) {
                getCurrentDeviceList().forEach {
                    it.getTimingArray()
                }
            }
        }
    }


}
