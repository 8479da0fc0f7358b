/*
 * Lets the user pick one of six colour-channel orders for the bulb's light line, with the order
 * from currentLineSequence() pre-selected. initData builds the list through data(), which also
 * stores the matching index in selectPos, and then marks that index as checked. A row tap goes
 * through setChecked in single-selection mode. onChecked then saves the chosen order and sends it
 * out.
 */
package com.calderio.lotusecho.ui

import android.widget.ImageView
import android.widget.TextView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseToolbarsActivity
import com.calderio.lotusecho.databinding.ActivityLineSequenceBinding
import com.calderio.lotusecho.model.LineSequenceModel
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.ble.bulb.BulbSendCmdUtils
import com.calderio.lotusecho.util.lineSequence
import com.calderio.lotusecho.util.sendGlobalModifyLine
import com.calderio.lotusecho.util.updateCurrentLineSequence
import com.calderio.lotusecho.util.currentLineSequence
import com.calderio.lotusecho.util.string

class LineSequenceActivity : BaseToolbarsActivity<ActivityLineSequenceBinding>(R.layout.activity_line_sequence) {

    /**
     * Index of the row that matches the saved order; it stays -1 when none of the six strings
     * match, so no row is pre-checked.
     */
    private var selectPos = -1

    override fun navigationTitle(): String = R.string.line_sequence.string()

    override fun initData() {
        super.initData()
        // data() has to run before the check below, because data() is what sets selectPos.
        mSubBinding.rvLineSequence.models = data()
        if (selectPos != -1) {
            mSubBinding.rvLineSequence.bindingAdapter.checkedPosition.add(selectPos)
        }
    }

    override fun initView() {
        super.initView()
        mSubBinding.rvLineSequence.linear().setup {
            addType<LineSequenceModel> { R.layout.item_line_sequence }
            singleMode = true
            R.id.rl_check.onClick {
                //当前是否选中
                val isChecked = getModel<LineSequenceModel>().isCheck

                //已选中的保持选中，未选中的设为选中
                val isAllowed = checkedPosition.contains(bindingAdapterPosition) || isChecked.not()

                //设置是否选中
                setChecked(bindingAdapterPosition, isAllowed)
            }

            // With singleMode, checking a new row also delivers checked = false for the previous
            // row, which only clears that row's flag.
            onChecked { position, checked, _ ->
                //设置item是否选中并通知变化
                val model = getModel<LineSequenceModel>(position)
                model.isCheck = checked
                model.notifyChange()

                // Only a newly checked row saves the order and sends both commands, and the save
                // comes first. model.line is converted by lineSequence() before it goes to the
                // bulb.
                if (checked) {
                    //保存当前线序
                    updateCurrentLineSequence(model.line)
                    //修改当前线序
                    sendGlobalModifyLine()
                    //改变灯线序（发灯指令）
                    BulbSendCmdUtils.setLineOrder(model.line.lineSequence())
                }
            }


            onBind {
                findView<TextView>(R.id.tv_lineS).setTextColor(LPBleHelper.normalColor())
                findView<ImageView>(R.id.iv_check).setColorFilter(LPBleHelper.navigationCommonImageColor())
            }
        }
    }

    private fun data(): MutableList<LineSequenceModel> {
        return mutableListOf(
            LineSequenceModel("RGB", false),
            LineSequenceModel("RBG", false),
            LineSequenceModel("GRB", false),
            LineSequenceModel("GBR", false),
            LineSequenceModel("BRG", false),
            LineSequenceModel("BGR", false),
        ).apply {
            // The six strings are all different, so at most one index can match.
            forEachIndexed { index, model ->
                if (model.line == currentLineSequence()) {
                    selectPos = index
                    model.isCheck = true
                }
            }
        }
    }

    override fun initListener() {

    }

}
