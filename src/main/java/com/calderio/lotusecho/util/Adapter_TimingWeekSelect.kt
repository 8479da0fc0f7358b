/*
 * Collects weekday models and a click callback, then build() turns them into a BindingAdapter that
 * colours rows through CustomWeekTextColorBinder; setList must come before build(), which reads
 * the list once.
 */
package com.calderio.lotusecho.util

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.R
import com.calderio.lotusecho.model.TimingWeekModel
import com.drake.brv.BindingAdapter

/**
 * The weekday rows of the custom-week sheet; a tap on a row hands its position to the listener.
 */
class Adapter_TimingWeekSelect {

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var list: MutableList<TimingWeekModel> = mutableListOf()
        private var listener: ((Int) -> Unit)? = null

        fun setList(list: MutableList<TimingWeekModel>) = apply { this.list = list }

        fun setOnItemClickListener(listener: (Int) -> Unit) = apply { this.listener = listener }

        fun build(): RecyclerView.Adapter<*> = BindingAdapter().apply {
            addType<TimingWeekModel>(R.layout.item_timing_week)
            onBind(CustomWeekTextColorBinder)
            // The listener is read at tap time, so one set after build() still works; with none
            // set, taps do nothing.
            onClick(R.id.rl_check) { listener?.invoke(bindingAdapterPosition) }
            models = list
        }
    }
}
