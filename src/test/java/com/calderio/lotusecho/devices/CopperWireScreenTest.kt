/*
 * Opens an ELK-TA10 copper-wire lamp and checks its effect and mic commands in the frames written
 * to it over GATT. written() reads bytes 2 to 4 of the last such frame. The timer is checked among
 * the advertised commands instead.
 */
package com.calderio.lotusecho.devices

import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ui.CopperWireActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CopperWireScreenTest {

    private val lamp = "39:00:00:00:00:01"

    /** The command and its first two parameters of the lamp's last GATT frame. */
    private fun written() = Lamp.writes(lamp).last().copyOfRange(2, 5).map { it.toInt() and 0xFF }

    @Test
    fun theCopperWireTabsSendEffectsMicModesAndTimers() {
        val screen = Lamp.openLamp(lamp, "ELK-TA10", CopperWireActivity::class.java).get()
        val root = screen.window.decorView

        Lamp.tap(Lamp.items(screen.findViewById(R.id.rv_copper_wire))[1].findViewById(R.id.rl_item))
        // Item 1 of the effect list gives effect 0x02, and item 2 of the Hot page gives 0x2A, both
        // followed by 0x0B.
        assertEquals(listOf(0x23, 0x02, 0x0B), written())

        Lamp.tap(screen.findViewById(R.id.ll_rhythm))
        Lamp.waitTimer(200)
        Lamp.tapText(root, "Soft")
        assertEquals(listOf(0x03, 0x81, 0x04), written())

        Lamp.tap(screen.findViewById(R.id.ll_mode))
        Lamp.tapText(root, "Hot")
        Lamp.waitTimer(300)
        val hot = Lamp.page(screen.findViewById(R.id.vp_fragment)) as RecyclerView
        Lamp.tap(Lamp.items(hot)[2].findViewById(R.id.rl_item))
        assertEquals(listOf(0x23, 0x2A, 0x0B), written())

        Lamp.tap(screen.findViewById(R.id.ll_timing))
        Lamp.tap(screen.findViewById(R.id.sb_l))
        Lamp.waitFor { listOf(0x82, 0, 0, 0, 0, 0x80) in Lamp.advertisedCommands() }
        // Only the first 0x82 command is checked, the one with 0x80 in its last byte.
        assertEquals(listOf(0x82, 0, 0, 0, 0, 0x80), Lamp.advertisedCommands().first { it[0] == 0x82 })
        Lamp.waitTimer(1000)
    }
}
