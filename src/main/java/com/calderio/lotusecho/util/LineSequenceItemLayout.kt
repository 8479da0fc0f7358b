/*
 * Item-layout selector that ignores the model and position and always returns
 * R.layout.item_line_sequence.
 */
package com.calderio.lotusecho.util

import com.calderio.lotusecho.R
import com.calderio.lotusecho.model.LineSequenceModel

val LineSequenceItemLayout = { _: LineSequenceModel, _: Int -> R.layout.item_line_sequence }
