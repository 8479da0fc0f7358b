/*
 * Interface whose implementers answer currentItem with an Int and isPauseMic with a Boolean.
 */
package com.calderio.lotusecho.ui.listener

interface OnPageTabSelectItemListener {
    fun currentItem(): Int
    fun isPauseMic(): Boolean
}
