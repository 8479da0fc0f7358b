/*
 * Gives one bottom-menu item text in R.color.color_red, picking the item from currentIsDevice().
 * Every other item gets null from here.
 */
package com.calderio.lotusecho.util

import com.calderio.lotusecho.R
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.MenuItemTextInfoInterceptor
import com.kongzue.dialogx.util.TextInfo

class BottomMenuItemTextInterceptor : MenuItemTextInfoInterceptor<BottomMenu>() {

    override fun menuItemTextInfo(
        dialog: BottomMenu?,
        index: Int,
        t: String?
    ): TextInfo? {
        // The red item is index 3 when currentIsDevice() is true and index 4 otherwise, so with
        // five items the last one is highlighted only in the non-device case.
        val dIndex = if (currentIsDevice()) 3 else 4 // 根据情况设置不同索引
        if (index == dIndex) {
            return TextInfo().setFontColor(color(R.color.color_red))
        }
        return null
    }
}
