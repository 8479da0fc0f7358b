package com.calderio.lotusecho.util

import com.drake.brv.BindingAdapter
import com.calderio.lotusecho.model.TimingWeekModel

/**
 * Row click handler that asks the adapter for the opposite of the model's isCheck. The model
 * itself changes only when the adapter's check listener writes it back.
 */
class CustomWeekItemClick(private val adapter: BindingAdapter) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<TimingWeekModel>()
        val isChecked = model.isCheck

        adapter.setChecked(holder.bindingAdapterPosition, !isChecked)
    }
}
