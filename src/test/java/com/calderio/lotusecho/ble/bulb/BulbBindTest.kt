/*
 * Scans two bulb adverts that differ in mac and in the last bulbAdvert argument. Only the one with
 * 5 there gets a bind advert under vendor 0xBE90. That bulb's answer carries the bind's tid with
 * third argument 1, and it saves exactly one row with that tid and mac.
 */
package com.calderio.lotusecho.ble.bulb

import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.database.ELKDevice
import com.swallowsonny.convertextlibrary.toHexString
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BulbBindTest {

    private val bulbVendor = 0xBE90

    @Test
    fun aBulbIsBoundOnlyInItsPairingWindowAndSavedWhenItAcknowledges() {
        val service = Lamp.startService().get()
        val closed = byteArrayOf(1, 1, 1, 1)
        Lamp.scanAdvert(service, "C0:00:00:00:00:01", Lamp.bulbAdvert(closed, ByteArray(4), 0, 0))
        Lamp.waitTimer(200)
        assertNull(Lamp.lastAdvert(bulbVendor))

        val mac = byteArrayOf(0x0A, 0x0B, 0x0C, 0x0D)
        Lamp.scanAdvert(service, "C0:00:00:00:00:02", Lamp.bulbAdvert(mac, ByteArray(4), 0, 5))
        Lamp.waitTimer(200)
        val bind = Lamp.lastAdvert(bulbVendor)!!
        val tid = bind.copyOfRange(2, 6)
        assertEquals(0x13, bind[1].toInt())
        // Bytes 6 to 17 are 0x8E, length 10, command 0x13, the 4-byte mac, 0x88 and the 4-byte
        // tid. The 10 counts the command, mac, 0x88 and tid (1 + 4 + 1 + 4).
        assertArrayEquals(byteArrayOf(0x8E.toByte(), 10, 0x13) + mac + 0x88.toByte() + tid, bind.copyOfRange(6, 18))

        Lamp.scanAdvert(service, "C0:00:00:00:00:02", Lamp.bulbAdvert(mac, tid, 1, 5))
        val saved = LitePal.findAll(ELKDevice::class.java).single()
        assertEquals(tid.toHexString(false), saved.tid)
        assertEquals(mac.toHexString(false), saved.macAddress)
        assertEquals(0, LitePal.where("macAddress = ?", closed.toHexString(false)).find(ELKDevice::class.java).size)
    }
}
