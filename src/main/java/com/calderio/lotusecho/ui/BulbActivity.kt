/*
 * Runs a bulb control screen: four tab buttons switch fragments inside one container, and a power
 * button toggles the light over BLE. Each tab's fragment is created on first use and kept, so
 * later switches only hide and show. Setting mCurrentTabIndex is the single entry point for
 * switching, and initData sets it once to show the stored tab. The power state is read from
 * currentIsOn, flipped, stored, and then redrawn by currentIsOnState.
 */
package com.calderio.lotusecho.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseControlColorActivity
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.databinding.ActivityBulbBinding
import com.calderio.lotusecho.ui.baseF.TimingFragment
import com.calderio.lotusecho.ui.bulb.BCPaletteFragment
import com.calderio.lotusecho.util.*
import com.calderio.lotusecho.ui.bulb.BCRhythmFragment
import com.calderio.lotusecho.ui.bulb.BCSceneFragment
import kotlin.Pair

class BulbActivity : BaseControlColorActivity<ActivityBulbBinding>(R.layout.activity_bulb) {
    private val mFragmentManager by lazy { supportFragmentManager }
    private var mCurrentTabIndex: Int = 0
        set(value) {
            updateCurrentTabIndex(value)
            changeIndex(value)
            field = value
        }
    /**
     * These references keep each tab's fragment alive, so each one is added to the container at
     * most once.
     */
    private var mPaletteFragment: Fragment? = null
    private var mRhythmFragment: Fragment? = null
    private var mSceneFragment: Fragment? = null
    private var mTimingFragment: Fragment? = null

    override fun initView() {
        super.initView()
        currentIsOnState()
    }

    override fun initData() {
        // The initial value 0 bypasses the setter, so this assignment is what shows the first
        // fragment and selects its tab.
        mCurrentTabIndex = currentTabIndex()
    }
    override fun initListener() {
        mSubBinding.include.llPalette.setOnClickListener { mCurrentTabIndex = 0 }
        mSubBinding.include.llRhythm.setOnClickListener { mCurrentTabIndex = 1 }
        mSubBinding.include.llScene.setOnClickListener { mCurrentTabIndex = 2 }
        mSubBinding.include.llTiming.setOnClickListener { mCurrentTabIndex = 3 }
        mSubBinding.llBtn.setOnClickListener {
            // The stored state is updated before currentIsOnState runs, because that method reads
            // currentIsOn to pick the visuals.
            val open = currentIsOn()
            BleTDManager.open(!open)
            updateCurrentIsOn(!open)
            currentIsOnState()
        }
        binding.includeToolbar.ivRight.setOnClickListener {
            internalStartActivity(this, LampWithDetailActivity::class.java, arrayOf<Pair<String, Any?>>())
        }
    }

    private fun changeIndex(type: Int) {
        // All tab highlights are cleared and all fragments hidden, then only the chosen one is
        // shown or added, so exactly one stays visible. For example, opening Scene first adds a
        // new BCSceneFragment. Tapping Palette afterwards hides Scene and shows or adds Palette.
        val ftn = mFragmentManager.beginTransaction()
        clearState()
        hideFragment(ftn)
        when (type) {
            0 -> mPaletteFragment?.let {
                ftn.show(it)
            } ?: BCPaletteFragment.newInstance().also {
                mPaletteFragment = it
                ftn.add(R.id.fl_container, it)
            }

            1 -> mRhythmFragment?.let {
                ftn.show(it)
            } ?: BCRhythmFragment.newInstance().also {
                mRhythmFragment = it
                ftn.add(R.id.fl_container, it)
            }

            2 -> mSceneFragment?.let {
                ftn.show(it)
            } ?: BCSceneFragment.newInstance().also {
                mSceneFragment = it
                ftn.add(R.id.fl_container, it)
            }

            3 -> mTimingFragment?.let {
                ftn.show(it)
            } ?: TimingFragment.newInstance().also {
                mTimingFragment = it
                ftn.add(R.id.fl_container, it)
            }
        }
        // commitAllowingStateLoss lets the switch commit even after the activity state has been
        // saved, accepting that this change may be lost.
        ftn.commitAllowingStateLoss()
        // An index outside 0..3 leaves every fragment hidden and no tab highlighted.
        changeState(type)
    }

    private fun hideFragment(ftn: FragmentTransaction) {
        // Fragments that have not been created yet are null and are skipped.
        mPaletteFragment?.let { ftn.hide(it) }
        mRhythmFragment?.let { ftn.hide(it) }
        mSceneFragment?.let { ftn.hide(it) }
        mTimingFragment?.let { ftn.hide(it) }
    }

    /**
     * 清除tab栏选中状态
     */
    private fun clearState() {
        select(
            false,
            mSubBinding.include.ivPalette,
            mSubBinding.include.tvPalette,
            mSubBinding.include.ivRhythm,
            mSubBinding.include.tvRhythm,
            mSubBinding.include.ivScene,
            mSubBinding.include.tvScene,
            mSubBinding.include.ivTiming,
            mSubBinding.include.tvTiming
        )
    }


    /**
     * Redraws every element that depends on the on/off state: the cover is shown only when the
     * light is off. The button background, light tint and toolbar icons switch to their off
     * variants when it is off.
     */
    private fun currentIsOnState() {
        mSubBinding.sdlClose.setShadowColor(color(R.color.color_common_warm_shadow_color))
        val open = currentIsOn()
        mSubBinding.ivCover.visibility = if (open) View.GONE else View.VISIBLE
        mSubBinding.llBtn.setBackgroundResource(if (open) R.drawable.sp_warm_color_tab_circle_bg else R.drawable.sp_warm_color_tab_circle_close_bg)
        mSubBinding.ivLight.setColorFilter(color(if (open) R.color.color_common_s_yellow else R.color.color_common_s_gray))
        coverLayer(open)

        binding.includeToolbar.ivLeft
            .setImageResource(if (open) R.drawable.ic_appbar_normal_left else R.drawable.ic_appbar_white_left)
        // The right edit icon is made visible in both states.
        binding.includeToolbar.ivRight.visibility=View.VISIBLE
        binding.includeToolbar.ivRight.setImageResource(if (open) R.drawable.ic_common_item_edit else R.drawable.ic_appbar_white_edit)
    }

    /**
     * fragment切换 tab栏改变效果
     */
    private fun changeState(i: Int) {
        when (i) {
            0 -> {
                mSubBinding.include.ivPalette.isSelected = true
                mSubBinding.include.tvPalette.isSelected = true
            }

            1 -> {
                mSubBinding.include.ivRhythm.isSelected = true
                mSubBinding.include.tvRhythm.isSelected = true
            }

            2 -> {
                mSubBinding.include.ivScene.isSelected = true
                mSubBinding.include.tvScene.isSelected = true
            }

            3 -> {
                mSubBinding.include.ivTiming.isSelected = true
                mSubBinding.include.tvTiming.isSelected = true
            }
        }
    }

    override fun navigationTitle(): String {
        // The trimmed name gets no suffix when online. Otherwise it gets ble_not_find if
        // currentIsBroadcast is true, and ble_not_connected if not. For example, an offline,
        // non-broadcasting device shows its name followed by the ble_not_connected string.
        return "${currentName().trim()}${if (currentIsOnline()) { "" } else { if (
            currentIsBroadcast()) { string(R.string.ble_not_find) } else { string(
            R.string.ble_not_connected) } } }"
    }
}
