/*
 * Shows a three-column grid of static copper wire light modes and sends the chosen mode's command
 * over BLE when a cell is tapped. copperWireData builds a fixed list of modes, and
 * setCopperWireModeArray wraps each one in an unselected CopperWireModel and gives the list to the
 * recycler set up in initView. A tap passes the adapter position to setCopperWireIndex. That
 * method marks only the matching model as selected, sends its cmd through BleTDManager and re-sets
 * the models so the selected state is redrawn.
 */
package com.calderio.lotusecho.ui.copperWire

import android.graphics.Color
import android.widget.ImageView
import android.widget.RelativeLayout
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.getMutable
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.databinding.FragmentCopperWireBinding
import com.calderio.lotusecho.model.CopperWireModel
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.dp
import com.calderio.lotusecho.util.phoneWidth
import com.calderio.lotusecho.view.copperWire.CopperWireModeView
import com.calderio.lotusecho.view.copperWire.LPCopperWireMode
import com.calderio.lotusecho.view.copperWire.effectModeWith

class CopperWirePaletteFragment : BaseBroadcastFragment<FragmentCopperWireBinding>(R.layout.fragment_copper_wire) {

    private var copperWireIndex = 0
    val spanCount: Int = 3

    val dividerWidth: Int = 10

    private val modelArray: ArrayList<CopperWireModel> = arrayListOf()

    private var copperWireModeArray: MutableList<LPCopperWireMode> = mutableListOf()
    /**
     * Replaces the whole model list, and every new model starts unselected, so an earlier
     * selection is no longer shown.
     */
    private fun setCopperWireModeArray(value: MutableList<LPCopperWireMode>) {
        modelArray.clear()
        for (mode in value) {
            val model = CopperWireModel(mode, effectModeWith(mode), false)
            modelArray.add(model)
        }
        binding.rvCopperWire.setModels(modelArray)

        copperWireModeArray = value
    }

    fun setCopperWireIndex(value: Int) {
        // Works on the adapter's current list. The counter advances for every element,
        // CopperWireModel or not, so value is compared with adapter positions.
        binding.rvCopperWire.getMutable().let { list ->
            var index = 0
            // Fallback command: if value matches no model (for example -1, or 11 when there are
            // eleven modes), nothing is selected and 1 is sent.
            var cmd = 1
            list.onEach { model ->
                if (model is CopperWireModel) {
                    model.isSelect = (index == value)
                    if (model.isSelect) {
                        cmd = model.copperWireMode.cmd
                    }
                }

                index++
            }

            // Sent on every call, even when the already selected cell is tapped again.
            BleTDManager.setCopperWireMode(cmd)
            // Setting the list again rebinds the items, so onBind refreshes each ImageView's
            // selected flag.
            binding.rvCopperWire.setModels(list)
        }

        copperWireIndex = value
    }

    override fun initData() {
        copperWireData()
    }

    override fun initView() {
        binding.rvCopperWire.grid(spanCount)
            .divider {
                setColor(Color.TRANSPARENT)
                setDivider(dividerWidth, true)
                orientation = DividerOrientation.GRID
                startVisible = true
                endVisible = true
            }.setup {

                addType<CopperWireModel>(R.layout.item_copper_wire_palette_layout)
                onBind {
                    val model = getModel<CopperWireModel>()
                    val cwv: CopperWireModeView = findView(R.id.id_cwv)
                    cwv.setBgColor(LPBleHelper.copperWireModeBGColor())
                    cwv.effectMode = model.effectMode
                    findView<ImageView>(R.id.iv_item).isSelected = model.isSelect
                }
                // square items sized so that spanCount of them fill the screen width
                onCreate {
                    val rl: RelativeLayout = findView(R.id.rl_item)
                    val lp = rl.layoutParams
                    // Example: with phoneWidth 1080 px and 10 dp equal to 30 px, (1080 - 4*30) / 3
                    // = 320 px per cell. The four gaps are the two outer edges plus the two
                    // between columns.
                    lp.width = (phoneWidth - (spanCount + 1) * dividerWidth.dp) / spanCount
                    lp.height = lp.width
                    rl.layoutParams = lp
                }

                onFastClick(R.id.rl_item) {
                    // This position indexes the same list that setCopperWireIndex walks.
                    setCopperWireIndex(bindingAdapterPosition)
                }
            }
    }

    //颜色模式
    private fun copperWireData() {
        // The order of this list sets the grid order, and so which cmd each position sends.
        setCopperWireModeArray(
            mutableListOf(
                LPCopperWireMode.STATIC_RED,
                LPCopperWireMode.STATIC_GREEN,
                LPCopperWireMode.STATIC_BLUE,
                LPCopperWireMode.STATIC_YELLOW,
                LPCopperWireMode.STATIC_PURPLE,
                LPCopperWireMode.STATIC_CYAN,
                LPCopperWireMode.STATIC_WHITE,
                LPCopperWireMode.STATIC_SEVEN_COLOR,
                LPCopperWireMode.STATIC_RED_GREEN_WHITE,
                LPCopperWireMode.STATIC_RED_BLUE_WHITE,
                LPCopperWireMode.STATIC_SIX_COLOR
            )
        )
    }

    companion object {

        fun newInstance() =
            CopperWirePaletteFragment()
    }
}
