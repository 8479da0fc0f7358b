/*
 * Handles clicks on a grid row's item, edit and connect views. Every click first makes the row's
 * uuid the current device group. The Int then carries the clicked view id, which chooses the
 * action: enter for the row, the detail screen for edit, and a connection to the model's address
 * for connect.
 */
package com.calderio.lotusecho

import com.drake.brv.BindingAdapter
import com.calderio.lotusecho.model.Model
import com.calderio.lotusecho.ui.LampWithDetailActivity
import com.calderio.lotusecho.util.internalStartActivity
import com.calderio.lotusecho.util.updateCurrentDeviceGroup

class ItemClickHandler(private val activity: MainActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(adapter: BindingAdapter.BindingViewHolder, layoutPosition: Int) {
        val model = adapter.getModel<Model>()
        val activity = activity
        updateCurrentDeviceGroup(model.uuid)
        when (layoutPosition) {
            R.id.item -> {
                activity.enter()
            }

            R.id.iv_edit -> {
                internalStartActivity(activity, LampWithDetailActivity::class.java, emptyArray())
            }

            R.id.iv_connect -> {
                activity.link(model.address)
            }

            else -> {}
        }
    }
}
