/*
 * Shows one swipeable page per entry of the modes map, each page holding a PickerScrollView filled
 * with that entry's strings, and reports a picked row to the optional listener. Pages are inflated
 * on demand in instantiateItem, added to the container and returned as their own key object, and
 * destroyItem removes that same view.
 */
package com.calderio.lotusecho.ui.symphony.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.calderio.lotusecho.R
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.view.picker.PickerScrollView
import com.calderio.lotusecho.view.picker.PickersBean

class ModePagerAdapter(
    private val modes: MutableMap<Int, Array<String>?>,
    private val title: Array<String>,
    private val listener: WheelViewOnItemSelectedListener? = null
) : PagerAdapter() {
    interface WheelViewOnItemSelectedListener {
        /**
         * 选中的条目
         *
         * @param position 选中的下标
         */
        fun onItemSelected(position: Int)
    }

    /**
     * The count is the map size, but pages look their arrays up by key, so keys should run 0 until
     * size-1; title needs at least this many entries or getPageTitle throws.
     */
    override fun getCount() = modes.size

    /**
     * Identity works because instantiateItem returns the inflated view itself as the page key.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View =
            LayoutInflater.from(container.context)
                .inflate(R.layout.item_common_fragment_mode_list, null)
        view.findViewById<PickerScrollView>(R.id.psv).apply {
            if (position < modes.size) {
                // A missing key or a null array leaves the picker empty, but the select listener
                // below is still attached.
                modes[position]?.let {
                    val items = mutableListOf<PickersBean>()
                    it.forEach { item -> items.add(PickersBean(item, -1)) }
                    setData(items)
                    // Each filled page starts with its first row selected.
                    setSelected(0)
                    normalTextColor = LPBleHelper.normalColor()
                    selectedTextColor = LPBleHelper.systemYellow
                }
                setOnSelectListener(object : PickerScrollView.OnSelectListener {
                    override fun onSelect(pickersBean: PickersBean, position: Int) {
                        // This position is the picker's row index, which shadows the page
                        // position, so the listener cannot tell which page was picked.
                        listener?.onItemSelected(position)
                    }
                })
            }
        }
        container.addView(view)
        return view
    }

    override fun getPageTitle(position: Int) = title[position]

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
        container.removeView(obj as View)
}
