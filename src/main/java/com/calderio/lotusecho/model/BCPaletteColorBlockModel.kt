/*
 * Observable data holder pairing a selected flag with a nullable Int color.
 */
package com.calderio.lotusecho.model

import androidx.databinding.BaseObservable

data class BCPaletteColorBlockModel(
    var isSelect : Boolean, var color: Int?
) : BaseObservable()
