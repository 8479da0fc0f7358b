/*
 * Control screen that swaps four tab fragments in fl_container and switches the lamp on and off.
 * Assigning mCurrentTabIndex is the single path for tab changes. Its setter records the index,
 * runs a fragment transaction that hides all created fragments and shows or adds the chosen one,
 * then repaints the tab row. newFragment picks each fragment class from the lamp's way count, its
 * 1-way UI and, for the mode tab, its voltage type. The power button flips the stored on state,
 * sends it through BleTDManager, repaints with currentIsOnState and broadcasts a database change.
 */
package com.calderio.lotusecho.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseControlColorActivity
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.databinding.ActivityCommonWayColorBinding
import com.calderio.lotusecho.ui.baseF.TimingFragment
import com.calderio.lotusecho.ui.baseF.WarmModelFragment
import com.calderio.lotusecho.ui.coldWhite.CWMicFragment
import com.calderio.lotusecho.ui.coldWhite.CWModelFragment
import com.calderio.lotusecho.ui.coldWhite.CWPaletteFragment
import com.calderio.lotusecho.ui.warm.MicFragment
import com.calderio.lotusecho.ui.warm.ModelFragment
import com.calderio.lotusecho.ui.warm.PaletteFragment
import com.calderio.lotusecho.ui.warmYellow.WYMicFragment
import com.calderio.lotusecho.ui.warmYellow.WYModelFragment
import com.calderio.lotusecho.ui.warmYellow.WYPaletteFragment
import com.calderio.lotusecho.util.*

/**
 * The white-light screen of 1- and 2-way lamps: palette, mode, mic and timing tabs over
 * flContainer, and the power button. A 2-way lamp gets the warm/cold controls (ui/warm); a 1-way
 * lamp gets the cold-white (ui/coldWhite) or the warm-yellow (ui/warmYellow) ones, by its light
 * colour; a low-voltage (DC) lamp gets the mode list of WarmModelFragment.
 */
class CommonWayColorActivity :
    BaseControlColorActivity<ActivityCommonWayColorBinding>(R.layout.activity_common_way_color) {

    // palette, mode, mic, timing: each created on its first selection and kept
    private val mFragments = arrayOfNulls<Fragment>(4)

    // Every assignment, even of the current index, runs the transaction and repaints the tabs; the
    // backing field is written last, after changeIndex.
    private var mCurrentTabIndex: Int = 0
        set(value) {
            updateCurrentTabIndex(value)
            changeIndex(value)
            field = value
        }

    override fun initView() {
        super.initView()
        // Paints the power state before any tab is shown.
        currentIsOnState()
        if (!isSupportedSetTimer()) {
            // The timing tab is hidden, so its click listener cannot fire and tab 3 is never
            // created.
            mSubBinding.llTiming.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()
        // Goes through the setter, so this assignment adds and shows the palette fragment.
        mCurrentTabIndex = 0
    }

    override fun initListener() {
        mSubBinding.llPalette.setOnClickListener { mCurrentTabIndex = 0 }
        mSubBinding.llModel.setOnClickListener { mCurrentTabIndex = 1 }
        mSubBinding.llMic.setOnClickListener { mCurrentTabIndex = 2 }
        mSubBinding.llTiming.setOnClickListener { mCurrentTabIndex = 3 }
        mSubBinding.llBtn.setOnClickListener {
            // The new state is stored before it is sent, so currentIsOnState reads the flipped
            // value.
            val open = !currentIsOn()
            updateCurrentIsOn(open)
            BleTDManager.open(open)
            currentIsOnState()
            sendDatabaseHasChanged(this)
        }
        binding.includeToolbar.ivRight.setOnClickListener {
            // Sends the detail message before opening the detail screen.
            sendLampWithDetailMessage(true)
            internalStartActivity(this, LampWithDetailActivity::class.java)
        }
    }

    private fun newFragment(tab: Int): Fragment {
        val way2 = currentIsWay2()
        val white = currentWay1UI() == AppConstant.Way1UI.WHITE_UI
        return when (tab) {
            0 -> if (way2) PaletteFragment.newInstance() else if (white) CWPaletteFragment.newInstance() else WYPaletteFragment.newInstance()
            // The DC check comes first, so a DC lamp gets WarmModelFragment on tab 1 whatever its
            // way count; for example, a non-DC 1-way lamp with the white UI gets CWModelFragment.
            1 -> if (currentVoltageType() == AppConstant.LPVoltageType.DC) WarmModelFragment.newInstance()
            else if (way2) ModelFragment.newInstance() else if (white) CWModelFragment.newInstance() else WYModelFragment.newInstance()
            2 -> if (way2) MicFragment.newInstance() else if (white) CWMicFragment.newInstance() else WYMicFragment.newInstance()
            else -> TimingFragment.newInstance()
        }
    }

    private fun changeIndex(tab: Int) {
        val ftn = supportFragmentManager.beginTransaction()
        // Hides every fragment already created, the target included, then shows the target. A new
        // fragment is added visible and stored, so later selections reuse it instead of recreating
        // it.
        mFragments.forEach { fragment -> fragment?.let { ftn.hide(it) } }
        mFragments[tab]?.let { ftn.show(it) } ?: newFragment(tab).also {
            mFragments[tab] = it
            ftn.add(R.id.fl_container, it)
        }
        // Unlike commit, this does not throw if the activity state has already been saved, but the
        // change may then be lost on restore.
        ftn.commitAllowingStateLoss()
        mSubBinding.run {
            val tabs = listOf(ivPalette to tvPalette, ivModel to tvModel, ivMic to tvMic, ivTiming to tvTiming)
            // Only the entry whose index equals tab is drawn as selected.
            tabs.forEachIndexed { index, (icon, title) -> select(index == tab, icon, title) }
        }
    }

    private fun currentIsOnState() {
        val open = currentIsOn()
        mSubBinding.sdlClose.setShadowColor(color(R.color.color_common_warm_shadow_color))
        mSubBinding.ivCover.visibility = if (open) View.GONE else View.VISIBLE
        mSubBinding.llBtn.setBackgroundResource(if (open) R.drawable.sp_warm_color_tab_circle_bg else R.drawable.sp_warm_color_tab_circle_close_bg)
        mSubBinding.ivLight.setColorFilter(color(if (open) R.color.color_common_s_yellow else R.color.color_common_s_gray))
        coverLayer(open)
        binding.includeToolbar.ivLeft.setImageResource(if (open) R.drawable.ic_appbar_normal_left else R.drawable.ic_appbar_white_left)
        // The right icon is made visible whatever the state; only its image depends on the state.
        binding.includeToolbar.ivRight.visibility = View.VISIBLE
        binding.includeToolbar.ivRight.setImageResource(if (open) R.drawable.ic_common_item_edit else R.drawable.ic_appbar_white_edit)
    }
}
