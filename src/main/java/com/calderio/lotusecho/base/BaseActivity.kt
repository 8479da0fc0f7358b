/*
 * Base class of the app's data-binding screens. attachBaseContext wraps the context with
 * MultiLanguages, so the screen's resources follow the saved language. initView registers one
 * receiver for eight app actions, and each action calls its own abstract hook; onDestroy
 * unregisters it again.
 */
package com.calderio.lotusecho.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.databinding.ViewDataBinding
import com.calderio.lotusecho.ble.port.Actions
import com.calderio.lotusecho.ble.port.Extra
import com.calderio.lotusecho.util.registerAppReceiver
import com.drake.engine.base.EngineActivity
import com.hjq.language.MultiLanguages

/**
 * Base of the app's screens: applies the saved language and, while the screen lives, hands the
 * app's own broadcasts (devices, connections, language, background, lamp type, line order) to
 * the hooks below.
 */
abstract class BaseActivity<VB : ViewDataBinding>(layoutId: Int) : EngineActivity<VB>(layoutId) {

    abstract fun navigationTitle(): String
    abstract fun updateNavigationTitle()
    abstract fun onNewDevice()
    abstract fun onSearchChangeMessage()
    abstract fun onDeviceOnlineMessage()
    abstract fun onConnectionStateChange(address: String, state: Int)
    abstract fun onModifyLanguage()
    abstract fun onModifyBackground()
    abstract fun onModifyDeviceType()
    abstract fun onModifyLine()
    abstract fun initControlColor()
    abstract fun applyEffect()

    /**
     * Any action outside the eight in the filter reaches none of the hooks.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Actions.ACTION_BLUETOOTH_LE_DEVICE_ONLINE_CHANGED -> onDeviceOnlineMessage()
                Actions.ACTION_BLUETOOTH_LE_DEVICE_SEARCH_CHANGE -> onSearchChangeMessage()
                Actions.ACTION_BLUETOOTH_LE_ADD_DEVICE_SEARCH_CHANGE -> onNewDevice()
                // A missing address is passed as an empty string and a missing state as 0.
                Actions.ACTION_BLUETOOTH_LE_DEVICE_CONNECT_STATE_CHANGE -> onConnectionStateChange(
                    intent.getStringExtra(Extra.EXTRA_BLUETOOTH_LE_ADDRESS) ?: "",
                    intent.getIntExtra(Extra.EXTRA_BLUETOOTH_LE_STATE, 0)
                )
                Actions.ACTION_BLUETOOTH_LE_MODIFY_LANGUAGE -> onModifyLanguage()
                Actions.ACTION_BLUETOOTH_LE_MODIFY_BACKGROUND -> onModifyBackground()
                Actions.ACTION_BLUETOOTH_LE_MODIFY_DEVICE_TYPE -> onModifyDeviceType()
                Actions.ACTION_BLUETOOTH_LE_MODIFY_LINE -> onModifyLine()
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the context before the activity uses it, so its resources already come in the
        // saved language.
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    override fun initView() {
        // A subclass that overrides initView has to call this version, or onDestroy would try to
        // unregister a receiver that was never registered and throw.
        registerAppReceiver(receiver, IntentFilter().apply {
            addAction(Actions.ACTION_BLUETOOTH_LE_DEVICE_ONLINE_CHANGED)
            addAction(Actions.ACTION_BLUETOOTH_LE_DEVICE_SEARCH_CHANGE)
            addAction(Actions.ACTION_BLUETOOTH_LE_ADD_DEVICE_SEARCH_CHANGE)
            addAction(Actions.ACTION_BLUETOOTH_LE_DEVICE_CONNECT_STATE_CHANGE)
            addAction(Actions.ACTION_BLUETOOTH_LE_MODIFY_LANGUAGE)
            addAction(Actions.ACTION_BLUETOOTH_LE_MODIFY_BACKGROUND)
            addAction(Actions.ACTION_BLUETOOTH_LE_MODIFY_DEVICE_TYPE)
            addAction(Actions.ACTION_BLUETOOTH_LE_MODIFY_LINE)
        })
    }

    override fun onDestroy() {
        // Unregistered before the parent's teardown, so no hook runs on a destroyed screen.
        unregisterReceiver(receiver)
        super.onDestroy()
    }
}
