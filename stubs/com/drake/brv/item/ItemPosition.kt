// Stand-in for BRV's ItemPosition (com.drake.brv.item), not served by any registry.
package com.drake.brv.item

/** A model that is told its adapter position each time it is bound. */
interface ItemPosition {
    var itemPosition: Int
}
