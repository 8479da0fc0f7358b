/*
 * Holds one timed schedule that LitePal persists as a table row: an hour and minute, an enable
 * flag, seven per-weekday flags and optional links to a device and a device group.
 */
package com.calderio.lotusecho.database

import org.litepal.crud.LitePalSupport

/**
 * Being a data class, equality and copy cover every constructor property, including the linked
 * device and group.
 */
data class ELKTiming(
    var id: Long = 0,
    var hour: Int = 0,  //时
    var isEnable: Boolean = false,
    var type: Int = 0x1,
    var isWeekOn_1: Boolean = false,    //1-周一，2-周二 ...
    var isWeekOn_2: Boolean = false,
    var isWeekOn_3: Boolean = false,
    var isWeekOn_4: Boolean = false,
    var isWeekOn_5: Boolean = false,
    var isWeekOn_6: Boolean = false,
    var isWeekOn_7: Boolean = false,
    var minute: Int = 0,  //分
    var timeInterval: Long = 0,
    var repeatSeted: Boolean = false,   //是否设置过每周重复
    var device: ELKDevice? = null,
    var group: ELKDeviceGroup? = null
) : LitePalSupport()
