/*
 * Supplies the callbacks that MainActivity hands to the grid and list adapters of its home screen.
 * The list's callbacks are classes that each hold the activity, so every call to a factory
 * function builds a new handler bound to that screen. A long press on a list row marks the row's
 * uuid as the current device or group before asking the activity for the menu at the row's
 * position. The list binder picks its work by the holder's view type, which is a layout id, and
 * fills either a section header or a lamp or group row from its model.
 */
package com.calderio.lotusecho

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.calderio.lotusecho.model.CommonHeadModel
import com.calderio.lotusecho.model.CommonItemKModel
import com.calderio.lotusecho.util.ImageUtils
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.getDp
import com.calderio.lotusecho.util.updateCurrentDeviceGroup
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.OnHoverAttachListener

// The handlers of the home screen's two lists, as MainActivity hands them to its adapters.

fun gridCreateListener(activity: MainActivity): (BindingAdapter.BindingViewHolder, Int) -> Unit =
    GridCreateHandler(activity)

/**
 * A single value rather than a factory, so every grid adapter that takes it shares the same binder
 * object.
 */
val gridBindListener: (BindingAdapter.BindingViewHolder) -> Unit = CommonGroupBinder

/**
 * Each call builds a new HoverElevation, so the grid and the list never share one hover listener.
 */
fun gridHoverListener(): OnHoverAttachListener = HoverElevation()

fun linearClickListener(activity: MainActivity): (BindingAdapter.BindingViewHolder, Int) -> Unit =
    LinearItemClickHandler(activity)

fun linearFastClickListener(activity: MainActivity): (BindingAdapter.BindingViewHolder, Int) -> Unit =
    LinearFastClickHandler(activity)

fun linearLongClickListener(activity: MainActivity): (BindingAdapter.BindingViewHolder, Int) -> Unit =
    LinearItemLongClickHandler(activity)

fun linearBindListener(activity: MainActivity): (BindingAdapter.BindingViewHolder) -> Unit =
    LinearItemBinder(activity)

fun linearHoverListener(): OnHoverAttachListener = HoverElevation()

/** Long press on a row of the list: the row becomes current and its menu opens. */
class LinearItemLongClickHandler(private val activity: MainActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    // The order matters: the row's uuid becomes the current one first, and only then does the menu
    // open for the holder's adapter position.
    override fun invoke(adapter: BindingAdapter.BindingViewHolder, layoutPosition: Int) {
        updateCurrentDeviceGroup(adapter.getModel<CommonItemKModel>().uuid)
        activity.showBottomMenu(adapter.bindingAdapterPosition)
    }
}

/** Binds the list's section headers and its lamp or group rows (the grid's cells do the same in ItemBindHandler). */
class LinearItemBinder(private val activity: MainActivity) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(adapter: BindingAdapter.BindingViewHolder) {
        // View types here are layout ids; a holder of any other layout is left untouched.
        when (adapter.itemViewType) {
            R.layout.item_common_head -> adapter.findView<TextView>(R.id.item).let {
                it.text = adapter.getModel<CommonHeadModel>().name
                it.setBackgroundColor(LPBleHelper.grayBackgroundColor())
                it.setTextColor(LPBleHelper.normalColor())
            }

            R.layout.item_common_group -> {
                val model = adapter.getModel<CommonItemKModel>()
                adapter.findView<TextView>(R.id.tv_name).let {
                    it.text = model.name
                    it.setTextColor(LPBleHelper.normalColor())
                }
                (adapter.findView<RelativeLayout>(R.id.item).background as GradientDrawable)
                    .setColor(LPBleHelper.grayBackgroundColor())
                // Only a single lamp in state NA is dimmed to half opacity; a group, or a lamp in
                // any other state, is drawn at full opacity.
                adapter.findView<ImageView>(R.id.iv_single).alpha =
                    if (!model.isGroup && model.state == AppConstant.LPDeviceState.NA) 0.5f else 1f
                adapter.findView<ImageView>(R.id.iv_connect).let {
                    // The level is 1 only in state CO and 0 otherwise, so the icon's drawable can
                    // show another image per level.
                    it.drawable.level = if (model.state == AppConstant.LPDeviceState.CO) 1 else 0
                    // For a group the connection icon is GONE and takes no space.
                    it.isVisible = !model.isGroup
                }
                // For a lamp the group icon is INVISIBLE, so it still keeps its space in the row.
                adapter.findView<View>(R.id.iv_group).isInvisible = !model.isGroup
                // Selection follows the model's on state, so a selector background or image can
                // show on and off.
                adapter.findView<ImageView>(R.id.iv_switch).isSelected = model.isOn
                // The lamp or group image goes into iv_single with rounded corners, the same view
                // whose alpha was set above.
                ImageUtils.loadRoundImage(activity, model.imgPath, adapter.findView(R.id.iv_single), getDp(8))
            }
        }
    }
}
