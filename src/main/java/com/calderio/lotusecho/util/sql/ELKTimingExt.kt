/*
 * Stores LEDTiming schedules as LitePal ELKTiming rows that belong to a device or a group. New
 * timings are inserted on their own first and then added to the owner's timings list, and the
 * owner is saved so the link is written. Updates copy fields onto an existing row and save it with
 * update(id), so every field that becomes zero or false is also flagged with setToDefault. Timings
 * for a device can be read from its loaded list or queried by the elkdevice_id column.
 */
package com.calderio.lotusecho.util.sql

import com.calderio.lotusecho.ble.LEDTiming
import com.calderio.lotusecho.database.ELKDevice
import com.calderio.lotusecho.database.ELKDeviceGroup
import com.calderio.lotusecho.database.ELKTiming
import org.litepal.LitePal

fun addTiming(device: ELKDevice, ledTiming: LEDTiming) {
    // The timing is inserted before being linked, so it already has an id when the device is
    // saved.
    val elkTiming = saveTiming(ledTiming)
    device.timings.add(elkTiming)
    device.save()
}

fun addTiming(group: ELKDeviceGroup, ledTiming: LEDTiming) {
    val elkTiming = saveTiming(ledTiming)
    group.timings.add(elkTiming)
    group.save()
}

/**
 * Copies type, time, the seven weekday flags and the enable flag (isEnabled maps to isEnable);
 * timeInterval and repeatSeted are not copied on insert.
 */
fun saveTiming(ledTiming: LEDTiming): ELKTiming {
    val elkTiming = ELKTiming()
    elkTiming.type = ledTiming.type
    elkTiming.hour = ledTiming.hour
    elkTiming.minute = ledTiming.minute
    elkTiming.isWeekOn_1 = ledTiming.isWeekOn_1
    elkTiming.isWeekOn_2 = ledTiming.isWeekOn_2
    elkTiming.isWeekOn_3 = ledTiming.isWeekOn_3
    elkTiming.isWeekOn_4 = ledTiming.isWeekOn_4
    elkTiming.isWeekOn_5 = ledTiming.isWeekOn_5
    elkTiming.isWeekOn_6 = ledTiming.isWeekOn_6
    elkTiming.isWeekOn_7 = ledTiming.isWeekOn_7
    elkTiming.isEnable = ledTiming.isEnabled
    elkTiming.save()
    return elkTiming
}

// LitePal skips default values on update, so fields reset to their default are marked explicitly
fun updateTiming(
    elkTiming: ELKTiming,
    ledTiming: LEDTiming,
    isFromUser: Boolean = true
):  ELKTiming {
    // The type is assigned without a default flag, so a change to its default value is not written
    // by update.
    elkTiming.type = ledTiming.type
    elkTiming.hour = ledTiming.hour
    // Example: changing 7:30 to 0:30 sets hour to 0, and only the setToDefault call makes update
    // store that 0.
    if (ledTiming.hour == 0) elkTiming.setToDefault("hour")
    elkTiming.minute = ledTiming.minute
    if (ledTiming.minute == 0) elkTiming.setToDefault("minute")
    // Both branches assign the same value; the else branch also flags the field, so a day switched
    // off is saved as false.
    if (ledTiming.isWeekOn_1) {
        elkTiming.isWeekOn_1 = ledTiming.isWeekOn_1
    } else {
        elkTiming.isWeekOn_1 = ledTiming.isWeekOn_1
        elkTiming.setToDefault("isWeekOn_1")
    }
    if (ledTiming.isWeekOn_2) {
        elkTiming.isWeekOn_2 = ledTiming.isWeekOn_2
    } else {
        elkTiming.isWeekOn_2 = ledTiming.isWeekOn_2
        elkTiming.setToDefault("isWeekOn_2")
    }
    if (ledTiming.isWeekOn_3) {
        elkTiming.isWeekOn_3 = ledTiming.isWeekOn_3
    } else {
        elkTiming.isWeekOn_3 = ledTiming.isWeekOn_3
        elkTiming.setToDefault("isWeekOn_3")
    }
    if (ledTiming.isWeekOn_4) {
        elkTiming.isWeekOn_4 = ledTiming.isWeekOn_4
    } else {
        elkTiming.isWeekOn_4 = ledTiming.isWeekOn_4
        elkTiming.setToDefault("isWeekOn_4")
    }
    if (ledTiming.isWeekOn_5) {
        elkTiming.isWeekOn_5 = ledTiming.isWeekOn_5
    } else {
        elkTiming.isWeekOn_5 = ledTiming.isWeekOn_5
        elkTiming.setToDefault("isWeekOn_5")
    }
    if (ledTiming.isWeekOn_6) {
        elkTiming.isWeekOn_6 = ledTiming.isWeekOn_6
    } else {
        elkTiming.isWeekOn_6 = ledTiming.isWeekOn_6
        elkTiming.setToDefault("isWeekOn_6")
    }
    if (ledTiming.isWeekOn_7) {
        elkTiming.isWeekOn_7 = ledTiming.isWeekOn_7
    } else {
        elkTiming.isWeekOn_7 = ledTiming.isWeekOn_7
        elkTiming.setToDefault("isWeekOn_7")
    }
    if (ledTiming.isEnabled) {
        elkTiming.isEnable = ledTiming.isEnabled
    } else {
        elkTiming.isEnable = ledTiming.isEnabled
        elkTiming.setToDefault("isEnable")
    }
    // Calls with isFromUser false leave timeInterval and repeatSeted unchanged on the record.
    if (isFromUser) {
        elkTiming.timeInterval = ledTiming.timeInterval
        if (ledTiming.repeatSeted) {
            elkTiming.repeatSeted = ledTiming.repeatSeted
        } else {
            elkTiming.repeatSeted = ledTiming.repeatSeted
            elkTiming.setToDefault("repeatSeted")
        }
    }
    // update writes the changed fields plus those flagged above to the row with this id.
    elkTiming.update(elkTiming.id)
    return elkTiming
}

fun timingArray(device: ELKDevice): MutableList<ELKTiming> {
    // Returns the device's in-memory list, which holds entries only if the device was loaded with
    // its associations.
    return device.timings
}

fun timingArray(id: Long): MutableList<ELKTiming> {
    // Queries the database by the owning device's id instead of relying on a loaded object.
    return LitePal.where("elkdevice_id = ?", id.toString()).find(ELKTiming::class.java)
}
