/*
 * Shows the stored DIY light scenes as a two-column grid of square cells, followed by one trailing
 * "add" cell, and sends a chosen scene to the BLE device. sceneListModelArray backs the adapter,
 * and sceneDIYIndex remembers the last tapped cell. A tap on a scene cell goes through
 * setSceneDIYIndex: it either applies the scene through BleTDManager or, if the cell was already
 * selected, posts a sticky edit event and opens SymphonyScenesActivity. A broadcast receiver is
 * registered in initView and unregistered in onDestroyView; while registered, it rebuilds the list
 * whenever the scene-DIY action arrives.
 */
package com.calderio.lotusecho.ui.symphony

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.LinearLayout
import com.calderio.lotusecho.util.registerAppReceiver
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.ble.LEDSceneDIY
import com.calderio.lotusecho.ble.LEDSceneNode
import com.calderio.lotusecho.database.ELKSceneDIY
import com.calderio.lotusecho.databinding.FragmentSyDiyBinding
import com.calderio.lotusecho.eventbus.EditSceneDIYEvent
import com.calderio.lotusecho.model.CommonSceneDIYAddModel
import com.calderio.lotusecho.model.CommonSceneDIYModel
import com.calderio.lotusecho.ui.SymphonyScenesActivity
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.currentSceneDIYArray
import com.calderio.lotusecho.util.getDp
import com.calderio.lotusecho.util.getPhoneWidth
import com.calderio.lotusecho.util.internalStartActivity
import com.calderio.lotusecho.util.sql.findSceneNodeArray
import com.lihang.ShadowLayout
import org.greenrobot.eventbus.EventBus

class SYDIYFragment : BaseBroadcastFragment<FragmentSyDiyBinding>(R.layout.fragment_sy_diy) {

    /**
     * Column count used both by the grid layout and by the cell-size formula in onCreate.
     */
    val spanCount = 2
    /**
     * Gap in dp; onCreate converts it with getDp so the cell size matches the drawn dividers.
     */
    val dividerWidth = 20

    companion object {
        fun newInstance(): SYDIYFragment = SYDIYFragment()
    }

    /**
     * When true, setSceneDIYIndex only moves the highlight and the index, without applying or
     * editing.
     */
    private var isOnlySetSceneIndex = false

    // Tapping the already selected scene opens the editor; tapping another one applies it.
    fun setSceneDIYIndex(value: Int) {
        // Nothing happens if the adapter has no models yet.
        val removeDIY = binding.rvDiy.models ?: return
        var hasSelected = false
        var index = 0
        removeDIY.forEach {
            if (it is CommonSceneDIYModel) {
                // The old select flag is read before it is overwritten, so hasSelected is true
                // only when the tapped cell was already highlighted.
                if (it.select && index == value) hasSelected = true
                it.select = index == value
            }
            // The index advances for the add item too, so it stays equal to the adapter position.
            index++
        }
        // The models are reassigned so the adapter rebinds with the new highlight.
        binding.rvDiy.models = removeDIY
        sceneDIYIndex = value
        if (!isOnlySetSceneIndex) if (hasSelected) {
            // For example, tapping position 1 while it is highlighted opens the editor for that
            // scene, and tapping position 0 applies scene 0 instead.
            val m = sceneListModelArray[value]
            if (m is CommonSceneDIYModel) editSceneDIY(m.sceneDIY)
        } else applyScene()
    }

    /**
     * Holds one CommonSceneDIYModel per stored scene, in currentSceneDIYArray order, and then
     * always exactly one CommonSceneDIYAddModel last.
     */
    private val sceneListModelArray: MutableList<Any> = arrayListOf()
    /**
     * -1 means nothing is chosen; the range check in applyScene rejects it.
     */
    private var sceneDIYIndex = -1

    // The last entry is the "add" item, so it is never applied.
    private fun applyScene() {
        // With 3 scenes the list size is 4, so only indices 0 to 2 pass.
        if (sceneDIYIndex in sceneListModelArray.indices && sceneDIYIndex < sceneListModelArray.size - 1) {
            val diy = sceneListModelArray[sceneDIYIndex]
            if (diy is CommonSceneDIYModel) {
                val sceneDIY = LEDSceneDIY(diy.sceneDIY)
                // Adds one LEDSceneNode per stored node color, in the order findSceneNodeArray
                // returns them.
                findSceneNodeArray(diy.sceneDIY.id).forEach {
                    sceneDIY.nodeArray.add(LEDSceneNode(it.color))
                }
                BleTDManager.setSceneDIY(sceneDIY)
            }
        }
    }

    private fun editSceneDIY(elkSceneDIY: ELKSceneDIY? = null) {
        // The event is sticky, so the activity started next can still pick it up; the add cell
        // passes null.
        if (elkSceneDIY == null) EventBus.getDefault().postSticky(EditSceneDIYEvent(null))
        else EventBus.getDefault().postSticky(EditSceneDIYEvent(elkSceneDIY))
        // The event is posted before the context check, so it is still posted when the fragment
        // has no context and nothing is launched.
        internalStartActivity(context ?: return, SymphonyScenesActivity::class.java, arrayOf())
    }

    override fun initData() {
        // The list is built before it is handed to the adapter.
        sceneDIYList()
        binding.rvDiy.models = sceneListModelArray
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            if (intent.action == "com.calderio.lotusecho.action.bluetooth.le.scene.diy") {
                refreshData()
            }
        }
    }


    private fun registerAddSceneDIYMessage() {
        // Nothing is registered when the fragment has no activity.
        activity?.registerAppReceiver(receiver,
            IntentFilter().apply {
                addAction("com.calderio.lotusecho.action.bluetooth.le.scene.diy")
            })
    }

    private fun unRegisterAddSceneDIYMessage() {
        activity?.unregisterReceiver(receiver)
    }

    override fun initView() {
        // Registered here and unregistered in onDestroyView, so the two calls follow the view's
        // lifetime.
        registerAddSceneDIYMessage()
        binding.rvDiy.grid(spanCount).divider {
            setColor(Color.TRANSPARENT)
            setDivider(dividerWidth, true)
            orientation = DividerOrientation.GRID
            setStartVisible(true)
            setEndVisible(true)
        }.setup {
            addType<CommonSceneDIYModel>(R.layout.item_common_fragment_scene_diy)
            addType<CommonSceneDIYAddModel>(R.layout.item_common_fragment_scene_diy_add)
            onBind {
                when (itemViewType) {
                    R.layout.item_common_fragment_scene_diy -> {
                        val m = getModel<CommonSceneDIYModel>()
                        findView<ShadowLayout>(R.id.shadow).apply {
                            // A selected cell gets a 3dp stroke; other cells get none.
                            isSelected = m.select
                            setShadowHidden(true)
                            setStrokeWidth(getDp(if (m.select) 3 else 0))
                        }
                    }
                    R.layout.item_common_fragment_scene_diy_add -> {
                        // The add icon's background is tinted again on every bind.
                        val gd = findView<ImageView>(R.id.iv_add).background as GradientDrawable
                        gd.setColor(LPBleHelper.weakColor())
                    }
                }
            }
            onCreate { viewType ->
                // Square cells filling the row between the dividers
                val s = (getPhoneWidth() - (spanCount + 1) * getDp(dividerWidth)) / spanCount
                if (viewType == R.layout.item_common_fragment_scene_diy) {
                    findView<ShadowLayout>(R.id.shadow).apply {
                        layoutParams = layoutParams.apply {
                            width = s
                            height = s
                        }
                    }
                } else {
                    findView<LinearLayout>(R.id.ll_add).let {
                        val iv = findView<ImageView>(R.id.iv_add)
                        iv.layoutParams = iv.layoutParams.apply {
                            // The icon is 60dp on isOldSmallPhone devices and 80dp otherwise,
                            // while its container takes the full cell size.
                            width = if (LPBleHelper.isOldSmallPhone()) getDp(60) else getDp(80)
                            height = if (LPBleHelper.isOldSmallPhone()) getDp(60) else getDp(80)
                        }

                        it.layoutParams = it.layoutParams.apply {
                            width = s
                            height = s
                        }
                    }
                }
            }
            onClick(R.id.shadow) {
                // The adapter position indexes sceneListModelArray directly, because the adapter
                // models were set from that list.
                setSceneDIYIndex(bindingAdapterPosition)
            }

            onClick(R.id.ll_add) {
                // Called with no argument, so the edit event carries null.
                editSceneDIY()
            }
        }
    }

    private fun sceneDIYList() {
        currentSceneDIYArray().forEach {
            sceneListModelArray.add(CommonSceneDIYModel(false, it))
        }
        // The add model goes last, which is why applyScene excludes the final index.
        sceneListModelArray.add(CommonSceneDIYAddModel())
    }

    private fun refreshData() {
        // Clearing first keeps old entries from being duplicated; rebuilt models start unselected,
        // but sceneDIYIndex keeps its value.
        sceneListModelArray.clear()
        sceneDIYList()
        binding.rvDiy.models = sceneListModelArray
    }

    override fun onDestroyView() {
        // The receiver is removed before the base class tears down the view.
        unRegisterAddSceneDIYMessage()
        super.onDestroyView()
    }

}
