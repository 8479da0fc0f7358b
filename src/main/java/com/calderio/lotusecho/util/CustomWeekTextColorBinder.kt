package com.calderio.lotusecho.util

import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.calderio.lotusecho.R

/**
 * Bind callback that colours each week row's tv_name text with LPBleHelper.addTextColor(), which
 * is read again on every bind.
 */
object CustomWeekTextColorBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val view = holder.findView<TextView>(R.id.tv_name)
        view.setTextColor(LPBleHelper.addTextColor())
    }
}
