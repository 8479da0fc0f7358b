package com.calderio.lotusecho.util

import com.calderio.lotusecho.R
import com.calderio.lotusecho.model.TimingWeekModel

/**
 * Layout selector that maps every TimingWeekModel row, at any position, to item_timing_week.
 */
object CustomWeekItemLayout : (TimingWeekModel, Int) -> Int {
    override fun invoke(addType: TimingWeekModel,position: Int):
            Int = R.layout.item_timing_week
}
