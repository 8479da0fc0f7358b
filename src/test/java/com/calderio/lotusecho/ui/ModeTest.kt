/*
 * Exercises the mode screen opened from the start screen for the lamps in list rows 0 and 2. Each
 * test picks a mode by tapping one row below the wheel's centre through nextOnWheel and moves bars
 * with Lamp.slide. It then compares the number the bar's label shows with the byte carried in the
 * last frame. Lamp.waitTimer calls separate successive actions, so each frame read belongs to the
 * action just made.
 */
package com.calderio.lotusecho.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import com.rtugeek.android.colorseekbar.ColorSeekBar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Lamp.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ModeTest {

    /** Taps the row under the middle one of the wheel (it shows five rows) and lets it settle. */
    private fun nextOnWheel(wheel: View) {
        // Five rows showing makes each row height/5 tall, so a touch at the centre plus height/5
        // lands in the middle of the row below; for example, a 500 px wheel is touched at y = 250
        // + 100 = 350.
        Lamp.touch(wheel, wheel.width / 2f, wheel.height / 2f + wheel.height / 5f)
        Lamp.waitTimer(400)
    }

    @Test
    fun aModeFromTheWheelItsSpeedAndBrightnessAreSent() {
        val start = Lamp.Start(row = 0)
        start.tap(R.id.ll_mode)
        nextOnWheel(start.shown(R.id.psv))
        assertArrayEquals(byteArrayOf(0x03, 0x81.toByte(), 3), Lamp.sent())

        // A range of 25 to 35 is asserted for a 0.3 slide instead of exactly 30, leaving room for
        // where on the bar the slide lands.
        Lamp.slide(start.shown(R.id.cs_speed), 0.3f)
        val speed = Lamp.number(start.shown(R.id.tv_speed))
        assertTrue(speed in 25..35)
        // The speed frame carries the label's number as its second byte, so the shown value and
        // the sent value must agree.
        assertArrayEquals(byteArrayOf(0x02, speed.toByte()), Lamp.sent())
        Lamp.waitTimer(300)
        Lamp.slide(start.shown(R.id.cs_brightness), 0.6f)
        val brightness = Lamp.number(start.shown(R.id.tv_brightness))
        assertTrue(brightness in 55..65)
        // The brightness frame is six bytes, with the label's number second and the other bytes
        // fixed as shown.
        assertArrayEquals(byteArrayOf(0x01, brightness.toByte(), 0, 0xFF.toByte(), 3, 1), Lamp.sent())
    }

    @Test
    fun theSymphonyLampPicksItsModeFromEightGroups() {
        val start = Lamp.Start(row = 2)
        start.tap(R.id.ll_mode)
        for ((bar, label) in listOf(R.id.cs_speed to R.id.tv_speed, R.id.cs_brightness to R.id.tv_brightness))
            // On the symphony lamp both bars start at 100, and each label must equal its bar's
            // progress.
            assertEquals(listOf(100, 100), listOf(Lamp.number(start.shown(label)), start.shown<ColorSeekBar>(bar).progress))
        // The tab strip's first child holds one view per group, so its child count gives the eight
        // groups.
        val groups = start.shown<ViewGroup>(R.id.stl_tab).getChildAt(0) as ViewGroup
        assertEquals(8, groups.childCount)
        // the speed and brightness labels read on their cards, an unselected group's title on the strip
        for (label in listOf(start.shown<TextView>(R.id.tv_speed), start.shown<TextView>(R.id.tv_brightness)))
            // Lamp.reads is asked about a point 4 px below the top edge, centred across each
            // label's parent card.
            assertTrue(Lamp.reads(label, label.parent as View, (label.parent as View).width / 2, 4))
        val group = groups.getChildAt(1)
        assertTrue(Lamp.reads(group.findViewById(R.id.tv_tab_title), group, group.width / 2, group.height / 6))
        Lamp.tap(groups.getChildAt(3))
        Lamp.waitTimer(400)
        // After switching to group 3, the wheel is looked up on the page Lamp.page returns from
        // the view pager rather than by id on the activity.
        nextOnWheel(Lamp.page(start.shown(R.id.vp_fragment)).findViewById(R.id.psv))
        assertArrayEquals(byteArrayOf(0x03, 26, 6), Lamp.sent())
        Lamp.slide(start.shown(R.id.cs_speed), 0.7f)
        assertArrayEquals(byteArrayOf(0x02, Lamp.number(start.shown(R.id.tv_speed)).toByte()), Lamp.sent())
    }
}
