/*
 * Holds persisted app settings, including connection and device selection, UI background
 * appearance and play item path lists; extending LitePalSupport lets LitePal store instances as
 * records.
 */
package com.calderio.lotusecho.database

import org.litepal.crud.LitePalSupport

/**
 * A newly constructed record starts with auto-add on, background alpha 0.2, blur 5, selected
 * device type 2 and empty id strings and lists.
 */
data class ELKSetting(
    var id: Long = 0,
    var connectType: Int = 0,
    var isAutoAdd: Boolean = true,
    var currentOPID: String = "",
    var connectedDevicesId: MutableList<String> = arrayListOf(),
    var gid: String = "",
    var uiBackground: String = "",
    var uiBackgroundAlpha:Float = 0.2f,
    var uiBackgroundBlur:Int = 5,
    var uiOriginalBackground:String = "",
    var uiBuiltInBackgroundIndex:Int = 0,
    var playItemPathArray:MutableList<String> = arrayListOf(),
    var removePlayItemPathArray:MutableList<String> = arrayListOf(),
    var selectedDeviceType:Int = 2,
    var colorfulID: String = "",
    var colorfulWCTID: String = "",
    var symphonyID: String = "",
    var noPromptNextStartup: Boolean = false
) : LitePalSupport()
