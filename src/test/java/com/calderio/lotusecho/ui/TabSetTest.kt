/*
 * Checks, for three lamp types, the screen's title and which views the starting page and the
 * rhythm, mode, scene and timing pages show. Each test starts the screen at one row, asserts the
 * title and the first page, then taps the rhythm, mode, scene and timing entries in turn. After
 * each tap it asserts which views are shown and how many items a list holds. The two helpers read
 * a tab strip's titles and a list's item count.
 */
package com.calderio.lotusecho.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What each lamp type's five tabs show. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Lamp.PHONE)
class TabSetTest {

    /**
     * Takes the strip's first child as the row of tabs and reads each tab's tv_tab_title text in
     * order; a first child that is not a ViewGroup fails the cast.
     */
    private fun Lamp.Start.titles(list: Int) = (shown<ViewGroup>(list).getChildAt(0) as ViewGroup).let { row ->
        (0 until row.childCount).map { row.getChildAt(it).findViewById<TextView>(R.id.tv_tab_title).text.toString() }
    }

    /**
     * The !! makes a list with no adapter fail the test with an exception instead of reporting
     * zero items.
     */
    private fun Lamp.Start.count(list: Int) = shown<RecyclerView>(list).adapter!!.itemCount

    @Test
    fun theThreeChannelLamp() {
        val start = Lamp.Start(row = 0)
        assertEquals("RGB light", start.shown<TextView>(R.id.tvTitle).text.toString())
        assertTrue(start.shows(R.id.rrp_colorful))
        // Unlike row 1, this lamp's first page shows neither the tab strip nor the switch icon.
        assertFalse(start.shows(R.id.stl_tab) || start.shows(R.id.iv_switch))
        start.tap(R.id.ll_rhythm)
        // This lamp offers the classic and disco rhythms but not the energy one, which only the
        // symphony lamp's page shows.
        assertTrue(start.shows(R.id.rb_classic) && start.shows(R.id.rb_disco) && !start.shows(R.id.rb_energy_one))
        start.tap(R.id.ll_mode)
        assertTrue(start.shows(R.id.psv) && !start.shows(R.id.stl_tab))
        start.tap(R.id.ll_scene)
        assertEquals(4, start.count(R.id.rv_colorful))
        // The missing rv_way2 list is what tells this scene page from the five-channel lamp's,
        // where rv_way2 also holds 4 items.
        assertFalse(start.shows(R.id.rv_way2))
        start.tap(R.id.ll_timing)
        assertTrue(start.shows(R.id.sb_l) && start.shows(R.id.sb_n))
    }

    @Test
    fun theFiveChannelLamp() {
        val start = Lamp.Start(row = 1)
        assertEquals("RGBCW light", start.shown<TextView>(R.id.tvTitle).text.toString())
        // The five-channel lamp's first page has a tab strip with exactly these four titles, in
        // this order.
        assertEquals(listOf("Colour", "Cold and warm", "Warm light", "Cold light"), start.titles(R.id.stl_tab))
        assertTrue(start.shows(R.id.rrp_colorful) && start.shows(R.id.iv_switch))
        start.tap(R.id.ll_rhythm)
        assertTrue(start.shows(R.id.rb_classic))
        start.tap(R.id.ll_mode)
        assertTrue(start.shows(R.id.psv) && !start.shows(R.id.stl_tab))
        start.tap(R.id.ll_scene)
        assertEquals(4, start.count(R.id.rv_colorful))
        assertEquals(4, start.count(R.id.rv_way2))
        start.tap(R.id.ll_timing)
        assertTrue(start.shows(R.id.sb_l))
    }

    @Test
    fun theSymphonyLamp() {
        val start = Lamp.Start(row = 2)
        assertEquals("Symphony light", start.shown<TextView>(R.id.tvTitle).text.toString())
        assertTrue(start.shows(R.id.rrp_colorful))
        assertFalse(start.shows(R.id.stl_tab) || start.shows(R.id.iv_switch))
        start.tap(R.id.ll_rhythm)
        assertTrue(start.shows(R.id.rb_energy_one) && start.shows(R.id.rb_scroll_two) && !start.shows(R.id.rb_classic))
        start.tap(R.id.ll_mode)
        // Here the mode page is a strip of 8 tabs, while the other two lamps show psv there and no
        // strip.
        assertEquals(8, start.titles(R.id.stl_tab).size)
        start.tap(R.id.ll_scene)
        // The symphony lamp lists 28 scenes in rv_scene instead of the 4 in rv_colorful.
        assertEquals(28, start.count(R.id.rv_scene))
        start.tap(R.id.ll_timing)
        assertTrue(start.shows(R.id.sb_l))
    }
}
