/*
 * Shows two grids of scene tiles: a colorful set is always shown, and a white-light set is shown
 * only when the current device type is not SYMPHONY. Tapping a tile rebuilds that grid with only
 * the tapped tile selected and sends a command through BleTDManager. The two selections exclude
 * each other: a real pick in one grid calls the other grid's setter with -1, which only clears its
 * highlight and sends nothing. initView builds each grid through create, which sizes tiles from
 * the screen width and the height of llCommon.
 */
package com.calderio.lotusecho.ui.symphony

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.calderio.lotusecho.AppConstant.BleDeviceType
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.databinding.FragmentSyInternalBinding
import com.calderio.lotusecho.model.CommonSceneModel
import com.calderio.lotusecho.model.Warm
import com.calderio.lotusecho.util.currentDeviceType
import com.calderio.lotusecho.util.getDp
import com.calderio.lotusecho.util.phoneWidth
import com.calderio.lotusecho.util.string
import com.lihang.ShadowLayout

/**
 * 文件: SYInternalFragment.kt
 * 说明: 内置场景界面，展示炫彩场景与白光场景，点击后向设备发送对应设置。
 */
class SYInternalFragment : BaseBroadcastFragment<FragmentSyInternalBinding>(R.layout.fragment_sy_internal) {

    companion object {
        fun newInstance() = SYInternalFragment()
    }

    /**
     * Last index passed to setOtherIndex; -1 means no white-light scene is selected.
     */
    private var otherIndex = 0
    private var sceneIndex = 0
    private val spanCount = 2

    private val dividerWidth = 20

    /**
     * Evaluated once, when the fragment is constructed, so a later change of device type does not
     * affect this instance.
     */
    private val isShowSymphony = currentDeviceType() == BleDeviceType.SYMPHONY

    override fun initData() {

    }

    /**
     * Builds a fresh list on every call, so all earlier select flags are dropped. The value -1
     * clears the highlight and sends nothing; values outside 0..3 also leave every tile unselected
     * and send nothing, but they are still stored in sceneIndex.
     */
    internal fun setSceneIndex(value: Int) {
        val list = dataColorfulList()
        list.forEachIndexed { index, commonSceneModel ->
            commonSceneModel.select = index == value
        }
        binding.rvColorful.models = list
        if (value != -1) {
            // Only in this case is rvWay2 set up. Because -1 is passed, setOtherIndex does not
            // call back here, so the calls cannot recurse.
            if (!isShowSymphony) {
                setOtherIndex(-1)
            }
            when (value) {
                0 -> BleTDManager.setSymphonyMode(212)
                1 -> BleTDManager.setSymphonyMode(199)
                // Indices 2 and 3 send a fixed RGB color (blue and green) instead of a symphony
                // mode.
                2 -> BleTDManager.setRGBColor(0, 0, 255)
                3 -> BleTDManager.setRGBColor(0, 255, 0)
            }
        }
        sceneIndex = value
    }

    /**
     * Mirrors setSceneIndex for the white-light grid. The command depends on the device type:
     * other types only update the highlight and send nothing.
     */
    internal fun setOtherIndex(value: Int) {
        val list = dataWay2List()
        list.forEachIndexed { index, commonSceneModel ->
            commonSceneModel.select = index == value
        }
        binding.rvWay2.models = list
        if (value != -1) {
            setSceneIndex(-1)
            when (currentDeviceType()) {
                BleDeviceType.SYMPHONY_W -> {
                    // Sends one level per tile; for example, index 2 sends 100, and any unmapped
                    // index falls back to 50.
                    BleTDManager.setMonochrome(
                        when (value) {
                            0 -> 30
                            1 -> 50
                            2 -> 100
                            3 -> 80
                            else -> 50
                        }
                    )
                }

                BleDeviceType.SYMPHONY_WCT -> {
                    // Each tile maps to a warm/cold pair. For example, index 0 sends warm 30 and
                    // cold 70, truncated to Int.
                    val map = when (value) {
                        0 -> Warm(30.0, 70.0)
                        1 -> Warm(50.0, 50.0)
                        2 -> Warm(0.0, 100.0)
                        3 -> Warm(80.0, 20.0)
                        else -> Warm(50.0, 50.0)
                    }
                    BleTDManager.warmCold(map.warmValue.toInt(), map.coldValue.toInt())
                }

                else -> {

                }
            }
        }
        otherIndex = value
    }

    override fun initView() {
        binding.apply {
            create(rvColorful, dataColorfulList())
            // On SYMPHONY devices, rvWay2 is hidden and never set up, so only rvColorful receives
            // models.
            rvWay2.visibility = if (isShowSymphony) View.GONE else View.VISIBLE
            if (!isShowSymphony) {
                create(rvWay2, dataWay2List())
            }
        }
    }

    /**
     * 配置网格列表、分隔线及条目的绑定与点击处理
     */
    private fun create(rv: RecyclerView, list: MutableList<CommonSceneModel>) {
        // Uses a two-column grid with a transparent 20-unit spacing around and between tiles,
        // including the outer edges.
        rv.grid(spanCount).divider {
            color = Color.TRANSPARENT
            setDivider(dividerWidth, true)
            orientation = DividerOrientation.GRID
            startVisible = true
            endVisible = true
        }.setup {
            addType<CommonSceneModel>(R.layout.item_common_fragment_scene)
            onBind {
                val model = getModel<CommonSceneModel>()
                val layout = findView<ShadowLayout>(R.id.shadow)
                val imgView = findView<ImageView>(R.id.iv_img)
                val bgView = findView<ImageView>(R.id.iv_bg)
                // White-light tiles get a cold or warm background depending on the device, while
                // colorful tiles share one palette background.
                if (model.isWay) {
                    when (currentDeviceType()) {
                        BleDeviceType.SYMPHONY_W -> bgView.setImageResource(R.drawable.ic_palette_small_cold_white_bg)
                        BleDeviceType.SYMPHONY_WCT -> bgView.setImageResource(R.drawable.ic_palette_small_warm_white_bg)
                        else -> bgView.setImageResource(R.drawable.ic_palette_small_warm_white_bg)
                    }
                } else {
                    bgView.setImageResource(R.drawable.ic_palette_bg)
                }
                imgView.setColorFilter(Color.BLACK)
                imgView.setImageResource(model.img)
                layout.isSelected = model.select
                layout.setShadowHidden(true)
                // A selected tile is marked only by a 3dp stroke, because the shadow is always
                // hidden.
                layout.setStrokeWidth((if (model.select) 3 else 0).getDp())
            }
            onCreate {
                val layout = findView<ShadowLayout>(R.id.shadow)
                val params = layout.layoutParams
                // Three gaps span two columns. For example, if 20 converts to 60 px on a 1080 px
                // screen, the width is (1080 - 180) / 2 = 450.
                params.width = (phoneWidth - (spanCount + 1) * dividerWidth.getDp()) / spanCount
                // The height uses half the current height of llCommon, so it depends on that
                // view's layout at the moment the item is created.
                params.height = (binding.llCommon.height / 2 - (spanCount + 1) * dividerWidth.getDp()) / spanCount
                layout.layoutParams = params
            }
            onClick(R.id.shadow) {
                // Both grids share this handler, and the RecyclerView id chooses the setter.
                // bindingAdapterPosition equals the list index, which the setters map to commands.
                when (rv.id) {
                    R.id.rv_colorful -> {
                        setSceneIndex(bindingAdapterPosition)
                    }

                    R.id.rv_way2 -> {
                        setOtherIndex(bindingAdapterPosition)
                    }
                }
            }
        }
        rv.models = list
    }

    /**
     * The order is significant, because setSceneIndex maps positions 0..3 to the party, casual,
     * quiet and siesta commands.
     */
    private fun dataColorfulList(): MutableList<CommonSceneModel> {
        return mutableListOf(
            CommonSceneModel(select = false, img = R.drawable.ic_common_scene_party, warmName = string(R.string.bulb_warm_scenes_party)),
            CommonSceneModel(select = false, img = R.drawable.ic_common_scene_casual, warmName = string(R.string.bulb_warm_scenes_casual)),
            CommonSceneModel(select = false, img = R.drawable.ic_common_scene_quiet, warmName = string(R.string.bulb_warm_scenes_quiet)),
            CommonSceneModel(select = false, img = R.drawable.ic_common_scene_siesta, warmName = string(R.string.bulb_warm_scenes_siesta))
        )
    }

    /**
     * isWay = true selects the white-light background in onBind. Positions 0..3 map to the levels
     * in setOtherIndex.
     */
    private fun dataWay2List(): MutableList<CommonSceneModel> {
        return mutableListOf(
            CommonSceneModel(select = false, img = R.drawable.ic_common_scene_morning_light, isWay = true, warmName = string(R.string.bulb_warm_scenes_morning_light)),
            CommonSceneModel(select = false, img = R.drawable.ic_common_scene_sunset, isWay = true, warmName = string(R.string.bulb_warm_scenes_sunset)),
            CommonSceneModel(select = false, img = R.drawable.ic_common_scene_sunlight, isWay = true, warmName = string(R.string.bulb_warm_scenes_sunlight)),
            CommonSceneModel(select = false, img = R.drawable.ic_common_scene_read, isWay = true, warmName = string(R.string.bulb_warm_scenes_read))
        )
    }

}
