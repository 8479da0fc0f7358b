/*
 * Shows and edits the settings of the currently selected lamp or group. All values come from the
 * current* helpers and are written back through the update* helpers and BleTDManager.
 * setLayoutInit hides rows once at start according to the device type. update() fills every label
 * from the stored state on each resume and after each screen launched through navigationTo
 * returns. Removal goes through one of two confirmation dialogs, chosen by whether the device is a
 * broadcast device that is offline. Both dialogs end in the same callback.
 */
package com.calderio.lotusecho.ui

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseToolbarsActivity
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.databinding.ActivityLampWithDetailBinding
import com.calderio.lotusecho.util.ImageUtils
import com.calderio.lotusecho.util.DialogUtils
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.currentIsSymphony
import com.calderio.lotusecho.util.currentIsBroadcast
import com.calderio.lotusecho.util.currentIsDevice
import com.calderio.lotusecho.util.currentIsOnline
import com.calderio.lotusecho.util.currentIsWay1
import com.calderio.lotusecho.util.currentIsWay2
import com.calderio.lotusecho.util.currentImage
import com.calderio.lotusecho.util.currentLineSequence
import com.calderio.lotusecho.util.currentName
import com.calderio.lotusecho.util.currentSymphonyPoints
import com.calderio.lotusecho.util.currentWay1UI
import com.calderio.lotusecho.util.isSupportedSceneDIY
import com.calderio.lotusecho.util.isSupportedSetLineOrder
import com.calderio.lotusecho.util.removeCurrent
import com.calderio.lotusecho.util.updateCurrentWay1UI
import com.calderio.lotusecho.util.updateSymphonyPoints
import com.calderio.lotusecho.util.sendDatabaseHasChanged
import com.calderio.lotusecho.util.sendLampWithDetailMessage
import com.calderio.lotusecho.util.clearMultiFinish
import com.calderio.lotusecho.util.getDp
import com.calderio.lotusecho.util.internalStartActivity
import com.calderio.lotusecho.util.isNumeric
import com.calderio.lotusecho.util.scheduleDelay
import com.calderio.lotusecho.util.string
import com.calderio.lotusecho.util.sql.currentGroupDeviceNum

class LampWithDetailActivity : BaseToolbarsActivity<ActivityLampWithDetailBinding>(R.layout.activity_lamp_with_detail) {


    /**
     * This is read once when the activity is constructed. A device that becomes part of a group
     * while this screen is open keeps its device labels.
     */
    private var isGroup: Boolean = !currentIsDevice()
    private var isChange = false

    /**
     * The result is ignored. update() runs again after the detail or line-sequence screen returns,
     * so any change made there appears at once.
     */
    private val navigationTo: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            update()
        }

    /**
     * Holds the last colour mode chosen in the dialog. It starts as WHITE_UI until the user picks
     * one.
     */
    private var wayUI: AppConstant.Way1UI = AppConstant.Way1UI.WHITE_UI

    /**
     * Stores the mode first, then reads it back through currentWay1UI(). The label therefore shows
     * the stored value, not simply the argument. Any mode other than WHITE_UI is shown as warm
     * yellow.
     */
    private fun setWayUI(rgbwUI: AppConstant.Way1UI) {
        updateCurrentWay1UI(rgbwUI)
        mSubBinding.tvLightColor.text = if(currentWay1UI() == AppConstant.Way1UI.WHITE_UI) string(R.string.lamp_light_detail_cold_white) else string(R.string.lamp_light_detail_warm_yellow)
        isChange = true
        wayUI = rgbwUI
    }

    override fun initListener() {
        mSubBinding.tvRemove.setOnClickListener { remove() }

        mSubBinding.rlLampDetail.setOnClickListener {
            navigationTo.launch(
                Intent(this, LampDetailActivity::class.java)
            )
        }

        mSubBinding.rlLineSequence.setOnClickListener {
            navigationTo.launch(
                Intent(this, LineSequenceActivity::class.java)
            )
        }

        mSubBinding.rlGroup.setOnClickListener {
            internalStartActivity(this, AddGroupActivity::class.java)
        }

        mSubBinding.rlPointSetting.setOnClickListener {
            //点数设置
            val original = currentSymphonyPoints()
            // A stored value of 0 means no point count is set, so the dialog opens empty instead
            // of showing "0".
            DialogUtils.showPointSetting(if (original == 0) "" else original.toString()) {
                // Empty or non-numeric input becomes 0. That falls below 10 and shows the error.
                // Only values from 10 to 1000 inclusive are accepted. For example, "1500" and "5"
                // both fail, while "300" is saved.
                val points = if(it.isEmpty() || !isNumeric(it)) 0L else it.toLong()
                if(points > 1000){
                    DialogUtils.showPointInputError()
                }else if(points < 10){
                    DialogUtils.showPointInputError()
                }
                else{
                    // An accepted value is stored, then shown, then sent to the device, in that
                    // order. Scene DIY data is requested again only on devices that support it.
                    updateSymphonyPoints(points.toInt())
                    mSubBinding.tvPointSetting.text = "" + points
                    BleTDManager.setPointSetting(points.toInt())
                    if (isSupportedSceneDIY()) {
                        updatePoints()
                    }
                }
            }
        }

        mSubBinding.llLightColor.setOnClickListener {
            //灯的颜色
            DialogUtils.showToggleCoolWarmColor {
                // The dialog returns a raw value, which fromValue maps to a Way1UI before it is
                // stored.
                setWayUI(AppConstant.Way1UI.fromValue(it))
            }
        }
    }


    override fun initView() {
        super.initView()

        // Visibility is set only here, so rows hidden for this device stay hidden until the
        // activity is recreated.
        setLayoutInit()
    }

    /**
     * The checks are independent, and the line-sequence row is hidden when any one of them
     * applies. The light-colour row is the only row this method makes visible, and only for 1-way
     * lamps.
     */
    private fun setLayoutInit(){
        if (!isSupportedSetLineOrder()){
            mSubBinding.llLineSequence.visibility = View.GONE
        }

        if (!currentIsSymphony()) {
            //不是Symphony设备，隐藏点数设置
            mSubBinding.llPointSetting.visibility = View.GONE
        }

        //广播模式下，隐藏紧密控制灯带顺序设置
        if (currentIsBroadcast()) {
            mSubBinding.llLineSequence.visibility = View.GONE
        }

        if (currentIsWay1()) {
            //1路灯，隐藏紧密控制灯带顺序设置，显示灯的颜色设置
            mSubBinding.llLineSequence.visibility = View.GONE
            mSubBinding.llLightColor.visibility = View.VISIBLE
        } 

        if (currentIsWay2()) {
            //2路灯，隐藏紧密控制灯带顺序设置
            mSubBinding.llLineSequence.visibility = View.GONE
        } 
    }
    /**
     * Applies the colours supplied by LPBleHelper, on top of the base class styling, to the
     * labels, the remove button and the arrow icons.
     */
    override fun initControlColor() {
        super.initControlColor()
        mSubBinding.tvRemove.setBackgroundColor(LPBleHelper.grayBackgroundColor())
        mSubBinding.tvName.setTextColor(LPBleHelper.normalColor())
        mSubBinding.tvLabel.setTextColor(LPBleHelper.normalColor())
        mSubBinding.tvNum.setTextColor(LPBleHelper.normalColor())
        mSubBinding.tvLabel1.setTextColor(LPBleHelper.normalColor())
        mSubBinding.tvLineS.setTextColor(LPBleHelper.normalColor())
        mSubBinding.tvLabel2.setTextColor(LPBleHelper.normalColor())
        mSubBinding.tvPointSetting.setTextColor(LPBleHelper.normalColor())
        mSubBinding.ivRightArrow.setColorFilter(LPBleHelper.navigationCommonImageColor())
        mSubBinding.ivGroup.setColorFilter(LPBleHelper.navigationCommonImageColor())
        mSubBinding.ivRightArrowLine.setColorFilter(LPBleHelper.navigationCommonImageColor())
        mSubBinding.ivPointSettingRightArrowLine.setColorFilter(LPBleHelper.navigationCommonImageColor())
    }

    /**
     * Waits 100 ms and then asks BleTDManager for scene DIY data. This follows the point count
     * that was just sent.
     */
    internal fun updatePoints() {
        scheduleDelay(100) { BleTDManager.getSceneDIY() }
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Refreshing here also covers AddGroupActivity, which is started without the result launcher.
     */
    override fun onResume() {
        super.onResume()
        update()
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Reloads the image, name, line sequence and group labels. The group count is shown only when
     * isGroup is true.
     */
    private fun update() {
        ImageUtils.loadRoundImage(this, currentImage(), mSubBinding.ivImg, getDp(8))
        mSubBinding.tvName.text = currentName()
        mSubBinding.tvLineS.text = currentLineSequence()
        mSubBinding.tvLabel.text = string(if (isGroup) R.string.lamp_light_detail_device_group else R.string.lamp_light_detail_create_group)
        mSubBinding.tvRemove.text = string(if (isGroup) R.string.lamp_light_detail_dissolution_group else R.string.lamp_light_detail_remove_device)
        mSubBinding.tvNum.isVisible = isGroup
        if (isGroup) {
            mSubBinding.tvNum.text = "${currentGroupDeviceNum()}"
        }

        if(currentIsSymphony()){
            // A count of 0 leaves the existing text unchanged, so the layout's default text stays
            // in place.
            if(currentSymphonyPoints() != 0){
                mSubBinding.tvPointSetting.text = currentSymphonyPoints().toString()
            }
        }

        if(currentIsWay1()){
            mSubBinding.tvLightColor.text = if(currentWay1UI() == AppConstant.Way1UI.WHITE_UI) string(R.string.lamp_light_detail_cold_white) else string(R.string.lamp_light_detail_warm_yellow)
        }
    }

    /**
     * An offline broadcast single device gets the removeNotOnline dialog, and everything else gets
     * removeCheck. In both cases the callback dismisses the dialog, reports the database change
     * and calls clearMultiFinish before checking the flag. Those steps run even when removal
     * fails, and a failure dialog is shown only when the flag is false.
     */
    private fun remove() {
        if (currentIsBroadcast() && currentIsDevice() && !currentIsOnline()) {
            DialogUtils.removeNotOnline {
                removeCurrent {
                    DialogUtils.dismiss()
                    sendDatabaseHasChanged()
                    clearMultiFinish()
                    if (!it) {
                        DialogUtils.showFailed()
                    }
                }
            }
        } else {
            DialogUtils.removeCheck {
                removeCurrent {
                    DialogUtils.dismiss()
                    sendDatabaseHasChanged()
                    clearMultiFinish()
                    if (!it) {
                        DialogUtils.showFailed()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The message is sent before super.onDestroy(), while the activity is still alive.
        sendLampWithDetailMessage(false)
        super.onDestroy()
    }

    companion object {
        var WAY_RESULT_CODE = 1001
    }
}
