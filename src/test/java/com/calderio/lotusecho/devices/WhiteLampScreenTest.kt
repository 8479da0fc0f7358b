/*
 * Opens the white lamp control screen for lamps with different names and checks the frame each tap
 * writes to that lamp, reading four of its bytes through written.
 */
package com.calderio.lotusecho.devices

import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ui.CommonWayColorActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WhiteLampScreenTest {

    /** The command and the first three parameters of the lamp's last GATT frame. */
    private fun written(lamp: String) = Lamp.writes(lamp).last().copyOfRange(2, 6).map { it.toInt() and 0xFF }

    private fun open(lamp: String, name: String) = Lamp.openLamp(lamp, name, CommonWayColorActivity::class.java).get()

    @Test
    fun aTwoWayLampsWarmColdModeAndMicReachIt() {
        val lamp = "3A:00:00:00:00:01"
        val screen = open(lamp, "ELK-BTCWCT10")
        val root = screen.window.decorView

        Lamp.tapText(root, "25%")
        // Tapping 25% gives 25 as the last value and 100 − 25 = 75 before it.
        assertEquals(listOf(0x05, 0x02, 75, 25), written(lamp))
        Lamp.tap(screen.findViewById(R.id.ll_model))
        Lamp.tapText(root, "Breathe")
        assertEquals(listOf(0x03, 0x83, 0x02, 0xFF), written(lamp))
        Lamp.tap(screen.findViewById(R.id.ll_mic))
        Lamp.tapText(root, "Seven-colour strobe")
        assertEquals(listOf(0x03, 0x82, 0x04, 0xFF), written(lamp))
    }

    @Test
    fun aOneWayLampGetsTheColdWhiteControlsAndALowVoltageOneItsModeList() {
        val lamp = "3A:00:00:00:00:02"
        Lamp.tapText(open(lamp, "ELK-BTCW10").window.decorView, "75%")
        // For the lamp named ELK-BTCW10, 75% puts 0 where the two-way lamp got 75, and 75 last.
        assertEquals(listOf(0x05, 0x02, 0, 75), written(lamp))

        val dc = "3A:00:00:00:00:03"
        val screen = open(dc, "ELK-BTHW10")
        Lamp.tap(screen.findViewById(R.id.ll_model))
        Lamp.tapText(screen.window.decorView, "Cold gradient")
        assertEquals(listOf(0x03, 0x8B, 0x03, 0xFF), written(dc))
    }
}
