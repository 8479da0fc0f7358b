/*
 * Passes the text typed into a DialogX input dialog to the completion callback when the dialog's
 * button is clicked.
 */
package com.calderio.lotusecho.util

import android.view.View
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener

class AddDeviceInputDialogListener(private val completion: (String) -> Unit) :
    OnInputDialogButtonClickListener<InputDialog> {
    override fun onClick(dialog: InputDialog?, v: View?, inputStr: String?): Boolean {
        // A null inputStr throws here, so completion does not run.
        completion(inputStr!!)
        // Returning false lets DialogX dismiss the dialog after the click.
        return false
    }
}
