/*
 * Shows one share picture and a title, both chosen by the integer "type" extra.
 */
package com.calderio.lotusecho.ui

import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseToolbarsActivity
import com.calderio.lotusecho.databinding.ActivityShareDetailsBinding
import com.calderio.lotusecho.util.string

class ShareDetailsActivity : BaseToolbarsActivity<ActivityShareDetailsBinding>(R.layout.activity_share_details) {
    private var type = 0
    override fun initView() {
        // Read before super.initView runs, so the base setup already sees the extra instead of the
        // field's default 0; a missing extra counts as 1.
        type = intent.getIntExtra("type", 1)
        super.initView()
        // Values other than 1 to 3 leave the image as the layout sets it, while the title falls
        // back to the lotus lamp text for any type but 2 or 3.
        when (type) {
            1 -> mSubBinding.ivImg.setImageResource(R.drawable.ic_share_lotus_pro)
            2 -> mSubBinding.ivImg.setImageResource(R.drawable.ic_share_lotus)
            3 -> mSubBinding.ivImg.setImageResource(R.drawable.ic_share_magic_lantern)
        }
    }

    override fun initListener() {
    }

    override fun navigationTitle(): String {
        return when (type) {
            2 -> string(R.string.string_share_lotus_lantern)
            3 -> string(R.string.string_share_magic_lantern)
            else -> string(R.string.string_share_lotus_lamp)
        }
    }
}
