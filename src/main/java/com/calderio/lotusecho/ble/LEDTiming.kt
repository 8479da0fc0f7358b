/*
 * Holds one LED on/off schedule entry: a time of day, seven weekday flags and an enabled flag.
 */
package com.calderio.lotusecho.ble

/**
 * Values for type; the default is ON_TYPE.
 */
const val OFF_TYPE = 2
const val ON_TYPE = 1

data class LEDTiming(var type: Int = ON_TYPE,

                    var hour: Int = 0,
                    var minute: Int = 0,

                    var isWeekOn_1: Boolean = false,
                    var isWeekOn_2: Boolean = false,
                    var isWeekOn_3: Boolean = false,
                    var isWeekOn_4: Boolean = false,
                    var isWeekOn_5: Boolean = false,
                    var isWeekOn_6: Boolean = false,
                    var isWeekOn_7: Boolean = false,

                    var isEnabled: Boolean = false) {

    var timeInterval: Long = 0
    var repeatSeted: Boolean = false

    /**
     * True when no weekday flag is set, meaning the entry repeats on no day.
     */
    val isSingle
        get() = !(isWeekOn_1 || isWeekOn_2 || isWeekOn_3 || isWeekOn_4 || isWeekOn_5 || isWeekOn_6 || isWeekOn_7)
}
