/*
 * Shows a list of other apps built from three resource arrays and opens ShareDetailsActivity for
 * the app that is tapped. list() walks the introduction array and pairs each entry with the name
 * and image at the same index. The lazy arrays are first resolved at that point. Each row's
 * 1-based position becomes its type, which the click handler passes on as the "type" extra.
 */
package com.calderio.lotusecho.ui

import android.widget.ImageView
import android.widget.TextView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseToolbarsActivity
import com.calderio.lotusecho.databinding.ActivityOtherAppShareBinding
import com.calderio.lotusecho.model.OtherAppShareModel
import com.calderio.lotusecho.util.ImageUtils
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.array
import com.calderio.lotusecho.util.drawables
import com.calderio.lotusecho.util.internalStartActivity
import com.calderio.lotusecho.util.string

class OtherAppShareActivity : BaseToolbarsActivity<ActivityOtherAppShareBinding>(R.layout.activity_other_app_share) {

    // APP图片
    private val otherAppImgArray by lazy { R.array.other_app_share_img_array.drawables() }

    // APP名称
    private val otherAppNameArray by lazy { array(R.array.other_app_share_name_array) }

    // APP介绍
    private val otherAppIntroduceArray by lazy { array(R.array.other_app_share_introduce_string_array) }

    override fun navigationTitle(): String = R.string.string_share_other_app.string()

    override fun initView() {
        super.initView()

        // The introduction array sets how many rows there are. The name and image arrays need at
        // least as many entries, or list() fails with an index-out-of-bounds error.
        mSubBinding.rvList.linear().setup {
            addType<OtherAppShareModel>(R.layout.item_other_app_share)

            // Binding only loads the rounded icon and applies LPBleHelper's theme colours to the
            // two texts and the arrow.
            onBind {
                val model = getModel<OtherAppShareModel>()
                //图标
                ImageUtils.loadRoundImage(context, model.resImgId, findView<ImageView>(R.id.iv_icon))
                //名称
                findView<TextView>(R.id.tv_name).setTextColor(LPBleHelper.normalColor())
                //介绍
                findView<TextView>(R.id.tv_hint).setTextColor(LPBleHelper.normalColor())
                //箭头
                findView<ImageView>(R.id.iv_right_arrow).setColorFilter(LPBleHelper.navigationCommonImageColor())
            }

            R.id.ll_item.onClick {
                val type = getModel<OtherAppShareModel>().type
                // The extra is the model's type, so the third row sends 3, because list() numbers
                // rows from index + 1.
                internalStartActivity(
                    this@OtherAppShareActivity,
                    ShareDetailsActivity::class.java,
                    arrayOf("type" to type)
                )
            }
        }.models = list()
    }

    /**
     * 获取APP分享列表
     */
    private fun list(): MutableList<OtherAppShareModel> {
        //初始化列表
        val array = mutableListOf<OtherAppShareModel>()
        //填充APP信息
        otherAppIntroduceArray.forEachIndexed { index, string ->
            array.add(
                OtherAppShareModel(
                    otherAppNameArray[index],
                    string,
                    otherAppImgArray[index],
                    index + 1
                )
            )
        }

        //返回列表
        return array
    }

    override fun initListener() {

    }
}
