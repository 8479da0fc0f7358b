/*
 * Binds two row types of a BRV list. A grid-group row gets its nested RecyclerView filled with the
 * item sublist of its CommonItemModel, and a header row shows the CommonHeadModel name in the gray
 * background and normal text colours from LPBleHelper. Any other view type is left as it is.
 */
package com.calderio.lotusecho

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setModels
import com.calderio.lotusecho.model.CommonHeadModel
import com.calderio.lotusecho.model.CommonItemModel
import com.calderio.lotusecho.util.LPBleHelper

object CommonGroupBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(adapter: BindingAdapter.BindingViewHolder) {
        when (adapter.itemViewType) {
            R.layout.item_common_grid_group -> {
                // setModels only swaps the data of an adapter already attached to rv, as
                // GridCreateHandler does for this same layout.
                adapter.findView<RecyclerView>(R.id.rv)
                    .setModels(adapter.getModel<CommonItemModel>().getItemSublist())
            }

            R.layout.item_common_write_head -> {
                adapter.findView<TextView>(R.id.item).let {
                    it.text = adapter.getModel<CommonHeadModel>().name
                    it.setBackgroundColor(LPBleHelper.grayBackgroundColor())
                    it.setTextColor(LPBleHelper.normalColor())
                }
            }
        }
    }
}
