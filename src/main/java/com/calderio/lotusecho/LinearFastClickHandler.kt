/*
 * Fast-click handler for CommonItemKModel rows. It ignores the clicked view id, sets the row's
 * uuid as the current device group and asks the activity to switch the device with this id to the
 * opposite of its isOn.
 */
package com.calderio.lotusecho

import com.drake.brv.BindingAdapter
import com.calderio.lotusecho.model.CommonItemKModel
import com.calderio.lotusecho.util.updateCurrentDeviceGroup

class LinearFastClickHandler(private val activity: MainActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(adapter: BindingAdapter.BindingViewHolder, layoutPosition: Int) {
        val model = adapter.getModel<CommonItemKModel>()
        val activity = activity
        updateCurrentDeviceGroup(model.uuid)
        activity.switchOnOff(model.id, !model.isOn)
    }
}
