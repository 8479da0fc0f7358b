// Stand-in for BRV's OnHoverAttachListener (com.drake.brv.listener), not served by any registry.
package com.drake.brv.listener

import android.view.View

/** Told when the row of an ItemHover model reaches the top of the list and when it leaves it. */
interface OnHoverAttachListener {
    fun attachHover(v: View)

    fun detachHover(v: View)
}
