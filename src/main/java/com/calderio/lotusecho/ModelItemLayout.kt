package com.calderio.lotusecho

/**
 * Returns the one layout id it was given for every item type it is registered for.
 */
class ModelItemLayout(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int) = layout
}
