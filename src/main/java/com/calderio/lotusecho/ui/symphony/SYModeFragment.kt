/*
 * Shows a tabbed pager of lighting-mode wheels plus speed and brightness bars, and turns what the
 * user picks into bulb commands through BulbSendCmdUtils. Three lists built in initVp are matched
 * by index, one entry per tab: titles, wheel name arrays and command arrays. A wheel pick gives a
 * position inside the visible page, and sendCMD turns it into a command through the curCMD setter.
 * The speed and brightness setters both send a command and relabel the bar, so only user drags
 * assign them. onModifyBackground recolours the controls and rebuilds the pager from scratch.
 */
package com.calderio.lotusecho.ui.symphony

import android.graphics.Color
import androidx.viewpager.widget.ViewPager
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.bulb.BulbSendCmdUtils
import com.calderio.lotusecho.databinding.FragmentSyModeBinding
import com.calderio.lotusecho.ui.symphony.adapter.ModePagerAdapter
import com.calderio.lotusecho.util.array
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.intArray
import com.calderio.lotusecho.util.loadingColorSeekBarSetting
import com.calderio.lotusecho.util.string
import com.calderio.lotusecho.util.withGradientDrawableColor
import com.calderio.lotusecho.util.LPBleHelper
import com.flyco.tablayout.listener.OnTabSelectListener
import com.rtugeek.android.colorseekbar.OnColorChangeListener

/**
 * 幻彩模式
 *
 */
class SYModeFragment : BaseBroadcastFragment<FragmentSyModeBinding>(R.layout.fragment_sy_mode) {

    companion object {
        fun newInstance(): SYModeFragment {
            return SYModeFragment()
        }
    }

    // Tabs
    private lateinit var tabTitles: List<String>

    // Pager适配器
    private lateinit var adapter: ModePagerAdapter

    // Mode cmd
    private lateinit var modeCMDArrays: List<IntArray>

    // Mode name array
    private lateinit var modeNameArrayIds: IntArray

    // 当前页面所在位置
    private var modePageIndex = 0
        set(value) {
            // Moves the pager before storing the index; onPageSelected assigns it the position the
            // pager is already on.
            binding.vpFragment.currentItem = value
            field = value
        }

    // 当前速度
    private var speed = 0
        set(value) {
            // Every assignment sends a speed command first, then rewrites the label with the new
            // number.
            BulbSendCmdUtils.setSpeed(value)
            binding.include.tvSpeed.text = String.format(string(R.string.colorful_mode_speed), "$value")
            field = value
        }

    // 当前亮度
    private var brightness = 0
        set(value) {
            BulbSendCmdUtils.setBrightness(value)
            binding.include.tvBrightness.text = String.format(string(R.string.colorful_mode_brightness), "$value")
            field = value
        }

    // 当前指令
    private var curCMD: Int? = 0
        set(value) {
            // A null value is dropped entirely: nothing is sent and the stored command keeps its
            // previous value.
            value?.let {
                BulbSendCmdUtils.setSymphonyMode(it)
                field = value
            }
        }

    override fun initData() {
        binding.include.tvSpeed.setTextColor(LPBleHelper.normalColor())
        binding.include.tvBrightness.setTextColor(LPBleHelper.normalColor())
        // The labels and bars are set directly rather than through the setters, so opening the page
        // sends no speed or brightness command.
        binding.include.tvSpeed.text = String.format(string(R.string.colorful_mode_speed), "100")
        binding.include.tvBrightness.text = String.format(string(R.string.colorful_mode_brightness), "100")
        binding.include.csSpeed.setColorSeeds(intArrayOf(Color.WHITE, LPBleHelper.systemRed))
        binding.include.csSpeed.loadingColorSeekBarSetting()
        binding.include.csBrightness.loadingColorSeekBarSetting()
        // Both bars start at 100, which matches the "100" written into the labels above.
        binding.include.csSpeed.progress = 100
        binding.include.csBrightness.progress = 100
    }

    override fun initView() {
        initVp()
        initListener()
    }

    /**
     * 初始化ViewPager
     */
    private fun initVp() {
        // Maps tab index to that tab's wheel names; LinkedHashMap keeps keys in tab order 0 to 7
        // for the adapter.
        val m: MutableMap<Int, Array<String>?> = LinkedHashMap()
        // Index i here must be the same tab as index i in tabTitles and modeNameArrayIds, because
        // sendCMD reads this list by pager page.
        modeCMDArrays = mutableListOf(
            intArray(R.array.sy_mode_cmd_basic_array),
            intArray(R.array.sy_mode_cmd_opening_and_closing_array),
            intArray(R.array.sy_mode_cmd_transition_array),
            intArray(R.array.sy_mode_cmd_running_water_array),
            intArray(R.array.sy_mode_cmd_flow_array),
            intArray(R.array.sy_mode_cmd_tailing_array),
            intArray(R.array.sy_mode_cmd_running_array),
            intArray(R.array.sy_mode_cmd_running_back_array)
        )
        tabTitles = getTabTitles()
        modeNameArrayIds = intArrayOf(
            R.array.sy_mode_name_basic_array,
            R.array.sy_mode_name_opening_and_closing_array,
            R.array.sy_mode_name_transition_array,
            R.array.sy_mode_name_running_water_array,
            R.array.sy_mode_name_flow_array,
            R.array.sy_mode_name_tailing_array,
            R.array.sy_mode_name_running_array,
            R.array.sy_mode_name_running_back_array
        )
        // The loop is driven by the title count, so modeNameArrayIds needs at least as many
        // entries as there are tabs (eight).
        for (i in tabTitles.indices) m[i] = array(this, modeNameArrayIds[i])
        // The wheel listener reports only a position inside the current page; sendCMD resolves
        // which page that is.
        adapter = ModePagerAdapter(m, tabTitles.toTypedArray(), object : ModePagerAdapter.WheelViewOnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                sendCMD(position)
            }
        })
        binding.stlTab.setIndicatorColor(LPBleHelper.systemBlue)
        binding.stlTab.textSelectColor = Color.WHITE
        binding.stlTab.textUnselectColor = color(R.color.color898989)
        // Eight pages off screen on each side is enough to keep every tab's page alive while
        // swiping.
        binding.vpFragment.offscreenPageLimit = 8
        binding.vpFragment.adapter = adapter
        binding.vpFragment.setPagingEnabled(true)
        binding.stlTab.setViewPager(binding.vpFragment)
    }

    /**
     * 发送选中指令
     *
     * @param pos 指令索引
     */
    private fun sendCMD(pos: Int) {
        // Reads the pager's live page rather than modePageIndex. Example: page 2 with wheel
        // position 3 gives the fourth value of the transition command array. The position must lie
        // inside that page's array.
        curCMD = modeCMDArrays[binding.vpFragment.currentItem][pos]
    }

    private fun initListener() {
        binding.include.csSpeed.setOnColorChangeListener(object : OnColorChangeListener {
            override fun onColorChangeListener(progress: Int, color: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Programmatic progress changes, such as the 100 set in initData, arrive with
                    // fromUser false and send nothing.
                    speed = progress
                }
            }
        })
        binding.include.csBrightness.setOnColorChangeListener(object : OnColorChangeListener {
            override fun onColorChangeListener(progress: Int, color: Int, fromUser: Boolean) {
                if (fromUser) {
                    brightness = progress
                }
            }
        })
        binding.vpFragment.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Keeps modePageIndex in step with swipes and tab taps.
                modePageIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })
        binding.stlTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tapping a tab moves the pager, which then fires onPageSelected above.
                binding.vpFragment.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    /**
     * 获取Tabs
     */
    private fun getTabTitles() = mutableListOf(
        string(R.string.string_common_symphony_tab_basic),
        string(R.string.string_common_symphony_tab_opening_and_closing),
        string(R.string.string_common_symphony_tab_transition),
        string(R.string.string_common_symphony_tab_running_water),
        string(R.string.string_common_symphony_tab_flow),
        string(R.string.string_common_symphony_tab_tailing),
        string(R.string.string_common_symphony_tab_running),
        string(R.string.string_common_symphony_tab_running_back)
    )

    /**
     * Refreshes the text colours and the gradient backgrounds of the two bar rows whenever the
     * background changes.
     */
    override fun onModifyBackground() {
        binding.include.tvSpeed.setTextColor(LPBleHelper.normalColor())
        binding.include.tvBrightness.setTextColor(LPBleHelper.normalColor())
        binding.include.llSpeed.withGradientDrawableColor()
        binding.include.llBrightness.withGradientDrawableColor()
        // The pager is rebuilt only while the fragment is added, because initVp reads resource
        // strings and arrays.
        if (isAdded) {
            // Rebuilding replaces the command lists and the adapter; the listeners from
            // initListener are not registered a second time.
            initVp()
        }
    }
}
