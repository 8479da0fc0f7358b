/*
 * Hosts two child pages in a ViewPager2, one built by BCMusicFragment and one by BCMicFragment,
 * under a MagicIndicator tab strip. initView fills the page list and the title list, which share
 * indices, then builds the navigator; the titles must be set first because the navigator adapter
 * reads them. Tapping a title only moves the pager, and the pager's page callback then drives the
 * FragmentContainerHelper that animates the indicator. Hide and show events on this fragment are
 * passed on to whichever child page is current.
 */
package com.calderio.lotusecho.ui.bulb

import android.content.Context
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.databinding.FragmentRhythmBinding
import com.calderio.lotusecho.ui.adapter.VpFragmentAdapter
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.getDp
import com.calderio.lotusecho.util.string
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class BCRhythmFragment : BaseBroadcastFragment<FragmentRhythmBinding>(R.layout.fragment_rhythm) {

    companion object {
        fun newInstance() = BCRhythmFragment()
    }

    /**
     * Page i here is shown under tabTitles[i], so the two lists must keep the same length and
     * order.
     */
    private var fragments = listOf<Fragment>()
    private var tabTitles = listOf<String>()
    override fun initView() {
        fragments = mutableListOf(BCMusicFragment.newInstance(), BCMicFragment.newInstance())
        binding.vpFragment.run {
            // With two pages the limit is 2, so the page not on screen stays created rather than
            // being destroyed on each swipe.
            offscreenPageLimit = fragments.size
            adapter = VpFragmentAdapter(this@BCRhythmFragment, fragments)
        }
        // Order matches fragments: index 0 is the music title, index 1 the phone microphone title.
        tabTitles = mutableListOf(
            string(R.string.common_rhythm_tab_music),
            string(R.string.common_rhythm_tab_phone_mic)
        )
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(context)
        // Adjust mode together with a title weight of 1f for every index splits the strip width
        // evenly between the tabs.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabTitles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.normalColor = color(R.color.colorAAAAAA)
                titleView.selectedColor = color(R.color.colorFFD306)
                titleView.text = tabTitles[index]
                // Only the pager is changed here; the indicator follows through the page-change
                // callback registered below.
                titleView.setOnClickListener {
                    binding.vpFragment.currentItem = index
                }
                return titleView
            }

            // MODE_EXACTLY draws the line at the fixed 15 dp width set below instead of the
            // title's width.
            override fun getIndicator(context: Context) = LinePagerIndicator(context).apply {
                mode = LinePagerIndicator.MODE_EXACTLY
                lineWidth = getDp(15f).toFloat()
                setColors(color(R.color.colorFFD306))
            }

            override fun getTitleWeight(context: Context?, index: Int) = 1f
        }
        binding.magic.navigator = commonNavigator
        // Moves the indicator to a new position with an overshoot over 300 ms; it learns of page
        // changes only through handlePageSelected.
        val fragmentContainerHelper = FragmentContainerHelper(binding.magic).apply {
            setInterpolator(OvershootInterpolator(2.0f))
            setDuration(300)
        }


        binding.vpFragment.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Fires for swipes and for title taps alike, since both change currentItem.
                fragmentContainerHelper.handlePageSelected(position)
            }
        })
    }

    override fun initData() {}
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Forwards this fragment's own hide/show state to the visible child; if no child is found
        // under the tag, nothing is forwarded.
        currentFragment()?.onHiddenChanged(hidden)
    }

    /**
     * Looks the child up by the tag "f" followed by the current page index, e.g. "f1" on the
     * second page; the result is null when no fragment holds that tag.
     */
    private fun currentFragment() =
        childFragmentManager.findFragmentByTag("f" + binding.vpFragment.currentItem)
}
