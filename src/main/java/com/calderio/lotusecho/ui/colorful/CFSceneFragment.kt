/*
 * A fragment that shows two two-column grids of scene tiles and sends the chosen scene to the bulb
 * through BulbSendCmdUtils. The colorful grid is always shown. The second grid is shown only when
 * the current device type is not COLORFUL. Tapping a tile rebuilds that grid's list with only the
 * tapped item selected, then sends the matching command. Picking a tile in one grid clears the
 * other grid by calling the other setter with -1. That call only redraws, so the two setters never
 * recurse endlessly.
 */
package com.calderio.lotusecho.ui.colorful

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.bulb.BulbSendCmdUtils
import com.calderio.lotusecho.databinding.FragmentCfSceneBinding
import com.calderio.lotusecho.model.CommonSceneModel
import com.calderio.lotusecho.model.Warm
import com.calderio.lotusecho.util.currentDeviceType
import com.calderio.lotusecho.util.dp
import com.calderio.lotusecho.util.getPhoneWidth
import com.calderio.lotusecho.util.string
import com.lihang.ShadowLayout

class CFSceneFragment : BaseBroadcastFragment<FragmentCfSceneBinding>(R.layout.fragment_cf_scene) {

    companion object {

        fun newInstance(): CFSceneFragment {
            return CFSceneFragment()
        }

    }

    /**
     * Columns per grid. It is also used in the cell sizing formula, which counts spanCount + 1
     * gaps.
     */
    private val spanCount = 2

    /**
     * The same 20 is converted with dp when cells are sized, so divider and sizing agree only if
     * both use dp.
     */
    private val dividerWidth = 20

    /**
     * Becomes true after rv_way2 is first set up, so its adapter is built at most once even when
     * the fragment is shown again.
     */
    private var isFirst = false

    private var sceneIndex = 0
    private var otherIndex = 0

    /**
     * True only for COLORFUL devices. In that case the second grid stays hidden and its selection
     * is never cleared.
     */
    private fun isShow(): Boolean {
        return currentDeviceType() == AppConstant.BleDeviceType.COLORFUL
    }

    /**
     * Builds a fresh list from dataColorfulList on every call, so each select flag comes only from
     * index. An index of -1 unselects every tile. For example, index 2 sends STATIC_BLUE, and any
     * index above 3 falls to SEVEN_COLOR_GRADIENT.
     */
    private fun setSceneIndex(index: Int) {
        dataColorfulList().onEachIndexed { i, commonSceneModel ->
            commonSceneModel.select = i == index
        }.also { list ->
            binding.rvColorful.models = list
            // The -1 path only redraws and sends nothing. This is what lets setOtherIndex call
            // back here without looping.
            if (index != -1) {
                // Clears the second grid only when it is visible.
                if (isShow().not()) {
                    setOtherIndex(-1)
                }
                BulbSendCmdUtils.setRGBMode(
                    when (index) {
                        0 -> AppConstant.ELKRGBMode.SEVEN_COLOR_STROBE
                        1 -> AppConstant.ELKRGBMode.CYAN_GRADIENT
                        2 -> AppConstant.ELKRGBMode.STATIC_BLUE
                        3 -> AppConstant.ELKRGBMode.STATIC_GREEN
                        else -> {
                            AppConstant.ELKRGBMode.SEVEN_COLOR_GRADIENT
                        }
                    }
                )
            }
            sceneIndex = index
        }
    }

    /**
     * Works like setSceneIndex for the second grid, but the command depends on the device type.
     * COLORFUL_W sends a single setMonochrome value, for example index 2 sends 100. COLORFUL_WCT
     * sends a Warm pair. Other types only update the selection.
     */
    private fun setOtherIndex(index: Int) {
        dataWay2List().onEachIndexed { i, commonSceneModel ->
            commonSceneModel.select = i == index
        }.also { list ->
            binding.rvWay2.models = list
            if (index != -1) {
                // Picking here clears the colorful grid. With -1 it sends nothing back.
                setSceneIndex(-1)
                when (currentDeviceType()) {
                    AppConstant.BleDeviceType.COLORFUL_W -> {
                        BulbSendCmdUtils.setMonochrome(
                            when (index) {
                                0 -> 30
                                1 -> 50
                                2 -> 100
                                3 -> 80
                                else -> {
                                    50
                                }
                            }
                        )
                    }
                    AppConstant.BleDeviceType.COLORFUL_WCT -> {
                        // For example, index 0 builds Warm(30.0, 70.0). Its warmValue and
                        // coldValue are truncated to Int before sending.
                        val etColdWarm = when (index) {
                            0 -> Warm(30.0, 70.0)
                            1 -> Warm(50.0, 50.0)
                            2 -> Warm(0.0, 100.0)
                            3 -> Warm(80.0, 20.0)
                            else -> {
                                Warm(50.0, 50.0)
                            }
                        }
                        BulbSendCmdUtils.setWarmAndCold(etColdWarm.warmValue.toInt(), etColdWarm.coldValue.toInt())
                    }
                    else -> {
                    }
                }
            }
            otherIndex = index
        }
    }

    override fun initData() {

    }

    /**
     * The colorful grid is built at once. The second grid goes through showWay2, which checks the
     * device type.
     */
    override fun initView() {
        binding.rvColorful.create(dataColorfulList())
        showWay2()
    }

    /**
     * The device type may change while the fragment is hidden, so visibility and lazy setup are
     * checked again each time it reappears.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            showWay2()
        }
    }

    private fun showWay2() {
        // Visibility is updated on every call, while creation below happens only once.
        binding.rvWay2.visibility = if (isShow()) View.GONE else View.VISIBLE
        if (isShow().not() && isFirst.not()) {
            binding.rvWay2.create(dataWay2List())
            isFirst = true
        }
    }

    /**
     * One setup shared by both grids. Clicks tell the grids apart by the RecyclerView id.
     */
    private fun RecyclerView.create(list: MutableList<CommonSceneModel>) {
        grid(spanCount)
            .divider {
                // Color 0 is fully transparent in ARGB, so the dividers act only as spacing.
                setColor(0)
                setDivider(dividerWidth, true)
                orientation = DividerOrientation.GRID
                // Start and end gaps give spanCount + 1 gaps per row, which matches the
                // subtraction in onCreate.
                startVisible = true
                endVisible = true
            }
            .setup {
                addType<CommonSceneModel>(R.layout.item_common_fragment_scene)
                onBind {
                    val model: CommonSceneModel = getModel()
                    val shadowLayout: ShadowLayout = findView(R.id.shadow)
                    val img: ImageView = findView(R.id.iv_img)
                    val bg: ImageView = findView(R.id.iv_bg)
                    // Tiles from dataWay2List have a background that depends on the device type.
                    // COLORFUL_WCT and every other type share the warm white image.
                    if (model.isWay) {
                        when(currentDeviceType()){
                            AppConstant.BleDeviceType.COLORFUL_W -> bg.setImageResource(R.drawable.ic_palette_small_cold_white_bg)
                            AppConstant.BleDeviceType.COLORFUL_WCT -> bg.setImageResource(R.drawable.ic_palette_small_warm_white_bg)
                            else -> bg.setImageResource(R.drawable.ic_palette_small_warm_white_bg)
                        }
                    } else {
                        bg.setImageResource(R.drawable.ic_palette_bg)
                    }
                    // Every icon is tinted black whatever its source colors.
                    img.setColorFilter(Color.BLACK)
                    img.setImageResource(model.img)
                    shadowLayout.isSelected = model.select
                    shadowLayout.setShadowHidden(true)
                    // Selection shows only as a 3dp stroke, since the shadow is always hidden.
                    shadowLayout.setStrokeWidth(if (model.select) 3.dp else 0.dp)
                }
                onCreate {
                    // Size each cell so the grid fills the screen width and half of the container height
                    val shadowLayout: ShadowLayout = findView(R.id.shadow)
                    val layoutParams = shadowLayout.layoutParams
                    // For example, on a 1080 px wide screen where 20.dp is 60 px, each cell is
                    // (1080 − 3·60) / 2 = 450 px wide.
                    layoutParams.width = (getPhoneWidth() - (spanCount + 1) * dividerWidth.dp) / spanCount
                    // Reads llCommon.height when the holder is created. With a 1200 px container
                    // and 60 px gaps, the height is (600 − 180) / 2 = 210 px.
                    layoutParams.height = (binding.llCommon.height / 2 - (spanCount + 1) * dividerWidth.dp) / spanCount
                    shadowLayout.layoutParams = layoutParams
                }
                R.id.shadow.onClick {
                    // this@create refers to the RecyclerView the grid was set up on. Its id
                    // decides which setter gets the adapter position.
                    when (this@create.id) {
                        R.id.rv_colorful -> setSceneIndex(bindingAdapterPosition)
                        R.id.rv_way2 -> setOtherIndex(bindingAdapterPosition)
                    }
                }
            }
        // Starts with nothing selected, because every item in both data lists has select = false.
        models = list
    }

    /**
     * The order must match the index-to-mode mapping in setSceneIndex: party is 0 and siesta is 3.
     */
    private fun dataColorfulList(): MutableList<CommonSceneModel> {
        return mutableListOf(
            CommonSceneModel(
                select = false,
                warmName = string(R.string.bulb_warm_scenes_party),
                img = R.drawable.ic_common_scene_party
            ),
            CommonSceneModel(
                select = false,
                warmName = string(R.string.bulb_warm_scenes_casual),
                img = R.drawable.ic_common_scene_casual
            ),
            CommonSceneModel(
                select = false,
                warmName = string(R.string.bulb_warm_scenes_quiet),
                img = R.drawable.ic_common_scene_quiet
            ),
            CommonSceneModel(
                select = false,
                warmName = string(R.string.bulb_warm_scenes_siesta),
                img = R.drawable.ic_common_scene_siesta
            ),
        )
    }

    /**
     * isWay marks these tiles for the device-dependent background. The order must match the index
     * mapping in setOtherIndex.
     */
    private fun dataWay2List(): MutableList<CommonSceneModel> {
        return mutableListOf(
            CommonSceneModel(
                select = false,
                warmName = string(R.string.bulb_warm_scenes_morning_light),
                img = R.drawable.ic_common_scene_morning_light,
                isWay = true
            ),
            CommonSceneModel(
                select = false,
                warmName = string(R.string.bulb_warm_scenes_sunset),
                img = R.drawable.ic_common_scene_sunset,
                isWay = true
            ),
            CommonSceneModel(
                select = false,
                warmName = string(R.string.bulb_warm_scenes_sunlight),
                img = R.drawable.ic_common_scene_sunlight,
                isWay = true
            ),
            CommonSceneModel(
                select = false,
                warmName = string(R.string.bulb_warm_scenes_read),
                img = R.drawable.ic_common_scene_read,
                isWay = true
            ),
        )
    }

}
