package com.calderio.lotusecho.devices

import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.database.ELKDevice
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScanConnectTest {

    private fun commands(address: String) = Lamp.writes(address).map { it[2].toInt() and 0xFF }

    @Test
    fun foundLampsAreSavedConnectedAndSynced() {
        val (_, services) = Lamp.openHome()
        Lamp.scanFinds(services.bluetooth.get(), "32:00:00:00:00:01" to "ELK-BLEDOM", "32:00:00:00:00:02" to "MELK-OD10")
        assertEquals(2, LitePal.findAll(ELKDevice::class.java).size)

        Lamp.acceptConnection("32:00:00:00:00:01")
        Lamp.acceptConnection("32:00:00:00:00:02")
        Lamp.waitTimer(500)
        // the date, then the app type for the colour lamp and the DIY node count for the DIY lamp
        assertEquals(listOf(0x83, 0xEA), commands("32:00:00:00:00:01"))
        assertEquals(listOf(0x83, 0x36), commands("32:00:00:00:00:02"))
    }
}
