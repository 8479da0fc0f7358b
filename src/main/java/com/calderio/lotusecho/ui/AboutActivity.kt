/*
 * Shows the app's about screen. Once the view is built, it fills in the version text and colours
 * the name and version with the shared normal colour. Tapping the privacy-policy link opens a
 * fixed web page in another app.
 */
package com.calderio.lotusecho.ui

import android.content.Intent
import android.net.Uri
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseToolbarsActivity
import com.calderio.lotusecho.databinding.ActivityAboutBinding
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.string
import com.calderio.lotusecho.util.versionName

class AboutActivity : BaseToolbarsActivity<ActivityAboutBinding>(R.layout.activity_about) {
    override fun initListener() {
        mSubBinding.tvPrivacyPolicy.setOnClickListener {
            jumpWeb()
        }

    }

    private fun jumpWeb() {
        // This implicit VIEW intent names no target component, so the system chooses which
        // installed app handles the link.
        startActivity(Intent().apply {
            action = "android.intent.action.VIEW"
            data =
                Uri.parse("http://www.vendor.example/privacy-policy/")
        })
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        super.initView()
        // String.format fills the about-version pattern's placeholder with versionName(); if the
        // pattern has no placeholder, the extra argument is ignored.
        mSubBinding.tvVersion.text = String.format(string(R.string.app_about_version), versionName())
        mSubBinding.tvAppName.setTextColor(LPBleHelper.normalColor())
        mSubBinding.tvVersion.setTextColor(LPBleHelper.normalColor())
    }

    override fun navigationTitle(): String {
        return string(R.string.app_about);
    }


}
