package com.calderio.lotusecho.view.picker

/**
 * One row of [PickerScrollView]: the text shown and an id the caller may use (-1 for none).
 */
class PickersBean(val name: String, val id: Int)
