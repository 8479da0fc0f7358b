/*
 * On an input-dialog click, passes the typed text through getValidName, records the result with
 * updateCurrentName, then hands that same result to completion.
 */
package com.calderio.lotusecho.util

import android.view.View
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener

class RenameListener(private val completion: (String) -> Unit) :
    OnInputDialogButtonClickListener<InputDialog> {
    override fun onClick(dialog: InputDialog?, v: View?, inputStr: String?): Boolean {
        // A null inputStr throws here; otherwise completion only runs after updateCurrentName has
        // been called with the same name.
        val validName = getValidName(inputStr!!)
        updateCurrentName(validName)
        completion(validName)
        return false
    }
}
