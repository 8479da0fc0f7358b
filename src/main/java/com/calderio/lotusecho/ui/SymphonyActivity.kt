/*
 * A light-control screen with a five-tab bar (palette, rhythm, mode, scene, timing) and a power
 * button. Assigning mCurrentTabIndex runs changeIndex through the setter, which clears every tab
 * highlight, hides each fragment already created, then shows or lazily adds the chosen one into
 * fl_container before highlighting that tab. Power state lives in the stored value behind
 * currentIsOn and updateCurrentIsOn. The isOn setter repaints the on/off visuals and sends a BLE
 * open command only when a button click has set mIsOnFromUser just before.
 */
package com.calderio.lotusecho.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseColorfulAndSymphonyPaletteFragment
import com.calderio.lotusecho.base.BaseControlColorActivity
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.databinding.ActivitySymphonyBinding
import com.calderio.lotusecho.ui.baseF.TimingFragment
import com.calderio.lotusecho.ui.symphony.SYInternalFragment
import com.calderio.lotusecho.ui.symphony.SYInternalSceneFragment
import com.calderio.lotusecho.ui.symphony.SYModeFragment
import com.calderio.lotusecho.ui.symphony.SYRhythmFragment
import com.calderio.lotusecho.ui.symphony.SYSceneFragment
import com.calderio.lotusecho.util.currentIsOn
import com.calderio.lotusecho.util.isSupportedBuiltInScene
import com.calderio.lotusecho.util.isSupportedSceneDIY
import com.calderio.lotusecho.util.isSupportedSetTimer
import com.calderio.lotusecho.util.updateCurrentIsOn
import com.calderio.lotusecho.util.sendDatabaseHasChanged
import com.calderio.lotusecho.util.sendLampWithDetailMessage
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.select
import com.calderio.lotusecho.util.internalStartActivity

class SymphonyActivity :
    BaseControlColorActivity<ActivitySymphonyBinding>(R.layout.activity_symphony) {

    private val mFragmentManager by lazy { supportFragmentManager }
    /**
     * Cached tab fragments stay null until their tab is first chosen, so each is created at most
     * once per activity instance and later reused with show and hide.
     */
    private var mPaletteFragment: Fragment? = null
    private var mRhythmFragment: Fragment? = null
    private var mModeFragment: Fragment? = null
    private var mSceneFragment: Fragment? = null
    private var mTimingFragment: Fragment? = null

    /**
     * The setter runs changeIndex before storing the field, and it has no equality check, so
     * assigning the current index again still rebuilds the transaction; initData sets 0 to show
     * the palette tab on start.
     */
    private var mCurrentTabIndex = 0
        set(value) {
            changeIndex(value)
            field = value
        }

    /**
     * One-shot flag, set by the power button click and cleared by the isOn setter, that separates
     * user toggles from plain state syncs.
     */
    private var mIsOnFromUser = false
    /**
     * The getter always reads currentIsOn(), so every read of isOn, including those inside
     * currentIsOnState, reflects the stored value rather than the backing field.
     */
    private var isOn: Boolean = true // 是否开灯指令
        get() = currentIsOn()
        set(value) {
            // The stored value is written first because currentIsOnState reads isOn through the
            // getter; reversing the order would paint the old state.
            updateCurrentIsOn(value)
            // Only user-triggered changes reach the device; the assignment in initView just syncs
            // the UI with the stored state.
            if (mIsOnFromUser) {
                mIsOnFromUser = false
                BleTDManager.open(value)
            }
            currentIsOnState()
            sendDatabaseHasChanged(this)
            field = value
        }

    override fun initView() {
        super.initView()
        // 根据数据库的值来控制开关
        isOn = currentIsOn()
        // Hides the timing tab when unsupported, so index 4 can only be chosen through code.
        if (!isSupportedSetTimer()) {
            mSubBinding.include.llTiming.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()
        mCurrentTabIndex = 0
    }

    override fun initListener() {
        mSubBinding.include.llPalette.setOnClickListener {
            mCurrentTabIndex = 0
        }
        mSubBinding.include.llRhythm.setOnClickListener {
            mCurrentTabIndex = 1
        }
        mSubBinding.include.llMode.setOnClickListener {
            mCurrentTabIndex = 2
        }
        mSubBinding.include.llScene.setOnClickListener {
            mCurrentTabIndex = 3
        }
        mSubBinding.include.llTiming.setOnClickListener {
            mCurrentTabIndex = 4
        }
        // Toggle: if the stored state is on, the flag is set and isOn becomes false, so the setter
        // sends BleTDManager.open(false).
        mSubBinding.llBtn.setOnClickListener {
            val currentIsOn = currentIsOn()
            mIsOnFromUser = true
            isOn = !currentIsOn
        }
        binding.includeToolbar.ivRight.setOnClickListener {
            // The detail message is sent with true before LampWithDetailActivity is started with
            // an empty extras array.
            sendLampWithDetailMessage(true)
            internalStartActivity(this, LampWithDetailActivity::class.java, arrayOf())
        }
    }

    /**
     * Builds a single transaction: clear highlights, hide every cached fragment, show or add the
     * one for type, commit, then highlight the tab. For an index outside 0 to 4, every fragment
     * ends hidden and no tab is highlighted.
     */
    private fun changeIndex(type: Int) {
        val ftm = mFragmentManager.beginTransaction()
        clearState()
        hideFragment(ftm)
        when (type) {
            0 -> {
                mPaletteFragment?.apply {
                    ftm.show(this)
                } ?: run {
                    val paletteFragment = BaseColorfulAndSymphonyPaletteFragment.newInstance()
                    mPaletteFragment = paletteFragment
                    ftm.add(R.id.fl_container, paletteFragment)
                    paletteFragment
                }
            }
            1 -> {
                mRhythmFragment?.apply {
                    ftm.show(this)
                } ?: run {
                    val rhythmFragment = SYRhythmFragment.newInstance()
                    mRhythmFragment = rhythmFragment
                    ftm.add(R.id.fl_container, rhythmFragment)
                    rhythmFragment
                }
            }
            2 -> {
                mModeFragment?.apply {
                    ftm.show(this)
                } ?: run {
                    val modeFragment = SYModeFragment.newInstance()
                    mModeFragment = modeFragment
                    ftm.add(R.id.fl_container, modeFragment)
                    modeFragment
                }
            }
            3 -> {
                mSceneFragment?.apply {
                    ftm.show(this)
                } ?: run {
                    // Scene fragment choice: DIY and built-in gives SYSceneFragment type 1, DIY
                    // alone gives type 2, built-in alone gives SYInternalSceneFragment, and
                    // neither gives SYInternalFragment. Because the result is cached, the choice
                    // is made once per activity instance.
                    if (isSupportedSceneDIY()) {
                        (if (isSupportedBuiltInScene()) {
                            SYSceneFragment.newInstance(1)
                        } else {
                            SYSceneFragment.newInstance(2)
                        }).also {
                            mSceneFragment = it
                            ftm.add(R.id.fl_container, it)
                        }
                    } else if (isSupportedBuiltInScene()) {
                        SYInternalSceneFragment.newInstance().also {
                            mSceneFragment = it
                            ftm.add(R.id.fl_container, it)
                        }
                    } else {
                        SYInternalFragment.newInstance().also {
                            mSceneFragment = it
                            ftm.add(R.id.fl_container, it)
                        }
                    }
                }
            }

            4 -> {
                mTimingFragment?.apply {
                    ftm.show(this)
                } ?: run {
                    val timingFragment = TimingFragment.newInstance()
                    mTimingFragment = timingFragment
                    ftm.add(R.id.fl_container, timingFragment)
                    timingFragment
                }
            }
        }
        // commitAllowingStateLoss lets the tab switch commit even after the state has been saved,
        // but a commit made then may be lost if the activity is restored.
        ftm.commitAllowingStateLoss()
        // Runs after clearState, so exactly one icon and label pair ends up selected for indexes 0
        // to 4.
        changeState(type)
    }

    /**
     * Hides every fragment created so far, whichever is visible; the caller then shows the
     * selected one in the same transaction.
     */
    private fun hideFragment(ftn: FragmentTransaction) {
        mPaletteFragment?.apply {
            ftn.hide(this)
        }
        mRhythmFragment?.apply {
            ftn.hide(this)
        }
        mModeFragment?.apply {
            ftn.hide(this)
        }
        mSceneFragment?.apply {
            ftn.hide(this)
        }
        mTimingFragment?.apply {
            ftn.hide(this)
        }
    }

    /**
     * Deselects all five icon and label pairs in the tab bar before changeState marks one pair.
     */
    private fun clearState() {
        mSubBinding.include.apply {
            select(
                false,
                ivPalette,
                tvPalette,
                ivRhythm,
                tvRhythm,
                tvMode,
                ivMode,
                ivScene,
                tvScene,
                ivTiming,
                tvTiming
            )
        }
    }

    /**
     * Repaints for the current power state. When off, the cover is shown, the button uses the
     * close background, the light icon turns gray and the toolbar icons turn white; when on, the
     * opposite set is used and the light icon turns yellow.
     */
    private fun currentIsOnState() {
        mSubBinding.sdlClose.setShadowColor(
            color(
                R.color.color_common_warm_shadow_color
            )
        )
        mSubBinding.ivCover.visibility = if (!this.isOn) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mSubBinding.llBtn.setBackgroundResource(
            if (!this.isOn) {
                R.drawable.sp_warm_color_tab_circle_close_bg
            } else {
                R.drawable.sp_warm_color_tab_circle_bg
            }
        )
        mSubBinding.ivLight.setColorFilter(
            if (!this.isOn) {
                color(R.color.color_common_s_gray)
            } else {
                color(R.color.color_common_s_yellow)
            }
        )
        // coverLayer receives the on state so the base class can update its own overlay in step
        // with these views.
        coverLayer(this.isOn)
        binding.includeToolbar.ivLeft.setImageResource(
            if (!this.isOn) {
                R.drawable.ic_appbar_white_left
            } else {
                R.drawable.ic_appbar_normal_left
            }
        )
        // The right toolbar icon is made visible in both states; only its image changes.
        binding.includeToolbar.ivRight.visibility = View.VISIBLE
        binding.includeToolbar.ivRight.setImageResource(
            if (!this.isOn) {
                R.drawable.ic_appbar_white_edit
            } else {
                R.drawable.ic_common_item_edit
            }
        )
    }

    private fun changeState(i: Int) {
        mSubBinding.include.apply {
            when (i) {
                0 -> {
                    ivPalette.isSelected = true
                    tvPalette.isSelected = true
                }

                1 -> {
                    ivRhythm.isSelected = true
                    tvRhythm.isSelected = true
                }
                2 -> {
                    ivMode.isSelected = true
                    tvMode.isSelected = true

                }
                3 -> {
                    ivScene.isSelected = true
                    tvScene.isSelected = true
                }
                4 -> {
                    ivTiming.isSelected = true
                    tvTiming.isSelected = true
                }
            }
        }
    }
}
