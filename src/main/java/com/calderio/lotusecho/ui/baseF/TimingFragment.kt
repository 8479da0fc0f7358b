/*
 * Displays and edits a pair of LEDTiming values, the on timer and the off timer, each with a time,
 * repeat days and an enable switch. Data comes in through refreshData, which loads both timers via
 * currentTimer, switches off any expired one-shot timer and paints the rows; it runs at startup
 * and again whenever the get-timing broadcast arrives. Every user edit (time picker, day dialog,
 * switch) first writes into onTimer or offTimer and then calls applyTimer, which recomputes fire
 * times, stores the pair, sends the stored pair to the bulb and repaints. The hour, minute,
 * day-index and day-text fields are UI-side copies that updateUI refills from the timers.
 */
package com.calderio.lotusecho.ui.baseF

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.LEDTiming
import com.calderio.lotusecho.ble.bulb.BulbSendCmdUtils
import com.calderio.lotusecho.databinding.FragmentTimingBinding
import com.calderio.lotusecho.util.array
import com.calderio.lotusecho.util.currentCDTimer
import com.calderio.lotusecho.util.currentTimer
import com.calderio.lotusecho.util.DialogUtils
import com.calderio.lotusecho.util.registerAppReceiver
import com.calderio.lotusecho.util.string
import com.calderio.lotusecho.util.timeStamp
import com.calderio.lotusecho.util.toFormatCovering
import com.calderio.lotusecho.util.updateCurrentTimer
import com.calderio.lotusecho.util.withGradientDrawableColor
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.sql.curELKDeviceGroup
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener
import com.swallowsonny.convertextlibrary.addLast
import com.zyyoona7.picker.TimePickerView
import java.util.Calendar

class TimingFragment : BaseBroadcastFragment<FragmentTimingBinding>(R.layout.fragment_timing) {
    companion object {
        fun newInstance(): TimingFragment {
            val fragment = TimingFragment()
            return fragment
        }
    }

    /**
     * Picker values for the off timer; updateUI loads them from offTimer and handleTime copies
     * them back into it. Change them through setOffHour/setOffMinute so the label stays in step.
     */
    private var offHour = 0
    private var offMinute = 0
    /**
     * Same pairing for the on timer, through setOnHour/setOnMinute.
     */
    private var onHour = 0
    private var onMinute = 0

    /**
     * Working copies of the stored timers, replaced on every refresh by update(). While one is
     * null, updateUI skips its row and handleTime/handleWeek skip saving.
     */
    var onTimer: LEDTiming? = null
    var offTimer: LEDTiming? = null
    private var pickView: TimePickerView? = null

    /**
     * Selected repeat days as indices 0 to 6, where index n matches isWeekOn_(n+1); seeded by
     * showWeek, replaced by the day dialog and read by handleWeek.
     */
    internal var selectMenuOnIndexArray: IntArray? = null
    internal var selectMenuOffIndexArray: IntArray? = null

    /**
     * Assigning also writes the text view, so it may only be set while binding is alive;
     * showBottomWeek builds it from short names and showWeek overwrites it from the timer.
     */
    internal var multiSelectMenuOnWeeks: String = ""
        set(value) {
            binding.tvOnWeek.text = value
            field = value
        }
    private var multiSelectMenuOffWeeks: String = ""
        set(value) {
            binding.tvOffWeek.text = value
            field = value
        }

    //时间缩写
    internal val timingSelectedShorteningNameArray: Array<String> by lazy {
        array(R.array.timing_shortening_name_array)
    }
    /**
     * Full day names shown in the day dialog. The short-name array must hold at least seven
     * entries, because showWeek indexes 0 to 6 without a bounds check.
     */
    private val weeks: Array<String> by lazy {
        array(R.array.timing_week_array)
    }

    /**
     * Each of these setters renders the label before storing, so the label combines the new value
     * with the other field's current value. Callers set the hour before the minute, so the second
     * call renders with both new values.
     */
    private fun setOnHour(value: Int) {
        binding.tvOnTime.text = toFormatCovering(value, onMinute, false)
        onHour = value
    }

    /**
     * Passes the new minute first with true, where the hour setters pass the new hour first with
     * false.
     */
    private fun setOnMinute(value: Int) {
        binding.tvOnTime.text = toFormatCovering(value, onHour, true)
        onMinute = value
    }

    private fun setOffHour(value: Int) {
        binding.tvOffTime.text = toFormatCovering(value, offMinute, false)
        offHour = value
    }

    private fun setOffMinute(value: Int) {
        binding.tvOffTime.text = toFormatCovering(value, offHour, true)
        offMinute = value
    }

    /**
     * Runs when the background changes, so the same recolouring as at startup is applied again.
     */
    override fun onModifyBackground() {
        controlColor()
    }

    override fun initData() {
        refreshData()
    }

    /**
     * Order matters: update loads the timers and may disable expired one-shots before updateUI
     * draws them.
     */
    private fun refreshData() {
        update()
        updateUI()
    }

    /**
     * The receiver registered here is unregistered in onDestroyView, so the two calls must stay in
     * matching lifecycle methods.
     */
    override fun initView() {
        registerGetDeviceTimerMessage()
        listener()
        controlColor()
    }

    private fun controlColor() {
        //bind imageView color
        val navigationCommonImageColor = LPBleHelper.navigationCommonImageColor()
        binding.ivLabelOne.setColorFilter(navigationCommonImageColor)
        binding.ivLabelTwo.setColorFilter(navigationCommonImageColor)
        binding.ivRepeat.setColorFilter(navigationCommonImageColor)
        binding.ivRepeatClose.setColorFilter(navigationCommonImageColor)
        binding.ivTime.setColorFilter(navigationCommonImageColor)
        binding.ivTimeClose.setColorFilter(navigationCommonImageColor)

        //bind textView color
        val normalColor = LPBleHelper.normalColor()
        binding.tvLabelOne.setTextColor(normalColor)
        binding.tvLabelTwo.setTextColor(normalColor)
        binding.tvOnTimeLabel.setTextColor(normalColor)
        binding.tvOnTime.setTextColor(normalColor)
        binding.tvOnWeekLabel.setTextColor(normalColor)
        binding.tvOnWeek.setTextColor(normalColor)
        binding.tvOffTimeLabel.setTextColor(normalColor)
        binding.tvOffTime.setTextColor(normalColor)
        binding.tvOffWeekLabel.setTextColor(normalColor)
        binding.tvOffWeek.setTextColor(normalColor)

        //bind timingOnOffView color
        binding.llOn.withGradientDrawableColor()
        binding.llOff.withGradientDrawableColor()
    }

    /**
     * Any get-timing broadcast reloads both timers from currentTimer and repaints; other actions
     * are ignored.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                when (intent.action) {
                    "com.calderio.lotusecho.action.bluetooth.le.get.timing" -> refreshData()
                }
            }
        }
    }

    private fun registerGetDeviceTimerMessage() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.calderio.lotusecho.action.bluetooth.le.get.timing")
        // Registered on the activity, so nothing is registered while the activity is null, and the
        // unregister in onDestroyView goes through the same activity.
        activity?.registerAppReceiver(receiver, intentFilter)
    }

    private fun unRegisterGetDeviceTimerMessage() {
        activity?.unregisterReceiver(receiver)
    }

    private fun listener() {
        binding.rlOnTime.setOnClickListener { showBottomTime(true) }
        binding.rlOffTime.setOnClickListener { showBottomTime(false) }
        binding.rlOnWeek.setOnClickListener { showBottomWeek(true) }
        binding.rlOffWeek.setOnClickListener { showBottomWeek(false) }
        // Toggling a switch enables or disables its timer, sets repeatSeted as every edit does,
        // then saves and resends both timers. With a null timer, applyTimer still runs but stops
        // at its null checks.
        binding.sbL.setOnCheckedChangeListener { _, open ->
            onTimer?.apply {
                this.isEnabled = open
                this.repeatSeted = true
            }
            applyTimer()
        }
        binding.sbN.setOnCheckedChangeListener { _, open ->
            offTimer?.apply {
                this.isEnabled = open
                this.repeatSeted = true
            }
            applyTimer()
        }
    }

    private fun weekSingleText(isOn: Boolean, isChecked: Boolean = true) {
        if (isChecked) {
            if (isOn) {
                binding.tvOnWeek.text = string(R.string.common_timing_single)
            } else {
                binding.tvOffWeek.text = string(R.string.common_timing_single)
            }
        }
    }

    /**
     * Opens a bottom menu whose single item confirms a time picker shown as its custom view.
     * pickView is captured in onBind, preloaded with the row's current time, and read on confirm.
     */
    private fun showBottomTime(isOn: Boolean) {
        BottomMenu.show(arrayOf(string(R.string.define)))
            .setOnMenuItemClickListener(object : OnMenuItemClickListener<BottomMenu> {
                override fun onClick(dialog: BottomMenu, text: CharSequence, index: Int): Boolean {
                    // The hour is set before the minute (see setOnHour). If pickView is null the
                    // fields keep their old values, yet handleTime still runs and saves them
                    // again.
                    pickView?.apply {
                        if (isOn) {
                            setOnHour(selectedHour)
                            setOnMinute(selectedMinute)
                        } else {
                            setOffHour(selectedHour)
                            setOffMinute(selectedMinute)
                        }
                    }
                    handleTime(isOn)
                    return false
                }
            })
            .setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_time_choose) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    pickView = v.findViewById<TimePickerView>(R.id.tpv)?.apply {
                        if (isOn) {
                            setTimeFor24(onHour, onMinute, -1)
                        } else {
                            setTimeFor24(offHour, offMinute, -1)
                        }
                    }
                }
            })
            .setCancelButton(R.string.cancel)
    }

    /**
     * Preselects the dialog with the row's stored indices, or with none if that array was never
     * filled.
     */
    private fun showBottomWeek(isOn: Boolean) {
        val selectMenuIndexArray: IntArray?
        if (isOn) {
            selectMenuIndexArray = selectMenuOnIndexArray
        } else {
            selectMenuIndexArray = selectMenuOffIndexArray
        }
        DialogUtils.showCustomWeek(weeks, selectMenuIndexArray ?: IntArray(0)) {
            // Rebuilds the row text from the chosen indices, skipping any index beyond the
            // short-name array; the text starts with a space, e.g. indices [0,2] give " " + name0
            // + " " + name2. When both timers exist, handleWeek's save repaints through showWeek,
            // which replaces this text.
            if (isOn) {
                multiSelectMenuOnWeeks = ""
                for (selectedIndex in it) {
                    if (selectedIndex < timingSelectedShorteningNameArray.size)
                        multiSelectMenuOnWeeks += " " + timingSelectedShorteningNameArray[selectedIndex]
                }
                selectMenuOnIndexArray = it
            } else {
                multiSelectMenuOffWeeks = ""
                for (selectedIndex in it) {
                    if (selectedIndex < timingSelectedShorteningNameArray.size)
                        multiSelectMenuOffWeeks += " " + timingSelectedShorteningNameArray[selectedIndex]
                }
                selectMenuOffIndexArray = it
            }
            handleWeek(isOn)
        }
    }

    /**
     * Copies the picker fields into the chosen timer and saves it. If that timer is null, only the
     * label has changed.
     */
    private fun handleTime(isOn: Boolean) {
        var timer: LEDTiming? = null
        val hour: Int
        val minute: Int
        if (isOn) {
            timer = onTimer
            hour = onHour
            minute = onMinute
        } else {
            timer = offTimer
            hour = offHour
            minute = offMinute
        }
        if (timer != null) {
            timer.apply {
                this.hour = hour
                this.minute = minute
                this.repeatSeted = true
            }
            applyTimer()
        }
    }

    /**
     * Maps the index array onto the seven day flags, index 0 to isWeekOn_1 through index 6 to
     * isWeekOn_7. A null or empty array clears all seven, and indices above 6 are ignored.
     */
    internal fun handleWeek(isOn: Boolean) {
        val timer: LEDTiming?
        if (isOn) {
            timer = onTimer
        } else {
            timer = offTimer
        }
        val selectMenuIndexArray = if (isOn) {
            selectMenuOnIndexArray
        } else {
            selectMenuOffIndexArray
        }
        if (timer != null) {
            timer.apply {
                isWeekOn_1 = selectMenuIndexArray?.contains(0) == true
                isWeekOn_2 = selectMenuIndexArray?.contains(1) == true
                isWeekOn_3 = selectMenuIndexArray?.contains(2) == true
                isWeekOn_4 = selectMenuIndexArray?.contains(3) == true
                isWeekOn_5 = selectMenuIndexArray?.contains(4) == true
                isWeekOn_6 = selectMenuIndexArray?.contains(5) == true
                isWeekOn_7 = selectMenuIndexArray?.contains(6) == true
                repeatSeted = true
            }
            applyTimer()
            if (selectMenuIndexArray == null || selectMenuIndexArray.isEmpty()) weekSingleText(isOn, false)
        }
    }

    /**
     * currentTimer returns the pair as (on, off); checkSingle may then disable and persist expired
     * one-shots before the UI reads them.
     */
    private fun update() {
        val (onT, offT) = currentTimer()
        onTimer = onT
        offTimer = offT
        checkSingle()
    }

    private fun updateUI() {
        val onT = onTimer
        if (onT != null) {
            setOnHour(onT.hour)
            setOnMinute(onT.minute)
            // If this call fired the listeners set in listener(), each repaint would run
            // applyTimer, which resends the timers and repaints again.
            binding.sbL.setCheckedNoEvent(onT.isEnabled)
            // A disabled timer dims its time and day rows to half opacity; their click listeners
            // stay in place.
            if (onT.isEnabled) {
                binding.rlOnTime.alpha = 1f
                binding.rlOnWeek.alpha = 1f
            } else {
                binding.rlOnTime.alpha = 0.5f
                binding.rlOnWeek.alpha = 0.5f
            }
            showWeek(onT)
        }

        val offT = offTimer
        if (offT != null) {
            setOffHour(offT.hour)
            setOffMinute(offT.minute)
            binding.sbN.setCheckedNoEvent(offT.isEnabled)
            if (offT.isEnabled) {
                binding.rlOffTime.alpha = 1f
                binding.rlOffWeek.alpha = 1f
            } else {
                binding.rlOffTime.alpha = 0.5f
                binding.rlOffWeek.alpha = 0.5f
            }
            showWeek(offT)
        }
    }

    /**
     * Derives the day text and index array from the seven flags, in day order. The every-day label
     * replaces the list when LPBleHelper.determineWhetherDaily returns true, and no flags at all
     * give the single-shot label. The result goes to the on row for type 1 or the off row for type
     * 2; any other type changes nothing.
     */
    private fun showWeek(ledTiming: LEDTiming) {
        val selectIndex: ArrayList<Int> = ArrayList()
        var weekStr = ""
        if (ledTiming.isWeekOn_1) {
            weekStr = weekStr.addLast(" ").addLast(timingSelectedShorteningNameArray[0])
            selectIndex.add(0)
        }
        if (ledTiming.isWeekOn_2) {
            weekStr = weekStr.addLast(" ").addLast(timingSelectedShorteningNameArray[1])
            selectIndex.add(1)
        }
        if (ledTiming.isWeekOn_3) {
            weekStr = weekStr.addLast(" ").addLast(timingSelectedShorteningNameArray[2])
            selectIndex.add(2)
        }
        if (ledTiming.isWeekOn_4) {
            weekStr = weekStr.addLast(" ").addLast(timingSelectedShorteningNameArray[3])
            selectIndex.add(3)
        }
        if (ledTiming.isWeekOn_5) {
            weekStr = weekStr.addLast(" ").addLast(timingSelectedShorteningNameArray[4])
            selectIndex.add(4)
        }
        if (ledTiming.isWeekOn_6) {
            weekStr = weekStr.addLast(" ").addLast(timingSelectedShorteningNameArray[5])
            selectIndex.add(5)
        }
        if (ledTiming.isWeekOn_7) {
            weekStr = weekStr.addLast(" ").addLast(timingSelectedShorteningNameArray[6])
            selectIndex.add(6)
        }
        if (LPBleHelper.determineWhetherDaily(ledTiming)) {
            weekStr = string(R.string.common_timing_every_day)
        }
        if (weekStr.isEmpty()) weekStr = string(R.string.common_timing_single)
        when (ledTiming.type) {
            1 -> {
                multiSelectMenuOnWeeks = weekStr
                selectMenuOnIndexArray = selectIndex.toIntArray()
            }

            2 -> {
                multiSelectMenuOffWeeks = weekStr
                selectMenuOffIndexArray = selectIndex.toIntArray()
            }
        }
    }

    /**
     * Skips the check when no device group is selected. Otherwise it saves the pair only if
     * checkSingle(onT, offT) actually disabled one of them.
     */
    private fun checkSingle() {
        val group = curELKDeviceGroup
        if (group == null) {
            return
        }
        val onT = onTimer
        val offT = offTimer
        if (onT != null && offT != null) {
            if (checkSingle(onT, offT)) {
                updateCurrentTimer(onT, offT)
            }
        }
    }

    /**
     * A timer counts as expired when it is enabled, single-shot, and timeStamp() has reached the
     * timeInterval that updateTimeInterval stored as its next fire moment. Both timers are
     * checked, so one call can disable both; true means at least one changed.
     */
    private fun checkSingle(onT: LEDTiming, offT: LEDTiming): Boolean {
        val time = timeStamp()
        var is_on = false
        if (onT.isEnabled && onT.isSingle && time >= onT.timeInterval) {
            onT.isEnabled = false
            is_on = true
        }
        var is_off = false
        if (offT.isEnabled && offT.isSingle && time >= offT.timeInterval) {
            offT.isEnabled = false
            is_off = true
        }
        return is_off || is_on
    }

    /**
     * The steps run in this order: fire times are recomputed before saving, so the stored pair
     * carries them. The bulb then gets the pair read back from currentCDTimer, not the local
     * objects. updateUI repaints last. If currentCDTimer lacks either timer, nothing is sent.
     */
    private fun applyTimer() {
        //1.设置时间间隔
        updateTimeInterval()
        // Without a lamp there are no timers: nothing is saved or sent.
        updateCurrentTimer(onTimer ?: return, offTimer ?: return)
        //2.发送设备
        val (cdOnTimer, cdOffTimer) = currentCDTimer()
        if (cdOnTimer != null && cdOffTimer != null) {
            BulbSendCmdUtils.setTimingArray(mutableListOf(cdOnTimer, cdOffTimer))
        }
        //3.更新UI
        updateUI()
    }

    /**
     * 开灯关灯定时的时间间隔
     */
    private fun updateTimeInterval() {
        val onT = onTimer ?: return
        val offT = offTimer ?: return
        // Works in minutes since midnight. A target at or before the current minute wraps to the
        // next day: at 22:30 (1350) with an on time of 07:00 (420), the gap is 1440 - 1350 + 420 =
        // 510 minutes, and equal times give 1440, a full day ahead.
        val calendar = Calendar.getInstance()
        val nowHour = calendar.get(Calendar.HOUR_OF_DAY)
        val nowMinute = calendar.get(Calendar.MINUTE)
        val nowTime = nowHour * 60 + nowMinute
        val onTime = onT.hour * 60 + onT.minute
        //now >= on_or_off ? (1440-now+on_or_off)*60+cur : (on_or_off-now)*60+cur
        var timeInterval: Int = if (nowTime >= onTime) {
            //跨天
            1440 - nowTime + onTime
        } else {
            onTime - nowTime
        }
        val currentTime = timeStamp()
        // Truncates the timestamp to a multiple of 60, so both fire moments land on a whole
        // minute. Each target is this base plus its gap times 60; a 510-minute gap adds 30600.
        val current = (currentTime / 60) * 60
        onT.timeInterval = current + timeInterval * 60
        // The off timer uses the same calculation with the same nowTime and current, so both
        // timers share one reference instant: from 08:15 (495) to 18:00 (1080) the gap is 585
        // minutes.
        val offTime = offT.hour * 60 + offT.minute
        timeInterval = if (nowTime >= offTime) {
            //跨天
            1440 - nowTime + offTime
        } else {
            offTime - nowTime
        }
        offT.timeInterval = current + timeInterval * 60
    }

    /**
     * Unregisters before super, so after the view is torn down the broadcast no longer triggers
     * refreshData, which writes to binding views.
     */
    override fun onDestroyView() {
        unRegisterGetDeviceTimerMessage()
        super.onDestroyView()
    }
}
