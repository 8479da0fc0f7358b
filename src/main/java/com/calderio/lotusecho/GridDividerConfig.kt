/*
 * Styles the nested grid's divider: width 8 with the dp flag set, also drawn at the outer edges,
 * and laid out for a grid.
 */
package com.calderio.lotusecho

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

object GridDividerConfig :
    (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.setDivider(8, true)
        divider.setIncludeVisible(true)
        divider.orientation = DividerOrientation.GRID
    }
}
