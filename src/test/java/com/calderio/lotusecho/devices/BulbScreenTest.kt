/*
 * Opens a bound bulb from the home list and taps through its palette, rhythm, scene and timing
 * tabs, checking the command each tap advertises. It then leaves on the scene tab and reopens the
 * bulb, expecting that tab still selected with "Casual" shown. Waits of 100 ms or more sit between
 * commands, since AdvertisedCommandTest shows a colour sent straight after another being dropped.
 */
package com.calderio.lotusecho.devices

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ui.BulbActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BulbScreenTest {

    @Test
    fun theBulbsTabsSendPaletteRhythmScenesAndTimersAndItsLastTabIsRemembered() {
        val (home, services) = Lamp.openHome()
        Lamp.boundBulb(services.bluetooth.get(), "Porch", byteArrayOf(0x38, 1, 1, 1), byteArrayOf(1, 1, 1, 0x38))
        val list = home.get().findViewById<RecyclerView>(R.id.rv_home)
        Lamp.tap(Lamp.row(list, "Porch").findViewById(R.id.ll_common))
        var bulb = Lamp.follow(home, BulbActivity::class.java)
        val screen = bulb.get()
        val root = screen.window.decorView

        Lamp.waitTimer(100)
        Lamp.tap(Lamp.items(screen.findViewById(R.id.rv_color_block))[1].findViewById(R.id.sdl_block))
        // Palette entry 1 sends parameter 3, then red 0xFF, green 0x80 and blue 0, then 16.
        assertEquals(listOf(0x05, 3, 0xFF, 0x80, 0, 16), Lamp.advertisedCommand())

        Lamp.waitTimer(100)
        Lamp.tap(screen.findViewById(R.id.ll_rhythm))
        Lamp.waitTimer(100)
        Lamp.layout(root)
        for (mode in listOf(R.id.rb_classic, R.id.rb_soft, R.id.rb_dynamic, R.id.rb_disco)) assertTrue(screen.findViewById<View>(mode).width > 0)
        Lamp.tapText(root, "Disco")
        assertEquals(listOf(0x03, 0x83, 0x05), Lamp.advertisedCommand())
        Lamp.tapText(root, "Phone mic")
        Lamp.waitTimer(300)
        Lamp.tapText(root, "Soft")
        // After "Phone mic" the third byte stays 0x05 and only the second changes, from 0x83 for
        // Disco to 0x81 for Soft.
        assertEquals(listOf(0x03, 0x81, 0x05), Lamp.advertisedCommand())

        Lamp.waitTimer(100)
        Lamp.tap(screen.findViewById(R.id.ll_scene))
        Lamp.waitTimer(100)
        Lamp.tapText(root, "Casual")
        assertEquals(listOf(0x03, 0x8F, 0x03), Lamp.advertisedCommand())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rv_way2).visibility)

        Lamp.waitTimer(100)
        Lamp.tap(screen.findViewById(R.id.ll_timing))
        Lamp.tap(screen.findViewById(R.id.sb_n))
        val timers = listOf(listOf(0x82, 0, 0, 0, 0, 0), listOf(0x82, 0, 0, 0, 1, 0x80))
        Lamp.waitFor { timers[1] in Lamp.advertisedCommands() }
        // distinct() collapses repeats, so each timer command may recur, but no other 0x82 command
        // may appear and the first must come before the second.
        assertEquals(timers, Lamp.advertisedCommands().filter { it[0] == 0x82 }.distinct())

        Lamp.tap(screen.findViewById(R.id.ll_scene))
        Lamp.back(bulb, home)
        Lamp.tap(Lamp.row(list, "Porch").findViewById(R.id.ll_common))
        bulb = Lamp.follow(home, BulbActivity::class.java)
        assertTrue(bulb.get().findViewById<View>(R.id.iv_scene).isSelected)
        Lamp.text(bulb.get().window.decorView, "Casual")
    }
}
