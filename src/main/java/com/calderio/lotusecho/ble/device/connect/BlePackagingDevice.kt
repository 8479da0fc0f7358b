/*
 * Wraps one connected lamp for sending and reading protocol frames over BLE, using a single
 * characteristic for both writes and reads. Public setters build a frame through the current
 * IAchieve encoder and pass it to command. command writes the frame only when the isReady gate is
 * open, then keeps the gate shut for a per-command delay. Timer lists and scene DIY data go out as
 * multi-frame sequences through the shared dataArray queue, which a repeating task drains while
 * holding the gate shut. Reads are scheduled some time after the matching write, and parsingData
 * hands each reply to the timer or DIY parser, which update app state.
 */
package com.calderio.lotusecho.ble.device.connect

import android.bluetooth.BluetoothGattCharacteristic
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.utils.HexUtil
import com.drake.logcat.LogCat
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.ble.LEDSceneDIY
import com.calderio.lotusecho.ble.LEDTiming
import com.calderio.lotusecho.ble.achieve.E1Achieve
import com.calderio.lotusecho.ble.achieve.E1DIYAchieve
import com.calderio.lotusecho.ble.achieve.E2Achieve
import com.calderio.lotusecho.ble.achieve.IAchieve
import com.calderio.lotusecho.database.ELKTiming
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.formatHexPrefixZero
import com.calderio.lotusecho.util.intToByteArray2
import com.calderio.lotusecho.util.deviceWithAddress
import com.calderio.lotusecho.util.modeFromTiming
import com.calderio.lotusecho.util.sql.timingArray
import com.calderio.lotusecho.util.scheduleDelay
import com.calderio.lotusecho.util.scheduleDelayCycle
import com.calderio.lotusecho.util.sendGetDeviceTimingMessage
import com.calderio.lotusecho.util.toHex
import com.calderio.lotusecho.util.updateCurrentDIYNodeCount
import com.calderio.lotusecho.util.updateCurrentDeviceTimer
import com.calderio.lotusecho.util.updateDeviceSceneNodeCount
import com.swallowsonny.convertextlibrary.toHexString
import java.util.Calendar
import java.util.TimerTask

/**
 * 这个类用来创建当前连接设备的属性
 */
class BlePackagingDevice constructor(
    val bleDevice: BleDevice,
    var state: Int = BleConnectState.DEVICE_STATE_DISCONNECTED.state,
    var characteristicW: BluetoothGattCharacteristic? = null
) : IWayBle, InstructionVersion {
    /**
     * Device type code derived from the advertised name; isContainW and isContainWCT look up their
     * flags from it.
     */
    val type = LPBleHelper.deviceTypeWithName(bleDevice.name)
    private val sendTAG = BlePackagingDevice::class.java.name
    private val diyTAG = ""
    /**
     * How long the write gate stays shut after a single command, passed to scheduleDelay;
     * modifyDelayTime sets it before every sendCmd.
     */
    private var delay = 0L
    /**
     * True after sendRGBColor, false after sendRGBColorForAudio. Other COLOR commands reuse
     * whichever was set last, so this flag decides whether a COLOR frame gets the 100 or the 10
     * delay.
     */
    private var isColorCMD = false

    // 用来判断当前是否可以给硬件发送信息的标记
    private var isReady = true
    /**
     * Starts as E1 to match the E1Achieve default below. Change it only through setCMDVersion,
     * which keeps the version and the encoder in step.
     */
    private var instructionVersion: AppConstant.ProtocolVersion = AppConstant.ProtocolVersion.E1
    private var achieve: IAchieve = E1Achieve()

    // 待依次发送的指令队列
    private val dataArray = mutableListOf<ByteArray>()

    /**
     * 当连接当前设备支持场景diy的时候返回ture
     * 不支持就false
     */
    fun isSupportedScenesDIY(): Boolean {
        return LPBleHelper.isSupportedScenesDIY(bleDevice.name)
    }

    /**
     * 是否含w
     */
    fun isContainW(): Boolean {
        return AppConstant.BleDeviceType.fromValue(type).isContainW
    }

    /**
     *  是否含wct
     */
    fun isContainWCT(): Boolean {
        return AppConstant.BleDeviceType.fromValue(type).isContainWCT
    }

    /**
     * 当前连接的设备支持内置场景的时候返回ture
     * 不支持就false
     */
    fun isSupportedBuiltInScene(): Boolean {
        return LPBleHelper.isSupportedBuiltInScene(bleDevice.name)
    }

    /**
     * Connection states carried as ints in state. The constructor default is DISCONNECTED (4), so
     * a new wrapper starts disconnected until its owner updates state.
     */
    enum class BleConnectState(val state: Int) {
        /**
         * 正在连接
         */
        DEVICE_STATE_CONNECTING(1),

        /**
         * 连接上了
         */
        DEVICE_STATE_CONNECTED(2),

        /**
         * 正在断开
         */
        DEVICE_STATE_DISCONNECTING(3),

        /**
         * 断开了
         */
        DEVICE_STATE_DISCONNECTED(4)
    }

    /** *
     *     找到对应的版本之后选择不同协议搜索下命令的版本给achieve赋值
     * */
    private fun getCMDVersion() {
        // The when is used as an expression, so it must cover every ProtocolVersion value. Each
        // call builds a fresh encoder, even if the version has not changed.
        achieve = when (instructionVersion) {
            AppConstant.ProtocolVersion.E1 -> E1Achieve()

            AppConstant.ProtocolVersion.E2 -> E2Achieve()
        }
    }

    /**
     * 修改版本号
     */
    fun setCMDVersion(cmdVersion: AppConstant.ProtocolVersion): BlePackagingDevice {
        instructionVersion = cmdVersion
        getCMDVersion()
        // Returns this so the call can be chained after construction.
        return this
    }

    /**
     * 发送命令
     * @param bs ByteArray
     */
    private fun command(bs: ByteArray) {
        // When the gate is shut the frame is dropped, not queued. A second command sent within the
        // first one's delay never reaches the lamp, and neither does any command sent while a
        // multi-frame sequence is draining.
        if (isReady) {
            isReady = false
            writeValue(bs)
            // With delay 0 (any non-COLOR command) the gate reopens as soon as the scheduled block
            // runs. COLOR frames keep it shut for 100 after sendRGBColor or 10 after
            // sendRGBColorForAudio.
            scheduleDelay(delay) {
                isReady = true
            }
        }
    }

    /**
     * 向设备发送数据
     */
    private fun writeValue(bs: ByteArray) {
        LogCat.d("当前发送的指令是" + bs.toHexString(true), sendTAG)
        // With no characteristic set, the frame is logged but nothing is written and no error is
        // raised.
        characteristicW?.let {
            BleManager.getInstance().write(
                bleDevice,
                it.service.uuid.toString(),
                it.uuid.toString(),
                bs,
                object : BleWriteCallback() {
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                        LogCat.d("")
                    }

                    override fun onWriteFailure(exception: BleException) {
                        LogCat.d("")
                    }
                })
        }
    }

    /**
     * 接收设备返回的数据
     */
    private fun readValue() {
        // Reads from the same characteristic used for writes. A successful read goes to
        // parsingData with this device's address; a failure is only logged.
        characteristicW?.let {
            BleManager.getInstance().read(
                bleDevice,
                it.service.uuid.toString(),
                it.uuid.toString(),
                object : BleReadCallback() {
                    override fun onReadSuccess(data: ByteArray) {
                        parsingData(bleDevice.device.address, data)
                        LogCat.d("" + data.toHexString(false) + "}", "aaaaa")
                    }

                    override fun onReadFailure(exception: BleException) {
                        LogCat.d("读取设备定时失败" + exception.description, sendTAG)
                    }
                })
        }
    }

    /**
     * 获取定时列表
     */
    fun getTimingArray() {
        // Both frames go into sendCombinationCMD, which writes the first at once and the second
        // one cycle of 2t later, where t is delayExecuteTimeForTimer.
        sendCombinationCMD(mutableListOf<ByteArray>().apply {
            add(
                achieve.achieve(
                    AppConstant.ElkCMD.TIMER_SWITCH, byteArrayOf()
                )
            )
            add(
                achieve.achieve(
                    AppConstant.ElkCMD.TIMER_SWITCH, byteArrayOf()
                )
            )
        })
        // The frames go out at 0 and 2t, so the reads at t and 3t each come one t after a write.
        // Each reply passes through parsingData.
        scheduleDelay(LPBleHelper.delayExecuteTimeForTimer()) {
            readValue()
        }
        scheduleDelay(LPBleHelper.delayExecuteTimeForTimer() * 3) {
            readValue()
        }
    }

    /**
     * 发送组合指令
     * @param timingDataArray MutableList<ByteArray>
     */
    private fun sendCombinationCMD(timingDataArray: MutableList<ByteArray>) {
        // If a sequence is already draining, the whole list is discarded. Otherwise the frames
        // join dataArray, the first is written at once, and a repeating task writes the next one
        // every 2t. For three frames the writes happen at 0, 2t and 4t; at 6t the queue is empty,
        // so the gate reopens and the task cancels itself.
        if (isReady) {
            timingDataArray.forEach {
                dataArray.add(it)
            }
            // dataArray is also drained by sendSceneDIYData's task. Both entry points check
            // isReady before adding to it.
            when (dataArray.isNotEmpty()) {
                true -> {
                    dataArray.removeFirst()
                }

                else -> {
                    null
                }
            }?.let {
                isReady = false
                writeValue(it)
                scheduleDelayCycle(
                    LPBleHelper.delayExecuteTimeForTimer() * 2, LPBleHelper.delayExecuteTimeForTimer() * 2
                ) { task ->
                    when (dataArray.isNotEmpty()) {
                        true -> {
                            dataArray.removeFirst()
                        }

                        else -> {
                            null
                        }
                    }?.let {
                        writeValue(it)
                    } ?: run {
                        // Reached only once the queue is empty; until then every other send is
                        // refused.
                        isReady = true
                        task.cancel()
                    }
                }
            }
        }
    }

    /**
     * 处理接收到的数据
     */
    private fun parsingData(macAddress: String, data: ByteArray) {
        // Replies shorter than four bytes are ignored, and only frames whose first byte is 0x7e
        // are handled. Byte 2 is compared with the TIMER_SWITCH or GET_SCENE_DIY command value to
        // pick the parser, and any other reply is dropped.
        if (data.size < 4) return
        when (data[0]) {
            0x7e.toByte() -> {
                if (data[2] == AppConstant.ElkCMD.TIMER_SWITCH.getValue().toByte()) {
                    parsingTimingDataE1(data)
                } else if (data[2] == AppConstant.ElkCMD.GET_SCENE_DIY.getValue().toByte()) {
                    parsingSceneDIYDataE1(macAddress, data)
                }
            }
        }
    }


    /**
     * 设置场景diy
     * @param ledSceneDIY LEDSceneDIY
     */
    fun setSceneDIY(ledSceneDIY: LEDSceneDIY) {
        // Every frame is built first, and the checksum is patched into the start frame last. The
        // sum covers all frames, including the start frame itself with its checksum bytes still 0.
        LogCat.d("", diyTAG)
        /**
         * 第一条是开始指令、中间是各节点的颜色值、最后一条是结束指令
         */
        val cmdArray = mutableListOf<ByteArray>(
            E1DIYAchieve().achieve(AppConstant.ElkCMD.START_SET_SCENE_DIY, byteArrayOf()).apply {
                (ledSceneDIY.nodeArray.size * 3).toString(16).formatHexPrefixZero()
                    .let { string ->
                        val str1 = string.substring(0, 2)
                        val str2 = string.substring(2, 4)
                        // 4 5 先填0，算出校验位后再填入
                        this[2] = HexUtil.hexToByte(str2)
                        this[3] = HexUtil.hexToByte(str1)
                        this[4] = 0
                        this[5] = 0
                    }
            },
        )
        // Nodes go two per frame, and the frames are numbered from 1. Five nodes give frame 1
        // (nodes 0 and 1), frame 2 (nodes 2 and 3) and frame 3 (node 4 alone, with only its own
        // rgb bytes). Odd indices are skipped because the even index before each one already took
        // it.
        ledSceneDIY.nodeArray.forEachIndexed { index, element ->
            if (index % 2 == 0) {
                val m =
                    if (ledSceneDIY.nodeArray.size > index + 1) ledSceneDIY.nodeArray[index + 1] else null
                m?.let {
                    var str =
                        element.rgb().plus(m.rgb())
                    var chars =byteArrayOf()
                    str.forEach {
                        chars=chars.plus(it.toHex())
                    }
                    cmdArray.add(
                        E1DIYAchieve().achieve(
                            AppConstant.ElkCMD.SET_SCENE_DIY_COLOR,
                            chars,
                            (index / 2 + 1)
                        )
                    )
                } ?: kotlin.run {
                    val m = element.rgb()
                    var chars =byteArrayOf()
                    m.forEach {
                        chars=chars.plus(it.toHex())
                    }
                    cmdArray.add(
                        E1DIYAchieve().achieve(
                            AppConstant.ElkCMD.SET_SCENE_DIY_COLOR,
                            chars,
                            (index / 2 + 1)
                        )
                    )
                }
            }
        }

        // The end frame carries the scene's mode, gradient and speed.
        cmdArray.add(
            E1DIYAchieve().achieve(
                AppConstant.ElkCMD.END_SET_SCENE_DIY, byteArrayOf(
                    ledSceneDIY.mode.value.toHex(),
                    ledSceneDIY.gradient.value.toHex(),
                    ledSceneDIY.speed.toHex()
                )
            )
        )
        //计算校验位
        var cmdSum = 0
        // All bytes of every frame are summed as unsigned values, so a byte of -1 counts as 255,
        // and the low 16 bits are kept. A total of 0x12345 becomes 0x2345, and the two bytes that
        // intToByteArray2 makes from it go into bytes 4 and 5 of the start frame.
        cmdArray.forEach { blockInfo ->
            blockInfo.forEach {
                cmdSum += (it.toInt() and 0xff)
            }
        }
        cmdSum = (cmdSum and 0xffff)
        val checkDigit = intToByteArray2(cmdSum)
        cmdArray[0][4] = checkDigit[0]
        cmdArray[0][5] = checkDigit[1]
        // The patched start frame is still the first element, so it is sent first.
        sendSceneDIYData(cmdArray)
    }

    /**
     * 发送场景diy
     * @param sceneDIYDataArray MutableList<ByteArray>
     */
    private fun sendSceneDIYData(sceneDIYDataArray: MutableList<ByteArray>) {
        // Uses the same queue-and-drain scheme as sendCombinationCMD, with delayExecuteDIYTimer as
        // the period p. For k frames the writes happen at 0, p, up to (k-1)p, and the gate reopens
        // at kp.
        if (isReady) {
            sceneDIYDataArray.forEach {
                dataArray.add(it)
            }
            when (dataArray.isNotEmpty()) {
                true -> {
                    dataArray.removeFirst()
                }

                else -> {
                    null
                }
            }?.let {
                isReady = false
                writeValue(it)
                scheduleDelayCycle(
                    LPBleHelper.delayExecuteDIYTimer(), LPBleHelper.delayExecuteDIYTimer()
                ) {
                    when (dataArray.isNotEmpty()) {
                        true -> {
                            dataArray.removeFirst()
                        }

                        else -> {
                            null
                        }
                    }?.let { data ->
                        writeValue(data)
                    } ?: run {
                        isReady = true
                        it.cancel()
                    }
                }
            }
        }
    }

    /**
     * 解析定时数据
     * @param data ByteArray
     */
    private fun parsingTimingDataE1(data: ByteArray) {
        // Replies of fewer than nine bytes are dropped; parsingTimingData reads bytes 3 to 7.
        if (data.size < 9) return
        parsingTimingData(data)
    }

    /**
     * 解析定时数据
     * @param data ByteArray
     */
    private fun parsingTimingData(data: ByteArray) {
        val hour = data[3]
        val minute = data[4]
        // If hour or minute is 0xff, the reply is skipped and neither the state update nor the
        // message happens.
        if (hour == 0xff.toByte() || minute == 0xff.toByte()) return
        // Byte 7 is split into eight flags from bit 0 upward. For example, 0x05 sets the first and
        // third flags and leaves the rest false.
        val timing = LEDTiming(
            if (data[6] == 0.toByte()) {
                1
            } else {
                2
            },
            hour.toInt(), minute.toInt(),
            (data[7].toInt() and 1) == 1,
            (data[7].toInt() shr 1) and 1 == 1,
            (data[7].toInt() shr 2) and 1 == 1,
            (data[7].toInt() shr 3) and 1 == 1,
            (data[7].toInt() shr 4) and 1 == 1,
            (data[7].toInt() shr 5) and 1 == 1,
            (data[7].toInt() shr 6) and 1 == 1,
            (data[7].toInt() shr 7) and 1 == 1
        )
        // Each reply carries one timer. It is stored before sendGetDeviceTimingMessage runs, so
        // the message always follows the update.
        updateCurrentDeviceTimer(timing)
        sendGetDeviceTimingMessage()
    }

    /**
     * 解析场景diy数据
     * @param macAddress String
     * @param data ByteArray
     */
    private fun parsingSceneDIYDataE1(macAddress: String, data: ByteArray) {
        if (data.size < 9) return
        // When byte 7 is 0x88, the unsigned node count in byte 3 is capped at 50 (0x3c, which is
        // 60, becomes 50) and stored for both the device scene and the current DIY. Any other
        // value calls getSceneDIY again after 10t, where t is delayExecuteTimer. This repeats for
        // as long as replies fail that check.
        if ((data[7].toInt() and 0xff) == 0x88) {
            val count = minOf(data[3].toInt() and 0xff, 50)
            updateDeviceSceneNodeCount(macAddress, count)
            updateCurrentDIYNodeCount(macAddress, count)
        } else {
            scheduleDelay(LPBleHelper.delayExecuteTimer() * 10) {
                getSceneDIY()
            }
        }
    }

    /**
     * 设置集成延迟的参数
     * @param delay Long
     */
    private fun setDelay(delay: Long) {
        this.delay = delay
    }

    /**
     * 根据当前发送指令不同，修改当前延迟的时间
     */
    private fun modifyDelayTime(cmd: AppConstant.ElkCMD) {
        when (cmd) {
            AppConstant.ElkCMD.COLOR -> {
                setDelay(if (isColorCMD) 100 else 10)
            }

            else -> {
                setDelay(0)
            }
        }
    }

    //region en 发送命令 一级入口
    /**
     * 发送命令，一级入口
     * @param cmd ElkCMD
     * @param parameters ByteArray
     */
    override fun sendCmd(cmd: AppConstant.ElkCMD, parameters: ByteArray) {
        // The delay must be set before command runs, because command reads it when it schedules
        // the gate to reopen.
        modifyDelayTime(cmd)
        command(achieve.achieve(cmd, parameters))
    }
    //endregion

    //region en 发送RGB颜色
    /**
     * 发送RGB颜色
     * @param r Int
     * @param g Int
     * @param b Int
     */
    override fun sendRGBColor(r: Int, g: Int, b: Int) {
        // Set before sendCmd so that modifyDelayTime sees it and picks the 100 delay.
        isColorCMD = true
        sendCmd(
            AppConstant.ElkCMD.COLOR, byteArrayOf(
                0x03,
                r.toHex(),
                g.toHex(),
                b.toHex(),
                0x10
            )
        )
    }
    //endregion

    //region en RGB模式通用
    /**
     * RGB模式通用
     * @param mode ELKRGBMode
     */
    override fun rgbMode(mode: AppConstant.ELKRGBMode) {
        sendCmd(
            AppConstant.ElkCMD.MODE,
            byteArrayOf(mode.mode.toHex(), 0x03)
        )
    }
    //endregion

    //region en 华彩模式
    /**
     * 华彩模式
     * @param mode Int
     */
    override fun setSymphonyMode(mode: Int) {
        sendCmd(
            AppConstant.ElkCMD.MODE,
            byteArrayOf(mode.toHex(), 0x06)
        )
    }
    //endregion

    //region en 华彩场景
    /**
     * 华彩场景
     * @param mode ELKSymphonyScene
     */
    override fun setSymphonyScene(mode: AppConstant.ELKSymphonyScene) {
        sendCmd(
            AppConstant.ElkCMD.SET_SCENE,
            byteArrayOf(mode.value.toHex(), 0x07)
        )
    }
    //endregion

    //region en 音乐模式
    /**
     * 音乐模式
     * @param r Int
     * @param g Int
     * @param b Int
     */
    override fun sendRGBColorForAudio(r: Int, g: Int, b: Int) {
        // Same frame as sendRGBColor except for the last byte, 0x20, and it gets the shorter delay
        // of 10.
        isColorCMD = false
        sendCmd(
            AppConstant.ElkCMD.COLOR, byteArrayOf(
                0x03,
                r.toHex(),
                g.toHex(),
                b.toHex(),
                0x20
            )
        )
    }
    //endregion

    //region en 速度
    /**
     * 速度
     * @param speed Int
     */
    override fun speed(speed: Int) {
        sendCmd(
            AppConstant.ElkCMD.SPEED,
            byteArrayOf(speed.toHex())
        )
    }
    //endregion

    //region en 改变亮度
    /**
     * 改变亮度
     * @param brightness Int
     */
    override fun brightness(brightness: Int) {
        sendCmd(
            AppConstant.ElkCMD.BRIGHTNESS,
            byteArrayOf(brightness.toHex())
        )
    }
    //endregion

    //region en 开关灯
    /**
     * 开关灯
     * @param on Boolean
     */
    override fun open(on: Boolean) {
        // On sends -1, which is the byte 0xff; off sends 0.
        val onOff = if (on) -1 else 0
        sendCmd(
            AppConstant.ElkCMD.ON_OFF,
            byteArrayOf(onOff.toByte())
        )
    }
    //endregion

    //region en 设置白光温度
    /**
     * 设置白光温度
     * @param warm Int
     * @param cold Int
     */
    override fun warmCold(warm: Int, cold: Int) {
        // Uses the COLOR command, so its gate delay depends on whichever RGB call ran last.
        sendCmd(
            AppConstant.ElkCMD.COLOR, byteArrayOf(
                0x02,
                warm.toHex(),
                cold.toHex()
            )
        )
    }
    //endregion

    //region en 黑白色
    /**
     * 黑白色
     * @param value Int
     */
    override fun monochrome(value: Int) {
        sendCmd(
            AppConstant.ElkCMD.COLOR, byteArrayOf(
                0x01,
                value.toHex()
            )
        )
    }
    //endregion

    //region en 设置彩灯的rgb顺序
    /**
     * 设置彩灯的rgb顺序
     * @param line MutableList<Int>
     */
    override fun lineOrder(line: List<Int>) {
        // Needs at least three entries; fewer throws IndexOutOfBoundsException.
        sendCmd(
            AppConstant.ElkCMD.SEQ,
            byteArrayOf(line[0].toHex(), line[1].toHex(), line[2].toHex())
        )
    }
    //endregion

    //region en 设置最大灯数
    /**
     * 设置最大灯数
     * @param point Int
     */
    override fun pointSetting(point: Int) {
        // The count goes out as two bytes, second hex pair first, followed by 0x00. A four-digit
        // 012c (300) sends 0x2c, 0x01, 0x00.
        point.toString(16).formatHexPrefixZero().let {
            val str1 = it.substring(0, 2)
            val str2 = it.substring(2, 4)
            sendCmd(
                AppConstant.ElkCMD.SPILED_PARAM,
                byteArrayOf(HexUtil.hexToByte(str2), HexUtil.hexToByte(str1), 0x00)
            )
        }
    }
    //endregion

    //region en 双色模式
    /**
     * 双色模式
     * @param mode ELKWay2Mode
     */
    override fun way2Mode(mode: AppConstant.ELKWay2Mode) {
        sendCmd(
            AppConstant.ElkCMD.MODE,
            byteArrayOf(mode.getValue().toHex(), 0x02)
        )
    }
    //endregion

    //region en 单色灯
    /**
     * 单色灯
     * @param mode ELKWay1Mode
     */
    override fun way1Mode(mode: AppConstant.ELKWay1Mode) {
        sendCmd(
            AppConstant.ElkCMD.MODE,
            byteArrayOf(mode.getValue().toHex(), 0x01)
        )
    }
    //endregion

    //region en c+e 模式
    /**
     * c+e 模式
     * @param mode ELKCEMode
     */
    override fun setCEMode(mode: AppConstant.ELKCEMode) {
        sendCmd(
            AppConstant.ElkCMD.MODE,
            byteArrayOf(mode.cmd.toHex(), 0x03)
        )
    }
    //endregion

    //region en 麦克风节奏模式
    /**
     * 麦克风节奏模式
     * @param mode ELKMicRhythmMode
     */
    override fun micRhythmMode(mode: AppConstant.ELKMicRhythmMode) {
        // micRhythmMode and symphonyMicRhythmMode send the same second byte, 0x04; they differ
        // only in the enum that supplies the first.
        sendCmd(
            AppConstant.ElkCMD.MODE,
            byteArrayOf(mode.value.toHex(), 0x04)
        )
    }
    //endregion

    //region en 华彩电脑麦克风节奏模式
    /**
     * 华彩电脑麦克风节奏模式
     * @param mode ELKSymphonyMicRhythmMode
     */
    override fun symphonyMicRhythmMode(mode: AppConstant.ELKSymphonyMicRhythmMode) {
        sendCmd(
            AppConstant.ElkCMD.MODE,
            byteArrayOf(mode.value.toHex(), 0x04)
        )
    }
    //endregion

    //region en 音乐节奏模式
    /**
     * 音乐节奏模式
     * @param mode ELKMicRhythmMode
     */
    override fun musicRhythmMode(mode: AppConstant.ELKMicRhythmMode) {
        sendCmd(
            AppConstant.ElkCMD.MODE,
            byteArrayOf(mode.value.toHex(), 0x05)
        )
    }
    //endregion

    //region en 手机麦克风乐曲
    /**
     * 手机麦克风乐曲
     * @param value Int
     */
    override fun drums(value: Int, rhythmModeIndex: Int) {
        sendCmd(
            AppConstant.ElkCMD.PHONE_MAI_RHYTHM,
            byteArrayOf(value.toHex(), rhythmModeIndex.toHex())
        )
    }
    //endregion

    //region en 调整麦克风敏感度
    /**
     * 调整麦克风敏感度
     * @param sens Int
     */
    override fun sens(sens: Int) {
        sendCmd(
            AppConstant.ElkCMD.MIC,
            byteArrayOf(sens.toHex())
        )
    }
    //endregion

    //region en 铜线灯模式
    /**
     * 铜线灯模式
     * @param mode Int
     */
    override fun setCopperWireMode(mode: Int) {
        sendCmd(
            AppConstant.ElkCMD.SET_COPPER_WIRE_MODE,
            byteArrayOf(mode.toHex(), 0x0b)
        )
    }
    //endregion

    //region en 设置定时
    /**
     * 设置定时
     * @param timingArray MutableList<ELKTiming>
     */
    override fun setTimingArray(timingArray: List<ELKTiming>) {
        // Each timer becomes one TIMER_SWITCH frame with hour, minute, 0, a type byte and the mode
        // from modeFromTiming. sendCombinationCMD writes the frames one per 2t cycle, and the
        // whole list is dropped if the gate is shut.
        sendCombinationCMD(mutableListOf<ByteArray>().apply {
            timingArray.forEach {
                add(
                    achieve.achieve(
                        AppConstant.ElkCMD.TIMER_SWITCH, byteArrayOf(
                            it.hour.toHex(),
                            it.minute.toHex(),
                            0,
                            if (it.type == 1) {
                                0.toByte()
                            } else {
                                1.toByte()
                            },
                            modeFromTiming(it).toHex()
                        )
                    )
                )
            }
        })
    }
    //endregion

    //region en 获取设备信息
    /**
     * 获取设备信息
     */
    override fun getDeviceInfo() {
        // Built with E2Achieve whatever version is set. The read is issued right after the write
        // rather than after a delay, and if the gate is shut the query is dropped but the read
        // still happens.
        command(
            E2Achieve().achieve(
                AppConstant.ElkCMD.INFO,
                byteArrayOf(0xff.toByte(), 0xff.toByte(), 0xff.toByte(), 0xff.toByte())
            )
        )
        readValue()
    }
    //endregion

    //region en 同步数据
    /**
     * 同步数据
     */
    override fun syncData() {
        Calendar.getInstance().apply {
            val hour = get(Calendar.HOUR_OF_DAY)
            val minute = get(Calendar.MINUTE)
            val second = get(Calendar.SECOND)
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the byte runs from 0 for Sunday to 6 for
            // Saturday; Wednesday, 4, sends 3. The hour is on the 24-hour clock.
            val week = get(Calendar.DAY_OF_WEEK) - 1
            sendCmd(
                AppConstant.ElkCMD.DATA_TIME,
                byteArrayOf(hour.toHex(), minute.toHex(), second.toHex(), week.toHex())
            )
        }
    }
    //endregion

    //region en 重新下发定时
    /**
     * Sends the lamp its stored timers again, once its clock has been set after connecting (3t).
     * They wait 12t more, past the DIY query (6t) and its read (12t): their frames keep the write
     * gate shut for 600 ms each, and the query would find it shut.
     */
    fun reScheduledEffects() {
        scheduleDelay(LPBleHelper.delayExecuteTimer() * 12) {
            // Does nothing if no stored device matches this address. The timers then go through
            // setTimingArray, so they are dropped if the gate is shut when this runs.
            deviceWithAddress(bleDevice.device.address)?.let { setTimingArray(timingArray(it)) }
        }
    }
    //endregion

    //region en 设置app类型
    /**
     * 设置app类型
     */
    override fun setAppType() {
        // Sends SET_APP_TYPE with no parameters, so the whole frame comes from the current
        // encoder.
        sendCmd(
            AppConstant.ElkCMD.SET_APP_TYPE, byteArrayOf(
            )
        )
    }
    //endregion

    //region en 获取场景diy数据
    /**
     * 获取场景diy数据
     */
    override fun getSceneDIY() {
        // Always built with E1Achieve, and sent through the DIY queue, so it is refused while
        // another sequence drains. The read at 6t lets parsingSceneDIYDataE1 check byte 7 and, if
        // it does not match, call this again.
        sendSceneDIYData(
            mutableListOf<ByteArray>().apply {
                add(
                    E1Achieve().achieve(AppConstant.ElkCMD.GET_SCENE_DIY, byteArrayOf())
                )
            }
        )
        scheduleDelay(LPBleHelper.delayExecuteTimer() * 6) {
            readValue()
        }
    }
    //endregion

}
