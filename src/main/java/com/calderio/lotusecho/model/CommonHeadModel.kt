/*
 * Named list item, empty by default, implementing BRV ItemHover with hover on.
 */
package com.calderio.lotusecho.model

import com.drake.brv.item.ItemHover

data class CommonHeadModel(val name : String = "") : ItemHover {
    override var itemHover: Boolean = true // true: 悬停开启
}
