/*
 * Builds a dropdown menu popup from a two-row layout, sized to its content and focusable. Each
 * row's click handler reports its Type to the supplied listener and then dismisses the popup, so
 * callers only implement MenuItemListener.
 */
package com.calderio.lotusecho.view.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.res.ResourcesCompat
import com.calderio.lotusecho.R

class MenuItemPopWindow(context: Context, listener: MenuItemListener):PopupWindow(LayoutInflater.from(context).inflate(R.layout.popwin_desc_top_menu_item,null),ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true) {

    init {
        setBackgroundDrawable(ResourcesCompat.getDrawable(context.resources,R.drawable.sp_popup_bg,null))
        val llAddDevice = contentView.findViewById<LinearLayout>(R.id.ll_add_device)
        val llAddGroup = contentView.findViewById<LinearLayout>(R.id.ll_add_group)
        llAddDevice.setOnClickListener {
            // The listener runs before dismiss(), so the popup is still showing when the callback
            // executes.
            listener.onItem(Type.MENU_TYPE_ADD_EQUIPMENT)
            dismiss()
        }
        llAddGroup.setOnClickListener{
            listener.onItem(Type.MENU_TYPE_ADD_GROUP)
            dismiss()
        }
    }

    companion object{
        /**
         * Only forwards to the constructor; the caller still has to show the popup.
         */
        fun builder(context: Context,listener: MenuItemListener): MenuItemPopWindow {
            return MenuItemPopWindow(context, listener)
        }
    }

    enum class Type{
        MENU_TYPE_ADD_EQUIPMENT,MENU_TYPE_ADD_GROUP
    }
    interface MenuItemListener{
        fun onItem(type: Type)
    }

}
