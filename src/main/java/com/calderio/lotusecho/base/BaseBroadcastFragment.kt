package com.calderio.lotusecho.base

import androidx.databinding.ViewDataBinding
import com.calderio.lotusecho.util.currentIsOn

/**
 * Base of the lamp-control pages: tells whether the current lamp is on, since a page sends its
 * commands only then, and leaves the background hook to the pages that recolour themselves.
 */
abstract class BaseBroadcastFragment<B : ViewDataBinding>(contentLayoutId: Int = 0) : BaseFragment<B>(contentLayoutId) {

    /** Whether the current lamp or group is switched on. */
    val isTotalOn: Boolean
        @JvmName("isTotalOnValue") get() = currentIsOn()

    fun isTotalOn(): Boolean = currentIsOn()

    override fun onModifyBackground() {}
}
