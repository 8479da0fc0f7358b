/*
 * Shows a two-column grid of mode tiles and sends the tapped mode to the BLE manager. On every
 * resume, data() rebuilds the tiles from the current voltage type, way and UI colour. Way 1 gets
 * two fixed strobe and gradient modes, other ways take their names from a string array, and a
 * non-DC supply gives an empty grid. Tapping a tile calls setModeIndex, which marks only that tile
 * as selected and rebinds the grid so onBind redraws the stroke. On DC it also sends either the
 * tile's own mode or one derived from its index.
 */
package com.calderio.lotusecho.ui.baseF

import android.graphics.Color
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.getMutable
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setMutable
import com.drake.brv.utils.setup
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.AppConstant.ELKCEMode
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.databinding.FragmentCommonWarmModeBinding
import com.calderio.lotusecho.model.WarmModel
import com.calderio.lotusecho.util.array
import com.calderio.lotusecho.util.currentIsWay1
import com.calderio.lotusecho.util.currentVoltageType
import com.calderio.lotusecho.util.currentWay1UI
import com.calderio.lotusecho.util.getDp
import com.calderio.lotusecho.util.getPhoneWidth
import com.calderio.lotusecho.util.string
import com.lihang.ShadowLayout

class WarmModelFragment : BaseBroadcastFragment<FragmentCommonWarmModeBinding>(R.layout.fragment_common_warm_mode) {

    /**
     * True only for a DC supply; it gates both the tile list in data() and every BLE mode send in
     * setModeIndex.
     */
    private val isVoltage: Boolean
        get() = currentVoltageType() == AppConstant.LPVoltageType.DC
    private val isWhiteUI: Boolean
        get() = currentWay1UI() == AppConstant.Way1UI.WHITE_UI
    /**
     * The grid layout and the tile-size formula in onCreate both use this value, so the tile width
     * always matches the column count.
     */
    internal val spanCount = 2
    internal val dividerWidth = 20

    private var modeIndex = 0
    private var brightness = 0f
	private var speed = 0
    companion object {

        fun newInstance(): WarmModelFragment {
            return WarmModelFragment()
        }
    }

    override fun initData() {
    }

    /**
     * Clears every tile's selection except the one at index, remembering that tile's mode, then
     * pushes the list back to the RecyclerView.
     */
    internal fun setModeIndex(index: Int) {
        val models = binding.rvModel.getMutable<Any>()
        // This fallback is sent unchanged if no WarmModel sits at index.
        var mode = AppConstant.ELKCEMode.COOL_STROBE
        models.forEachIndexed { position, m ->
            when (m) {
                is WarmModel -> {
                    m.select = position == index
                    if (m.select) mode = m.mode
                }
            }
        }
        binding.rvModel.setMutable(models)
        if (isVoltage) {
            // Way 1 tiles carry an explicit mode. Way 2 tiles are built without one, so their mode
            // comes from the tapped position instead.
            BleTDManager.setCEMode(if (currentIsWay1()) mode
            else ELKCEMode.fromValue(index))
        }
        modeIndex = index
    }
    private fun setSpeed(speed: Int){
        BleTDManager.setSpeed(speed)
        this.speed = speed
    }

    private fun setBrightness(brightness: Float) {
        BleTDManager.setBrightness(brightness.toInt())
        this.brightness = brightness
    }

    override fun initView() {
        binding.rvModel.grid(spanCount).divider {
            setColor(Color.TRANSPARENT)
            setDivider(dividerWidth, true)
	        orientation = DividerOrientation.GRID
            endVisible = true
            startVisible = true
        }.setup {
            addType<WarmModel> {
                R.layout.item_common_fragment_warm
            }
            onBind {
                val model = getModel<WarmModel>()
                findView<ShadowLayout>(R.id.shadow).run {
                    isSelected = model.select
                    setShadowHidden(true)
                    setStrokeWidth(if (model.select) getDp(3) else getDp(1))
                }
            }
            // Sizes each tile once when its view holder is created, so rows of two square tiles
            // fill the screen width with equal gaps.
            onCreate {
                val shadowLayout = findView<ShadowLayout>(R.id.shadow)
                val layoutParams=shadowLayout.layoutParams
                // Three gaps surround two columns. For example, with a phone width of 1080 and
                // getDp(20) returning 60, the width is (1080 - 3*60) / 2 = 450.
                val width = (getPhoneWidth()-(spanCount+1)*getDp(dividerWidth))/spanCount
                layoutParams.width=width
                layoutParams.height =width
                shadowLayout.layoutParams=layoutParams
            }
            onClick(R.id.shadow) {
                // The adapter position is the index in the models list, and setModeIndex relies on
                // that when it compares positions.
                setModeIndex(bindingAdapterPosition)
            }
        }
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Every rebuilt tile starts unselected, so returning to this screen clears the previous
        // highlight without sending anything over BLE.
        binding.rvModel.models = data()
    }

    private fun data(): List<WarmModel> {
        val list = arrayListOf<WarmModel>()
        if (isVoltage) {
            if (currentIsWay1())  {
                if (isWhiteUI) {
                    list.add(WarmModel(false,string(R.string.string_warm_cold_strobe),
                        ELKCEMode.COOL_STROBE))
                    list.add(WarmModel(false,string(R.string.string_warm_cold_gradient),
                        ELKCEMode.COOL_GRADIENT))
                } else {
                    list.add(WarmModel(false,string(R.string.string_warm_color_strobe),
                        ELKCEMode.WARM_STROBE))
                    list.add(WarmModel(false,string(R.string.string_warm_color_gradient),
                        ELKCEMode.WARM_GRADIENT))
                }
            }
            else {
                for (name in array(R.array.way2mode_voltage_item_name_array)) {
                    // These tiles are built without a mode, so setModeIndex must map their
                    // position through ELKCEMode.fromValue.
                    list.add(WarmModel(false, name))
                }
            }
        }
        return list
    }

    private fun initListener() {

    }
}
