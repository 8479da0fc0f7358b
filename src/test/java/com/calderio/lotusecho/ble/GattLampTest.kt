/*
 * Connects one scanned ELK-BLEDOM lamp, makes its row the current group, and checks the bytes
 * written to its GATT characteristic for a colour, an off command and a DIY request. It then
 * checks that a reply on the characteristic ends up in the lamp's database row.
 */
package com.calderio.lotusecho.ble

import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.database.ELKDevice
import com.calderio.lotusecho.util.updateCurrentDeviceGroup
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GattLampTest {

    @Test
    fun commandsAreWrittenToFff3AsE1FramesAndTheDiyReplyIsStored() {
        val service = Lamp.startService().get()
        Lamp.scanFinds(service, "11:22:33:44:55:66" to "ELK-BLEDOM")
        val (gatt, characteristic) = Lamp.acceptConnection("11:22:33:44:55:66")
        assertEquals(true, BleTDManager.deviceIsConnected("11:22:33:44:55:66"))
        val row = LitePal.findFirst(ELKDevice::class.java)!!
        updateCurrentDeviceGroup(row.uuid)

        BleTDManager.setRGBColor(255, 0, 0)
        Lamp.waitTimer(150)
        val written = shadowOf(gatt).latestWrittenBytes
        assertEquals(0x7E, written[0].toInt() and 0xFF)
        assertEquals(0x05, written[2].toInt())
        // A frame runs from 0x7E at index 0 to 0xEF at index 8, with the command at index 2.
        assertEquals(0xEF, written[8].toInt() and 0xFF)

        BleTDManager.open(false)
        assertEquals(0, shadowOf(gatt).latestWrittenBytes[3].toInt())

        Lamp.waitTimer(50)
        BleTDManager.getSceneDIY()
        assertArrayEquals(byteArrayOf(0x7E, 0x07, 0x36), shadowOf(gatt).latestWrittenBytes.copyOf(3))
        // the lamp answers that it holds 30 DIY nodes
        characteristic.value = byteArrayOf(0x7E, 0x07, 0x36, 30, 0, 0, 0, 0x88.toByte(), 0xEF.toByte())
        Lamp.waitTimer(300)
        // Reloading the row by id reads the stored count; the row fetched earlier would still hold
        // the old value.
        assertEquals(30, LitePal.find(ELKDevice::class.java, row.id, false).diyNodeCount)
    }
}
