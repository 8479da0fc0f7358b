/*
 * Data-binding row model holding a selection flag, a display name and a mode that defaults to
 * COOL_STROBE.
 */
package com.calderio.lotusecho.model

import androidx.databinding.BaseObservable
import com.calderio.lotusecho.AppConstant

data class WarmModel(

    var select: Boolean,
    var warmName: String,
    var mode: AppConstant.ELKCEMode = AppConstant.ELKCEMode.COOL_STROBE,
) : BaseObservable()
