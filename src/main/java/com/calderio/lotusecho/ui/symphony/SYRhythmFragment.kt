/*
 * Hosts a tabbed pager of rhythm sources with a music page, a phone-mic page and, only when
 * currentSupportedMic() is true, a third mic page. The tab strip's titles use the same positions
 * as the pages. A broadcast receiver is registered in initView and unregistered in onDestroy, and
 * it stores a pause-mic flag taken from the lamp-detail intent. The children never hold a copy of
 * that flag; each reads it, together with the pager's current position, through the listener it
 * was given.
 */
package com.calderio.lotusecho.ui.symphony

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.fragment.app.Fragment

import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.databinding.FragmentSyRhythmBinding
import com.calderio.lotusecho.ui.adapter.VpFragmentAdapter
import com.calderio.lotusecho.ui.baseF.MusicFragment
import com.calderio.lotusecho.ui.listener.OnPageTabSelectItemListener
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.bind
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.currentSupportedMic
import com.calderio.lotusecho.util.getDp
import com.calderio.lotusecho.util.registerAppReceiver
import com.calderio.lotusecho.util.string

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class SYRhythmFragment : BaseBroadcastFragment<FragmentSyRhythmBinding>(R.layout.fragment_sy_rhythm) {

    /**
     * Built in initView; its order is the page order and must match tabTitles index by index.
     */
    private lateinit var fragments: MutableList<Fragment>

    /**
     * Written only by handlerMicOrMusic from the broadcast; it stays false until the first
     * broadcast arrives.
     */
    private var isPauseMic = false

    private var tabTitles = mutableListOf<String>()

    /**
     * Null intents and any other action are ignored; a broadcast without the close extra counts as
     * false and so clears the pause flag.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                when (it.action) {
                    "com.calderio.lotusecho.action.bluetooth.le.lamp.with.detail" -> {
                        val close =
                            it.getBooleanExtra(
                                "com.calderio.lotusecho.extra.bluetooth.le.lamp.with.detail.close",
                                false
                            )
                        handlerMicOrMusic(close)
                    }
                }
            }
        }
    }

    override fun initView() {
        // Each listener reads binding.vpRhythm.currentItem and isPauseMic at the moment it is
        // called, so children see the live page and flag rather than values from creation time.
        fragments = mutableListOf<Fragment>(
            MusicFragment.newInstance().setOnPageTabSelectItemListener(object :
                OnPageTabSelectItemListener {
                override fun currentItem() = binding.vpRhythm.currentItem

                override fun isPauseMic() = isPauseMic

            }), SYPhoneMicFragment.newInstance().setOnPageTabSelectItemListener(object :
                OnPageTabSelectItemListener {
                override fun currentItem() = binding.vpRhythm.currentItem

                override fun isPauseMic() = isPauseMic

            })
        )
        tabTitles = mutableListOf<String>(
            string(R.string.common_rhythm_tab_music),
            string(R.string.common_rhythm_tab_phone_mic)
        )
        // The mic page is appended last, so it sits at position 2 only when supported; without
        // support the pager has two pages and two titles.
        if (currentSupportedMic()) {
            fragments.add(//麦克风
                SYMicFragment.newInstance().setOnPageTabSelectItemListener(object :
                    OnPageTabSelectItemListener {
                    override fun currentItem() = binding.vpRhythm.currentItem

                    override fun isPauseMic() = isPauseMic

                })
            )
            tabTitles.add(string(R.string.common_rhythm_tab_mic))
        }


        val adapter = VpFragmentAdapter(this, fragments)
        // Setting the limit to the page count (2 or 3) keeps every other page retained around the
        // current one, so switching tabs does not recreate the children.
        binding.vpRhythm.offscreenPageLimit = fragments.size
        binding.vpRhythm.adapter = adapter
        // Titles must already be filled here because the navigator adapter reads tabTitles for its
        // count and its texts.
        initMagicIndicator()
        registerLampWithDetailMessage()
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
                // A tap jumps the pager to the same index as the title, which is why titles and
                // pages must share one order.
                colorTransitionPagerTitleView.setOnClickListener {
                    binding.vpRhythm.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            // An equal weight of 1 gives every tab the same share of the width.
            override fun getTitleWeight(context: Context, index: Int) = 1f

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator =
                    LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth of 15 dp instead of the
                // title's width.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineWidth = getDp(15f).toFloat()
                linePagerIndicator.setColors(color(R.color.colorFFD306))
                return linePagerIndicator
            }
        }
        binding.magic.navigator = commonNavigator
        bind(binding.magic, binding.vpRhythm)
    }

    /**
     * 记录是否暂停MIC
     */
    private fun handlerMicOrMusic(close: Boolean) {
        isPauseMic = close
    }

    /**
     * 注册灯具底层夹头消息广播
     */
    private fun registerLampWithDetailMessage() {
        activity?.registerAppReceiver(receiver, IntentFilter().apply {
            addAction("com.calderio.lotusecho.action.bluetooth.le.lamp.with.detail")
        })
    }

    /**
     * 解绑灯具底层夹头消息广播
     */
    private fun unRegisterLampWithDetailMessage() {
        // Pairs with the registration in initView; if activity is null at this point, nothing is
        // unregistered.
        activity?.unregisterReceiver(receiver)
    }

    /**
     * Only the child found for the current page gets the hidden change; a null lookup skips the
     * call, and the other pages are not told.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        //分发onHiddenChanged
        currentFragment()?.onHiddenChanged(hidden)
    }

    /**
     * ViewPager2 当前页对应的子Fragment（tag 为 "f" + 位置）
     */
    private fun currentFragment() =
        childFragmentManager.findFragmentByTag("f${binding.vpRhythm.currentItem}")

    /**
     * Releases the receiver from initView; it stays registered until the fragment itself is
     * destroyed, not just its view.
     */
    override fun onDestroy() {
        unRegisterLampWithDetailMessage()
        super.onDestroy()
    }

    override fun initData() {
    }
    companion object {
        fun newInstance() =
            SYRhythmFragment()
    }
}
