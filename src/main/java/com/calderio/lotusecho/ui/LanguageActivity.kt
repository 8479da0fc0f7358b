/*
 * Language picker screen that lists a "follow system" row and then one row per language from two
 * parallel string-array resources. It checks the row that matches the current app locale, and it
 * enables the toolbar's right button only when a different row is checked. On confirm, row 0
 * clears the app language. Any other row k sets localLanguageAllList[k - 1] as the app language.
 * After either case it sets LPBleHelper.isChangeLanguage and calls sendGlobalModifyLanguageMessage
 * and clearMultiFinishResetLanguage.
 */
package com.calderio.lotusecho.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseToolbarsActivity
import com.calderio.lotusecho.databinding.ActivityLanguageBinding
import com.calderio.lotusecho.model.LanguageModel
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.array
import com.calderio.lotusecho.util.clearMultiFinishResetLanguage
import com.calderio.lotusecho.util.clickWithTrigger
import com.calderio.lotusecho.util.sendGlobalModifyLanguageMessage
import com.calderio.lotusecho.util.string
import com.hjq.language.MultiLanguages
import java.util.Locale

class LanguageActivity() :
    BaseToolbarsActivity<ActivityLanguageBinding>(R.layout.activity_language) {

    /**
     * Indices of rows that match the current locale at load time. handlerLanguageData fills it,
     * and initData copies it into the adapter's checked positions.
     */
    private var selectPos: MutableList<Int> = mutableListOf()

    private val localeRussia = Locale("ru", "RU", "")
    private val localSpanish = Locale("es", "ES", "")
    private val localVietnam = Locale("vi", "VN", "")
    private val localMelayu = Locale("ms", "MS", "")
    private val localIndonesia = Locale("in", "ID", "")
    private val localThailand = Locale("th", "TH", "")
    private val localArabic = Locale("ar", "IL", "")
    private val localTurkish = Locale("tr", "TR", "")
    private val localHebrew = Locale("iw", "IL", "")
    private val localPolish = Locale("pl", "PL", "")
    private val localUkrainian = Locale("uk", "UA", "")
    private val localCzech = Locale("cs", "CZ", "")
    private val localSlovak = Locale("sk", "SK", "")
    private val localDanish = Locale("da", "DK", "")
    private val localFinland = Locale("fi", "FI", "")
    private val localHolland = Locale("nl", "NL", "")
    private val localBokmalvin = Locale("nb", "NO", "")
    private val localSweden = Locale("sv", "SE", "")
    private val localGreece = Locale("el", "GR", "")
    private val localPortugal = Locale("pt", "PT", "")
    private val localRomanian = Locale("ro", "RO", "")
    private val localCroatia = Locale("hr", "HR", "")
    private val localCatalonia = Locale("ca", "ES", "")
    private val localHungary = Locale("hu", "HU", "")
    /**
     * Position k here must match index k of both resource arrays, because row k + 1 in the list is
     * mapped back to this element. Adding a language means inserting it at the same place in all
     * three.
     */
    private val localLanguageAllList: MutableList<Locale> by lazy {
        mutableListOf(
            Locale.ENGLISH,
            Locale.GERMAN,
            Locale.FRANCE,
            Locale.ITALIAN,
            localSpanish,
            localeRussia,
            Locale.JAPAN,
            Locale.CHINA,
            Locale.TAIWAN,
            Locale.KOREA,
            localVietnam,
            localMelayu,
            localIndonesia,
            localThailand,
            localArabic,
            localTurkish,
            localHebrew,
            localPolish,
            localUkrainian,
            localCzech,
            localSlovak,
            localDanish,
            localFinland,
            localHolland,
            localBokmalvin,
            localSweden,
            localGreece,
            localPortugal,
            localRomanian,
            localCroatia,
            localCatalonia,
            localHungary
        )
    }

    /**
     * Each key becomes LanguageModel.language. It is compared with a locale's language code, or
     * with its country code for Chinese. It must be at least as long as languageNameArray, or the
     * lookup in handlerLanguageData throws.
     */
    private val languageShorteningArray: Array<String> by lazy {
        this.array(R.array.language_map_key_array)
    }

    /**
     * Its length sets how many language rows follow the system row.
     */
    private val languageNameArray: Array<String> by lazy {
        this.array(R.array.language_map_value_array)
    }

    private val languageList: MutableList<LanguageModel> = mutableListOf()

    override fun initData() {
        super.initData()
        // The confirm button starts visible but not clickable and greyed out, because the
        // preselected row is already the active setting.
        binding.includeToolbar.tvRight.visibility = View.VISIBLE
        binding.includeToolbar.tvRight.text = string(R.string.add_group_complete)
        binding.includeToolbar.tvRight.isClickable = false
        binding.includeToolbar.tvRight.setTextColor(LPBleHelper.disableColor())
        handlerLanguageData()
        // Models are set first so the adapter has rows, then the indices are added straight to
        // checkedPosition. The models' isCheck was already set in handlerLanguageData, so
        // onChecked does not need to run.
        mSubBinding.rvLanguage.setModels(languageList)
        for (index in selectPos) {
            mSubBinding.rvLanguage.bindingAdapter.checkedPosition.add(index)
        }
    }

    override fun initView() {
        super.initView()
        mSubBinding.rvLanguage.linear().setup {
            addType<LanguageModel> {
                (R.layout.item_language)
            }
            // Single mode: checking one row unchecks the previously checked one.
            singleMode = true
            onFastClick(R.id.rl_check) {
                // An unchecked row becomes checked. A row whose isCheck is already true is re-set
                // to whether checkedPosition already holds it, so a tap on the checked row keeps
                // it checked instead of toggling it off.
                val checke = getModel<LanguageModel>().isCheck
                var newIsChecked = true
                if (checke) {
                    newIsChecked = checkedPosition.contains(bindingAdapterPosition)
                }
                setChecked(bindingAdapterPosition, newIsChecked)
                if (newIsChecked) {
                    // Only a checked outcome re-evaluates whether confirm should be enabled.
                    checkIsSelected(bindingAdapterPosition)
                }
            }

            // Keeps the model's isCheck in step with the adapter's state and refreshes the row.
            onChecked { position, checked, _ ->
                getModel<LanguageModel>(position).apply {
                    isCheck = checked
                    notifyChange()
                }
            }

            // Every bound row gets its text and check-icon colours from LPBleHelper.
            onBind {
                findView<TextView>(R.id.tv_lineS).setTextColor(LPBleHelper.normalColor())
                findView<ImageView>(R.id.iv_check).setColorFilter(LPBleHelper.navigationCommonImageColor())
            }

        }

    }

    /**
     * Confirm is enabled only when the tapped row differs from the active setting. While following
     * the system, any row but 0 counts. Otherwise the row key is compared with the locale's
     * language, or with its country when the language is zh. For example, a zh locale with country
     * TW is compared using TW.
     */
    fun checkIsSelected(bindingAdapterPosition: Int) {
        val currenLcale = MultiLanguages.getAppLanguage()
        val language = languageList[bindingAdapterPosition]
        val isEnabled = if (MultiLanguages.isSystemLanguage()) {
            bindingAdapterPosition != 0
        } else {
            if (currenLcale.language == "zh") {
                language.language != currenLcale.country
            } else {
                language.language != currenLcale.language
            }
        }
        binding.includeToolbar.tvRight.apply {
            isClickable = isEnabled
            setTextColor(if (isClickable) LPBleHelper.normalColor() else LPBleHelper.disableColor())
        }
    }

    /**
     * Row 0 is the follow-system entry keyed "sy", and the rest follow resource order. The list is
     * never cleared, so a second call would duplicate every row.
     */
    private fun handlerLanguageData() {
        languageList.add(LanguageModel(string(R.string.string_language_sy), "sy", false))
        languageNameArray.forEachIndexed { index123, name ->
            val shor = languageShorteningArray[index123]
            languageList.add(LanguageModel(name, shor, false))
        }

        val currenLcale = MultiLanguages.getAppLanguage()
        val systemlanguage = MultiLanguages.getSystemLanguage()
        //跟随系统语言
        if (currenLcale.language == systemlanguage.language && MultiLanguages.isSystemLanguage()) {
            // This branch needs both isSystemLanguage and equal language codes. Otherwise rows are
            // matched by code below, even while following the system.
            languageList.first().isCheck = true
            selectPos.add(0)
        } else {
            // Every row with a matching key is checked, so duplicate keys would put several
            // indices into selectPos.
            languageList.forEachIndexed { index, languageModel ->
                if (currenLcale.language == "zh") {
                    if (languageModel.language == currenLcale.country) {
                        languageModel.isCheck = true
                        selectPos.add(index)
                    }
                } else {
                    if (languageModel.language == currenLcale.language) {
                        languageModel.isCheck = true
                        selectPos.add(index)
                    }
                }
            }
        }
    }


    override fun navigationTitle(): String {
        return string(R.string.setting_multi_language)
    }

    override fun initListener() {
        // The handler runs through clickWithTrigger with 2000L, and it stays inert until
        // checkIsSelected makes the button clickable.
        binding.includeToolbar.tvRight.clickWithTrigger(2000L) {
            val selectedPositionList = mSubBinding.rvLanguage.bindingAdapter.checkedPosition
            // Acts only when exactly one row is checked. With none checked, the tap does nothing.
            if (selectedPositionList.isNotEmpty() && selectedPositionList.size == 1) {
                val selectedPosition = selectedPositionList[0]

                if (selectedPosition == 0) {
                    // 恢复跟随系统
                    MultiLanguages.clearAppLanguage(this@LanguageActivity)
                } else {
                    // Row k maps to element k - 1. For example, row 1 gives Locale.ENGLISH and row
                    // 8 gives Locale.CHINA.
                    MultiLanguages.setAppLanguage(
                        this@LanguageActivity,
                        localLanguageAllList[selectedPosition - 1]
                    )
                }
                // The flag is set before the message and reset helpers run.
                LPBleHelper.isChangeLanguage = true
                sendGlobalModifyLanguageMessage()
                clearMultiFinishResetLanguage(this@LanguageActivity)
            }
        }
    }


}
