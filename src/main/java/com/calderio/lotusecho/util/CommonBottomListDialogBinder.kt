/*
 * Binds a bottom-sheet list in which the user picks one LED line sequence. DialogUtils.data()
 * supplies the rows and a preselected index, where -1 means none. A row tap goes through the
 * adapter's check state, and onChecked copies the result into the model's isCheck. The confirm
 * text reads the single checked model. If its line differs from the current sequence, it stores
 * that line, calls sendGlobalModifyLine and sends the order to the bulb, then closes.
 */
package com.calderio.lotusecho.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ble.bulb.BulbSendCmdUtils
import com.calderio.lotusecho.model.LineSequenceModel
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * 显示多种LED灯排序的列表弹窗
 */
class CommonBottomListDialogBinder :OnBindView<BottomDialog>(R.layout.dialog_common_bottom_list_dialog) {

    override fun onBind(dialog: BottomDialog, v: View) {
        val  rvList  = v.findViewById<RecyclerView>(R.id.rv_list)
        val  tvDefine = v.findViewById<TextView>(R.id.tv_define)
        tvDefine.setTextColor(LPBleHelper.systemBlue)
        rvList.linear().setup {
            addType<LineSequenceModel> {
                R.layout.item_line_sequence
            }
            R.id.rl_check.onClick {
                val model = getModel<LineSequenceModel>()
                // An already selected row stays selected in single mode
                val isChecked = checkedPosition.contains(bindingAdapterPosition) || !model.isCheck
                setChecked(bindingAdapterPosition, isChecked)
            }
            // Runs for every setChecked call, so the model's isCheck and its redraw follow the
            // adapter's checked set.
            onChecked { position, isChecked, isAllChecked ->
                val model = getModel<LineSequenceModel>(position)
                model.isCheck = isChecked
                model.notifyChange()
            }
            onBind {
                val model = getModel<LineSequenceModel>()
                findView<TextView>(R.id.tv_lineS).setTextColor(LPBleHelper.addTextColor())
                findView<ImageView>(R.id.iv_check).setColorFilter(LPBleHelper.addTextColor())
                // isShowLine decides per row whether the divider view is shown.
                findView<View>(R.id.view_line).visibility =
                    if (!model.isShowLine) View.GONE else View.VISIBLE
            }
            // In single mode, checking a row clears the row that was checked before, so at most
            // one sequence is selected.
            singleMode = true
        }
        val data = DialogUtils.data()
        rvList.models = data.second
        // The index goes straight into the checked list instead of through setChecked, so the
        // onChecked block does not run for the preselected row.
        if (data.first != -1) {
            rvList.bindingAdapter.checkedPosition.add(data.first)
        }
        tvDefine.setOnClickListener {
            // singleOrNull gives null when nothing is checked, and confirming then only dismisses.
            val model = rvList.bindingAdapter.getCheckedModels<LineSequenceModel>().singleOrNull()
            // Picking the sequence already in use sends nothing and only closes the dialog.
            if (model != null && currentLineSequence() != model.line) {
                updateCurrentLineSequence(model.line)
                sendGlobalModifyLine()
                BulbSendCmdUtils.setLineOrder(lineSequence(model.line))
            }
            dialog.dismiss()
        }
    }
}
