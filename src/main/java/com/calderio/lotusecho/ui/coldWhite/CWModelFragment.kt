/*
 * Shows four selectable mode tiles in a square two-column grid with transparent spacing around and
 * between them. initView adds a grid divider, then BRV setup: onCreate sizes each tile from the
 * screen width minus the gaps, onBind draws the selection stroke, and a click keeps exactly one
 * model selected. data() supplies the unselected models.
 */
package com.calderio.lotusecho.ui.coldWhite

import android.graphics.Color
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.databinding.FragmentCwModelBinding
import com.calderio.lotusecho.model.WarmModel
import com.calderio.lotusecho.util.getDp
import com.calderio.lotusecho.util.getPhoneWidth
import com.calderio.lotusecho.util.string
import com.lihang.ShadowLayout

class CWModelFragment : BaseBroadcastFragment<FragmentCwModelBinding>(R.layout.fragment_cw_model) {

    val spanCount = 2
    val dividerWidth = 20

    override fun initView() = binding.run {
        rvModel.grid(spanCount).divider {
            setColor(Color.TRANSPARENT)
            // The true flag treats dividerWidth as dp, matching the getDp(dividerWidth) used when
            // tiles are sized.
            setDivider(dividerWidth, true)
            orientation = DividerOrientation.GRID
            // Gaps also appear on the outer edges, which is why the size below subtracts spanCount
            // + 1 gaps.
            startVisible = true
            endVisible = true
        }.setup {

            addType<WarmModel> (R.layout.item_common_fragment_warm)

            onBind {
                val model = getModel<WarmModel>()
                val shadow = findView<ShadowLayout>(R.id.shadow)
                shadow.isSelected = model.select
                // The shadow stays hidden in this grid; selection shows only through a 3 dp stroke
                // versus 1 dp.
                shadow.setShadowHidden(true)
                shadow.strokeWidth = if (model.select) getDp(3) else getDp(1)
            }

            onCreate {
                val shadow = findView<ShadowLayout>(R.id.shadow)
                val layoutParams = shadow.layoutParams
                // Three gaps share the width with two tiles: with a width of 1080 and getDp(20) of
                // 60, the size is (1080 - 180) / 2 = 450, used for both width and height.
                val size = (getPhoneWidth() - (spanCount + 1) * getDp(dividerWidth)) / spanCount
                layoutParams.width = size
                layoutParams.height = size
                shadow.layoutParams = layoutParams
            }

            R.id.shadow.onClick {
                // Clears every other model and selects the tapped one, then rebinds all tiles so
                // the strokes update.
                models?.forEachIndexed { index, model ->
                    model as WarmModel
                    model.select = index == bindingAdapterPosition
                }
                notifyDataSetChanged()
            }
        }.models = data()

    }

    override fun initData() {

    }

    private fun data(): List<WarmModel> = mutableListOf(
        WarmModel(false, string(R.string.warm_model_jump)),
        WarmModel(false, string(R.string.warm_model_stroboscopic)),
        WarmModel(false, string(R.string.warm_model_breathe)),
        WarmModel(false, string(R.string.warm_model_warning)),
    )

    companion object {
        fun newInstance() = CWModelFragment()
    }
}
