/*
 * Checks that BulbSendCmdUtils commands leave the service as 22-byte adverts under vendor id
 * 0xE290, each with a new first byte. A colour sent right after another is dropped, while one sent
 * 150 ms later goes out.
 */
package com.calderio.lotusecho.ble

import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.ble.bulb.BulbSendCmdUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdvertisedCommandTest {

    private val e2Vendor = 0xE290

    @Before
    fun setUp() {
        Lamp.startService()
        Lamp.waitTimer(100)
    }

    private fun frame(): ByteArray = Lamp.lastAdvert(e2Vendor)!!

    /** Header, the E2 frame [0x8E, length, cmd, params, 0x00 to 8, 0xFF to 16], then the 16-bit sum. */
    private fun assertFrame(cmd: Int, params: ByteArray, frame: ByteArray) {
        // Byte 0 is the running counter, bytes 1 to 3 a fixed header and bytes 4 to 19 the E2
        // frame. Bytes 20 and 21 are the low and high byte of the sum of bytes 0 to 19, so a sum
        // of 0x0123 gives 0x23 then 0x01.
        assertEquals(22, frame.size)
        assertArrayEquals(byteArrayOf(0x13, 0x01, 0xBE.toByte()), frame.copyOfRange(1, 4))
        val e2 = ByteArray(16) { if (it < 8) 0 else 0xFF.toByte() }
        byteArrayOf(0x8E.toByte(), (params.size + 1).toByte(), cmd.toByte()).plus(params).copyInto(e2)
        assertArrayEquals(e2, frame.copyOfRange(4, 20))
        val sum = frame.copyOfRange(0, 20).sumOf { it.toInt() and 0xFF }
        assertEquals(sum and 0xFF, frame[20].toInt() and 0xFF)
        assertEquals(sum shr 8, frame[21].toInt() and 0xFF)
    }

    @Test
    fun commandsAreAdvertisedAsE2FramesAndAColourInsideTheGateIsDropped() {
        BulbSendCmdUtils.open(true)
        val on = frame()
        assertFrame(0x04, byteArrayOf(0xFF.toByte(), 0, 1, 3, 1), on)
        Lamp.waitTimer(50)

        BulbSendCmdUtils.setRGBColor(255, 0, 0)
        val red = frame()
        assertFrame(0x05, byteArrayOf(3, 0xFF.toByte(), 0, 0, 16), red)
        assertEquals((on[0] + 1).toByte(), red[0])
        BulbSendCmdUtils.setRGBColor(0, 0, 255)
        // The blue colour left the advert byte for byte as red.
        assertArrayEquals(red, frame())

        Lamp.waitTimer(150)
        BulbSendCmdUtils.setRGBColor(0, 0, 255)
        assertFrame(0x05, byteArrayOf(3, 0, 0, 0xFF.toByte(), 16), frame())
    }
}
