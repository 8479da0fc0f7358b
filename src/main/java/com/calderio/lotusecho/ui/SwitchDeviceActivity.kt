/*
 * Lets the user pick one device type from a single-select list of three, choose whether to skip
 * this prompt at next startup, and either confirm or open a QR scan screen. initView sets up the
 * list adapter, initData fills it and pre-checks the stored type through selectPos, and
 * initListener wires the confirm and scan buttons. The choice is held in selectedDeviceType until
 * confirm saves it, calls sendGlobalModifyDeviceType and closes. When started with the "isMain"
 * extra, the toolbar back icon is hidden and back presses are ignored.
 */
package com.calderio.lotusecho.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseToolbarsActivity
import com.calderio.lotusecho.databinding.ActivitySwitchDeviceBinding
import com.calderio.lotusecho.model.SwitchDeviceModel
import com.calderio.lotusecho.util.DialogUtils
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.scheduleDelay
import com.calderio.lotusecho.util.string
import com.calderio.lotusecho.util.withGradientDrawableColor
import com.calderio.lotusecho.util.sendGlobalModifyDeviceType
import com.calderio.lotusecho.util.sql.currentSelectedDeviceType
import com.calderio.lotusecho.util.sql.curNoPromptNextStartup
import com.calderio.lotusecho.util.sql.updateNoPromptNextStartup
import com.calderio.lotusecho.util.sql.updateSelectedDeviceType

/**
 * @ClassName : SwitchDeviceActivity
 *  切换设备界面
 */
class SwitchDeviceActivity :
    BaseToolbarsActivity<ActivitySwitchDeviceBinding>(R.layout.activity_switch_device) {

    /**
     * Index of the model whose type matches the stored device type, set in switchDeviceData; stays
     * -1 when nothing matches, and then no row is pre-checked.
     */
    private var selectPos = -1
    private var isFormMain = false

    override fun initView() {
        super.initView()
        // Defaults to false when the "isMain" extra is absent, giving normal back navigation and
        // no fade transition.
        isFormMain = intent.getBooleanExtra("isMain", false)
        mSubBinding.rvDeviceType.linear().setup {
            addType<SwitchDeviceModel> { R.layout.item_switch_device }
            // In single mode the adapter keeps at most one checked position, so checking a row
            // unchecks the previous one.
            singleMode = true
            onClick(R.id.rl_check) {
                val model = getModel<SwitchDeviceModel>()
                val isCurrentlyChecked = model.isCheck
                // An already checked item stays checked in single mode
                val shouldCheck = checkedPosition.contains(bindingAdapterPosition) || !isCurrentlyChecked
                setChecked(bindingAdapterPosition, shouldCheck)
            }
            // Syncs the model flag and redraws the row; only a checked event updates
            // selectedDeviceType, so the uncheck fired for the old row does not overwrite the new
            // choice.
            onChecked { position, checked, allChecked ->
                val getModel = getModel<SwitchDeviceModel>(position)
                getModel.isCheck = checked
                getModel.notifyChange()
                if (checked) {
                    selectedDeviceType = getModel.deviceType
                }
            }

            // Theme colors are applied on every bind, so recycled rows always get the current
            // colors.
            onBind {
                findView<TextView>(R.id.tv_lineS).setTextColor(LPBleHelper.normalColor())
                findView<TextView>(R.id.tv_hint).setTextColor(LPBleHelper.weakColor())
                findView<ImageView>(R.id.iv_check).setColorFilter(LPBleHelper.navigationCommonImageColor())
            }

        }

    }

    /**
     * Saved on confirm; it changes only through cbNext's listener.
     */
    private var isNextStartup = false

    override fun initData() {
        super.initData()
        binding.includeToolbar.ivLeft.visibility = if (isFormMain) View.GONE else View.VISIBLE
        mSubBinding.cbNext.isChecked = curNoPromptNextStartup()
        // setModels calls switchDeviceData, which sets selectPos, so selectPos must be read after
        // this line.
        mSubBinding.rvDeviceType.setModels(switchDeviceData())
        if (selectPos != -1) {
            // The position is added directly, so the adapter knows the pre-checked row without
            // firing onChecked; its model already has isCheck set to true.
            mSubBinding.rvDeviceType.bindingAdapter.checkedPosition.add(selectPos)
        }
    }

    private fun switchDeviceData(): List<SwitchDeviceModel> {
        val lists = mutableListOf(
            SwitchDeviceModel(
                string(R.string.string_switch_device_type_colorful_lights_3),
                string(R.string.string_switch_device_type_colorful_lights_3_hint),
                AppConstant.BleDeviceType.COLORFUL, false
            ), SwitchDeviceModel(
                string(R.string.string_switch_device_type_colorful_lights_5),
                string(R.string.string_switch_device_type_colorful_lights_5_hint),
                AppConstant.BleDeviceType.COLORFUL_WCT, false
            ), SwitchDeviceModel(
                string(R.string.string_switch_device_type_symphony_lights_3),
                string(R.string.string_switch_device_type_symphony_lights_3_hint),
                AppConstant.BleDeviceType.SYMPHONY, false
            )
        )

        // Each item is compared with the stored type; if several matched, the last one would win
        // selectPos.
        lists.forEachIndexed { index, switchDeviceModel ->
            if (switchDeviceModel.deviceType == currentSelectedDeviceType()) {
                selectPos = index
                switchDeviceModel.isCheck = true
            }
        }

        return lists
    }


    override fun initControlColor() {
        super.initControlColor()
        mSubBinding.cbNext.setTextColor(LPBleHelper.normalColor())
        mSubBinding.tvHint.setTextColor(LPBleHelper.normalColor())
        mSubBinding.tvScanHint.setTextColor(LPBleHelper.normalColor())
        // The casts below need shape drawables as backgrounds in the layout; any other drawable
        // throws ClassCastException.
        mSubBinding.llNextUp.withGradientDrawableColor()
        (mSubBinding.tvConfirm.background as GradientDrawable).setColor(LPBleHelper.systemBlue)
        (mSubBinding.tvScan.background as GradientDrawable).setColor(LPBleHelper.systemBlue)
        // The first matching state set wins, and the empty set matches every state, so it must
        // stay last.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked), // checked
            intArrayOf() // default
        )
        val colors = intArrayOf(
            LPBleHelper.systemBlue,
            LPBleHelper.lightGray,
        )
        mSubBinding.cbNext.buttonTintList = ColorStateList(states, colors)


    }

    override fun navigationTitle(): String {
        return string(R.string.setting_switch_device_type)
    }


    /**
     * Starts at the stored type, so confirming without a tap saves the same type again.
     */
    var selectedDeviceType = currentSelectedDeviceType()
    override fun initListener() {
        mSubBinding.cbNext.setOnCheckedChangeListener { _, isChecked ->
            isNextStartup = isChecked
        }

        // Both settings are saved before sendGlobalModifyDeviceType is called and the screen
        // closes.
        mSubBinding.tvConfirm.setOnClickListener {

            updateNoPromptNextStartup(isNextStartup)

            updateSelectedDeviceType(selectedDeviceType)

            sendGlobalModifyDeviceType()

            finishAnim()
        }
        mSubBinding.tvScan.setOnClickListener {
            scanResultLauncher.launch(Intent(this@SwitchDeviceActivity, ScanActivity::class.java))
        }
    }


    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val scanResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                scheduleDelay(300L) {
                    DialogUtils.showScanQRCodeFail()
                }
            } else if (result.resultCode == 999) {
                finishAnim(true)
            }
        }

    /**
     * With isGoBack, result 999 is set before finish so the caller also receives it; the fade
     * transition is used only when opened from main.
     */
    private fun finishAnim(isGoBack: Boolean = false) {
        if (isGoBack) {
            setResult(999)
        }
        finish()
        if (isFormMain) {
            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
        }
    }

    override fun onBackPressed() {
        // Opened from main, the back press is swallowed, so only confirm or a 999 scan result
        // closes the screen.
        if (!isFormMain) {
            super.onBackPressed()
        }
    }
}
