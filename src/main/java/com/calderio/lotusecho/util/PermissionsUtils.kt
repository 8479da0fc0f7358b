/*
 * Broadcasts permission requests and results, and checks that location services are on before
 * reporting a Bluetooth permission result. sendLocationStatusForResult either broadcasts a
 * positive result at once or, when location is off on Android M and later, asks the user to open
 * location settings from an Activity, which later receives REQUEST_LOCATION.
 */
package com.calderio.lotusecho.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.provider.Settings
import com.kongzue.dialogx.dialogs.MessageDialog
import com.calderio.lotusecho.MyApp
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ble.port.Actions

object PermissionsUtils {
    const val REQUEST_LOCATION = 11
    fun sendRequestPermissionBroadcast(context: Context) {
        context.sendBroadcast(Intent("com.calderio.lotusecho.action_check_permission"))
    }

    fun sendLocationStatusForResult(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //6.0及以上需要开启位置服务
            if (BleUtils.isGpsOpen(context)) {
                sendRequestPermissionBroadcastResult(context, true)
                return
            }
            // Cancel sends no broadcast; OK casts context to Activity, so this path needs an
            // Activity context.
            MessageDialog.show(
                R.string.hint,
                R.string.dialog_hint,
                R.string.define,
                R.string.cancel
            )
                .setOkButtonClickListener { _, _ ->
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS) //跳转到gps设置页面
                    (context as Activity).startActivityForResult(intent, REQUEST_LOCATION)
                    false
                }
            return
        }
        // Below Android M no location check is made and the result is always true.
        sendRequestPermissionBroadcastResult(context, true)
    }

    fun sendRequestPermissionBroadcastResult(context: Context, isAll: Boolean) {
        val intent = Intent("com.calderio.lotusecho.action.request_permission_result")
        // The boolean extra tells whether all permissions were granted; both calls in this object
        // pass true.
        intent.putExtra("com.calderio.lotusecho.extra.bluetooth.le.permission.result", isAll)
        context.sendBroadcast(intent)
    }

    fun sendRequestMusicPermissionBroadcastResult() {
        val intent = Intent(Actions.ACTION_REQUEST_PERMISSION_RESULT)
        MyApp.getInstance().sendBroadcast(intent)
    }

    fun sendPermissionsMessage(handler: Handler) {
        handler.sendEmptyMessage(100)
    }

    fun sendRequestMusicPermissionBroadcast(context: Context) {
        val intent = Intent(Actions.ACTION_REQUEST_PERMISSION)
        context.sendBroadcast(intent)
    }
}
