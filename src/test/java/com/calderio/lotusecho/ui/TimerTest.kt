/*
 * Drives the timing page. The first test sets the on-timer's time with the wheel picker and its
 * weekdays with the week list. It checks each value both on screen and in the single type 1
 * ELKTiming row. Then it turns the switch on and checks the order of the frames sent. The second
 * test taps the switch with no lamp chosen and expects nothing sent and no timing row stored.
 */
package com.calderio.lotusecho.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import com.calderio.lotusecho.database.ELKTiming
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Lamp.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TimerTest {

    /**
     * The on-timer is the one ELKTiming row of type 1; single() fails the test when there is none
     * or more than one.
     */
    private fun onTimer() = LitePal.where("type = ?", "1").find(ELKTiming::class.java).single()

    @Test
    fun onTimeWeekdaysAndSwitchAreSavedAndSentClockFirstThenOneTimerPerSecond() {
        val start = Lamp.Start(row = 0)
        start.tap(R.id.ll_timing)

        start.tap(R.id.rl_on_time)
        val wheels = start.shown<ViewGroup>(R.id.tpv)
        // A touch at 85% of the height of each of the first two wheels, with 400 ms of frames to
        // settle, is expected to give hour 1 and minute 1, as asserted below.
        for (wheel in listOf(wheels.getChildAt(0), wheels.getChildAt(1))) {
            Lamp.touch(wheel, wheel.width / 2f, wheel.height * 0.85f)
            Lamp.frames(start.activity, 400)
        }
        Lamp.tapMenu(start.activity, start.activity.getString(R.string.define))
        assertEquals("01:01", start.shown<TextView>(R.id.tv_on_time).text.toString())
        assertEquals(1, onTimer().hour)
        assertEquals(1, onTimer().minute)

        start.tap(R.id.rl_on_week)
        val days = start.shown<RecyclerView>(R.id.rv_week)
        Lamp.layout(days)
        // After layout, every weekday name must fit on its first line with no ellipsis.
        for (i in 0 until days.childCount) assertEquals(0, days.getChildAt(i).findViewById<TextView>(R.id.tv_name).layout.getEllipsisCount(0))
        // Children 1 and 3 are the days shown as " Mon Wed" and stored as isWeekOn_2 and
        // isWeekOn_4; each click gets 300 ms before the next.
        for (day in intArrayOf(1, 3)) {
            days.getChildAt(day).findViewById<View>(R.id.rl_check).performClick()
            Lamp.waitTimer(300)
        }
        start.tap(R.id.tv_save)
        assertEquals(" Mon Wed", start.shown<TextView>(R.id.tv_on_week).text.toString())
        assertTrue(onTimer().isWeekOn_2 && onTimer().isWeekOn_4)

        Lamp.waitTimer(2500)
        start.tap(R.id.sb_l)
        assertTrue(onTimer().isEnable)
        // The first frame after the switch starts with 0x83, and the two 0x82 frames follow later,
        // so each is awaited with waitFor before it is compared.
        assertEquals(0x83.toByte(), Lamp.sent()!![0])
        Lamp.waitFor { Lamp.sent().contentEquals(byteArrayOf(0x82.toByte(), 1, 1, 0, 0, 0x8A.toByte())) }
        assertArrayEquals(byteArrayOf(0x82.toByte(), 1, 1, 0, 0, 0x8A.toByte()), Lamp.sent())
        Lamp.waitFor { Lamp.sent().contentEquals(byteArrayOf(0x82.toByte(), 0, 0, 0, 1, 0)) }
        assertArrayEquals(byteArrayOf(0x82.toByte(), 0, 0, 0, 1, 0), Lamp.sent())
    }

    @Test
    fun aTimerSwitchWithNoLampChosenYetDoesNotCrash() {
        // row = null starts with no lamp chosen; the switch tap must then send no frame and store
        // no ELKTiming row.
        val start = Lamp.Start(row = null)
        start.tap(R.id.ll_timing)
        start.tap(R.id.sb_l)
        Lamp.waitTimer(600)
        assertNull(Lamp.sent())
        assertEquals(0, LitePal.findAll(ELKTiming::class.java).size)
    }
}
