package com.calderio.lotusecho.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.calderio.lotusecho.util.registerAppReceiver
import com.drake.engine.base.EngineFragment
import com.hjq.language.MultiLanguages

/**
 * Common base fragment that wires ViewBinding support, broadcast registration, and context attachment.
 */
abstract class BaseFragment<B : ViewDataBinding>(contentLayoutId: Int = 0) : EngineFragment<B>(contentLayoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered on the host activity. Only the background-change action is delivered to this
        // receiver.
        activity?.registerAppReceiver(baseReceiver, IntentFilter().apply {
            addAction("com.calderio.lotusecho.action.bluetooth.le.modify.background") // 页面背景
        })
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        activity?.unregisterReceiver(baseReceiver)
        super.onDestroyView()
    }

    /**
     * Apply the saved locale before any resources are loaded.
     */
    override fun onAttach(context: Context) {
        // The locale-wrapped context is passed to super so resources loaded afterwards use the
        // saved language.
        super.onAttach(MultiLanguages.attach(context))
    }

    /**
     * Called when the page background setting changes.
     */
    abstract fun onModifyBackground()

    /**
     * Handle broadcast messages for background updates.
     */
    private val baseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any other action is ignored.
            when (intent.action) {
                "com.calderio.lotusecho.action.bluetooth.le.modify.background" -> {
                    onModifyBackground()
                }
            }
        }
    }
}
