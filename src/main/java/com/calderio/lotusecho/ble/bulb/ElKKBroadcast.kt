/*
 * Sends bulb commands as BLE manufacturer-data advertisements rather than over a connection.
 * attachService must run first to keep the service, capture the advertiser, build the settings and
 * pick the command encoder. Until a service is attached, startAdvertising and stopAdvertising
 * return at once. sendCMD frames the command with fullDataFrom, wraps it in AdvertiseData through
 * createAdvertiseData and starts advertising, and a Timer stops the advertisement 3000 ms later.
 * The rolling package number and the mIsStartAdvertise flag live in this singleton, and the flag
 * is guarded by locking on the attached service.
 */
package com.calderio.lotusecho.ble.bulb

import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.util.Log
import com.drake.logcat.LogCat
import com.calderio.lotusecho.AppConstant.ElkCMD
import com.calderio.lotusecho.ble.Ble
import com.calderio.lotusecho.ble.BluetoothService
import com.calderio.lotusecho.ble.achieve.E1Achieve
import com.calderio.lotusecho.ble.achieve.IAchieve
import com.calderio.lotusecho.util.DialogUtils
import com.calderio.lotusecho.util.scheduleDelay
import com.swallowsonny.convertextlibrary.toHexString
import java.util.Timer
import java.util.TimerTask

object ElKKBroadcast : AdvertiseCallback() {
	private var mAdvertiseCommand: AdvertiseData? = null
	private var mAdvertiseSettings: AdvertiseSettings? = null
	private var mIAchieve: IAchieve? = null
	private var mPackageNumber: Int = 0
	private var mAdvertiser: BluetoothLeAdvertiser? = null
	internal var mService: BluetoothService? = null
	/**
	 * Lifetime of one advertisement. Each startAdvertising call restarts this window, so a burst
	 * of commands keeps broadcasting until 3000 ms after the last one.
	 */
	private const val mMinimumDuration = 3000L
	private var timerTask: TimerTask? = null
	private val timer = Timer()
	private var mIsStartAdvertise = false
	/**
	 * Gate for sendCMD: commands sent while this is false are dropped, not queued.
	 */
	internal var isReady = true
	private var mVendorID = e1ID
	private const val e1ID = 57744
	private const val e2ID = 58000
	private var isAdvertisementSupported = false
	private const val forward = 19
	
	fun attachService(bluetoothService: BluetoothService) {
		mService = bluetoothService
		if (bluetoothService.isBluetoothEnabled) {
			val mBluetoothAdapter = bluetoothService.bluetoothAdapter
			if (mBluetoothAdapter != null) {
				isAdvertisementSupported = mBluetoothAdapter.isMultipleAdvertisementSupported
				if (isAdvertisementSupported) {
					mAdvertiser = mBluetoothAdapter.bluetoothLeAdvertiser
					if (mAdvertiser != null) {
						// A timeout of 0 means the platform never ends the advertisement by
						// itself, so startSendTimer is what stops it.
						mAdvertiseSettings = AdvertiseSettings.Builder()
								.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
								.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
								.setConnectable(true)
								.setTimeout(0)
								.build()
					}
				} else DialogUtils.showAdvertisementSupportedDialog()
			}
			// The encoder is set only when Bluetooth is enabled. Without it, fullDataFrom returns
			// just the four header bytes, with no command data or checksum.
			mIAchieve = Ble.getBleConfig().achieveBR
		}
	}
	
	fun createAdvertiseData(byteArray: ByteArray) {
		// The vendor ID follows the encoder type: E1Achieve uses 57744 and any other encoder uses
		// 58000.
		mVendorID = if (mIAchieve is E1Achieve) e1ID else e2ID
		mAdvertiseCommand = AdvertiseData.Builder()
				.setIncludeDeviceName(false)
				.setIncludeTxPowerLevel(false)
				.addManufacturerData(mVendorID, byteArray)
				.build()
	}
	
	private fun startSendTimer() {
		endSendTimer()
		val task = object : TimerTask() {
			override fun run() {
				// Stopping is posted to the service's main handler so it runs on that thread
				// instead of the Timer thread. If the service or handler is null, the
				// advertisement stays up until the next startAdvertising stops it.
				mService?.mainHandler?.post {
					endSendTimer()
					stopAdvertising()
				}
			}
		}
		timerTask = task
		timer.schedule(task, mMinimumDuration)
	}
	
	internal fun endSendTimer() {
		timerTask?.let {
			it.cancel()
			timerTask = null
		}
	}
	
	fun sendCMD(cmd: ElkCMD, parameters: ByteArray) {
		if (isReady) {
			isReady = false
			val robinAndroid = fullDataFrom(cmd, parameters)
			createAdvertiseData(robinAndroid)
			startAdvertising()
			// For example, a BRIGHTNESS command blocks further commands until the 80 ms delay
			// reopens the gate, while other commands reopen it after a zero delay.
			scheduleDelay(if (cmd == ElkCMD.BRIGHTNESS || cmd == ElkCMD.SPEED || cmd == ElkCMD.MIC || cmd == ElkCMD.COLOR) 80L else 0L) {
				isReady = true
			}
		}
	}
	
	fun startAdvertising() {
		if (mService == null || !mService!!.isBluetoothEnabled || !isAdvertisementSupported) return
		synchronized(mService!!) {
			// Any running advertisement is stopped first, which clears the flag so the new payload
			// replaces the old one.
			stopAdvertising()
			startSendTimer()
			if (!mIsStartAdvertise) {
				mAdvertiser?.startAdvertising(mAdvertiseSettings, mAdvertiseCommand, this)
				mIsStartAdvertise = true
			}
		}
	}
	
	internal fun stopAdvertising() {
		if (mService == null || !mService!!.isBluetoothEnabled || !isAdvertisementSupported) return
		synchronized(mService!!) {
			if (mIsStartAdvertise) {
				mAdvertiser?.stopAdvertising(this)
				mIsStartAdvertise = false
			}
		}
	}
	
	/**
	 * 帧格式：包序号、0x13、0x01、0xBE、指令数据、校验和低位、校验和高位
	 */
	fun fullDataFrom(cmd: ElkCMD, parameters: ByteArray): ByteArray {
		var packets = byteArrayOf()
		generatePackageNumber()
		// Header: package number, then 19 (0x13), 0x01 and 0xBE.
		packets = packets.plus(mPackageNumber.toByte()).plus(forward.toByte()).plus(0x01.toByte()).plus(0xbe.toByte())
		if (mIAchieve != null) {
			val achieve = mIAchieve!!.achieve(cmd, parameters)
			packets = packets.plus(achieve)
			var result = 0
			for (byte in packets) {
				result += byte.toInt() and 0xff
			}
			// The checksum is the byte sum of the header and data, appended low byte first. For
			// example, bytes 05 13 01 BE 10 sum to 231, giving E7 00. Any part of the sum above
			// 0xFFFF is lost.
			packets = packets.plus((result and 0xff).toByte()).plus((result shr 8 and 0xff).toByte())
			LogCat.print(Log.INFO, "发送广播数据》》》》》${packets.toHexString(true)}", "ElkBroadcast")
		}
		return packets
	}
	
	private fun generatePackageNumber(): Int {
		// Counts 1 to 255 and then wraps to 0, so the first frame carries 1.
		if (mPackageNumber == 255) {
			mPackageNumber = 0
		} else {
			mPackageNumber += 1
		}
		return mPackageNumber
	}
	
	override fun onStartFailure(errorCode: Int) {
		super.onStartFailure(errorCode)
		// Failures are only logged, and other error codes log nothing.
		when (errorCode) {
			ADVERTISE_FAILED_ALREADY_STARTED -> LogCat.d("正在连接的，无法再次连接", "ElkBroadcast")
			ADVERTISE_FAILED_DATA_TOO_LARGE -> LogCat.d("广播开启错误,数据大于31个字节", "ElkBroadcast")
			ADVERTISE_FAILED_FEATURE_UNSUPPORTED -> LogCat.d("在这个平台上不支持此功能", "ElkBroadcast")
			ADVERTISE_FAILED_INTERNAL_ERROR -> LogCat.d("由于内部错误操作失败", "ElkBroadcast")
			ADVERTISE_FAILED_TOO_MANY_ADVERTISERS -> LogCat.d("未能开始广播，没有广播实例", "ElkBroadcast")
		}
	}
	
	override fun onStartSuccess(settingsInEffect: AdvertiseSettings?) {
		super.onStartSuccess(settingsInEffect)
		LogCat.print(Log.INFO, "Advertise start succeeds: $settingsInEffect")
	}
	
	fun onDestroy() {
		// The timer is cancelled first so a pending task cannot fire after shutdown.
		endSendTimer()
		stopAdvertising()
	}
}
