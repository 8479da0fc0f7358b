/*
 * Data binding adapter that maps the XML "select" attribute onto an ImageView's selected state.
 */
package com.calderio.lotusecho.vm

import android.widget.ImageView
import androidx.databinding.BindingAdapter

@BindingAdapter("select")
fun setSelect(iv:ImageView,checked: Boolean){
    iv.isSelected = checked
}
