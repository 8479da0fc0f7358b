/*
 * Reports whether the app's current language is Chinese, as CN_MODE, or anything else, as EN_MODE.
 */
package com.calderio.lotusecho.util

import android.os.Build
import com.calderio.lotusecho.MyApp

object LanguageUtil {
    var EN_MODE = 1
    var CN_MODE = 2

    /**
     * 获取当前语言
     */
    val mode: Int
        get() {
            var mLanguage: String?
            mLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                MyApp.getInstance().resources.configuration.locales[0].language
            } else{
                MyApp.getInstance().resources.configuration.locale.language
            }
            mLanguage = mLanguage.lowercase()
            return if (mLanguage.startsWith("zh")) CN_MODE else EN_MODE
        }
}
