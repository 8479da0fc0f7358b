/*
 * Shows a two-page scene pager with a tab strip of two titles. The first page depends on the
 * "scenesType" integer that newInstance stores in the arguments, and the second is always the DIY
 * page. Tapping a title moves the pager to the page with the same index.
 */
package com.calderio.lotusecho.ui.symphony

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.databinding.FragmentSyScenceBinding
import com.calderio.lotusecho.ui.adapter.VpFragmentAdapter
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.bind
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.getDp
import com.calderio.lotusecho.util.string

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class SYSceneFragment : BaseBroadcastFragment<FragmentSyScenceBinding>(R.layout.fragment_sy_scence) {

    private lateinit var fragments: MutableList<Fragment>

    /**
     * Starts empty and is filled in initView; index 0 is the built-in title and index 1 the DIY
     * title, matching the page order.
     */
    private var tabTitles = listOf<String>()

    override fun initView() {
        // The default of 1 applies only when there are no arguments at all; a bundle without the
        // key yields 0 from getInt, which takes the second branch.
        val type = arguments?.getInt("scenesType") ?: 1
        // Type 1 makes SYInternalSceneFragment the first page; every other value, such as 0 or 2,
        // makes it SYInternalFragment.
        fragments = mutableListOf<Fragment>(
            if (type == 1){
                //内置场景
                SYInternalSceneFragment.newInstance()
            }else{
                SYInternalFragment.newInstance()
            },
            SYDIYFragment.newInstance()
        )

        val adapter = VpFragmentAdapter(this, fragments)
        // With exactly two pages, a limit of 2 keeps both retained, so switching tabs keeps each
        // page's state.
        binding.vpScene.offscreenPageLimit = 2
        binding.vpScene.adapter = adapter
        // Filled after the adapter but before initMagicIndicator, whose navigator adapter reads
        // this list for the tab count and texts.
        tabTitles = arrayListOf<String>(
            string(R.string.string_common_symphony_tab_built_in),
            string(R.string.string_common_symphony_tab_diy)
        )
        initMagicIndicator()
    }

    /**
     * 指示器
     */
    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = true //自适应
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView =
                    ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = LPBleHelper.normalColor()
                colorTransitionPagerTitleView.selectedColor = color(R.color.colorFFD306)
                colorTransitionPagerTitleView.text = tabTitles[index]
                // Title index equals page index, so tapping tab 1 shows the DIY page.
                colorTransitionPagerTitleView.setOnClickListener {
                    binding.vpScene.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getTitleWeight(context: Context, index: Int) = 1f

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator =
                    LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                // MODE_EXACTLY uses this fixed 15 dp width for the line under the selected title
                // instead of the title's width.
                linePagerIndicator.lineWidth = getDp(15f).toFloat()
                linePagerIndicator.setColors(color(R.color.colorFFD306))
                return linePagerIndicator
            }
        }
        binding.magic.navigator = commonNavigator
        bind(binding.magic, binding.vpScene)
    }

    override fun initData() {
    }

    companion object {
        /**
         * The type is always written into the arguments, so a fragment made here never falls back
         * to the default in initView.
         */
        fun newInstance(type: Int): SYSceneFragment {
            return SYSceneFragment().apply {
                arguments = Bundle().apply {
                    putInt("scenesType", type)
                }
            }
        }
    }
}
