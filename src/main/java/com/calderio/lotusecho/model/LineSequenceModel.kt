/*
 * Observable line entry with a check flag; isShowLine defaults to true.
 */
package com.calderio.lotusecho.model

import androidx.databinding.BaseObservable

data class LineSequenceModel(var line: String, var isCheck: Boolean, var isShowLine: Boolean = true) : BaseObservable() {
}
