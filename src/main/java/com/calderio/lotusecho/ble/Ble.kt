/*
 * Process-wide entry point to `BluetoothService`. `bindService` starts and binds the service, and
 * the connection callback stores the service instance. The scan methods forward actions to it as
 * intents through `sendServiceCommand`. It also holds the optional `BleConfig`, falling back to a
 * default when none was set.
 */
package com.calderio.lotusecho.ble

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.calderio.lotusecho.ble.achieve.E1Achieve
import com.calderio.lotusecho.ble.achieve.E2Achieve
import com.calderio.lotusecho.ble.achieve.IAchieve

object Ble {

    /**
     * Records whether `bindService` succeeded, so `unbindService` only unbinds a live binding. A
     * second call does nothing.
     */
    private var isBinder = false

    private var bleConfig: BleConfig? = null

    private var service: BluetoothService? = null

    private val conn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {
            // Assumes the binder comes from `BluetoothService`; any other binder type would throw
            // here.
            service = (iBinder as BluetoothService.BluetoothServiceBinder).getService()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            service = null
        }
    }

    fun bindService(context: Context) {
        val intent = Intent()
        intent.setClass(context, BluetoothService::class.java)
        isBinder = context.bindService(intent, conn, Context.BIND_AUTO_CREATE)
    }

    fun unbindService(context: Context) {
        if (isBinder) {
            context.unbindService(conn)
            isBinder = false
        }
        // Cleared even when no binding existed, so later commands are dropped.
        service = null
    }

    /**
     * 开始扫描蓝牙设备
     */
    fun scanLEDevice(context: Context) {
        sendServiceCommand(
            context,
            "com.calderio.lotusecho.action.bluetooth.le.scan.start",
            Intent()
        )
    }

    /**
     * 停止扫描蓝牙设备
     */
    fun stopScanLeDevice(context: Context) {
        sendServiceCommand(
            context,
            "com.calderio.lotusecho.action.bluetooth.le.scan.stop",
            Intent()
        )
    }

    private fun sendServiceCommand(context: Context, action: String, intent: Intent) {
        // Commands are silently dropped when no service is connected, it is not started or
        // Bluetooth is off. Scan calls made before `onServiceConnected` have no effect.
        val sevice = service ?: return
        if (sevice.isStarted && sevice.isBluetoothEnabled) {
            intent.setClass(context, BluetoothService::class.java)
            intent.setAction(action)
            sevice.sendCommand(intent)
        }
    }

    //设置配置文件
    fun initBleConfig(bleConfig: BleConfig) {
        this.bleConfig = bleConfig
    }

    //获取配置文件
    fun getBleConfig(): BleConfig {
        // Until `initBleConfig` stores a config, each call builds a new default using `E1Achieve`
        // for connect and `E2Achieve` for BR.
        val config = bleConfig
        if (config != null) {
            return config
        }
        val defaultBleSetting = BleConfig.Builder()
            .setOnAchieveListener(object : BleConfig.Builder.OnAchieveListener {
                override fun achieveConnect(): IAchieve {
                    return E1Achieve()
                }

                override fun achieveBR(): IAchieve {
                    return E2Achieve()
                }

            }).build()

        return defaultBleSetting
    }
}
