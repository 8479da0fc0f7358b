/*
 * Hosts four light-control pages (colorful, cold-and-warm, warm and cold) in a pager that is
 * switched only through a tab strip. Tab titles come from a string array, and tab position i shows
 * fragments[i], so the array order must match the fragment list. Swiping is disabled, and all four
 * pages are kept alive offscreen, so switching tabs does not recreate them.
 */
package com.calderio.lotusecho.ui.echo

import android.graphics.Color
import androidx.fragment.app.Fragment
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.databinding.FragmentWuluPaletteBinding
import com.calderio.lotusecho.ui.adapter.VpFragmentAdapter
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.array
import com.calderio.lotusecho.util.withGradientDrawableColor
import com.flyco.tablayout.listener.OnTabSelectListener

class WuLuPaletteFragment(): BaseBroadcastFragment<FragmentWuluPaletteBinding>(
    R.layout.fragment_wulu_palette
) {

    private val tabTextArray by lazy {
        array(R.array.wuLu_page_title_text_array)
    }

    /**
     * Created once per instance on first use; the list order sets the page index that each tab
     * selects.
     */
    private val fragments by lazy {
        mutableListOf<Fragment>().apply {
            add(ColorfulLightFragment.newInstance())
            add(ColdAndWarmFragment.newInstance())
            add(WarmLightFragment.newInstance())
            add(ColdLightFragment.newInstance())
        }
    }

    companion object {
        fun newInstance() = WuLuPaletteFragment()
    }

    override fun initData() {

    }

    override fun initView() {
        val adapter = VpFragmentAdapter(this, fragments)

        binding.stlTab.setTabData(tabTextArray)
        binding.stlTab.setIndicatorColor(LPBleHelper.systemBlue)
        binding.stlTab.setTextSelectColor(Color.WHITE)
        binding.stlTab.setTextUnselectColor(Color.parseColor("#9da3ac"))
        binding.rlTab.withGradientDrawableColor()
        // A limit of 4 keeps every page alive alongside the current one.
        binding.vpFragment.setOffscreenPageLimit(4)
        binding.vpFragment.setAdapter(adapter)
        // With swiping turned off, only tab selection changes the page.
        binding.vpFragment.setUserInputEnabled(false)
        initListener()
    }

    private fun initListener() {
        binding.stlTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vpFragment.setCurrentItem(position)
            }

            override fun onTabReselect(position: Int) {}

        })
    }

    /**
     * Reapplies the tab bar gradient, as initView does.
     */
    override fun onModifyBackground() {
        binding.rlTab.withGradientDrawableColor()
    }
}
