/*
 * Builds the rhythm screen, a pager of music, phone-mic and, where supported, external-mic pages,
 * linked to a tab strip. Each child gets a listener that reads the pager's live position and the
 * shared isPauseMic flag. The children use these in their own pause and visibility handling. A
 * broadcast receiver registered in initView and removed in onDestroy updates that flag. Hide and
 * show events are forwarded to the current child only.
 */
package com.calderio.lotusecho.ui.colorful

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.databinding.FragmentCfRhythmBinding
import com.calderio.lotusecho.ui.adapter.VpFragmentAdapter
import com.calderio.lotusecho.ui.baseF.MusicFragment
import com.calderio.lotusecho.ui.listener.OnPageTabSelectItemListener
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.bind
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.currentSupportedMic
import com.calderio.lotusecho.util.dp
import com.calderio.lotusecho.util.registerAppReceiver
import com.calderio.lotusecho.util.string
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class CFRhythmFragment : BaseBroadcastFragment<FragmentCfRhythmBinding>(R.layout.fragment_cf_rhythm) {

    /**
     * Order sets the positions: music 0, phone mic 1, mic 2. Children compare currentItem()
     * against these positions, so reordering breaks them.
     */
    private lateinit var fragments: MutableList<Fragment>
    /**
     * Must stay the same length and order as fragments. The tab count comes from here.
     */
    private var tabTitles = mutableListOf<String>()


    /**
     * Set only by the lamp-detail broadcast. Children read it through their listener to decide
     * whether to keep recording while paused.
     */
    private var isPauseMic = false

    override fun initView() {
        // Anonymous listeners are queried when needed, so each child sees the current page and
        // flag rather than values copied at creation.
        fragments = mutableListOf(
            MusicFragment.newInstance()
                .setOnPageTabSelectItemListener(object : OnPageTabSelectItemListener {
                    override fun currentItem(): Int = binding.vpRhythm.currentItem
                    override fun isPauseMic(): Boolean = isPauseMic
                }),
            CFPhoneMicFragment.newInstance()
                .setOnPageTabSelectItemListener(object : OnPageTabSelectItemListener {
                    override fun currentItem(): Int = binding.vpRhythm.currentItem
                    override fun isPauseMic(): Boolean = isPauseMic
                }),
        )
        tabTitles = mutableListOf(string(R.string.common_rhythm_tab_music), string(R.string.common_rhythm_tab_phone_mic))

        // The mic page and its title are added together to keep both lists aligned.
        if (currentSupportedMic()) {
            fragments.add(
                CFMicFragment.newInstance()
                    .setOnPageTabSelectItemListener(object : OnPageTabSelectItemListener {
                        override fun currentItem(): Int = binding.vpRhythm.currentItem
                        override fun isPauseMic(): Boolean = isPauseMic
                    })
            )
            tabTitles.add(string(R.string.common_rhythm_tab_mic))
        }

        val adapter = VpFragmentAdapter(this, fragments)
        // Keeps every page's fragment alive, so switching tabs does not recreate or reset a child.
        binding.vpRhythm.offscreenPageLimit = fragments.size
        binding.vpRhythm.adapter = adapter
        binding.vpRhythm.currentItem

        initMagicIndicator()

        registerLampWithDetailMessage()
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Reads tabTitles, which already holds the optional mic title when this runs.
            override fun getCount(): Int = tabTitles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = ColorTransitionPagerTitleView(context)
                view.normalColor = LPBleHelper.normalColor()
                view.selectedColor = color(R.color.colorFFD306)
                view.text = tabTitles[index]
                // Tapping a title switches the pager, and the indicator follows through bind.
                view.setOnClickListener {
                    binding.vpRhythm.currentItem = index
                }
                return view
            }

            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
                mode = LinePagerIndicator.MODE_EXACTLY
                lineWidth = 15f.dp
                setColors(color(R.color.colorFFD306))
            }

            // With adjust mode on, equal weights split the width evenly across the tabs.
            override fun getTitleWeight(context: Context?, index: Int): Float = 1.0f
        }
        binding.magic.navigator = commonNavigator
        bind(this, binding.magic, binding.vpRhythm)
    }

    private fun handlerMicOrMusic(close: Boolean) {
        // Only stores the value. Children see it on their next pause or visibility check.
        isPauseMic = close
    }

    private fun registerLampWithDetailMessage() {
        // Skipped if the fragment has no activity yet, in which case the flag never changes.
        activity?.registerAppReceiver(receiver, IntentFilter().apply {
            addAction("com.calderio.lotusecho.action.bluetooth.le.lamp.with.detail")
        })
    }

    private fun unRegisterLampWithDetailMessage() {
        activity?.unregisterReceiver(receiver)
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A missing extra counts as false, which clears the paused flag.
            if (intent?.action == "com.calderio.lotusecho.action.bluetooth.le.lamp.with.detail") {
                handlerMicOrMusic(
                    intent.getBooleanExtra(
                        "com.calderio.lotusecho.extra.bluetooth.le.lamp.with.detail.close",
                        false
                    )
                )
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the visible child is notified, and a null lookup skips it.
        currentFragment()?.onHiddenChanged(hidden)
    }

    private fun currentFragment(): Fragment? {
        // Looks up the child by the tag "f" plus the position, e.g. "f1" for the phone-mic page.
        return childFragmentManager.findFragmentByTag("f${binding.vpRhythm.currentItem}")
    }

    override fun onDestroy() {
        // Unregisters before super tears down. This uses the same activity used to register.
        unRegisterLampWithDetailMessage()
        super.onDestroy()
    }

    override fun initData() {
    }

    companion object {

        fun newInstance(): CFRhythmFragment {
            return CFRhythmFragment()
        }
    }
}
