/*
 * Shows the app's stored settings and writes the user's changes back through the sql and util
 * helpers. The settings shown are the auto-add flag, connection mode, device type, line sequence,
 * symphony point count and app language. The base class's init hooks do the work: initData fills
 * the value texts, initView restores the check mark and connection icons from elkSetting,
 * initListener wires each row, and initControlColor applies theme colors. The overridden
 * onModifyDeviceType, onModifyLanguage and onModifyLine callbacks re-render a single value each,
 * and onResume re-reads the point count and the point row's visibility. Changing the connection
 * mode always goes through changeType for the UI and updateConnectType for storage.
 */
package com.calderio.lotusecho.ui

import android.content.res.Resources
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseToolbarsActivity
import com.calderio.lotusecho.ble.bulb.BulbSendCmdUtils
import com.calderio.lotusecho.databinding.ActivitySettingBinding
import com.calderio.lotusecho.util.array
import com.calderio.lotusecho.util.clickWithTrigger
import com.calderio.lotusecho.util.currentLineSequence
import com.calderio.lotusecho.util.currentSymphonyPoints
import com.calderio.lotusecho.util.DialogUtils
import com.calderio.lotusecho.util.internalStartActivity
import com.calderio.lotusecho.util.isNumeric
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.string
import com.calderio.lotusecho.util.updateSymphonyPoints
import com.calderio.lotusecho.util.withGradientDrawableColor
import com.calderio.lotusecho.util.sql.currentSelectedDeviceType
import com.calderio.lotusecho.util.sql.elkSetting
import com.calderio.lotusecho.util.sql.findELKSetting
import com.calderio.lotusecho.util.sql.updateConnectType
import com.calderio.lotusecho.util.sql.updateIsAutoAdd
import com.hjq.language.MultiLanguages

class SettingActivity :
    BaseToolbarsActivity<ActivitySettingBinding>(R.layout.activity_setting) {
    /**
     * Parallel resource arrays: the key at index i pairs with the display name at the same index
     * in mapValueArray.
     */
    private val mapKeyArray by lazy { array(R.array.language_map_key_array) }
    private val mapValueArray by lazy { array(R.array.language_map_value_array) }

    /**
     * Rebuilds the key-to-name map on every call by walking the key indices. The value array must
     * be at least as long as the key array, or indexing throws. A duplicate key keeps the name
     * from its last index.
     */
    private fun getMapLanguage(): Map<String, String> {
        val languageMap = mutableMapOf<String, String>()
        for (i in mapKeyArray.indices) {
            languageMap[mapKeyArray[i]] = mapValueArray[i]
        }
        return languageMap
    }

    override fun initData() {
        super.initData()
        // A stored point count of 0 means unset, so the label keeps its layout text instead of
        // showing "0".
        if (currentSymphonyPoints() != 0) {
            mSubBinding?.tvPointValue?.text = "${currentSymphonyPoints()}"
        }
        // Unknown device types fall back to the three-channel colorful label. onModifyDeviceType
        // repeats this mapping, so both must change together.
        mSubBinding?.tvDeviceTypeValue?.text = when (currentSelectedDeviceType()) {
            AppConstant.BleDeviceType.COLORFUL -> string(R.string.string_switch_device_type_colorful_lights_3)
            AppConstant.BleDeviceType.COLORFUL_WCT -> string(R.string.string_switch_device_type_colorful_lights_5)
            AppConstant.BleDeviceType.SYMPHONY -> string(R.string.string_switch_device_type_symphony_lights_3)
            else -> string(R.string.string_switch_device_type_colorful_lights_3)
        }
        mSubBinding?.tvLineOrderValue?.text = currentLineSequence()
        // A language with no entry in the map makes get return null, and the TextView then shows
        // empty text.
        mSubBinding?.tvLanguageValue?.text = if (MultiLanguages.isSystemLanguage()) {
            string(R.string.string_language_sy)
        } else {
            val appLanguage = MultiLanguages.getAppLanguage()
            // Chinese variants are keyed by country, other languages by language code
            if (appLanguage.language == "zh") {
                getMapLanguage().get(appLanguage.country)
            } else {
                getMapLanguage().get(appLanguage.language)
            }
        }
        // In RTL layout direction this label gets END and the value below gets START; in LTR the
        // two are reversed.
        mSubBinding?.tvEquipmentType?.apply {
            gravity = if (resources.isRtl()) {
                Gravity.END
            } else {
                Gravity.START
            }
        }
        mSubBinding?.tvDeviceTypeValue?.apply {
            gravity = if (resources.isRtl()) {
                Gravity.START
            } else {
                Gravity.END
            }

        }

    }

    override fun initView() {
        super.initView()
        // elkSetting is shared state that is loaded from storage only when nothing is cached yet.
        // If it is still null, the check mark and connection icons keep their layout defaults.
        elkSetting = elkSetting ?: findELKSetting()
        elkSetting?.let { setting ->
            mSubBinding?.ivCheck?.visibility = if (setting.isAutoAdd) View.VISIBLE else View.INVISIBLE
            changeType(setting.connectType)
        }

    }

    override fun initListener() {
        mSubBinding?.rlAutoAdd?.setOnClickListener {
            // status is true whenever the check mark is not INVISIBLE, meaning it is currently
            // shown. For example, a visible mark gives status true, so the mark is hidden and
            // false is stored.
            val status = mSubBinding?.ivCheck?.visibility != View.INVISIBLE
            mSubBinding?.ivCheck?.visibility = if (status) View.INVISIBLE else View.VISIBLE
            updateIsAutoAdd(!status)
        }
        mSubBinding?.rlAutoConnect?.setOnClickListener {
            // Each connection row updates the icons first and then persists the type. The three
            // rows are mutually exclusive through changeType.
            changeType(AppConstant.ConnectType.AUTO_CONNECT_TYPE.type)
            updateConnectType(AppConstant.ConnectType.AUTO_CONNECT_TYPE.type)
        }
        mSubBinding?.rlMemoryConnect?.setOnClickListener {
            changeType(AppConstant.ConnectType.MEMORY_CONNECT_TYPE.type)
            updateConnectType(AppConstant.ConnectType.MEMORY_CONNECT_TYPE.type)

        }
        mSubBinding?.rlManualConnect?.setOnClickListener {
            changeType(AppConstant.ConnectType.MANUAL_CONNECT_TYPE.type)
            updateConnectType(AppConstant.ConnectType.MANUAL_CONNECT_TYPE.type)
        }
        mSubBinding?.rlAbout?.clickWithTrigger {
            this.internalStartActivity(AboutActivity::class.java)
        }
        mSubBinding?.rlChangeBg?.clickWithTrigger {
            this.internalStartActivity(ChangeBackgroundActivity::class.java)
        }
        mSubBinding?.rlLanguage?.clickWithTrigger {
            this.internalStartActivity(LanguageActivity::class.java)
        }
        mSubBinding?.rlEquipmentType?.clickWithTrigger {
            // Started for a result rather than through internalStartActivity, so that the
            // scanResultLauncher callback can close this screen when the result code is 999.
            scanResultLauncher.launch(Intent(this, SwitchDeviceActivity::class.java))
        }
        mSubBinding?.rlLineOrder?.clickWithTrigger { DialogUtils.showCommonBottomListDialog() }
        mSubBinding?.rlPointSetting?.clickWithTrigger {
            val currentPoints = currentSymphonyPoints()
            // A point count of 0 (unset) prefills the dialog with an empty field instead of "0".
            DialogUtils.showPointSetting(if (currentPoints == 0) "" else "${currentPoints}") {
                val pointInput = it
                // Empty or non-numeric input becomes 0 and is then rejected by the lower bound.
                // Input that passes isNumeric but does not parse as a Long becomes Long.MAX_VALUE
                // and is rejected by the upper bound. For example, "99999999999999999999" becomes
                // MAX_VALUE, which is over 1000, so an error is shown.
                val point = if (pointInput.isEmpty() || !pointInput.isNumeric()) 0L else
                    pointInput.toLongOrNull() ?: Long.MAX_VALUE
                // Only values from 10 to 1000 inclusive get past these two checks; 9 and 1001 both
                // show the input error and keep the old value.
                if (point > 1000L) {
                    DialogUtils.showPointInputError()
                    return@showPointSetting
                }
                if (point < 10L) {
                    DialogUtils.showPointInputError()
                    return@showPointSetting
                }
                // The value is stored first, then shown, then sent to the bulb. toInt cannot
                // overflow here because point is at most 1000.
                updateSymphonyPoints(point.toInt())
                mSubBinding?.tvPointValue?.text = "${point}"
                BulbSendCmdUtils.setSymphonyPoints(point.toInt())
            }
        }
        mSubBinding?.rlShare?.clickWithTrigger {
            this.internalStartActivity(ShareActivity::class.java)
        }
        mSubBinding?.rlFeedback?.clickWithTrigger {
            this.internalStartActivity(FeedbackActivity::class.java)
        }
    }

    /**
     * Selects exactly one of the three connection icons. A type matching none of the three
     * constants leaves the current selection untouched.
     */
    private fun changeType(connectType: Int) {
        if (connectType == AppConstant.ConnectType.AUTO_CONNECT_TYPE.type) {
            mSubBinding?.ivAutoConnect?.isSelected = true
            mSubBinding?.ivAutoMemoryConnect?.isSelected = false
            mSubBinding?.ivManualConnect?.isSelected = false
        } else if (connectType == AppConstant.ConnectType.MEMORY_CONNECT_TYPE.type) {
            mSubBinding?.ivAutoConnect?.isSelected = false
            mSubBinding?.ivAutoMemoryConnect?.isSelected = true
            mSubBinding?.ivManualConnect?.isSelected = false
        } else if (connectType == AppConstant.ConnectType.MANUAL_CONNECT_TYPE.type) {
            mSubBinding?.ivAutoConnect?.isSelected = false
            mSubBinding?.ivAutoMemoryConnect?.isSelected = false
            mSubBinding?.ivManualConnect?.isSelected = true
        }
    }


    /**
     * Hint texts take the weak color, labels and values take the normal color, and icons are
     * tinted with the navigation image color, all read from LPBleHelper.
     */
    override fun initControlColor() {
        super.initControlColor()
        mSubBinding?.llAddDeviceLabel?.setBackgroundColor(LPBleHelper.grayBackgroundColor())
        mSubBinding?.llConnectLabel?.setBackgroundColor(LPBleHelper.grayBackgroundColor())
        mSubBinding?.llOtherLabel?.setBackgroundColor(LPBleHelper.grayBackgroundColor())
        mSubBinding?.rlEquipmentType?.withGradientDrawableColor()
        mSubBinding?.rlLineOrder?.withGradientDrawableColor()
        mSubBinding?.rlPointSetting?.withGradientDrawableColor()
        mSubBinding?.rlChangeBg?.withGradientDrawableColor()
        mSubBinding?.rlLanguage?.withGradientDrawableColor()
        mSubBinding?.rlFeedback?.withGradientDrawableColor()
        mSubBinding?.rlShare?.withGradientDrawableColor()
        mSubBinding?.rlAbout?.withGradientDrawableColor()
        val weekColor = LPBleHelper.weakColor()
        val normalColor = LPBleHelper.normalColor()
        val commonImageColor = LPBleHelper.navigationCommonImageColor()
        mSubBinding?.tvHint1?.setTextColor(weekColor)
        mSubBinding?.tvHint2?.setTextColor(weekColor)
        mSubBinding?.tvHint3?.setTextColor(weekColor)
        mSubBinding?.tvHint4?.setTextColor(weekColor)
        mSubBinding?.tvLabel1?.setTextColor(normalColor)
        mSubBinding?.tvLabel2?.setTextColor(normalColor)
        mSubBinding?.tvLabel3?.setTextColor(normalColor)
        mSubBinding?.tvDeviceTypeValue?.setTextColor(normalColor)
        mSubBinding?.tvLineOrderValue?.setTextColor(normalColor)
        mSubBinding?.tvLanguageValue?.setTextColor(normalColor)
        mSubBinding?.tvAutoDevice?.setTextColor(normalColor)
        mSubBinding?.tvAutoConnect?.setTextColor(normalColor)
        mSubBinding?.tvAutoMemoryConnect?.setTextColor(normalColor)
        mSubBinding?.tvManualConnect?.setTextColor(normalColor)
        mSubBinding?.tvChangeBg?.setTextColor(normalColor)
        mSubBinding?.tvLanguage?.setTextColor(normalColor)
        mSubBinding?.tvAbout?.setTextColor(normalColor)
        mSubBinding?.tvEquipmentType?.setTextColor(normalColor)
        mSubBinding?.tvLineOrder?.setTextColor(normalColor)
        mSubBinding?.tvPointSetting?.setTextColor(normalColor)
        mSubBinding?.tvPointValue?.setTextColor(normalColor)
        mSubBinding?.tvShare?.setTextColor(normalColor)
        mSubBinding?.tvFeedback?.setTextColor(normalColor)
        mSubBinding?.ivCheck?.setColorFilter(commonImageColor)
        mSubBinding?.ivAutoConnect?.setColorFilter(commonImageColor)
        mSubBinding?.ivAutoMemoryConnect?.setColorFilter(commonImageColor)
        mSubBinding?.ivManualConnect?.setColorFilter(commonImageColor)
        mSubBinding?.ivChangeBgLabel?.setColorFilter(commonImageColor)
        mSubBinding?.ivLanguageLabel?.setColorFilter(commonImageColor)
        mSubBinding?.ivAboutLabel?.setColorFilter(commonImageColor)
        mSubBinding?.ivAddDevice?.setColorFilter(commonImageColor)
        mSubBinding?.ivConnect?.setColorFilter(commonImageColor)
        mSubBinding?.ivEquipmentTypeLabel?.setColorFilter(commonImageColor)
        mSubBinding?.ivLineOrderLabel?.setColorFilter(commonImageColor)
        mSubBinding?.ivPointSettingLabel?.setColorFilter(commonImageColor)
        mSubBinding?.ivShareLabel?.setColorFilter(commonImageColor)
        mSubBinding?.ivFeedbackLabel?.setColorFilter(commonImageColor)
    }

    override fun onResume() {
        super.onResume()
        // The point setting row is shown only for SYMPHONY devices. It is re-evaluated on each
        // resume because the selected device type can change while another screen is open.
        mSubBinding?.rlPointSetting?.visibility =
            if (currentSelectedDeviceType() != AppConstant.BleDeviceType.SYMPHONY) View.GONE else View.VISIBLE
        // Same 0-means-unset rule as in initData, so a count saved elsewhere shows on return.
        if (currentSymphonyPoints() != 0) {
            mSubBinding?.tvPointValue?.text = "${currentSymphonyPoints()}"
        }
    }

    /**
     * Compares the configuration's resolved layout direction with View.LAYOUT_DIRECTION_RTL.
     */
    private fun Resources.isRtl(): Boolean {
        return this.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }


    override fun navigationTitle(): String = string(R.string.setting)

    /**
     * Must stay in step with the device type mapping in initData.
     */
    override fun onModifyDeviceType() {
        super.onModifyDeviceType()
        mSubBinding?.tvDeviceTypeValue?.text = when (currentSelectedDeviceType()) {
            AppConstant.BleDeviceType.COLORFUL -> string(R.string.string_switch_device_type_colorful_lights_3)
            AppConstant.BleDeviceType.COLORFUL_WCT -> string(R.string.string_switch_device_type_colorful_lights_5)
            AppConstant.BleDeviceType.SYMPHONY -> string(R.string.string_switch_device_type_symphony_lights_3)
            else -> string(R.string.string_switch_device_type_colorful_lights_3)
        }
    }

    override fun onModifyLanguage() {
        super.onModifyLanguage()
        // Same lookup as in initData: the system-language label is used when following the system;
        // otherwise Chinese is looked up by country and other languages by language code.
        mSubBinding?.tvLanguageValue?.text = if (MultiLanguages.isSystemLanguage()) {
            string(R.string.string_language_sy)
        } else {
            val appLanguage = MultiLanguages.getAppLanguage()
            if (appLanguage.language == "zh") {
                getMapLanguage().get(appLanguage.country)
            } else {
                getMapLanguage().get(appLanguage.language)
            }
        }
    }

    override fun onModifyLine() {
        super.onModifyLine()
        // Re-reads the stored line sequence so the label matches the latest choice.
        mSubBinding?.tvLineOrderValue?.text = currentLineSequence()
    }

    // Result code 999 from the device switch screen closes this screen too
    private var scanResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The launcher is registered in a property initializer, during construction, which meets
        // the AndroidX requirement that it be registered before the activity is started. Any
        // result code other than 999 leaves this screen open.
        if (it.resultCode == 999) {
            this.finish()
        }
    }

    override fun onDestroy() {
        // Clears the shared LPBleHelper.isPauseMic flag before the base class tears down.
        LPBleHelper.isPauseMic = false
        super.onDestroy()
    }
}
