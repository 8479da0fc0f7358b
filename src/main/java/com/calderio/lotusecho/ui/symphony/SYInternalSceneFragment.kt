/*
 * Shows a three-column grid of built-in symphony light scenes and sends the chosen one to the
 * bulb. Each model pairs a name from a string array with the command value at the same position in
 * internalScenesCMD, and internalSceneList builds a fresh, unselected list on each call. initView
 * sets up the grid with square cells sized from the screen width. A tap goes to
 * setInternalSceneIndex, which marks one model selected, sends its scene command and replaces the
 * grid's models so the selection stroke is redrawn.
 */
package com.calderio.lotusecho.ui.symphony

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.calderio.lotusecho.AppConstant.ELKSymphonyScene
import com.calderio.lotusecho.AppConstant.ELKSymphonyScene.*
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.bulb.BulbSendCmdUtils
import com.calderio.lotusecho.databinding.FragmentSyInternalSceneBinding
import com.calderio.lotusecho.model.CommonInternalSceneModel
import com.calderio.lotusecho.util.array
import com.calderio.lotusecho.util.getDp
import com.calderio.lotusecho.util.getPhoneWidth
import com.lihang.ShadowLayout

class SYInternalSceneFragment :
    BaseBroadcastFragment<FragmentSyInternalSceneBinding>(R.layout.fragment_sy_internal_scene) {
    val spanCount = 3
    val dividerWidth = 20

    private var internalSceneIndex = 0

    /**
     * Works on a new list rather than the adapter's current models, so only the item at value ends
     * up selected. If value is outside the list, nothing is selected and no command is sent, but
     * the index is still stored.
     */
    fun setInternalSceneIndex(value: Int) {
        val models = internalSceneList()
        for ((index, item) in models.withIndex()) {
            item.select = index == value
            if (item.select) {
                // Only the selected item's cmd is sent, so at most one scene command goes out per
                // call.
                BulbSendCmdUtils.setSymphonyScene(ELKSymphonyScene.fromValue(item.cmd))
            }
        }
        binding.rvScene.setModels(models)
        internalSceneIndex = value
    }

    private val internalScenesNames by lazy {
        array(R.array.common_sy_internal_scenes_name_array)
    }
    /**
     * Read by position against the names array in internalSceneList, so its order must match that
     * array. A names array longer than this one makes internalSceneList throw an index error.
     */
    private val internalScenesCMD = intArrayOf(
        SUNRISE.value,
        SUNSET.value,
        BIRTHHAY.value,
        CANDLELIGHT.value,
        FIREWORKS.value,
        PATY.value,
        DATING.value,
        STARRY_SKY.value,
        ROMANTIC.value,
        DISCO.value,
        RAINBOW.value,
        MOVIE.value,
        CHRISMAS.value,
        FLOWING.value,
        SLEEPING.value,
        OCEAN.value,
        FOREST.value,
        READING.value,
        WORKING.value,
        DAZZLE.value,
        GENTLE.value,
        WEDDING.value,
        SNOW.value,
        FIRE.value,
        LIGHTNING.value,
        VALENTINEDAY.value,
        HALLOWMAS.value,
        WARNNING.value,
    )

    override fun initData() {

    }

    override fun initView() {
        create(binding.rvScene, internalSceneList())
    }

    private fun create(rv: RecyclerView, models: List<CommonInternalSceneModel>) {
        // Sets spacing on the grid edges as well as between cells, which is why the cell size in
        // onCreate subtracts spanCount + 1 gaps.
        rv.grid(spanCount).divider {
            setColor(0)
            setDivider(dividerWidth, true)
            setOrientation(DividerOrientation.GRID)
            setStartVisible(true)
            setEndVisible(true)
        }.setup {
            addType<CommonInternalSceneModel>(R.layout.item_common_fragment_internal_scene)
            onBind {
                val model = getModel<CommonInternalSceneModel>()
                findView<ShadowLayout>(R.id.shadow).apply {
                    isSelected = model.select
                    setShadowHidden(true)
                    // Only the selected cell gets a visible stroke, 3 passed through getDp; the
                    // others get 0.
                    setStrokeWidth((if (model.select) 3 else 0).getDp())
                }
            }

            onCreate {
                findView<ShadowLayout>(R.id.shadow).apply {
                    val params = layoutParams
                    val ww = getPhoneWidth()
                    val cCt = spanCount
                    // For example, a 1080-wide screen where getDp turns 20 into 60 gives 1080 - 4
                    // * 60 = 840, so each square cell is 280 on each side.
                    val sWidth = ww - (cCt + 1) * dividerWidth.getDp()
                    params.height = sWidth / cCt
                    params.width = sWidth / cCt
                    layoutParams = params
                }
            }

            onClick(R.id.shadow) {
                // Uses the tapped holder's adapter position as the scene index, which matches the
                // list order built by internalSceneList.
                setInternalSceneIndex(bindingAdapterPosition)
            }

        }.setModels(models)

    }

    private fun internalSceneList(): MutableList<CommonInternalSceneModel> {
        val models = mutableListOf<CommonInternalSceneModel>()
        internalScenesNames.forEachIndexed { index, s ->
            models.add(CommonInternalSceneModel(false, s, internalScenesCMD[index]))
        }
        return models
    }

    companion object {
        fun newInstance(): SYInternalSceneFragment {
            return SYInternalSceneFragment()
        }
    }
}
