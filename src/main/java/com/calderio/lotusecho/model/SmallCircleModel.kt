/*
 * Pairs a color integer with whether that circle is selected.
 */
package com.calderio.lotusecho.model

data class SmallCircleModel(
    var color: Int,
    var isSelect: Boolean

)
