/*
 * Binds a custom colour dialog with red, green and blue rows, each with reduce and add buttons,
 * tinted from LPBleHelper colours. DialogUtils.customBind gets the starting values and the view,
 * and its callback writes every reported value into the caller's IntRef holders. Confirm passes
 * the held values to completion and closes. Cancel closes without calling completion, but the
 * holders keep whatever was last written to them, and the caller still owns them afterwards.
 */
package com.calderio.lotusecho.util

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calderio.lotusecho.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlin.jvm.internal.Ref

/**
 * 自定义颜色的弹窗
 */
class CustomColorDialogBinder(
    private val redNum: Int,
    private val greenNum: Int,
    private val blueNum: Int,
    private val completion: (Int, Int, Int) -> Unit,
    private val tempRed: Ref.IntRef,
    private val tempGreen: Ref.IntRef,
    private val tempBlue: Ref.IntRef
) : OnBindView<CustomDialog>(R.layout.dialog_choose_custom_color) {

    override fun onBind(dialog: CustomDialog, v: View) {
        val cancel = v.findViewById<TextView>(R.id.tv_cancel)
        val ok = v.findViewById<TextView>(R.id.tv_ok)
        val con = v.findViewById<LinearLayout>(R.id.ll_con)
        val llR = v.findViewById<LinearLayout>(R.id.ll_r)
        val llG = v.findViewById<LinearLayout>(R.id.ll_g)
        val llB = v.findViewById<LinearLayout>(R.id.ll_b)
        val tvR = v.findViewById<TextView>(R.id.tv_r)
        val tvG = v.findViewById<TextView>(R.id.tv_g)
        val tvB = v.findViewById<TextView>(R.id.tv_b)
        val ivRReduce = v.findViewById<ImageView>(R.id.iv_r_reduce)
        val ivRAdd = v.findViewById<ImageView>(R.id.iv_r_add)
        val ivGReduce = v.findViewById<ImageView>(R.id.iv_g_reduce)
        val ivGAdd = v.findViewById<ImageView>(R.id.iv_g_add)
        val ivBReduce = v.findViewById<ImageView>(R.id.iv_b_reduce)
        val ivBAdd = v.findViewById<ImageView>(R.id.iv_b_add)


        llR.withGradientDrawableColor()
        llG.withGradientDrawableColor()
        llB.withGradientDrawableColor()

        tvR.setTextColor(LPBleHelper.addTextColor())
        tvG.setTextColor(LPBleHelper.addTextColor())
        tvB.setTextColor(LPBleHelper.addTextColor())

        // The plus and minus icons use the background colour, while the value texts use the text
        // colour.
        ivRReduce.setColorFilter(LPBleHelper.addBgColor())
        ivRAdd.setColorFilter(LPBleHelper.addBgColor())
        ivGReduce.setColorFilter(LPBleHelper.addBgColor())
        ivGAdd.setColorFilter(LPBleHelper.addBgColor())
        ivBReduce.setColorFilter(LPBleHelper.addBgColor())
        ivBAdd.setColorFilter(LPBleHelper.addBgColor())

        (con.background as GradientDrawable).setColor(LPBleHelper.backgroundColorForRGB())
        (ok.background as GradientDrawable).setColor(LPBleHelper.systemBlue)
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        ok.setOnClickListener {
            // The holders are read when confirm is clicked. If customBind has reported nothing
            // yet, completion gets whatever the caller stored in them, not necessarily redNum,
            // greenNum and blueNum.
            completion(tempRed.element, tempGreen.element, tempBlue.element)
            dialog.dismiss()
        }

        // The starting values go in once here, and every later change arrives only through this
        // callback.
        DialogUtils.customBind(redNum, greenNum, blueNum, v) { red, green, blue ->
            tempRed.element = red
            tempGreen.element = green
            tempBlue.element = blue
        }
    }
}
