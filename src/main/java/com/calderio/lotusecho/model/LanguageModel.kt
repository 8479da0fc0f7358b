/*
 * Observable language option holding languageName, language and an isCheck flag.
 */
package com.calderio.lotusecho.model

import androidx.databinding.BaseObservable

data class LanguageModel(var languageName: String, var language: String, var isCheck: Boolean) : BaseObservable() {
}
