/*
 * Shows the share screen, colors its hint texts with the app's normal color and offers a link to
 * the screen for sharing through other apps.
 */
package com.calderio.lotusecho.ui

import androidx.core.view.isVisible
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseToolbarsActivity
import com.calderio.lotusecho.databinding.ActivityShareBinding
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.internalStartActivity
import com.calderio.lotusecho.util.string
import com.calderio.lotusecho.util.withGradientDrawableColor
import com.hjq.language.MultiLanguages

class ShareActivity : BaseToolbarsActivity<ActivityShareBinding>(R.layout.activity_share) {

    override fun initView() {
        super.initView()
        // The "or" row is shown for any app language whose country is not "CN" and hidden when it
        // is.
        mSubBinding.llOr.isVisible = MultiLanguages.getAppLanguage().country != "CN"
        mSubBinding.llOr.withGradientDrawableColor()
    }

    override fun initControlColor() {
        super.initControlColor()
        // All four hint texts share the same color from LPBleHelper.normalColor.
        mSubBinding.tvOr.setTextColor(LPBleHelper.normalColor())
        mSubBinding.tvIosHint.setTextColor(LPBleHelper.normalColor())
        mSubBinding.tvAndroidHint.setTextColor(LPBleHelper.normalColor())
        mSubBinding.tvShareHint.setTextColor(LPBleHelper.normalColor())
    }

    override fun initListener() {
        // Opens OtherAppShareActivity and leaves this screen open.
        mSubBinding.tvOtherApp.setOnClickListener { internalStartActivity(OtherAppShareActivity::class.java) }
    }

    override fun navigationTitle(): String = string(R.string.string_setting_share)
}
