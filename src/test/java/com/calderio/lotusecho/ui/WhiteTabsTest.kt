/*
 * Checks the five-channel lamp's three white pages: cold and warm, warm light, and cold light.
 * Each page is chosen by its tab title, then the test checks that the other tab titles and the
 * brightness label are readable. Next it taps a preset, and on the mix page touches the warm ring.
 * Each step is checked against the last frame sent. The shared helper then checks the brightness
 * bar and the switch on that page's channel byte.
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
class WhiteTabsTest {

    /**
     * 0xFF as a signed byte, -1, so it compares equal with that byte in a sent frame.
     */
    private val ff = 0xFF.toByte()

    /**
     * Clicks the one tab whose title equals the text; single() fails on no match or two matches.
     * The looper is idled so the page is shown before the checks run.
     */
    private fun Lamp.Start.page(title: String) {
        val tabs = shown<ViewGroup>(R.id.stl_tab).getChildAt(0) as ViewGroup
        (0 until tabs.childCount).map { tabs.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_tab_title).text == title }.performClick()
        Lamp.idle()
        // the other tabs' titles read on the strip, the brightness label on its card
        for (tab in (0 until tabs.childCount).map { tabs.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.tv_tab_title).text != title })
            assertTrue(Lamp.reads(tab.findViewById(R.id.tv_tab_title), tab, tab.width / 2, tab.height / 6))
        val label = shown<TextView>(R.id.tv_name)
        // The label's grandparent is taken as its card; the check point is centred across the
        // card, 4 px from its top.
        val card = label.parent.parent as View
        assertTrue(Lamp.reads(label, card, card.width / 2, 4))
    }

    /** The bar shows the labelled 100; brightness at about a fifth of the bar, then the page's switch off: both on the page's channel. */
    private fun Lamp.Start.brightnessAndSwitch(channel: Byte) {
        // Every page is expected to open at full brightness: the label's number and the bar's
        // progress both read 100.
        assertEquals(listOf(100, 100), listOf(Lamp.number(shown(R.id.tv_name)), shown<ColorSeekBar>(R.id.csb).progress))
        Lamp.waitTimer(300)
        Lamp.slide(shown(R.id.csb), 0.2f)
        val level = Lamp.number(shown(R.id.tv_name))
        // Sliding to 0.2 of the bar only has to land in 15..25, but the frame must then carry
        // exactly the level the label shows.
        assertTrue(level in 15..25)
        assertArrayEquals(byteArrayOf(0x01, level.toByte(), channel, ff, 3, 1), Lamp.sent())
        Lamp.waitTimer(300)
        tap(R.id.iv_switch)
        // The switch-off frame starts with 0x04 and carries 0 in the positions where the
        // brightness frame had the level and 0xFF.
        assertArrayEquals(byteArrayOf(0x04, 0, channel, 0, 3, 1), Lamp.sent())
        Lamp.waitTimer(300)
    }

    @Test
    fun coldWarmMixWarmAndColdPagesSendTheirLevelBrightnessAndSwitch() {
        val start = Lamp.Start(row = 1)
        start.page("Cold and warm")
        start.tap(R.id.sdl_twenty_five_percent)
        // Example: the 25% preset on the mix page sends 75 then 25, and the top number shows 75.
        assertArrayEquals(byteArrayOf(0x05, 2, 75, 25, 3, 1), Lamp.sent())
        assertEquals("75", start.shown<TextView>(R.id.tv_top_num).text)
        Lamp.waitTimer(300)
        val ring = start.shown<View>(R.id.rrp_warm)
        // Touching 60 px in from the ring's right edge, at mid height, is expected to send 0 and
        // 100 in the same two positions.
        Lamp.touch(ring, ring.width - 60f, ring.height / 2f)
        assertArrayEquals(byteArrayOf(0x05, 2, 0, 100, 3, 1), Lamp.sent())
        start.brightnessAndSwitch(5)

        start.page("Warm light")
        start.tap(R.id.sdl_seventy_five_percent)
        assertArrayEquals(byteArrayOf(0x05, 4, 75, ff, 3, 1), Lamp.sent())
        start.brightnessAndSwitch(3)

        start.page("Cold light")
        start.tap(R.id.sdl_fifty_percent)
        assertArrayEquals(byteArrayOf(0x05, 1, 50, ff, 3, 1), Lamp.sent())
        assertEquals("50", start.shown<TextView>(R.id.tv_num).text)
        start.brightnessAndSwitch(2)
    }
}
