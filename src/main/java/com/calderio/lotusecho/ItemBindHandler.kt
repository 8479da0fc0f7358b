/*
 * Fills one Model row of the grid when it is bound. It sets the name, the theme colours from
 * LPBleHelper, the connect icon's state, the switch and the rounded device image. Groups and
 * single devices differ in which icons they show and in how the image is dimmed.
 */
package com.calderio.lotusecho

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.drake.brv.BindingAdapter
import com.calderio.lotusecho.model.Model
import com.calderio.lotusecho.util.ImageUtils
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.getDp

class ItemBindHandler(private val activity: MainActivity) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(adapter: BindingAdapter.BindingViewHolder) {
        val model = adapter.getModel<Model>()
        val activity = activity
        val linkIv = adapter.findView<ImageView>(R.id.iv_connect)
        adapter.findView<TextView>(R.id.tv_name).text = model.name
        adapter.findView<TextView>(R.id.tv_name).setTextColor(LPBleHelper.normalColor())
        (adapter.findView<RelativeLayout>(R.id.item).background as GradientDrawable)
            .setColor(LPBleHelper.grayBackgroundColor())
        // A single device in state NA shows its image at half opacity. A group is always fully
        // opaque, whatever its state.
        adapter.findView<ImageView>(R.id.iv_single).alpha =
            (if (!model.isGroup && model.state == AppConstant.LPDeviceState.NA) 0.5f else 1f)
        adapter.findView<ImageView>(R.id.iv_edit)
            .setColorFilter(LPBleHelper.navigationCommonImageColor())
        // The drawable picks its look by level: 1 when the state is CO and 0 for any other state.
        linkIv.drawable.level = if (model.state == AppConstant.LPDeviceState.CO) 1 else 0
        linkIv.isVisible = !model.isGroup
        adapter.findView<ImageView>(R.id.iv_group)
            .setColorFilter(LPBleHelper.navigationCommonImageColor())
        adapter.findView<ImageView>(R.id.iv_switch).isSelected = model.isOn
        // Unlike the connect icon, which is hidden from layout for groups, the group badge on a
        // single device is only made invisible, so it keeps its space.
        adapter.findView<View>(R.id.iv_group).isInvisible = !model.isGroup
        // The image goes into the same view whose alpha was set above, with corners of 8 converted
        // to dp.
        ImageUtils.loadRoundImage(
            activity,
            model.imgPath,
            adapter.findView(R.id.iv_single),
            8.getDp()
        )
    }
}
