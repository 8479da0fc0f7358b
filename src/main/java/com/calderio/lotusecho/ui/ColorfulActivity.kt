/*
 * Drives a five-tab light-control screen (palette, rhythm, mode, scene, timing) that swaps
 * fragments in one container and reflects a power on/off state. A tab click assigns
 * mCurrentTabIndex. Its setter stores the index and calls changeIndex, which hides every fragment
 * created so far, shows or lazily adds the chosen one, then redraws the tab bar through clearState
 * and changeState. The power button flips isOn. Its setter saves the value, sends it through
 * BleTDManager, restyles the screen and reports a database change. Each tab fragment is kept in a
 * field, so it is built at most once per activity instance.
 */
package com.calderio.lotusecho.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseColorfulAndSymphonyPaletteFragment
import com.calderio.lotusecho.base.BaseControlColorActivity
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.databinding.ActivityColorfulBinding
import com.calderio.lotusecho.ui.baseF.TimingFragment
import com.calderio.lotusecho.ui.colorful.CFModeFragment
import com.calderio.lotusecho.ui.colorful.CFRhythmFragment
import com.calderio.lotusecho.ui.colorful.CFSceneFragment
import com.calderio.lotusecho.util.*

// 多彩的，
class ColorfulActivity : BaseControlColorActivity<ActivityColorfulBinding>(R.layout.activity_colorful) {
    // Cached tab fragments stay null until their tab is first opened; after that, changeIndex only
    // shows or hides them.
    private var mModeFragment: Fragment? = null
    private var mPaletteFragment: Fragment? = null
    private var mRhythmFragment: Fragment? = null
    private var mSceneFragment: Fragment? = null
    private var mTimingFragment: Fragment? = null
    private val mFragmentManager by lazy {
        supportFragmentManager
    }

    // Reads always go to currentIsOn(), so this property reflects the stored state rather than its
    // backing field.
    private var isOn = true
        get() = currentIsOn()
        set(value) {
            updateCurrentIsOn(value)
            // The stored value is updated first so that currentIsOnState, which reads isOn through
            // the getter, styles the views for the new state.
            BleTDManager.open(value)
            currentIsOnState()
            sendDatabaseHasChanged(this)
            field = value
        }

    // Assigning the same index again still runs changeIndex, so tapping the current tab repeats
    // the hide/show transaction.
    private var mCurrentTabIndex: Int = 0
        set(value) {
            updateCurrentTabIndex(value)
            changeIndex(value)
            field = value
        }


    override fun initView() {
        super.initView()
        // Assigning through the setter pushes the current state to the device and styles the power
        // views at startup.
        isOn = currentIsOn()
        // With the timing tab hidden, index 4 cannot be reached by a click.
        if (!isSupportedSetTimer()) {
            mSubBinding.include.llTiming.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()
        // This goes through the setter, so the palette tab is shown first whatever index was
        // stored before.
        mCurrentTabIndex = 0

    }

    // The indices 0 to 4 set here must match the branches in changeIndex and changeState.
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

        mSubBinding.llBtn.setOnClickListener {
            isOn = currentIsOn().not()
        }

        // The detail message is sent before the detail screen is started.
        binding.includeToolbar.ivRight.setOnClickListener {
            sendLampWithDetailMessage(true)
            internalStartActivity(this, LampWithDetailActivity::class.java)
        }

    }

    // For example, if the palette (0) is showing and mode (2) is tapped, all tabs are unmarked and
    // the palette is hidden. Because mModeFragment is null, a CFModeFragment is created, cached
    // and added. After the commit, changeState(2) marks the mode icon and text. Going back to 0
    // just shows the cached palette again.
    private fun changeIndex(type: Int) {
        val ftn = mFragmentManager.beginTransaction()
        // tempF stays null only when no cached fragment exists, which is the signal to create and
        // add one.
        var tempF: Fragment? = null
        clearState()
        hideFragment(ftn)
        when (type) {
            0 -> {
                if (mPaletteFragment != null) {
                    ftn.show(mPaletteFragment!!)
                    tempF = mPaletteFragment
                }
                if (tempF == null) {
                    var f = BaseColorfulAndSymphonyPaletteFragment.newInstance()
                    this.mPaletteFragment = f
                    ftn.add(R.id.fl_container, f)
                }
            }
            1 -> {
                if (mRhythmFragment != null) {
                    ftn.show(mRhythmFragment!!)
                    tempF = mRhythmFragment
                }
                if (tempF == null) {
                    var f = CFRhythmFragment.newInstance()
                    this.mRhythmFragment = f
                    ftn.add(R.id.fl_container, f)
                }
            }
            2 -> {
                if (mModeFragment != null) {
                    ftn.show(mModeFragment!!)
                    tempF = mModeFragment
                }


                if (tempF == null) {
                    val f = CFModeFragment.newInstance()
                    this.mModeFragment = f
                    ftn.add(R.id.fl_container, f)
                }
            }
            3 -> {
                if (mSceneFragment != null) {
                    ftn.show(mSceneFragment!!)
                    tempF = mSceneFragment
                }
                if (tempF == null) {
                    val f = CFSceneFragment.newInstance()
                    this.mSceneFragment = f
                    ftn.add(R.id.fl_container, f)
                }
            }
            4 -> {
                if (mTimingFragment != null) {
                    ftn.show(mTimingFragment!!)
                    tempF = mTimingFragment
                }
                if (tempF == null) {
                    val f = TimingFragment.newInstance()
                    this.mTimingFragment = f
                    ftn.add(R.id.fl_container, f)
                }

            }
        }
        // Committing while allowing state loss lets the switch go through even after the activity
        // state is saved, but such a switch may not survive a restore.
        ftn.commitAllowingStateLoss()
        // An index outside 0 to 4 leaves every fragment hidden and no tab marked.
        changeState(type)

    }

    // Only fragments already created are hidden; null fields are skipped.
    private fun hideFragment(ftn: FragmentTransaction) {
        if (mPaletteFragment != null)
            ftn.hide(mPaletteFragment!!)
        if (mRhythmFragment != null)
            ftn.hide(mRhythmFragment!!)
        if (mModeFragment != null)
            ftn.hide(mModeFragment!!)
        if (mSceneFragment != null)
            ftn.hide(mSceneFragment!!)
        if (mTimingFragment != null)
            ftn.hide(mTimingFragment!!)
    }

    private fun clearState() {
        // Passing false unmarks every listed icon and label before one tab is marked again.
        select(
            false,// 全部复原
            mSubBinding.include.ivPalette,
            mSubBinding.include.tvPalette,

            mSubBinding.include.ivRhythm,
            mSubBinding.include.tvRhythm,

            mSubBinding.include.tvMode,
            mSubBinding.include.ivMode,

            mSubBinding.include.ivScene,
            mSubBinding.include.tvScene,

            mSubBinding.include.ivTiming,
            mSubBinding.include.tvTiming
        )
    }

    // When the light is off, the cover is shown and the button, light icon and toolbar icons
    // switch to their off variants.
    private fun currentIsOnState() {
        mSubBinding.run {
            sdlClose.setShadowColor(color(R.color.color_common_warm_shadow_color))
            ivCover.visibility = if (!isOn) View.VISIBLE else View.GONE

            //更改图标背景
            llBtn.setBackgroundResource(if (!isOn) R.drawable.sp_warm_color_tab_circle_close_bg else R.drawable.sp_warm_color_tab_circle_bg)
            ivLight.setColorFilter(
                color(
                    if (!isOn) R.color.color_common_s_gray else R.color.color_common_s_yellow
                )
            )

            coverLayer(isOn)
            binding.includeToolbar.ivLeft.setImageResource(if (!isOn) R.drawable.ic_appbar_white_left else R.drawable.ic_appbar_normal_left)
            // The edit icon is made visible on every state change, whether the light is on or off.
            binding.includeToolbar.ivRight.visibility = View.VISIBLE
            binding.includeToolbar.ivRight.setImageResource(if (!isOn) R.drawable.ic_appbar_white_edit else R.drawable.ic_common_item_edit)
        }

    }

    // Only sets views to selected, so it relies on clearState having unmarked the others first.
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
                mSubBinding.include.ivMode.isSelected = true
                mSubBinding.include.tvMode.isSelected = true
            }
            3 -> {
                mSubBinding.include.ivScene.isSelected = true
                mSubBinding.include.tvScene.isSelected = true
            }
            4 -> {
                mSubBinding.include.ivTiming.isSelected = true
                mSubBinding.include.tvTiming.isSelected = true
            }
        }
    }
}
