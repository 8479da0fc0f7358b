// Stand-in for BRV's ItemDrag (com.drake.brv.item), not served by any registry.
package com.drake.brv.item

/** A model that may be dragged; the value holds ItemTouchHelper direction flags (0 = no drag). */
interface ItemDrag {
    var itemOrientationDrag: Int
}
