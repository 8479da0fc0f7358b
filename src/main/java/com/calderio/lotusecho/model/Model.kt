/*
 * Holds one device or device-group entry for a list, with its state, on/off flag and optional
 * address.
 */
package com.calderio.lotusecho.model

import com.drake.brv.item.ItemPosition
import com.calderio.lotusecho.AppConstant

data class Model(
    var id: Long,
    var uuid: String,
    var imgPath: String = "",
    var state: AppConstant.LPDeviceState,
    var isGroup: Boolean,   // 是否是组
    var name: String = "",
    var isOn: Boolean = false,
    var address: String? = "",
) : ItemPosition{
    /**
     * Declared in the body, so equals, hashCode and copy ignore this position.
     */
    override var itemPosition: Int = 0
}
