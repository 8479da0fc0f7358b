/*
 * Shows two 2-column grids of lighting presets, four colour scenes and four white-light scenes,
 * and sends the chosen one to the bulb through BleTDManager. The two groups exclude each other:
 * picking in one clears the other, and both indices are persisted through updateCurrentScenesIndex
 * and updateCurrentOtherIndex, with -1 meaning nothing is picked. initData and every return to
 * visibility replay the stored indices, which redraws the highlight and resends the command. The
 * white-light grid is hidden for BROADCAST_WAY3 devices, and what a white-light pick sends depends
 * on the device type.
 */
package com.calderio.lotusecho.ui.bulb

import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.calderio.lotusecho.AppConstant.BleDeviceType.BROADCAST_WAY3
import com.calderio.lotusecho.AppConstant.BleDeviceType.BROADCAST_WAY4
import com.calderio.lotusecho.AppConstant.BleDeviceType.BROADCAST_WAY5
import com.calderio.lotusecho.AppConstant.ELKRGBMode
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.databinding.FragmentBcModeBinding
import com.calderio.lotusecho.model.BCWarmModel
import com.calderio.lotusecho.model.Warm
import com.calderio.lotusecho.util.currentDeviceType
import com.calderio.lotusecho.util.currentOtherIndex
import com.calderio.lotusecho.util.currentScenesIndex
import com.calderio.lotusecho.util.getDp
import com.calderio.lotusecho.util.getPhoneWidth
import com.calderio.lotusecho.util.string
import com.calderio.lotusecho.util.updateCurrentOtherIndex
import com.calderio.lotusecho.util.updateCurrentScenesIndex
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lihang.ShadowLayout

class BCSceneFragment : BaseBroadcastFragment<FragmentBcModeBinding>(R.layout.fragment_bc_mode) {

    companion object {
        fun newInstance() = BCSceneFragment()
    }

    private var sceneIndex = 0
    private var otherIndex = 0

    /**
     * 选择场景
     * -1不选择
     */
    private fun setSceneIndex(index: Int) {

        // A fresh list is built on each call with only the item at index marked selected; -1 or
        // any value past 3 leaves all four unselected, and setModels swaps in the new list so the
        // grid redraws its highlight.
        val list = dataColorfulList().apply {
            forEachIndexed { i, model ->
                model.select = i == index
            }
        }
        binding.rvColorful.setModels(list)

        // Stored before any command is sent, so -1 is persisted too when this group is being
        // cleared.
        updateCurrentScenesIndex(index)
        if (index != -1) {
            // setOtherIndex(-1) skips its own command branch, so the two setters call each other
            // at most once and do not loop.
            setOtherIndex(-1)
            // Indices 0 to 3 map to the four scene tiles in list order; the else branch is reached
            // only by other non-negative values, which a tap on the four-item grid does not
            // produce.
            BleTDManager.setRGBMode(
                when (index) {
                    0 -> {
                        ELKRGBMode.SEVEN_COLOR_STROBE

                    }
                    1 -> {
                        ELKRGBMode.CYAN_GRADIENT

                    }
                    2 -> {
                        ELKRGBMode.STATIC_BLUE

                    }
                    3 -> {
                        ELKRGBMode.STATIC_GREEN

                    }
                    else -> {
                        ELKRGBMode.SEVEN_COLOR_GRADIENT
                    }
                }
            )

        }
        sceneIndex = index
    }

    private fun setOtherIndex(index: Int) {

        // Same rebuild as the scene grid: only the tile at index is marked selected, and -1 clears
        // every highlight.
        val list = dataWay2List().apply {
            forEachIndexed { i, model ->
                model.select = i == index
            }
        }
        binding.rvWay2.setModels(list)

        updateCurrentOtherIndex(index)

        // Only a real pick clears the scene group and sends a command; -1 just clears the
        // highlight and the stored index.
        if (index != -1) {
            setSceneIndex(-1)
            when (currentDeviceType()) {

                // Each warm and cold pair sums to 100, e.g. index 0 gives 30 warm and 70 cold; the
                // doubles are truncated to Int before being sent.
                BROADCAST_WAY5 -> {
                    when (index) {
                        0 -> {
                            Warm(warmValue = 30.0, coldValue = 70.0)
                        }
                        1 -> {
                            Warm(warmValue = 50.0, coldValue = 50.0)
                        }
                        2 -> {
                            Warm(warmValue = 0.0, coldValue = 100.0)
                        }
                        3 -> {
                            Warm(warmValue = 80.0, coldValue = 20.0)
                        }
                        else -> {
                            Warm(warmValue = 50.0, coldValue = 50.0)
                        }
                    }.let {
                        BleTDManager.warmCold(it.warmValue.toInt(), it.coldValue.toInt())
                    }
                }
                BROADCAST_WAY4 -> {
                    // Sends one value per tile: 30, 50, 100 and 80 for tiles 0 to 3, and 50 for
                    // any other index.
                    BleTDManager.setMonochrome(
                        when (index) {
                            0 -> 30
                            1 -> 50
                            2 -> 100
                            3 -> 80
                            else -> 50

                        }


                    )
                }
                else -> {
                    TODO("暂无实现")
                }
            }
        }
        otherIndex = index
    }

    override fun initView() {
        // Both grids start with every model unselected; initData then applies the stored
        // selections.
        binding.rvColorful.create(dataColorfulList())
        binding.rvWay2.create(dataWay2List())
        // An RGB-only bulb has no white light, so it shows no white scenes.
        binding.rvWay2.visibility = if (currentDeviceType() == BROADCAST_WAY3) View.GONE else View.VISIBLE
    }

    override fun initData() {
        // If both stored indices are set, this first call already stores -1 for the white-light
        // group, so the next line reads -1 and the scene stays chosen; either call sends its
        // command to the bulb.
        setSceneIndex(currentScenesIndex())
        setOtherIndex(currentOtherIndex())
    }

    /**  每行数量*/
    val spanCount = 2


    /**
     * Sets up the grid shared by both RecyclerViews; the click handler tells them apart by the
     * view's id, so only rv_colorful and rv_way2 react to taps.
     */
    private fun RecyclerView.create(list: List<BCWarmModel>) {
        grid(spanCount).setup {
            addType<BCWarmModel>(R.layout.item_common_fragment_bc_warm)
            onBind {
                findView<ShadowLayout>(R.id.shadow).apply {
                    isSelected = getModel<BCWarmModel>().select
                    setShadowHidden(true)
                    // A selected tile gets a 3 dp stroke and others none, while the shadow stays
                    // hidden either way.
                    setStrokeWidth(getDp(if (getModel<BCWarmModel>().select) 3 else 0))
                }
            }
            onCreate {
                findView<ShadowLayout>(R.id.shadow).apply {
                    val lp = layoutParams
                    // Each tile gets llCommon's height halved and then divided by spanCount, e.g.
                    // 800 px gives 800 / 2 / 2 = 200 px, and half the screen width; this runs once
                    // per created view holder, not per bind.
                    lp.height =
                        binding.llCommon.height / 2 / spanCount
                    lp.width = (getPhoneWidth() / 2)
                    layoutParams = lp
                }
            }
            onClick(R.id.shadow) {
                when (this@create.id) {
                    // bindingAdapterPosition is the tapped tile's index in the four-item list and
                    // is used directly as the scene or white-light index.
                    R.id.rv_colorful -> setSceneIndex(bindingAdapterPosition)
                    R.id.rv_way2 -> setOtherIndex(bindingAdapterPosition)
                }
            }
        }.models = list
    }

    private fun dataColorfulList() = mutableListOf(
        BCWarmModel(
            select = false,
            warmName = string(R.string.bulb_warm_scenes_party)
        ),
        BCWarmModel(
            select = false,
            warmName = string(R.string.bulb_warm_scenes_casual)
        ),
        BCWarmModel(
            select = false,
            warmName = string(R.string.bulb_warm_scenes_quiet)
        ),
        BCWarmModel(
            select = false,
            warmName = string(R.string.bulb_warm_scenes_siesta)
        ),
    )

    private fun dataWay2List() = mutableListOf(
        BCWarmModel(
            select = false,
            warmName = string(R.string.bulb_warm_scenes_morning_light)
        ),
        BCWarmModel(
            select = false,
            warmName = string(R.string.bulb_warm_scenes_sunset)
        ),
        BCWarmModel(
            select = false,
            warmName = string(R.string.bulb_warm_scenes_sunlight)
        ),
        BCWarmModel(
            select = false,
            warmName = string(R.string.bulb_warm_scenes_read)
        ),
    )

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment is shown again the stored indices are replayed, redrawing both
        // highlights and, for any index other than -1, sending the command to the bulb again.
        if (!hidden) {
            setSceneIndex(currentScenesIndex())
            setOtherIndex(currentOtherIndex())
        }
    }

}
