/*
 * A long press on a grid row makes its uuid the current device group and then opens the activity's
 * bottom menu for the row's adapter position.
 */
package com.calderio.lotusecho

import com.drake.brv.BindingAdapter
import com.calderio.lotusecho.model.Model
import com.calderio.lotusecho.util.updateCurrentDeviceGroup

class ItemLongClickHandler(private val activity: MainActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(adapter: BindingAdapter.BindingViewHolder, layoutPosition: Int) {
        val model = adapter.getModel<Model>()
        updateCurrentDeviceGroup(model.uuid)
        activity.showBottomMenu(adapter.bindingAdapterPosition)
    }
}
