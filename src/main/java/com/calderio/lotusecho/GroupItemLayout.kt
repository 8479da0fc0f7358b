package com.calderio.lotusecho

/**
 * Returns the one layout id it was given, whatever model or position it is asked about.
 */
class GroupItemLayout(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int) = layout
}
