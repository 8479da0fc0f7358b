/*
 * Observable data holder pairing a selected flag with a warm name string.
 */
package com.calderio.lotusecho.model

import androidx.databinding.BaseObservable

data class BCWarmModel(
    var select: Boolean, var warmName: String,
) : BaseObservable()
