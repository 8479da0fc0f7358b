/*
 * Screen for a copper-wire lamp. A four-tab bar switches between palette, rhythm, mode and timing
 * fragments, all hosted in one container. A power button toggles the lamp on and off. Every tab
 * change goes through the mCurrentTabIndex setter: it clears the tab highlights, hides every
 * fragment already created, shows or adds the chosen fragment, and then highlights the chosen tab.
 * The on/off state is written with updateCurrentIsOn and read back with currentIsOn. A Bluetooth
 * command goes out only when the power button caused the change.
 */
package com.calderio.lotusecho.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseControlColorActivity
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.databinding.ActivityCopperWireBinding
import com.calderio.lotusecho.ui.baseF.TimingFragment
import com.calderio.lotusecho.ui.copperWire.CopperWireMicFragment
import com.calderio.lotusecho.ui.copperWire.CopperWireModeFragment
import com.calderio.lotusecho.ui.copperWire.CopperWirePaletteFragment
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.currentIsOn
import com.calderio.lotusecho.util.currentSupportedMic
import com.calderio.lotusecho.util.internalStartActivity
import com.calderio.lotusecho.util.select
import com.calderio.lotusecho.util.sendDatabaseHasChanged
import com.calderio.lotusecho.util.sendLampWithDetailMessage
import com.calderio.lotusecho.util.updateCurrentIsOn

/**
 * description 铜线灯界面
 */
class CopperWireActivity :
    BaseControlColorActivity<ActivityCopperWireBinding>(R.layout.activity_copper_wire) {

    /**
     * The setter calls changeIndex before storing the field, so the UI switches on every
     * assignment, even one that repeats the current index.
     */
    private var mCurrentTabIndex = 0
        set(value) {
            //处理 ui 变化
            changeIndex(value)

            field = value
        }

    private val mFragmentManager: FragmentManager by lazy { supportFragmentManager }

    /**
     * Each fragment reference stays null until its tab is first opened. After that the fragment is
     * kept and only shown or hidden, so its state survives tab switches.
     */
    private var mPaletteFragment: Fragment? = null
    private var mRhythmFragment: Fragment? = null
    private var mModeFragment: Fragment? = null
    private var mTimingFragment: Fragment? = null

    /**
     * Only the power-button click sets this flag, and the isOn setter clears it. The assignment in
     * initView therefore sends no Bluetooth command.
     */
    private var mIsOnFromUser = false

    /**
     * The getter always reads currentIsOn(), not the backing field. updateCurrentIsOn must
     * therefore run before currentIsOnState, which reads isOn, so the UI shows the new value.
     */
    private var isOn: Boolean = true
        get() = currentIsOn()
        set(value) {
            //存储信息
            updateCurrentIsOn(value)

            //通过蓝牙发送信息
            if (mIsOnFromUser) {
                // The flag is cleared before sending, so a later non-user assignment does not send
                // a command again.
                mIsOnFromUser = false
                BleTDManager.open(value)
            }

            //处理 ui 变化
            currentIsOnState()

            //设置数据库变化提醒
            sendDatabaseHasChanged()

            field = value
        }


    /**
     * 切换页面
     */
    private fun changeIndex(type: Int) {

        // One transaction collects the hides and the show or add, so they all apply together on
        // commit.
        val transaction = mFragmentManager.beginTransaction()

        //重置控件
        clearState()

        //隐藏
        hideFragment(transaction)

        // An index outside 0 to 3 leaves every fragment hidden and no tab highlighted.
        when (type) {
            //调色
            0 -> {
                // An existing fragment is shown. Otherwise a new one is created, remembered in its
                // field and added to fl_container, so at most one instance exists per tab.
                val fragment = mPaletteFragment?.apply {
                    transaction.show(this)
                } ?: let {
                    CopperWirePaletteFragment.newInstance().apply {
                        mPaletteFragment = this
                        transaction.add(
                            R.id.fl_container,
                            this
                        )
                    }
                }
            }

            //节奏
            1 -> {
                val fragment = mRhythmFragment?.apply {
                    transaction.show(this)
                } ?: let {
                    CopperWireMicFragment.newInstance().apply {
                        mRhythmFragment = this
                        transaction.add(R.id.fl_container, this)
                    }
                }
            }

            //模式
            2 -> {
                val fragment = mModeFragment?.apply {
                    transaction.show(this)
                } ?: let {
                    CopperWireModeFragment.newInstance().apply {
                        mModeFragment = this
                        transaction.add(R.id.fl_container, this)
                    }
                }
            }

            //定时
            3 -> {
                // The timing tab uses the same show-or-create rule as the other three tabs.
                mTimingFragment?.apply {
                    transaction.show(this)
                } ?: TimingFragment.newInstance().apply {
                    mTimingFragment = this
                    transaction.add(R.id.fl_container, this)
                }
            }
        }
        // commitAllowingStateLoss does not throw if the activity state was already saved, but this
        // commit may then be lost on restore.
        transaction.commitAllowingStateLoss()


        // This runs after clearState, so only the chosen tab's icon and label stay selected.
        changeState(type)

    }


    //隐藏fragment
    private fun hideFragment(ftn: FragmentTransaction) {
        // Fragments that were never created are skipped, because hide needs a non-null fragment.
        if (mPaletteFragment != null) {
            ftn.hide(mPaletteFragment!!)
        }
        if (mRhythmFragment != null) {
            ftn.hide(mRhythmFragment!!)
        }
        if (mModeFragment != null) {
            ftn.hide(mModeFragment!!)
        }
        if (mTimingFragment != null) {
            ftn.hide(mTimingFragment!!)
        }
    }


    //点击的时候重置选中状态
    private fun clearState() {
        val views = arrayOf(
            mSubBinding.include.ivPalette,
            mSubBinding.include.tvPalette,
            mSubBinding.include.ivRhythm,
            mSubBinding.include.tvRhythm,
            mSubBinding.include.tvMode,
            mSubBinding.include.ivMode,
            mSubBinding.include.ivTiming,
            mSubBinding.include.tvTiming
        )
        // All eight tab views are passed with false, which resets them before changeState marks
        // one pair.
        select(false, *views)
    }

    //处理关闭和打开的状态
    private fun currentIsOnState() {

        mSubBinding.sdlClose.setShadowColor(color(R.color.color_common_warm_shadow_color))
        // The cover is visible only while the lamp is off.
        mSubBinding.ivCover.visibility = if (isOn) View.GONE else View.VISIBLE
        mSubBinding.llBtn.setBackgroundResource(
            if (isOn) R.drawable.sp_warm_color_tab_circle_bg else R.drawable.sp_warm_color_tab_circle_close_bg
        )
        mSubBinding.ivLight.setColorFilter(
            color(
                if (isOn) R.color.color_common_s_yellow else R.color.color_common_s_gray
            )
        )


        coverLayer(isOn)

        // The toolbar icons switch to their white versions when the lamp is off.
        binding.includeToolbar.ivLeft.setImageResource(
            if (isOn) R.drawable.ic_appbar_normal_left
            else R.drawable.ic_appbar_white_left
        )

        // The edit icon is made visible on every refresh.
        binding.includeToolbar.ivRight.visibility = View.VISIBLE
        binding.includeToolbar.ivRight.setImageResource(
            if (isOn) R.drawable.ic_common_item_edit
            else R.drawable.ic_appbar_white_edit
        )


    }


    //页面转换
    private fun changeState(i: Int) {
        when (i) {
            //调色
            0 -> {
                mSubBinding.include.ivPalette.isSelected = true
                mSubBinding.include.tvPalette.isSelected = true
            }

            //节奏
            1 -> {
                mSubBinding.include.ivRhythm.isSelected = true
                mSubBinding.include.tvRhythm.isSelected = true
            }

            //模式
            2 -> {
                mSubBinding.include.ivMode.isSelected = true
                mSubBinding.include.tvMode.isSelected = true
            }

            //定时
            3 -> {
                mSubBinding.include.ivTiming.isSelected = true
                mSubBinding.include.tvTiming.isSelected = true
            }
        }

    }

    override fun initView() {
        super.initView()

        // Assigning the stored value runs the full setter: it stores the value, refreshes the UI
        // and signals a database change. No Bluetooth command is sent, because mIsOnFromUser is
        // still false.
        isOn = currentIsOn()

        // Without mic support the rhythm tab is hidden. Only its click sets index 1, so that
        // fragment is never created.
        if (!currentSupportedMic()) {
            mSubBinding.include.llRhythm.visibility = View.GONE
        }

    }

    override fun initData() {
        super.initData()
        // This assignment runs changeIndex(0), which shows the palette fragment first.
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

        mSubBinding.include.llTiming.setOnClickListener {
            mCurrentTabIndex = 3
        }

        mSubBinding.llBtn.setOnClickListener {
            // The flag must be set before the toggle. For example, if the lamp is on, isOn becomes
            // false and BleTDManager.open(false) is sent.
            mIsOnFromUser = true
            isOn = !isOn
        }

        binding.includeToolbar.ivRight.setOnClickListener {
            //跳转到灯具详情
            sendLampWithDetailMessage(true)
            // sendLampWithDetailMessage(true) runs before the detail screen is started.
            internalStartActivity<LampWithDetailActivity>()
        }

    }

}
