/*
 * Builds BLE manufacturer-data frames for bulbs and keeps re-advertising them while a command is
 * fresh. attachService prepares the advertiser, its settings and the command encoder, so it must
 * run before executor or sendCmd. sendCmd assembles a frame with fullDataFrom and hands it to
 * createAdvertiseData, which marks the command as changed for 3000 ms. executor posts
 * sendBroadCastCommand to the service's main handler every 80 ms; each tick stops advertising and,
 * while the command is still marked changed, starts it again. All state lives in this singleton's
 * fields and is read on the main thread.
 */
package com.calderio.lotusecho.ble.bulb

import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.os.Build
import android.util.Log
import com.drake.logcat.LogCat
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.ble.Ble
import com.calderio.lotusecho.ble.BluetoothService
import com.calderio.lotusecho.ble.achieve.E1Achieve
import com.calderio.lotusecho.ble.achieve.IAchieve
import com.calderio.lotusecho.util.scheduleDelayCancel
import com.swallowsonny.convertextlibrary.toHexString
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object ElkBroadcast : AdvertiseCallback(){

    internal var mService: BluetoothService? = null
    private var mIAchieve: IAchieve? = null

    private var mAdvertiser: BluetoothLeAdvertiser? = null//ble蓝牙广播
    private var mAdvertiseSettings: AdvertiseSettings? = null//广播设置
    private var mAdvertiseCommand: AdvertiseData? = null//蓝牙广播指令

    internal var mIsAdvertiseCommandChanged = false//广播指令是否改变

    /**
     * Replaced on every createAdvertiseData call by e1ID or e2ID, chosen by the encoder type.
     */
    private var mVendorID: Int = e1ID
    /**
     * Incremented before each frame is built, so the first frame carries 1.
     */
    private var mPackageNumber: Int = 0
    private var mIsStartAdvertise: Boolean = false//是否开始广播（配置数据完成）

    //定时器，每隔80ms发送一次广播
    private var mExecutorService: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    private const val mExecutorDuration = 80L

    //广播数据头中的固定字段
    private const val forward: Int = 19

    //E1产品广播ID
    private const val e1ID: Int = 0xe190
    private const val e2ID: Int = 0xe290

    /**
     * If Bluetooth is off, the advertiser, settings and encoder all stay unset. A frame built then
     * is only the four header bytes, with no payload and no checksum.
     */
    fun attachService(bluetoothService: BluetoothService) {
        mService = bluetoothService
        mService?.run {
            if (isBluetoothEnabled) {
                bluetoothAdapter?.let { adapter ->
                    mAdvertiser = adapter.bluetoothLeAdvertiser //是否支持广播
                    mAdvertiser?.let {
                        mAdvertiseSettings = AdvertiseSettings.Builder()
                            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)//设置广播模式
                            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)//广播传输功率级别
                            .setConnectable(true)//是否可连接
                            .setTimeout(0)//广播时间
                            .build()//构建广播设置对象
                    }
                    if (mAdvertiser == null) LogCat.print(
                        Log.INFO,
                        "暂不支持ble广播",
                        "ELKBroadcast"
                    )
                }

                mIAchieve = Ble.getBleConfig().achieveBR
            }
        }
    }

    /**
     * Recreates the pool after onDestroy has shut it down. Each call adds another 80 ms task to
     * the same pool.
     */
    fun executor() {
        if (mExecutorService.isShutdown) {
            mExecutorService  = Executors.newScheduledThreadPool(1)
        }
        mExecutorService.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Posting moves the advertiser calls and field updates onto the main thread. A
                // tick does nothing when the service or its handler is null.
                mService?.mainHandler?.post { sendBroadCastCommand() }
            }

        }, 0, mExecutorDuration, TimeUnit.MILLISECONDS)
    }


    internal fun sendBroadCastCommand() {
        // Only an explicit false returns early; with no service the method carries on.
        if (mService?.isBluetoothEnabled == false)
            return
        // Stopping first clears mIsStartAdvertise, so the start below runs on every tick while the
        // command is marked changed.
        stopAdvertise()
        if (mIsAdvertiseCommandChanged) {
            mAdvertiser?.run {
                if (!mIsStartAdvertise) {
                    startAdvertising(
                        mAdvertiseSettings,
                        mAdvertiseCommand,
                        this@ElkBroadcast
                    )
                }
                mIsStartAdvertise = true //避免重复发送
            }
        }

    }

    //关闭广播
    fun stopAdvertise() {
        if (Build.VERSION.SDK_INT >= 21) {
            if (mAdvertiser != null && mIsStartAdvertise) {
                mAdvertiser!!.stopAdvertising(this)
                mIsStartAdvertise = false
            }
        }

    }

    //创建广播指令（生产厂商数据）配置广播数据
     fun createAdvertiseData(byteArray: ByteArray) {
        mVendorID = if (mIAchieve is E1Achieve) e1ID else e2ID
        mAdvertiseCommand = AdvertiseData.Builder()
            .setIncludeDeviceName(false)
            .setIncludeTxPowerLevel(false)
            .addManufacturerData(mVendorID, byteArray)
            .build()
        // Arms the 3000 ms window that later clears mIsAdvertiseCommandChanged.
        startSendTimer()
        mIsAdvertiseCommandChanged=true
    }

    //广播指令发送定时器
    private var mSendTimerTask: TimerTask? = null
    private var mSendTimerSeq: Int = 0

    private fun startSendTimer() {
        endSendTimer()
        // Only the newest timer may clear the flag. For example, if two commands arrive 1 s apart,
        // the first timer sees seq 1 against 2 and leaves the flag set.
        val seq = ++mSendTimerSeq
        // Stores the task handed to the callback so that endSendTimer can cancel it.
        scheduleDelayCancel(mMinimumDuration) {
            if (mSendTimerTask == null)
                mSendTimerTask = it
            mService?.mainHandler?.post {
                if (seq == mSendTimerSeq) {
                    endSendTimer()
                    mIsAdvertiseCommandChanged=false
                }
            }
        }
    }

    internal fun endSendTimer() {
        mSendTimerTask?.run {
            cancel()
            mSendTimerTask = null
        }
    }

    //ble广播最小持续时间
    private const val mMinimumDuration: Long = 3000

    fun sendCmd(cmd: AppConstant.ElkCMD,par:ByteArray){
        val result = fullDataFrom(cmd,par)
        createAdvertiseData(result)
    }

    /**
     * Frame layout is package number, 19, 1, 0xbe, then the encoded command, then a two-byte sum.
     * For example, header 01 13 01 BE with an empty payload sums to 211, giving D3 00.
     */
    fun fullDataFrom(cmd: AppConstant.ElkCMD,par:ByteArray):ByteArray{
        var result = byteArrayOf()
        generatePackageNumber()
        result = result + mPackageNumber.toByte()+

                forward.toByte() +
                1.toByte() +
                (0xbe).toByte() //保留字节，目前固定0xbe
        mIAchieve?.apply {
            result += achieve(cmd, par)
            //校验和：所有字节之和，低字节在前
            var cc = 0
             result.forEach { bt ->
                cc += (bt.toInt() and 0xff)
            }
            // The low byte goes first, then the next byte; any bits above 16 are dropped.
            result += ((cc) and 255).toByte()
            result += ((cc shr 8) and 255).toByte()
            LogCat.print(Log.INFO, "发送广播数据》》》》》${result.toHexString(true)}", "ElkBroadcast")
        }

        return result
    }

    //包序号在0-255之间循环
    private fun generatePackageNumber(): Int {
        // Sequence is 1…255, then 0, 1, and so on.
        if (mPackageNumber == 255) {
            mPackageNumber = 0
        } else {
            ++mPackageNumber
        }
        return mPackageNumber
    }

    /**
     * Failures are only logged; mIsStartAdvertise stays true until the next stopAdvertise.
     */
    override fun onStartFailure(errorCode: Int) {
        super.onStartFailure(errorCode)
        when (errorCode) {
            ADVERTISE_FAILED_DATA_TOO_LARGE -> {
                LogCat.d("广播开启错误,数据大于31个字节", "ElkBroadcast")
            }
            ADVERTISE_FAILED_ALREADY_STARTED -> {
                LogCat.d("正在连接的，无法再次连接", "ElkBroadcast")
            }
            ADVERTISE_FAILED_FEATURE_UNSUPPORTED -> {
                LogCat.d("在这个平台上不支持此功能", "ElkBroadcast")
            }
            ADVERTISE_FAILED_INTERNAL_ERROR -> {
                LogCat.d("由于内部错误操作失败", "ElkBroadcast")
            }
            ADVERTISE_FAILED_TOO_MANY_ADVERTISERS -> {
                LogCat.d("未能开始广播，没有广播实例", "ElkBroadcast")
            }
        }
    }

    override fun onStartSuccess(settingsInEffect: AdvertiseSettings?) {
        super.onStartSuccess(settingsInEffect)
        LogCat.print(Log.INFO, "Advertise start succeeds: $settingsInEffect")

    }

    /**
     * Cancelling the timer and the pool first means no queued tick is left to restart advertising
     * after the final stop.
     */
    fun onDestroy() {
        endSendTimer()
        mExecutorService.shutdownNow()
        stopAdvertise()
    }
}
