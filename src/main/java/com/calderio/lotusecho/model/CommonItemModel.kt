/*
 * Acts as an expandable list item for the BRV library, storing its sublist and its expansion flag.
 */
package com.calderio.lotusecho.model

import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemExpand

class CommonItemModel : BaseObservable(), ItemExpand {
    private var itemSublist: List<*>? = null
    override var itemExpand = false
        set(value) {
            field = value
            notifyChange()
        }

    override var itemGroupPosition = 0
    override fun getItemSublist(): MutableList<Any>? {
        return itemSublist as MutableList<Any>?;
    }
    override fun setItemSublist(itemSublist: List<*>?) {
        this.itemSublist = itemSublist
    }


}
