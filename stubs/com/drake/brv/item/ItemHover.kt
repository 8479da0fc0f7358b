// Stand-in for BRV's ItemHover (com.drake.brv.item), not served by any registry.
package com.drake.brv.item

/** A model whose row is raised (OnHoverAttachListener) while it sits at the top of the list. */
interface ItemHover {
    var itemHover: Boolean
}
