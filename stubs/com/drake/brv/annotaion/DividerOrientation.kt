// Stand-in for BRV's DividerOrientation (com.drake.brv.annotaion, spelt as in the library), not served by any registry.
package com.drake.brv.annotaion

/** Which gaps a DefaultDecoration adds: between rows, between columns, or both. */
enum class DividerOrientation {
    HORIZONTAL,
    VERTICAL,
    GRID
}
