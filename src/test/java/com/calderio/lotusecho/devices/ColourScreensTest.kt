/*
 * Opens a lamp by address, name and screen class and checks the commands its tabs advertise. It
 * covers an ELK-BLEDOM colour lamp's palette, mic, mode wheel, scene and timers, and that lamp's
 * palette after the screen is recreated. It also covers a MELK-OD10 symphony lamp's mic, flow mode
 * and scene.
 */
package com.calderio.lotusecho.devices

import android.view.ViewGroup
import android.widget.TextView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ui.ColorfulActivity
import com.calderio.lotusecho.ui.SymphonyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColourScreensTest {

    @Test
    fun theColourLampsTabsSendPaletteMicModeSceneAndTimers() {
        val screen = Lamp.openLamp("37:00:00:00:00:01", "ELK-BLEDOM", ColorfulActivity::class.java).get()
        val root = screen.window.decorView

        Lamp.tap(Lamp.items(screen.findViewById(R.id.rv_color_block))[1].findViewById(R.id.sdl_block))
        assertEquals(listOf(0x05, 3, 0xFF, 0x80, 0, 16), Lamp.advertisedCommand())

        Lamp.tap(screen.findViewById(R.id.ll_rhythm))
        listOf("Music", "Phone mic").forEach { Lamp.text(root, it) }
        Lamp.tapText(root, "Lamp mic")
        Lamp.waitTimer(300)
        Lamp.tapText(root, "Disco")
        // Disco carries 0x83 here as on the bulb screen, with 0x04 as its third byte after "Lamp
        // mic" was chosen.
        assertEquals(listOf(0x03, 0x83, 0x04), Lamp.advertisedCommand())

        Lamp.waitTimer(100)
        Lamp.tap(screen.findViewById(R.id.ll_mode))
        // One step of the mode wheel gives mode 0x81.
        Lamp.turnWheel(screen.findViewById(R.id.psv), 1)
        assertEquals(listOf(0x03, 0x81, 0x03), Lamp.advertisedCommand())

        Lamp.tap(screen.findViewById(R.id.ll_scene))
        Lamp.tapText(root, "Party")
        assertEquals(listOf(0x03, 0x95, 0x03), Lamp.advertisedCommand())

        Lamp.waitTimer(100)
        Lamp.tap(screen.findViewById(R.id.ll_timing))
        Lamp.tap(screen.findViewById(R.id.sb_l))
        Lamp.waitFor { Lamp.advertisedCommands().any { it[0] == 0x83 } }
        // Among the 0x83 and 0x82 commands the first is 0x83, so the 0x83 command goes out before
        // either timer.
        assertEquals(0x83, Lamp.advertisedCommands().first { it[0] == 0x83 || it[0] == 0x82 }[0])
        // then the on timer (00:00, enabled) and the off timer, a second apart
        val timers = listOf(listOf(0x82, 0, 0, 0, 0, 0x80), listOf(0x82, 0, 0, 0, 1, 0))
        Lamp.waitFor { timers[1] in Lamp.advertisedCommands() }
        assertEquals(timers, Lamp.advertisedCommands().filter { it[0] == 0x82 }.distinct())
    }

    @Test
    fun theColourLampsPaletteOpensAgainOnItsSavedColour() {
        val screen = Lamp.openLamp("37:00:00:00:00:03", "ELK-BLEDOM", ColorfulActivity::class.java)
        Lamp.tap(Lamp.items(screen.get().findViewById(R.id.rv_color_block))[1].findViewById(R.id.sdl_block))
        screen.recreate()
        // recreate() builds a new activity, so the 255, 128 and 0 shown must come from the colour
        // saved by the earlier tap.
        assertEquals(listOf("255", "128", "0"), listOf(R.id.tv_r_num, R.id.tv_g_num, R.id.tv_b_num).map { screen.get().findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun theSymphonyLampsTabsSendItsMicModeAndScene() {
        val screen = Lamp.openLamp("37:00:00:00:00:02", "MELK-OD10", SymphonyActivity::class.java).get()
        val root = screen.window.decorView

        Lamp.tap(screen.findViewById(R.id.ll_rhythm))
        Lamp.tapText(root, "Lamp mic")
        Lamp.waitTimer(300)
        Lamp.tapText(root, "Rhythm 1")
        assertEquals(listOf(0x03, 0x81, 0x04), Lamp.advertisedCommand())

        Lamp.waitTimer(100)
        Lamp.tap(screen.findViewById(R.id.ll_mode))
        Lamp.tapText(root, "Flow")
        Lamp.waitTimer(300)
        // The wheel is the first child of the pager's current page, read after the 300 ms wait
        // that follows tapping "Flow".
        Lamp.turnWheel((Lamp.page(screen.findViewById(R.id.vp_fragment)) as ViewGroup).getChildAt(0), 1)
        assertEquals(listOf(0x03, 0x20, 0x06), Lamp.advertisedCommand())

        Lamp.tap(screen.findViewById(R.id.ll_scene))
        Lamp.tapText(root, "Party")
        // The symphony scene goes out as command 0x31, not the 0x03 the colour lamp sends for
        // Party.
        assertEquals(listOf(0x31, 0x06, 0x07), Lamp.advertisedCommand())
    }
}
