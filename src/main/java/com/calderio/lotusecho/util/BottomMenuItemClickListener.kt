/*
 * Forwards the tapped bottom-menu index to completion, adding one when currentIsDevice() is true.
 */
package com.calderio.lotusecho.util

import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener

class BottomMenuItemClickListener(private val completion: (Int) -> Unit) :
    OnMenuItemClickListener<BottomMenu> {
    override fun onClick(dialog: BottomMenu?, t: CharSequence?, index: Int): Boolean {
        // For example, tapped index 0 is reported as 1 in the device case and as 0 otherwise.
        completion(if (currentIsDevice()) index + 1 else index)
        return false
    }
}
