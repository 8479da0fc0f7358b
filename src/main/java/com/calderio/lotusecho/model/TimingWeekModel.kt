/*
 * Observable pair of a display name and whether it is checked.
 */
package com.calderio.lotusecho.model

import androidx.databinding.BaseObservable

data class TimingWeekModel(
    var name: String,
    var isCheck: Boolean,
):BaseObservable()
