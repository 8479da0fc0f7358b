/*
 * Lets the user choose one bundled background image from a two-column grid and save it. Loading
 * fills the grid with unselected models and greys out the toolbar's complete button. Tapping a
 * cell rebuilds the list with only that position selected, re-enables the button and records the
 * index. Pressing the button stores the index, passes an empty string to updateUIBackground, sends
 * the global background-change message and closes the screen.
 */
package com.calderio.lotusecho.ui

import android.graphics.Color
import android.view.View
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseToolbarsActivity
import com.calderio.lotusecho.databinding.ActivityBuiltInBackgroundBinding
import com.calderio.lotusecho.model.CommonBuiltInBgModel
import com.calderio.lotusecho.util.ImageUtils
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.drawables
import com.calderio.lotusecho.util.dp
import com.calderio.lotusecho.util.getPhoneWidth
import com.calderio.lotusecho.util.sendGlobalModifyBackgroundImageMessage
import com.calderio.lotusecho.util.sql.updateBuiltInBackgroundIndex
import com.calderio.lotusecho.util.sql.updateUIBackground
import com.calderio.lotusecho.util.string
import com.makeramen.roundedimageview.RoundedImageView
import android.widget.FrameLayout

class BuiltInBackgroundActivity :
    BaseToolbarsActivity<ActivityBuiltInBackgroundBinding>(R.layout.activity_built_in_background) {

    /**
     * This is the index the complete button saves, and it is overwritten on every cell tap.
     */
    private var builtInBackgroundIndex: Int = 0

    fun setBuiltInBackgroundIndex(value: Int) {
        // Fresh models are built from the drawable array rather than editing the shown ones, and
        // only the position equal to value is marked, so a value outside the array leaves every
        // cell unselected.
        builtInList().apply {
            forEachIndexed { index, commonBuiltInBgModel ->
                commonBuiltInBgModel.isSelect = index == value
            }
        }.also {
            mSubBinding.rvBuiltIn.setModels(it)
        }
        // Any tap, including one on the already-selected cell, enables the button.
        checkIsSelected(true)
        this.builtInBackgroundIndex = value
    }

    override fun initListener() {
        binding.includeToolbar.tvRight.setOnClickListener {
            onSelectedBuiltInPicture()
        }
    }

    private fun onSelectedBuiltInPicture() {
        updateBuiltInBackgroundIndex(builtInBackgroundIndex)
        updateUIBackground("")
        sendGlobalModifyBackgroundImageMessage()
        finish()
    }


    private val spanCount = 2
    private val dividerWidth = 20
    override fun initView() {
        super.initView()
        mSubBinding.rvBuiltIn.grid(spanCount).divider {
            color = Color.TRANSPARENT
            setDivider(dividerWidth, true)
            orientation = DividerOrientation.GRID
            startVisible = true
            endVisible = true
        }.setup {
            addType<CommonBuiltInBgModel>(R.layout.item_built_in)
            onBind {
                val model = getModel<CommonBuiltInBgModel>()
                val view = findView<RoundedImageView>(R.id.riv_bg)
                view.borderColor =
                    color(if (model.isSelect) R.color.color_common_s_yellow else android.R.color.transparent)
                ImageUtils.loadImage(this@BuiltInBackgroundActivity, model.resBgId, view)
            }
            onCreate {
                // The square side is the phone width minus spanCount + 1 gaps, split evenly across
                // the columns. For example, at 1080 px width with 20.dp giving 60 px, (1080 - 3 *
                // 60) / 2 = 450 px.
                val wh = (getPhoneWidth() - (spanCount + 1) * dividerWidth.dp) / spanCount
                findView<FrameLayout>(R.id.fl_item).apply {
                    val layoutParams = layoutParams
                    layoutParams.width = wh
                    layoutParams.height = wh
                    this.layoutParams = layoutParams
                }
            }
            onFastClick(R.id.fl_item) {
                // Each model comes from the drawable at the same position, so the adapter position
                // doubles as the background index.
                val index = bindingAdapterPosition
                setBuiltInBackgroundIndex(index)
            }
        }
    }

    /**
     * The button's clickability and colour are changed together, so it looks disabled exactly when
     * it is set not clickable.
     */
    private fun checkIsSelected(isClickable: Boolean) {
        binding.includeToolbar.tvRight.isClickable = isClickable
        binding.includeToolbar.tvRight.setTextColor(if (isClickable) LPBleHelper.normalColor() else LPBleHelper.disableColor())
    }

    private fun initAttr() {
        // The button starts disabled because nothing is selected until a cell is tapped.
        checkIsSelected(false)
        binding.includeToolbar.tvRight.apply {
            visibility = View.VISIBLE
            text = string(R.string.add_group_complete)
        }
    }

    override fun navigationTitle(): String {
        return string(R.string.string_built_in_picture)
    }

    override fun initData() {
        super.initData()
        mSubBinding.rvBuiltIn.setModels(builtInList())
        initAttr()
    }

    private fun builtInList(): MutableList<CommonBuiltInBgModel> {
        // The list has one unselected model per entry of the drawable array, in array order.
        return drawables(R.array.built_in_res_bg_array).map {
            CommonBuiltInBgModel(it, false)
        }.toMutableList()
    }

}
