/*
 * Shows the copper wire lighting modes as five tab pages. It splits the LPCopperWireMode entries
 * by position into five groups keyed 0 to 4 and hands that map to CopperWireAdapter for the
 * ViewPager. It also builds a MagicIndicator tab strip whose titles come from a string array.
 * initView must fill the map before it creates the adapter. Tab clicks and swipes both change the
 * pager's current page, and the page listener records the selected index.
 */
package com.calderio.lotusecho.ui.copperWire

import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.databinding.FragmentCopperWireModeBinding
import com.calderio.lotusecho.ui.copperWire.adapter.CopperWireAdapter
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.LanguageUtil
import com.calderio.lotusecho.util.array
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.dp
import com.calderio.lotusecho.view.copperWire.LPCopperWireMode
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class CopperWireModeFragment : BaseBroadcastFragment<FragmentCopperWireModeBinding>(R.layout.fragment_copper_wire_mode) {
    private lateinit var adapter: CopperWireAdapter

    /**
     * Index of the selected tab page; only setModePageIndex writes it.
     */
    private var modePageIndex = 0 //模式页

    private lateinit var tabTitles: MutableList<String>

    /**
     * Maps each page index to the modes shown on that page; lpCopperWireModeData fills it once.
     */
    private val modes = mutableMapOf<Int, Array<LPCopperWireMode>>()


    companion object {
        fun newInstance() = CopperWireModeFragment()
    }


    override fun initView() {
        lpCopperWireModeData()
        adapter = CopperWireAdapter(modes)
        // A limit of 5 keeps all five pages alive while the user switches tabs.
        binding.vpFragment.offscreenPageLimit = 5
        binding.vpFragment.adapter = adapter
        initMagicIndicator()
        initListener()
    }


    override fun initData() {

    }

    /**
     * Groups the modes by enum position. Page 0 gets entry 0 plus 12 to 39 (29 modes), page 1 gets
     * 40 to 65 (26), page 2 gets 66 to 78 (13), page 3 gets 79 to 104 (26) and page 4 gets 105 to
     * 117 (13). Entries 1 to 11 go on no page. The enum needs at least 118 entries, or the
     * indexing throws.
     */
    private fun lpCopperWireModeData(){
        tabTitles = this.array(R.array.copper_wire_mode_tab_name_array).toMutableList()
        val array = LPCopperWireMode.values()
        val normal = mutableListOf<LPCopperWireMode>()
        val hot = mutableListOf<LPCopperWireMode>()
        val festival = mutableListOf<LPCopperWireMode>()
        val art = mutableListOf<LPCopperWireMode>()
        val game = mutableListOf<LPCopperWireMode>()
        normal.add(array[0])
        for (index in 12..39) {
            normal.add(array[index])
        }
        for (index in 40..65) {
            hot.add(array[index])
        }
        for (index in 66..78) {
            festival.add(array[index])
        }
        for (index in 79..104) {
            art.add(array[index])
        }
        for (index in 105..117) {
            game.add(array[index])
        }
        modes[0] = normal.toTypedArray()
        modes[1] = hot.toTypedArray()
        modes[2] = festival.toTypedArray()
        modes[3] = art.toTypedArray()
        modes[4] = game.toTypedArray()
    }


    /**
     * onPageSelected calls this, so the page is already current when currentItem is set here.
     */
    private fun setModePageIndex(i: Int) {
        binding.vpFragment.currentItem = i
        modePageIndex = i
    }


    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the tabs across the width, weighted equally by getTitleWeight, and
        // is used only when LanguageUtil.mode is CN_MODE.
        commonNavigator.isAdjustMode = LanguageUtil.mode == LanguageUtil.CN_MODE

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count follows the string array, so its length should line up with the five
            // entries in modes.
            override fun getCount(): Int = tabTitles.size


            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val simplePagerTitleView =
                    ColorTransitionPagerTitleView(context)

                simplePagerTitleView.normalColor = LPBleHelper.normalColor()

                simplePagerTitleView.selectedColor = color(R.color.colorFFD306)
                simplePagerTitleView.text = tabTitles[index]
                simplePagerTitleView.textSize = 16f
                // A tab click only moves the pager; the page listener then updates modePageIndex.
                simplePagerTitleView.setOnClickListener { binding.vpFragment.currentItem = index }


                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at the fixed 15 dp width rather than the width
                // of the title.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = 15f.dp
                indicator.setColors(color(R.color.colorFFD306))
                return indicator
            }

            override fun getTitleWeight(context: Context?, index: Int): Float {
                return 1f
            }

        }


        binding.magic.navigator = commonNavigator
        // Binds the indicator to the pager, so the underline and title colors follow swipes.
        ViewPagerHelper.bind(binding.magic, binding.vpFragment)
    }


    private fun initListener() {
        binding.vpFragment.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                //切换页
                setModePageIndex(position)
            }

        })
    }
}
