/*
 * Sets up the adapter of each nested grid. Every Model item uses the simple layout with no margin.
 * Switch clicks go through the fast-click handler, clicks on the row, edit and connect views go to
 * ItemClickHandler, binding goes to ItemBindHandler and long presses on the row go to
 * ItemLongClickHandler.
 */
package com.calderio.lotusecho

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.calderio.lotusecho.model.Model

class GridSetup(private val activity: MainActivity) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.typePool[Model::class.java] = ModelItemLayout(R.layout.item_multi_type_simple_none_margin)
        setup.onFastClick(R.id.iv_switch, block = SwitchFastClick(activity))
        setup.onClick(R.id.item, R.id.iv_edit, R.id.iv_connect, block = ItemClickHandler(activity))
        setup.onBind(ItemBindHandler(activity))
        setup.onLongClick(R.id.item, block = ItemLongClickHandler(activity))
    }
}
