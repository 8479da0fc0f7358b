/*
 * Works as the launch screen. It drops an extra launcher instance and then, on first entry, shows
 * a privacy-policy dialog; otherwise it goes straight to the main screen. In the dialog, the
 * confirm button records the first entry and continues through enterMain, while the exit button
 * closes the splash. enterMain waits for the delay from LPBleHelper, opens CommonEchoActivity and
 * then finishes, so the splash does not stay on the back stack.
 */
package com.calderio.lotusecho.ui

import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.drake.engine.base.EngineActivity
import com.calderio.lotusecho.R
import com.calderio.lotusecho.databinding.ActivitySplashBinding
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.LanguageUtil
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.internalStartActivity
import com.calderio.lotusecho.util.scheduleDelay
import com.calderio.lotusecho.util.string
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class SplashActivity : EngineActivity<ActivitySplashBinding>(R.layout.activity_splash) {


    override fun initData() {
    }

    override fun initView() {
        // When a launcher intent reaches a task that already has screens below this one, finishing
        // brings the user back to the running task instead of stacking a second splash.
        if (!isTaskRoot) {
            val mainIntent = intent
            val action = mainIntent.action
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }
        // A false value means the policy has not been accepted yet; saveFirstEnter(true) in the
        // confirm handler sets it.
        if (!LPBleHelper.getFirstEnter()) privacyPolicy()
        else enterMain()
    }

    private fun privacyPolicy() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_privacy_policy) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val tvCof = v.findViewById<TextView?>(R.id.tv_cof)
                val tvExit = v.findViewById<TextView?>(R.id.tv_exit)
                val tvCon = v.findViewById<TextView?>(R.id.tv_con)
                val msg = string(R.string.string_dialog_privacy_policy_msg)
                // Span bounds are character indexes into the localized message: CN_MODE spans from
                // 14 to the end, and other modes span from 27 to 43, so those messages must be at
                // least 43 characters long.
                var start = 14
                var end = msg.length
                when (LanguageUtil.mode) {
                    LanguageUtil.CN_MODE -> {
                        start = 14
                        end = msg.length
                    }

                    else -> {
                        start = 27
                        end = 43
                    }
                }
                val mSP = SpannableStringBuilder(msg)
                // Tapping the marked text opens the policy page through jumpWeb.
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        jumpWeb()
                    }
                }
                mSP.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                mSP.setSpan(ForegroundColorSpan(color(R.color.color_blue)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvCon!!.text = mSP
                // Without LinkMovementMethod, taps on the TextView would not reach the
                // ClickableSpan.
                tvCon.movementMethod = LinkMovementMethod.getInstance()
                tvCof!!.setOnClickListener {
                    LPBleHelper.saveFirstEnter(true)
                    dialog.dismiss()
                    enterMain()
                }
                tvExit!!.setOnClickListener {
                    dialog.dismiss()
                    finish()
                }
            }
        }).setCancelable(false)
    }

    /**
     * Sends an ACTION_VIEW intent for the policy URL to whichever app handles web links.
     */
    fun jumpWeb() {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val content_url = Uri.parse("http://www.app-vendor.example/download_Echo/PrivacyPolicy/")
        intent.data = content_url
        startActivity(intent)
    }

    fun enterMain() {
        // CommonEchoActivity is started before finish, so the app never shows an empty task in
        // between.
        scheduleDelay(LPBleHelper.delayExecuteSplashTimer()) {
            internalStartActivity(CommonEchoActivity::class.java)
            finish()
        }
    }
}
