/*
 * Fast-click handler for the grid row switch, which acts only on a click of iv_switch. It sets the
 * row's uuid as the current device group and asks the activity to turn the device with this id to
 * the opposite of isOn. The model itself is not changed here.
 */
package com.calderio.lotusecho

import com.drake.brv.BindingAdapter
import com.calderio.lotusecho.model.Model
import com.calderio.lotusecho.util.updateCurrentDeviceGroup

class SwitchFastClick(private val activity: MainActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(adapter: BindingAdapter.BindingViewHolder, layoutPosition: Int) {
        val model = adapter.getModel<Model>()
        val activity = activity
        when (layoutPosition) {
            R.id.iv_switch -> {
                updateCurrentDeviceGroup(model.uuid)
                activity.switchOnOff(model.id, !model.isOn)
            }

            else -> {}
        }
    }
}
