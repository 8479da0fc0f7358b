/*
 * Feeds scan results into the started service and checks which found devices get a database row
 * and a connection.
 */
package com.calderio.lotusecho.ble

import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.database.ELKDevice
import com.calderio.lotusecho.util.sql.updateIsAutoAdd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScanResultTest {

    /**
     * These are seven lamps, AA:00:00:00:00:01 to 07, named ELK-BLEDOM-1 to 7. That is one more
     * than the six connections the first test allows.
     */
    private val lamps = (1..7).map { "AA:00:00:00:00:0$it" to "ELK-BLEDOM-$it" }

    @Test
    fun supportedLampsAreAddedAndAtMostSixStayConnected() {
        val service = Lamp.startService().get()
        // A device not named like a lamp is scanned first and must be neither searched nor saved.
        Lamp.scanFinds(service, "AA:00:00:00:00:09" to "Headphones")
        // the lamps come into range one after another
        lamps.take(6).forEach { lamp ->
            Lamp.scanFinds(service, lamp)
            Lamp.acceptConnection(lamp.first)
        }
        Lamp.scanFinds(service, lamps[6])

        // Sorting makes the check independent of connection order. The seventh lamp gets a row
        // although no GATT is opened for it.
        val rows = LitePal.findAll(ELKDevice::class.java).map { it.addressId }.sorted()
        assertEquals(lamps.map { it.first }, rows)
        assertEquals(6, lamps.count { BleTDManager.deviceIsConnected(it.first) })
        assertTrue(shadowOf(Lamp.adapter.getRemoteDevice(lamps[6].first)).bluetoothGatts.isEmpty())
        assertFalse(BleTDManager.deviceIsSearched("AA:00:00:00:00:09"))
    }

    @Test
    fun withoutAutoAddAFoundLampWritesNoRow() {
        val service = Lamp.startService().get()
        updateIsAutoAdd(false)
        Lamp.scanFinds(service, "AB:00:00:00:00:01" to "ELK-BLEDOM")
        assertEquals(0, LitePal.findAll(ELKDevice::class.java).size)
    }
}
