/*
 * Top-level helpers that announce Bluetooth and screen state changes across the app as system
 * broadcasts, each identified by a fixed action string. The helpers that take a context do nothing
 * when it is null, and the rest send through MyApp.instance. Receivers must match these action and
 * extra strings exactly, because they are written inline here and not shared as constants.
 */
package com.calderio.lotusecho.util

import android.content.Context
import android.content.Intent
import com.calderio.lotusecho.MyApp
import com.calderio.lotusecho.ble.BluetoothService

/**
 * 通知设备在线状态变化的广播
 */
fun sendBleOnlineRefreshBroadcast(context: BluetoothService?) {
    if (context == null) {
        return
    }
    // apply sets the action on the new Intent, and also sends it; nothing is broadcast when the
    // context is null.
    Intent().apply {
        action = "com.calderio.lotusecho.action.bluetooth.le.device.online.change"
    }.also {
        context.sendBroadcast(it)
    }
}

/**
 * 通知设备数据变化的广播
 */
fun sendDatabaseHasChanged(context: BluetoothService?) {
    if (context == null) {
        return
    }
    Intent().apply {
        // Uses the same action as the Context overload below, so receivers cannot tell the two
        // senders apart.
        action = "com.calderio.lotusecho.action.bluetooth.le.device.search.change"
    }.also {
        context.sendBroadcast(it)
    }
}

/**
 * 通知设备数据变化的广播
 */
fun sendDatabaseHasChanged(context: Context?) {
    if (context == null ) {
        return
    }
    Intent().apply {
        action = "com.calderio.lotusecho.action.bluetooth.le.device.search.change"
    }.also {
        context.sendBroadcast(it)
    }
}
/**
 * The database-changed broadcast, sent through the application.
 */
fun sendDatabaseHasChanged() = sendDatabaseHasChanged(MyApp.instance)

/**
 * 通知设备连接状态变化的广播
 */
fun sendDeviceConnectionStateChange(context: BluetoothService?, address: String, state: Int) {
    if (context == null) {
        return
    }
        // The address and connection state travel as extras under fixed keys that receivers must
        // read back by the same strings.
        Intent().putExtra("com.calderio.lotusecho.extra.bluetooth.le.address", address)
                .putExtra("com.calderio.lotusecho.extra.bluetooth.le.state", state)
                .apply {
            action = "com.calderio.lotusecho.action.bluetooth.le.device.connect.state.change"
        }.also {
            context.sendBroadcast(it)
        }
}

/**
 * 通知设备搜索状态变化的广播
 */
fun sendAddDeviceSearchChange(context: BluetoothService?) {
    if (context == null) {
        return
    }
    Intent().apply {
        action = "com.calderio.lotusecho.action.bluetooth.le.add.device.search.change"
    }.also {
        context.sendBroadcast(it)
    }
}

/**
 * 发送获取设备定时广播
 */
fun sendGetDeviceTimingMessage() {
    MyApp.instance.sendBroadcast(Intent().apply {
        action = "com.calderio.lotusecho.action.bluetooth.le.get.timing"
    })
}

/**
 * 发送场景DIY广播
 */
fun sendSceneDIYMessage() {
    MyApp.instance.sendBroadcast(Intent().apply {
        action = "com.calderio.lotusecho.action.bluetooth.le.scene.diy"
    })
}

/**
 * 发送灯详情页面广播
 */
fun sendLampWithDetailMessage(isClose: Boolean) {
    MyApp.instance.sendBroadcast(Intent().apply {
        action = "com.calderio.lotusecho.action.bluetooth.le.lamp.with.detail"
        // isClose travels under an extra key specific to this action.
        putExtra("com.calderio.lotusecho.extra.bluetooth.le.lamp.with.detail.close", isClose)
    })
}

/**
 * 发送其他页面广播
 */
fun sendOtherActivityMessage(isClose: Boolean) {
    MyApp.instance.sendBroadcast(Intent().apply {
        action = "com.calderio.lotusecho.action.bluetooth.le.other.activity"
        // The extra key here is the same string as the action.
        putExtra("com.calderio.lotusecho.extra.bluetooth.le.other.activity", isClose)
    })
}

/**
 * 发送背景修改消息广播
 */
fun sendGlobalModifyBackgroundImageMessage() {
    MyApp.instance.sendBroadcast(Intent().apply {
        action = "com.calderio.lotusecho.action.bluetooth.le.modify.background"
    })
}

/**
 * 多语言广播
 */
fun sendGlobalModifyLanguageMessage() {
    MyApp.instance.sendBroadcast(Intent().apply {
        action = "com.calderio.lotusecho.action.bluetooth.le.modify.language"
    })
}

/**
 * 灯类型广播
 */
fun sendGlobalModifyDeviceType() {
    MyApp.instance.sendBroadcast(Intent().apply {
        action = "com.calderio.lotusecho.action.bluetooth.le.modify.device_type"
    })
}

/**
 * 线路修改广播
 */
fun sendGlobalModifyLine() {
    MyApp.instance.sendBroadcast(Intent().apply {
        action = "com.calderio.lotusecho.action.bluetooth.le.modify.line"
    })
}
