/*
 * When a grid-group row is created, its nested RecyclerView becomes a two-column grid, spaced by
 * GridDividerConfig and set up by GridSetup with the activity passed in. Other view types are left
 * as they are.
 */
package com.calderio.lotusecho

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup

class GridCreateHandler(private val activity: MainActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(adapter: BindingAdapter.BindingViewHolder, layoutPosition: Int) {
        // The Int is matched against layout ids, so it carries the view type rather than a
        // position.
        when (layoutPosition) {
            R.layout.item_common_grid_group -> {
                adapter.findView<RecyclerView>(R.id.rv).grid(2).divider(GridDividerConfig).setup(
                    GridSetup(activity)
                )
            }

            else -> {}
        }
    }
}
