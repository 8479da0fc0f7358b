package com.calderio.lotusecho.model

import androidx.databinding.BaseObservable

/**
 * 可以选择的灯 或组
 */
data class CommonAddCheckModel(
    var address: String,// mac
    var imgPath: String = "",
    var name: String,
    var type: Int,// 设备 组
    var checked: Boolean,
    var detail : String = "",
    var isBroadcast : Boolean = false,//是否为广播模式
):BaseObservable()
