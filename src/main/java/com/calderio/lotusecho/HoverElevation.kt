/*
 * Lifts a row to elevation 5 while it is attached as the hover (pinned) view, and sets it back to
 * 0 when it is detached, which removes the shadow.
 */
package com.calderio.lotusecho

import android.view.View
import androidx.core.view.ViewCompat
import com.drake.brv.listener.OnHoverAttachListener

class HoverElevation : OnHoverAttachListener {
    override fun attachHover(v: View) {
        ViewCompat.setElevation(v, 5f)
    }

    override fun detachHover(v: View) {
        ViewCompat.setElevation(v, 0f)
    }
}
