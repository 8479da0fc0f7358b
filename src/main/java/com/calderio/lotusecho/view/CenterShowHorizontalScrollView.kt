/*
 * Holds a horizontal RadioGroup inside a scroll view and scrolls so a chosen child sits centred on
 * the phone's width. addItemView tags each item with its position, and onClicked(View) reads that
 * tag to find the child. onClicked(Int) takes the position directly, and both apply the same
 * centring formula.
 */
package com.calderio.lotusecho.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RadioGroup
import com.calderio.lotusecho.R
import com.calderio.lotusecho.util.getPhoneWidth

class CenterShowHorizontalScrollView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {

    private val mShowRadioGroup: RadioGroup

    init {
        mShowRadioGroup = RadioGroup(context)
        mShowRadioGroup.orientation = LinearLayout.HORIZONTAL
        // Width wraps content so the group can grow wider than this view and be scrolled.
        val selectLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT )
        mShowRadioGroup.gravity = Gravity.CENTER_VERTICAL
        addView(mShowRadioGroup,selectLayoutParams)
    }

    fun onClicked(v: View) {
        // Views without a position tag are ignored.
        if (v.getTag(R.id.itemPosition) != null) {
            val position = v.getTag(R.id.itemPosition) as Int
            val clickView = mShowRadioGroup.getChildAt(position)
            val viewWidth = clickView.width
            val windowWidth: Int = getPhoneWidth()
            // Example: left 500, width 100, phone width 1080 gives 500 - (540 - 50) = 10.
            val newScrollX: Int = clickView.left - (windowWidth / 2 - viewWidth / 2)///计算新位置
            this.smoothScrollTo(newScrollX, 0)
        }
    }

    fun onClicked(position:Int) {
        // An index outside the group makes getChildAt return null, and this non-null assignment
        // throws.
        val clickView : View = mShowRadioGroup.getChildAt(position)
        val viewWidth = clickView.width
        val windowWidth: Int = getPhoneWidth()
        val newScrollX: Int = clickView.left - (windowWidth / 2 - viewWidth / 2)///计算新位置
        this.smoothScrollTo(newScrollX, 0)
    }

    fun getRadioGroup() : RadioGroup{
        return mShowRadioGroup
    }

    fun addItemView(itemView: View, position: Int) {
        // The tag is used later as a child index, so it should match this item's insertion order.
        itemView.setTag(R.id.itemPosition,position)
        mShowRadioGroup.addView(itemView)
    }



}
