/*
 * Handles clicks on CommonItemKModel rows that sit in a swipe menu. Every click first makes the
 * row's uuid the current device group. The Int is the clicked view id: the row body calls enter,
 * the connect icon connects to the model's address, and the edit entry opens the detail screen.
 */
package com.calderio.lotusecho

import com.drake.brv.BindingAdapter
import com.calderio.lotusecho.model.CommonItemKModel
import com.calderio.lotusecho.ui.LampWithDetailActivity
import com.calderio.lotusecho.util.internalStartActivity
import com.calderio.lotusecho.util.updateCurrentDeviceGroup
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

class LinearItemClickHandler(private val activity: MainActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(adapter: BindingAdapter.BindingViewHolder, layoutPosition: Int) {
        val model = adapter.getModel<CommonItemKModel>()
        val activity = activity
        updateCurrentDeviceGroup(model.uuid)
        when (layoutPosition) {
            R.id.ll_common -> {
                activity.enter()
            }

            R.id.iv_connect -> {
                activity.link(model.address)
            }

            //编辑配置 跳转设置页面
            R.id.ll_edit -> {
                internalStartActivity(activity, LampWithDetailActivity::class.java, emptyArray())
                // Closes the open swipe menu, so the row shows closed when the user comes back.
                adapter.findView<SwipeMenuLayout>(R.id.swipe_menu).smoothClose()
            }

            else -> {}
        }
    }
}
