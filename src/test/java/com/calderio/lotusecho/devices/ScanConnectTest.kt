/*
 * Checks the frames written to lamps right after they connect, told apart by the third byte of
 * each GATT write. The first test finds a colour lamp and a DIY lamp, stores a timer for the DIY
 * lamp before connecting, and compares each lamp's command sequence. The second test stores three
 * timers and checks that they arrive one at a time.
 */
package com.calderio.lotusecho.devices

import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.ble.LEDTiming
import com.calderio.lotusecho.database.ELKDevice
import com.calderio.lotusecho.util.deviceWithAddress
import com.calderio.lotusecho.util.sql.addTiming
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScanConnectTest {

    /**
     * it[2] is the command byte. Masking with 0xFF turns the signed byte into 0..255 so it matches
     * literals like 0x83.
     */
    private fun commands(address: String) = Lamp.writes(address).map { it[2].toInt() and 0xFF }

    @Test
    fun foundLampsAreSavedConnectedAndSynced() {
        val (_, services) = Lamp.openHome()
        Lamp.scanFinds(services.bluetooth.get(), "32:00:00:00:00:01" to "ELK-BLEDOM", "32:00:00:00:00:02" to "MELK-OD10")
        assertEquals(2, LitePal.findAll(ELKDevice::class.java).size)
        addTiming(deviceWithAddress("32:00:00:00:00:02")!!, LEDTiming(hour = 7))

        Lamp.acceptConnection("32:00:00:00:00:01")
        Lamp.acceptConnection("32:00:00:00:00:02")
        // The DIY lamp is expected to send three frames, so waiting for three means both lamps'
        // sequences are complete.
        Lamp.waitFor { commands("32:00:00:00:00:02").size == 3 }
        // the date, then the app type for the colour lamp; the DIY node count and the stored timer for the DIY lamp
        assertEquals(listOf(0x83, 0xEA), commands("32:00:00:00:00:01"))
        assertEquals(listOf(0x83, 0x36, 0x82), commands("32:00:00:00:00:02"))
    }

    @Test
    fun storedTimersGoToTheLampOneFrameEach600Ms() {
        val (_, services) = Lamp.openHome()
        Lamp.scanFinds(services.bluetooth.get(), "32:00:00:00:00:03" to "MELK-OD10")
        // Three timers are stored, for hours 6, 7 and 8.
        for (hour in 6..8) addTiming(deviceWithAddress("32:00:00:00:00:03")!!, LEDTiming(hour = hour))

        Lamp.acceptConnection("32:00:00:00:00:03")
        Lamp.waitFor { commands("32:00:00:00:00:03").count { it == 0x82 } >= 2 }
        // 200 ms after the second timer frame, still only two have been sent. The third arrives
        // later, and the next waitFor picks it up.
        Lamp.waitTimer(200)
        assertEquals(listOf(0x83, 0x36, 0x82, 0x82), commands("32:00:00:00:00:03"))
        Lamp.waitFor { commands("32:00:00:00:00:03").size == 5 }
        assertEquals(listOf(0x83, 0x36, 0x82, 0x82, 0x82), commands("32:00:00:00:00:03"))
    }
}
