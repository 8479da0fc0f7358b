/*
 * Runs the cancel callback when a DialogX message dialog button is clicked. It then returns false,
 * so the dialog is not held open.
 */
package com.calderio.lotusecho.util

import android.view.View
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener

class ForceDeletionCancelListener(private val cancel: () -> Unit) :
    OnDialogButtonClickListener<MessageDialog> {
    override fun onClick(dialog: MessageDialog?, v: View?): Boolean {
        cancel()
        return false
    }
}
