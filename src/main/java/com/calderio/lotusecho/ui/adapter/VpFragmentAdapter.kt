/*
 * Feeds a ViewPager2 from a fixed fragment list: the page count equals the list size, and each
 * position returns the fragment stored there.
 */
package com.calderio.lotusecho.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class VpFragmentAdapter(fragment: Fragment, private val fragmentLists:List<Fragment>) : FragmentStateAdapter(fragment) {
	override fun getItemCount(): Int {
		return fragmentLists.size
	}

	override fun createFragment(position: Int): Fragment {
		return fragmentLists[position]
	}
}
