package com.calderio.lotusecho.model

import androidx.databinding.BaseObservable

/**
 * equals compares all nine fields, including checked, so ticking breaks equality.
 */
data class CommonCheckModel(
    var id : Long,
    var uuid : String,
    var address: String,// mac
    var imgPath: String = "",
    var name: String,
    var type: Int,// 设备 组 场景
    var isSame : Boolean ,// 是否与原来的一致 或可编辑 false 则 不能编辑
    var checked: Boolean,
    var isBroadcast : Boolean,//是否为广播模式
):BaseObservable()
