/*
 * Observable list entry for one BLE device type, with a label, hint and checked flag.
 */
package com.calderio.lotusecho.model

import androidx.databinding.BaseObservable
import com.calderio.lotusecho.AppConstant

data class SwitchDeviceModel(
    var name: String,
    var hint: String,
    var deviceType: AppConstant.BleDeviceType,
    var isCheck: Boolean

):BaseObservable()
