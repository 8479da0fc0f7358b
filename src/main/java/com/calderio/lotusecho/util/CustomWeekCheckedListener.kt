package com.calderio.lotusecho.util

import com.drake.brv.BindingAdapter
import com.calderio.lotusecho.model.TimingWeekModel

/**
 * Adapter check listener that copies each checked-state change into the TimingWeekModel at that
 * position and calls notifyChange so its row redraws.
 */
class CustomWeekCheckedListener(private val adapter: BindingAdapter) :
    (Int, Boolean, Boolean) -> Unit {
    override fun invoke(position: Int, isChecked: Boolean, isAllChecked: Boolean) {
        val model = adapter.getModel<TimingWeekModel>(position)
        model.isCheck = isChecked
        model.notifyChange()
    }
}
