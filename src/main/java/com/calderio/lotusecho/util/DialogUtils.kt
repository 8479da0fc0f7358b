/*
 * Builds and shows the app's DialogX dialogs: progress and failure notices, confirmations, text
 * inputs, bottom menus, and two custom views, an RGB colour picker and a weekday picker. Each
 * function shows its dialog at once and hands the user's choice back through a completion lambda,
 * which runs from the dialog's button or menu listeners. Some of them read or write shared
 * current-item state through currentName, currentIsDevice, updateCurrentName and
 * currentLineSequence, so they act on whatever item that state holds when the dialog opens. The
 * colour picker keeps its three channel values in locals shared by every slider and button
 * listener. The week picker keeps its selection in a local that only Save reports.
 */
package com.calderio.lotusecho.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.R
import com.calderio.lotusecho.model.LineSequenceModel
import com.calderio.lotusecho.model.TimingWeekModel
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.MenuItemTextInfoInterceptor
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.util.InputInfo
import com.kongzue.dialogx.util.TextInfo
import com.rtugeek.android.colorseekbar.ColorSeekBar
import com.rtugeek.android.colorseekbar.OnColorChangeListener

/**
 * The object has no fields. Each function builds and shows its dialog when called, and the only
 * state lives in locals captured by listeners, such as the channels in customBind or the selection
 * in showCustomWeek.
 */
object DialogUtils {

    fun showWait() {
        WaitDialog.show(string(R.string.dialog_adding))
    }

    fun dismiss() {
        WaitDialog.dismiss()
    }

    fun showFailed() {
        MessageDialog.show(
            string(R.string.dialog_fail),
            string(R.string.dialog_failed_please_try_again)
        )
    }

    fun showNoPermission() {
        MessageDialog.show(
            string(R.string.string_dialog_reminder),
            string(R.string.string_scan_code_no_permission),
            string(R.string.define)
        )
    }

    /**
     * The callback runs only from the red "still remove" button. Cancel just closes the dialog,
     * and setCancelable(false) stops back or outside taps from closing it with no answer.
     */
    fun removeNotOnline(completion: () -> Unit) {
        MessageDialog.show(
            string(R.string.dialog_the_device_is_offline),
            string(R.string.dialog_remove_online_device_message),
            string(R.string.dialog_still_remove),
            string(R.string.dialog_cancel)
        )
            .setOkTextInfo(
                TextInfo()
                    .setFontColor(color(R.color.color_red))
            )
            .setCancelable(false)
            .setOkButtonClickListener { _, _ ->
                completion()
                // Returning false lets DialogX close the dialog after the click; returning true
                // would keep it open.
                false
            }
    }

    fun addGroup(
        type: Int,
        completion: (String) -> Unit,
    ) {
        // The field is prefilled with the device-type name from BleUtils, a space and the group
        // word. completion gets whatever the field holds on Save, unchecked and possibly empty.
        InputDialog.show(
            string(R.string.add_group_please_enter_group_name), null,
            string(R.string.home_input_save),
            string(R.string.home_dialog_cancel),
            "${BleUtils.deviceTypeWith(AppConstant.BleDeviceType.fromValue(type))} ${string(R.string.group)}"
        )
            .setCancelable(false)
            .setOkButton { _, _, inputStr ->
                completion(inputStr)
                false
            }
    }

    /**
     * Because the dialog can't be dismissed any other way, exactly one lambda runs: cancel for the
     * Cancel button, or completion for the red OK button.
     */
    fun forceDeletion(cancel: () -> Unit, completion: () -> Unit) {
        MessageDialog.show(
            string(R.string.dialog_error),
            string(R.string.dialog_do_you_want_to_force_delete),
            string(R.string.dialog_still_remove),
            string(R.string.dialog_cancel)
        )
            .setOkTextInfo(
                TextInfo()
                    .setFontColor(color(R.color.color_red))
            )
            .setCancelable(false)
            .setOkButtonClickListener { _, _ -> completion();false }
            .setCancelButtonClickListener { _, _ -> cancel();false }

    }

    fun addDeviceFailDialog() {
        MessageDialog.show(
            string(R.string.dialog_fail), string(R.string.dialog_please_restart_the_device),
            string(R.string.dialog_define)
        )
    }

    fun addDeviceInputDialog(
        name: String? = null,
        completion: (String) -> Unit,
    ) {
        // name becomes the initial input text, and with the default null no name is supplied.
        // Unlike rename, the typed text goes to completion with no getValidName step.
        InputDialog.show(
            string(R.string.add_please_input_device_name),
            null,
            string(R.string.home_input_save),
            string(R.string.home_dialog_cancel),
            name
        )
            .setCancelable(false)
            .setOkButton { _, _, inputStr ->
                completion(inputStr)
                false
            }
    }

    fun showBottomMenu(menuArray: Array<String>, completion: (Int) -> Unit) {
        // The interceptor below ignores index and text and returns the same centred TextInfo for
        // every row.
        BottomMenu.show(menuArray)
            .setMenuItemTextInfoInterceptor(object : MenuItemTextInfoInterceptor<BottomMenu>() {
                override fun menuItemTextInfo(dialog: BottomMenu?, index: Int, menuText: String?): TextInfo {
                    return TextInfo().setGravity(Gravity.CENTER)
                }
            })
            .setMessage(currentName())
            .setOnMenuItemClickListener { _, _, index ->
                completion(index)
                false
            }
            .setCancelButton(string(R.string.home_dialog_cancel))
    }

    fun removeCheck(completion: () -> Unit) {
        // currentIsDevice() picks device or group wording for the title, and the message names the
        // item via currentName(). Both are read once when the dialog opens.
        val title: String = string(
            if (currentIsDevice()) {
                R.string.home_message_dialog_remove_the_device
            } else {
                R.string.home_message_dialog_remove_the_group
            }
        )
        MessageDialog.show(
            title,
            currentName(),
            string(R.string.define),
            string(R.string.cancel)
        )
            .setCancelable(false)
            .setOkTextInfo(TextInfo().setFontColor(color(R.color.color_red)))
            .setOkButton { _, _ ->
                completion()
                false
            }
    }

    fun rename(completion: (String) -> Unit): InputDialog {
        // The dialog is returned so the caller keeps a handle to it. The field starts with
        // currentName().
        return InputDialog.show(
            string(R.string.home_input_rename),
            null,
            string(R.string.home_input_save),
            string(R.string.home_dialog_cancel)
        )
            .setInputText(currentName())
            .setCancelable(false)
            .setOkButton { _, _, inputStr ->
                val validName = inputStr.getValidName()
                updateCurrentName(validName)
                completion(validName)
                false
            }
    }

    fun showPhotograph(
        menuArray: Array<String>,
        completion: (Int) -> Unit,
    ): BottomMenu {
        // Unlike showBottomMenu, rows keep the default alignment and the message comes from a
        // resource id. The dialog is returned to the caller.
        return BottomMenu.show(menuArray)
            .setMessage(R.string.img_detail_dialog_select_img)
            .setCancelButton(string(R.string.home_dialog_cancel))
            .setOnMenuItemClickListener { _, _, index ->
                completion(index)
                false
            }
    }

    fun showPointSetting(
        point: String,
        completion: (String) -> Unit,
    ): InputDialog {
        return InputDialog.show(
            string(R.string.lamp_light_detail_total_number_of_light_strips),
            null,
            string(R.string.home_input_save),
            string(R.string.home_dialog_cancel)
        )
            .setInputInfo(InputInfo().setInputType(InputType.TYPE_CLASS_NUMBER))
            .setInputText(point)
            .setInputHintText(string(R.string.lamp_light_detail_points_setting_hint))
            .setCancelable(false)
            .setOkButton { dialog, _, inputStr ->
                dialog.dismiss()
                completion(inputStr)
                false
            }
    }

    fun showPointInputError() {
        MessageDialog.show(
            string(R.string.lamp_light_detail_points_input_error),
            string(R.string.lamp_light_detail_points_input),
            string(R.string.define)
        ).setCancelable(false)
            .setOtherButton { _, _ -> false }
    }

    fun showSaveSceneDIYName(sceneName: String, completion: (String) -> Unit) {
        // The field is prefilled with sceneName. completion gets the edited text as typed, and
        // this function rejects nothing.
        InputDialog.show(
            string(R.string.string_diy_dialog_scene_name), null,
            string(R.string.string_diy_save),
            string(R.string.string_dialog_cancel)
        )
            .setInputText(sceneName)
            .setCancelable(false)
            .setOkButton { _, _, inputStr ->
                completion(inputStr)
                false
            }
    }

    fun showRemoveSceneDIY(completion: () -> Unit) {
        // Confirm-only: completion runs from the red OK button, and Cancel closes the dialog with
        // no callback.
        MessageDialog.show(
            string(R.string.hint),
            string(R.string.string_diy_want_to_remove_this_scene),
            string(R.string.ble_determine),
            string(R.string.string_dialog_cancel)
        )
            .setCancelable(false)
            .setOkTextInfo(TextInfo().setFontColor(color(R.color.color_red)))
            .setOkButton { _, _ ->
                completion()
                false
            }
    }

    fun showFollowSystem(completion: () -> Unit) {
        // Same confirm pattern as showRemoveSceneDIY; only the title and message resources differ.
        MessageDialog.show(
            string(R.string.setting_dialog_modify_follow_system),
            string(R.string.setting_dialog_modify_follow_system_message),
            string(R.string.ble_determine),
            string(R.string.string_dialog_cancel)
        )
            .setCancelable(false)
            .setOkTextInfo(TextInfo().setFontColor(color(R.color.color_red)))
            .setOkButton { _, _ ->
                completion()
                false
            }
    }

    fun showDIYSaveFail() {
        MessageDialog.show(
            string(R.string.dialog_fail),
            string(R.string.dialog_name_cannot_be_empty)
        )
            .setOtherButton(R.string.dialog_define)
    }

    fun showCustomColor(redNum: Int, greenNum: Int, blueNum: Int, completion: (Int, Int, Int) -> Unit) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_color_custom) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                // DialogX inflates dialog_color_custom and hands it to onBind. The v!! relies on
                // that view being supplied, and customBind wires it up.
                customBind(redNum, greenNum, blueNum, v!!, completion)
            }
        }).setAlign(CustomDialog.ALIGN.CENTER).setMaskColor(
            LPBleHelper.lightGray.withAlphaComponent(0.9f)
        )
    }

    fun showFullConnectPrompt() {
        MessageDialog.show(
            string(R.string.dialog_connect_title),
            string(R.string.dialog_connect_fail),
            string(R.string.define)
        ).setCancelable(false)
            .setOtherButton { _, _ -> false }
    }

    fun customBind(redNum: Int, greenNum: Int, blueNum: Int, v: View, completion: (Int, Int, Int) -> Unit) {
        // r, g and b start from the arguments and are captured by all three bar listeners and all
        // six buttons. Every path therefore updates the same values and reports the full triple.
        var r = redNum
        var g = greenNum
        var b = blueNum
        val tvColor = v.findViewById<TextView>(R.id.tv_display_color)
        val rlRReduce = v.findViewById<RelativeLayout>(R.id.rl_r_reduce)
        val seekR = v.findViewById<ColorSeekBar>(R.id.cs_r)
        val rlRAdd = v.findViewById<RelativeLayout>(R.id.rl_r_add)
        val tvR = v.findViewById<TextView>(R.id.tv_r_num)
        val rlGReduce = v.findViewById<RelativeLayout>(R.id.rl_g_reduce)
        val seekG = v.findViewById<ColorSeekBar>(R.id.cs_g)
        val rlGAdd = v.findViewById<RelativeLayout>(R.id.rl_g_add)
        val tvG = v.findViewById<TextView>(R.id.tv_g_num)
        val rlBReduce = v.findViewById<RelativeLayout>(R.id.rl_b_reduce)
        val seekB = v.findViewById<ColorSeekBar>(R.id.cs_b)
        val rlBAdd = v.findViewById<RelativeLayout>(R.id.rl_b_add)
        val tvB = v.findViewById<TextView>(R.id.tv_b_num)
        // The bars are styled first, then seeded with a gradient from black to the pure channel
        // colour. The plus and minus buttons later replace the end seed with the mixed colour.
        seekR.loadingColorSeekSmallBarSetting()
        seekG.loadingColorSeekSmallBarSetting()
        seekB.loadingColorSeekSmallBarSetting()
        tvR.setTextColor(LPBleHelper.addTextColor())
        tvG.setTextColor(LPBleHelper.addTextColor())
        tvB.setTextColor(LPBleHelper.addTextColor())
        seekR.setColorSeeds(intArrayOf(Color.BLACK, LPBleHelper.systemRed))
        seekG.setColorSeeds(intArrayOf(Color.BLACK, LPBleHelper.systemGreen))
        seekB.setColorSeeds(intArrayOf(Color.BLACK, LPBleHelper.systemBlue))
        // For the first display, the swatch text takes the starting colour and each bar and label
        // shows its channel. The swatch background is only set once a bar moves.
        tvColor.setTextColor(Color.rgb(redNum, greenNum, blueNum))
        seekR.setProgress(redNum)
        seekG.setProgress(greenNum)
        seekB.setProgress(blueNum)
        tvR.text = "$redNum"
        tvG.text = "$greenNum"
        tvB.text = "$blueNum"
        seekR.setOnColorChangeListener(object : OnColorChangeListener {
            override fun onColorChangeListener(progress: Int, color: Int) {
                // 红
                val red: Int = color.red
                // 绿
                val green: Int = color.green
                // 蓝
                val blue: Int = color.blue
                // 从范围 0 到 255
                val yiq = ((red * 299) + (green * 587) + (blue * 114)) / 1000
                // 字体的颜色值
                val textColor = if (yiq >= 170) Color.BLACK else Color.WHITE

                // tv_display_color设置背景颜色
                val fillColor = GradientDrawable()
                fillColor.shape = GradientDrawable.OVAL
                // The fill mixes this bar's position with the stored g and b. The text colour
                // above is judged from the bar's own reported colour, not from this mix.
                fillColor.setColor(Color.rgb(progress, g, b))
                tvColor.setTextColor(textColor)
                tvColor.background = fillColor
                tvR.text = "$progress"
                // Only this channel is taken from the bar's position; g and b keep whatever the
                // other bars or buttons last set, so the callback always reports all three current
                // values.
                r = progress
                completion(r, g, b)
            }
        })

        seekG.setOnColorChangeListener(object : OnColorChangeListener {
            override fun onColorChangeListener(progress: Int, color: Int) {
                // 红
                val red: Int = color.red
                // 绿
                val green: Int = color.green
                // 蓝
                val blue: Int = color.blue
                // 从范围 0 到 255
                val yiq = ((red * 299) + (green * 587) + (blue * 114)) / 1000
                // 字体的颜色值
                val textColor = if (yiq >= 170) Color.BLACK else Color.WHITE


                // tv_display_color设置背景颜色
                val fillColor = GradientDrawable()
                fillColor.shape = GradientDrawable.OVAL
                fillColor.setColor(Color.rgb(r, progress, b))
                tvColor.setTextColor(textColor)
                tvColor.background = fillColor
                tvG.text = "$progress"
                // As with the red bar, only g comes from progress, while r and b keep their last
                // stored values.
                g = progress
                completion(r, g, b)
            }
        })

        seekB.setOnColorChangeListener(object : OnColorChangeListener {
            override fun onColorChangeListener(progress: Int, color: Int) {
                // 红
                val red: Int = color.red
                // 绿
                val green: Int = color.green
                // 蓝
                val blue: Int = color.blue
                // 从范围 0 到 255
                val yiq = ((red * 299) + (green * 587) + (blue * 114)) / 1000
                // 字体的颜色值
                val textColor = if (yiq >= 170) Color.BLACK else Color.WHITE


                // tv_display_color设置背景颜色
                val fillColor = GradientDrawable()
                fillColor.shape = GradientDrawable.OVAL
                fillColor.setColor(Color.rgb(r, g, progress))
                tvColor.setTextColor(textColor)
                tvColor.background = fillColor
                tvB.text = "$progress"
                // The blue bar follows the same pattern: b takes progress, then the whole triple
                // is reported.
                b = progress
                completion(r, g, b)
            }
        })

        rlRReduce.setOnClickListener {
            // At 0 the tap is ignored and no callback fires, which keeps r within 0..255.
            if (r == 0) {
                return@setOnClickListener
            }
            r--
            tvR.text = "$r"
            // The red bar is re-seeded from black to the current mixed colour, then its thumb
            // moves to the new value. With r=120, g=40, b=200 the end seed is rgb(120,40,200).
            val colors = IntArray(2)
            colors[0] = Color.BLACK
            colors[1] = Color.rgb(r, g, b)
            seekR.setColorSeeds(colors)
            seekR.setProgress(r)
            completion(r, g, b)
        }
        rlRAdd.setOnClickListener {
            // This is the upper bound: r=254 becomes 255, and a further tap is ignored.
            if (r == 255) {
                return@setOnClickListener
            }
            r++
            tvR.text = "$r"
            val colors = IntArray(2)
            colors[0] = Color.BLACK
            colors[1] = Color.rgb(r, g, b)
            seekR.setColorSeeds(colors)
            seekR.setProgress(r)
            completion(r, g, b)
        }
        rlGReduce.setOnClickListener {
            // The green and blue buttons below repeat the red pattern on their own channel and
            // bar, with the same 0 and 255 limits.
            if (g == 0) {
                return@setOnClickListener
            }
            g--
            tvG.text = "$g"
            val colors = IntArray(2)
            colors[0] = Color.BLACK
            colors[1] = Color.rgb(r, g, b)
            seekG.setColorSeeds(colors)
            seekG.setProgress(g)
            completion(r, g, b)
        }
        rlGAdd.setOnClickListener {
            if (g == 255) {
                return@setOnClickListener
            }
            g++
            tvG.text = "$g"
            val colors = IntArray(2)
            colors[0] = Color.BLACK
            colors[1] = Color.rgb(r, g, b)
            seekG.setColorSeeds(colors)
            seekG.setProgress(g)
            completion(r, g, b)
        }
        rlBReduce.setOnClickListener {
            if (b == 0) {
                return@setOnClickListener
            }
            b--
            tvB.text = "$b"
            val colors = IntArray(2)
            colors[0] = Color.BLACK
            colors[1] = Color.rgb(r, g, b)
            seekB.setColorSeeds(colors)
            seekB.setProgress(b)
            completion(r, g, b)
        }
        rlBAdd.setOnClickListener {
            if (b == 255) {
                return@setOnClickListener
            }
            b++
            tvB.text = "$b"
            val colors = IntArray(2)
            colors[0] = Color.BLACK
            colors[1] = Color.rgb(r, g, b)
            seekB.setColorSeeds(colors)
            // Here completion runs before the bar's thumb is moved, but the triple it receives is
            // already updated.
            completion(r, g, b)
            seekB.setProgress(b)
        }
        // The starting colour is reported once as soon as the view is bound, before any user
        // input.
        completion(r, g, b)
    }

    fun showToggleCoolWarmColor(completion: (Int) -> Unit) {
        // Both buttons answer: OK (warm yellow) passes 1 and Cancel (cold white) passes 0.
        MessageDialog.show(
            string(R.string.string_dialog_reminder),
            string(R.string.lamp_light_detail_please_select_the_light_color),
            string(R.string.lamp_light_detail_warm_yellow),
            string(R.string.lamp_light_detail_cold_white)
        )
            .setOkButton { _, _ -> completion(1);false }
            .setCancelButton { _, _ -> completion(0);false }
    }

    fun showAdvertisementSupportedDialog() {
        MessageDialog.show(
            string(R.string.string_dialog_reminder),
            string(R.string.string_is_advertisement_supported),
            string(R.string.define)
        )
    }

    fun showCustomWeek(menuArray: Array<String>, selectArray: IntArray, completion: (IntArray) -> Unit) {
        // This is assigned in onBind before Save can be tapped. It holds the caller's starting
        // selection until some day is toggled.
        lateinit var selectArr: IntArray
        BottomDialog.build()
            .setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_bottom_custom_week) {
                override fun onBind(dialog: BottomDialog?, v: View?) {
                    val tvCycle = v!!.findViewById<TextView>(R.id.tv_cycle)
                    val rvWeek = v.findViewById<RecyclerView>(R.id.rv_week)
                    val tvSave = v.findViewById<TextView>(R.id.tv_save)
                    tvCycle.setTextColor(color(R.color.create_model_big_font))
                    tvSave.setTextColor(color(R.color.create_model_big_font))
                    tvCycle.text = string(R.string.string_cycle)
                    tvSave.text = string(R.string.string_save)
                    selectArr = selectArray
                    // weekArray is both the adapter's list and the record of which days are
                    // checked. It is changed in place on each tap.
                    val weekArray: MutableList<TimingWeekModel> = timingWeekData(menuArray, selectArray)
                    val adapter = Adapter_TimingWeekSelect.Builder(v.context)
                        .setList(weekArray)
                        .setOnItemClickListener { position ->
                            val model: TimingWeekModel = weekArray[position]
                            // The tapped day is flipped, and notifyDataSetChanged rebinds every
                            // row of the grid.
                            model.isCheck = !model.isCheck
                            weekArray[position] = model
                            rvWeek.adapter!!.notifyDataSetChanged()

                            // The selection is rebuilt from scratch in ascending index order. For
                            // example, checked days 6 and 0 plus a tap on 3 give [0, 3, 6]. Before
                            // any tap, the caller's array is returned in its own order.
                            val checkedArr = mutableListOf<Int>()
                            for ((index, item) in weekArray.withIndex()) {
                                if (item.isCheck) {
                                    checkedArr.add(index)
                                }
                            }
                            selectArr = checkedArr.toIntArray()
                        }
                        .build()
                    // The days are laid out in three columns.
                    rvWeek.layoutManager = GridLayoutManager(v.context, 3)
                    rvWeek.adapter = adapter
                    tvSave.setOnClickListener {
                        // Only Save delivers a result and closes the dialog. The Cancel button set
                        // below closes it without calling completion.
                        completion(selectArr)
                        dialog?.dismiss()
                    }
                }
            }).setCancelButton(string(R.string.cancel)).show()
    }

    fun showCommonBottomListDialog() {
        // All content and behaviour come from CommonBottomListDialogBinder; this only adds a
        // Cancel button.
        BottomDialog.build()
            .setCustomView(CommonBottomListDialogBinder())
            .setCancelButton(string(R.string.cancel)).show()
    }

    // Line sequences with the current one checked; first is the index of the checked item, or -1
    fun data(): Pair<Int, List<LineSequenceModel>> {
        // These are the six orders of R, G and B. The last one passes an extra third argument that
        // the others omit.
        val lineArray = mutableListOf(
            LineSequenceModel("RGB", false),
            LineSequenceModel("RBG", false),
            LineSequenceModel("GRB", false),
            LineSequenceModel("GBR", false),
            LineSequenceModel("BRG", false),
            LineSequenceModel("BGR", false, false)
        )
        var selectIndex = -1
        // currentLineSequence() is called and compared once per item. The strings are distinct, so
        // at most one item matches, and an unmatched value leaves every item unchecked and
        // selectIndex at -1.
        lineArray.forEachIndexed { index, model ->
            if (model.line == currentLineSequence()) {
                model.isCheck = true
                selectIndex = index
            }
        }
        return Pair(selectIndex, lineArray)
    }

    private fun timingWeekData(menuArray: Array<String>, checkArray: IntArray): MutableList<TimingWeekModel> {
        // One unchecked model is made per label, in menuArray order, and each position is the
        // index that checkArray refers to.
        val weekArray: MutableList<TimingWeekModel> = ArrayList()
        for (menu in menuArray) {
            weekArray.add(TimingWeekModel(menu, false))
        }
        weekArray.forEachIndexed { index, model ->
            if (checkArray.contains(index)) {
                model.isCheck = true
            }
        }
        return weekArray
    }

    fun showScanQRCodeFail() {
        // A plain notice with a single confirm button and no callback.
        MessageDialog.show(
            string(R.string.hint),
            string(R.string.string_scan_code_fail),
            string(R.string.define)
        )
    }

}
