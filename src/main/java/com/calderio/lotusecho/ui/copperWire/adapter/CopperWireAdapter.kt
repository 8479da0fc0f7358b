package com.calderio.lotusecho.ui.copperWire.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.databinding.ItemCommonFragmentCopperWireModeListBinding
import com.calderio.lotusecho.databinding.ItemCopperWireLayoutBinding
import com.calderio.lotusecho.model.CopperWireModel
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.dp
import com.calderio.lotusecho.util.phoneWidth
import com.calderio.lotusecho.view.copperWire.LPCopperWireMode
import com.calderio.lotusecho.view.copperWire.effectModeWith
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.getMutable
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup

/**
 * Copper wire mode pages: one page per map entry, each a grid of mode cells. Tapping a cell
 * selects it on every page and sends its mode to the lamp.
 */
class CopperWireAdapter(private val modes: MutableMap<Int, Array<LPCopperWireMode>>) : PagerAdapter() {

    private val spanCount: Int = 3

    private val dividerWidth: Int = 10

    // 当前选中的模式, shared by all pages
    private var selectMode: LPCopperWireMode? = null

    // The lists of the pages now alive, by page position
    private val pageLists = mutableMapOf<Int, RecyclerView>()

    /**
     * Page count is the map size, but pages look up modes by position, so keys are expected to run
     * from 0 until size.
     */
    override fun getCount() = modes.size

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val pageBinding = ItemCommonFragmentCopperWireModeListBinding.inflate(
            LayoutInflater.from(container.context), container, false
        )
        val rv = pageBinding.rvMode
        initModeList(rv)
        rv.setModels(modes[position].orEmpty().map {
            CopperWireModel(it, effectModeWith(it), it == selectMode)
        })
        pageLists[position] = rv
        container.addView(pageBinding.root)
        return pageBinding.root
    }

    private fun initModeList(rv: RecyclerView) {
        rv.grid(spanCount)
            .divider {
                setColor(Color.TRANSPARENT)
                // The same dividerWidth goes into the cell size in onCreate, so the two must
                // change together or the row won't fill the width.
                setDivider(dividerWidth, true)
                orientation = DividerOrientation.GRID
                startVisible = true
                endVisible = true
            }.setup {
                addType<CopperWireModel>(R.layout.item_copper_wire_layout)
                onBind {
                    val model = getModel<CopperWireModel>()
                    val cell = DataBindingUtil.getBinding<ItemCopperWireLayoutBinding>(itemView) ?: return@onBind
                    cell.idCwv.setBgColor(LPBleHelper.copperWireModeBGColor())
                    // Setting the effect restarts its animation, so a rebind for the selection
                    // mark leaves a running effect alone.
                    if (cell.idCwv.effectMode !== model.effectMode) {
                        cell.idCwv.effectMode = model.effectMode
                    }
                    cell.ivItem.isSelected = model.isSelect
                }
                // square cells sized so that spanCount of them fill the screen width
                onCreate {
                    val rl = DataBindingUtil.getBinding<ItemCopperWireLayoutBinding>(itemView)?.rlItem ?: return@onCreate
                    val lp = rl.layoutParams
                    // Four gaps, not two, because startVisible and endVisible add a divider on
                    // both outer edges.
                    lp.width = (phoneWidth - (spanCount + 1) * dividerWidth.dp) / spanCount
                    lp.height = lp.width
                    rl.layoutParams = lp
                }
                onFastClick(R.id.rl_item) {
                    setSelectMode(getModel<CopperWireModel>().copperWireMode)
                }
            }
    }

    /**
     * Marks mode as the only selected cell on every live page and sends it to the lamp.
     */
    private fun setSelectMode(mode: LPCopperWireMode) {
        selectMode = mode
        pageLists.values.forEach { rv ->
            rv.getMutable().forEachIndexed { index, model ->
                if (model is CopperWireModel && model.isSelect != (model.copperWireMode == mode)) {
                    model.isSelect = !model.isSelect
                    rv.adapter?.notifyItemChanged(index)
                }
            }
        }
        BleTDManager.setCopperWireMode(mode.cmd)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        pageLists.remove(position)
        container.removeView(obj as View)
    }
}
