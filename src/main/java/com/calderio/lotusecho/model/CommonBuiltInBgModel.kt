/*
 * Observable data holder pairing an Int background id with a selected flag.
 */
package com.calderio.lotusecho.model

import androidx.databinding.BaseObservable

data class CommonBuiltInBgModel(var resBgId: Int, var isSelect: Boolean) : BaseObservable()
