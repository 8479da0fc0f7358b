// Stand-in for BRV's ItemExpand (com.drake.brv.item), not served by any registry.
package com.drake.brv.item

/** A group model that carries a sub-list. */
interface ItemExpand {
    var itemGroupPosition: Int
    var itemExpand: Boolean

    fun getItemSublist(): List<Any?>?

    fun setItemSublist(list: List<*>?)
}
