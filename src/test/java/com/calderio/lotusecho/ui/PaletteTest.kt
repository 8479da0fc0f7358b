/*
 * Tests the colour palette on the start screen. It covers the preset blocks, the colour ring, the
 * custom RGB dialog, the brightness bar, favourite slots stored in LitePal, and the RGB switch of
 * the lamp in row 1. readout parses the three channel labels, and colour builds the expected
 * six-byte frame from them, so each assertion compares what is shown with what was sent. The lamp
 * in row 0 hides the switch, while the lamp in row 1 has it.
 */
package com.calderio.lotusecho.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import com.calderio.lotusecho.database.ELKDevice
import com.rtugeek.android.colorseekbar.ColorSeekBar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Lamp.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaletteTest {

    /**
     * Reads the R, G and B labels in that order; toInt throws if a label is not a plain integer,
     * which fails the test.
     */
    private fun Lamp.Start.readout() = listOf(R.id.tv_r_num, R.id.tv_g_num, R.id.tv_b_num).map { shown<TextView>(it).text.toString().toInt() }

    /**
     * Channels are narrowed to signed bytes, so 0xFF becomes -1, the same value a frame byte
     * holds; the leading and trailing bytes are fixed.
     */
    private fun colour(rgb: List<Int>) = byteArrayOf(0x05, 3, rgb[0].toByte(), rgb[1].toByte(), rgb[2].toByte(), 16)

    /**
     * getChildAt counts the list's laid-out children, so index means the index-th visible block,
     * not an adapter position.
     */
    private fun Lamp.Start.block(index: Int): View = shown<RecyclerView>(R.id.rv_color_block).getChildAt(index).findViewById(R.id.rl_item)

    @Test
    fun presetRingAndCustomDialogSendTheColourAndTheBarTheBrightness() {
        val start = Lamp.Start(row = 0)
        assertEquals(View.GONE, start.activity.findViewById<View>(R.id.iv_switch).visibility)
        assertEquals("Brightness 100%", start.shown<TextView>(R.id.tv_name).text.toString())
        assertEquals(100, start.shown<ColorSeekBar>(R.id.csb).progress)

        start.block(1).performClick()
        // Block 1 is a preset whose frame carries 255, 128 and 0.
        assertArrayEquals(colour(listOf(0xFF, 0x80, 0)), Lamp.sent())

        Lamp.waitTimer(600)
        val ring = start.shown<View>(R.id.rrp_colorful)
        // The touch is 60 px in from the right edge at mid-height; only a loose check is made (R
        // over 200, G and B under 100), not exact values.
        Lamp.touch(ring, ring.width - 60f, ring.height / 2f)
        val red = start.readout()
        assertTrue(red[0] > 200 && red[1] < 100 && red[2] < 100)
        assertArrayEquals(colour(red), Lamp.sent())

        Lamp.waitTimer(300)
        start.tap(R.id.ll_colorful)
        Lamp.waitTimer(300)
        Lamp.slide(start.shown(R.id.cs_g), 1f)
        // Sliding the G bar to its end sets only green to 255, while red and blue keep the ring's
        // values.
        assertArrayEquals(colour(listOf(red[0], 0xFF, red[2])), Lamp.sent())
        assertEquals(listOf(red[0], 0xFF, red[2]), start.readout())
        Lamp.waitTimer(300)
        // G is already 255 here, and the readout after reducing R still expects 255, so adding to
        // a full channel leaves it at 255.
        start.tap(R.id.rl_g_add)
        Lamp.waitTimer(300)
        start.tap(R.id.rl_r_reduce)
        assertEquals(listOf(red[0] - 1, 0xFF, red[2]), start.readout())
        assertArrayEquals(colour(listOf(red[0] - 1, 0xFF, red[2])), Lamp.sent())
        Lamp.pressBack(start.activity)
        // Back must close the custom dialog; the check passes whether the G bar is gone or just no
        // longer shown.
        assertEquals(null, Lamp.dialogView<View>(start.activity, R.id.cs_g)?.takeIf { it.isShown })

        Lamp.waitTimer(300)
        Lamp.slide(start.shown(R.id.csb), 0.5f)
        assertEquals("Brightness 50%", start.shown<TextView>(R.id.tv_name).text.toString())
        // Half the bar gives 50 both in the label and as the second frame byte.
        assertArrayEquals(byteArrayOf(0x01, 50, 1, 0xFF.toByte(), 3, 1), Lamp.sent())
    }

    @Test
    fun aFavouriteSlotKeepsItsColourAcrossStartsUntilLongPressed() {
        val first = Lamp.Start(row = 0)
        // Block 7 starts as an empty favourite slot; picking it and then touching the ring must
        // store a non-zero color2 on the first ELKDevice row.
        first.block(7).performClick()
        val ring = first.shown<View>(R.id.rrp_colorful)
        // The touch is at the ring's horizontal centre, 60 px below its top.
        Lamp.touch(ring, ring.width / 2f, 60f)
        val picked = first.readout()
        assertNotEquals(0, LitePal.findFirst(ELKDevice::class.java).color2)
        first.close()

        val later = Lamp.Start(row = 0)
        // The second start must show slot 7 filled and slot 6 still empty with its add icon, read
        // back from what was stored, and clicking slot 7 must restore the picked channels.
        assertEquals(View.VISIBLE, later.block(7).findViewById<View>(R.id.iv_color).visibility)
        assertEquals(View.VISIBLE, later.block(6).findViewById<View>(R.id.rl_add).visibility)
        later.block(7).performClick()
        assertEquals(picked, later.readout())

        Lamp.waitTimer(600)
        // A long press empties the slot: color2 is reset to 0 and the add icon returns.
        later.block(7).performLongClick()
        Lamp.idle()
        assertEquals(0, LitePal.findFirst(ELKDevice::class.java).color2)
        assertEquals(View.VISIBLE, later.block(7).findViewById<View>(R.id.rl_add).visibility)
    }

    @Test
    fun theRgbSwitchOfTheFiveChannelLampTurnsItsColourChannel() {
        val start = Lamp.Start(row = 1)
        start.tap(R.id.iv_switch)
        // The two taps toggle the switch; their frames differ in the second byte, 0 then 0xFF, and
        // in the fourth, 0 then 1.
        assertArrayEquals(byteArrayOf(0x04, 0, 1, 0, 3, 1), Lamp.sent())
        start.tap(R.id.iv_switch)
        assertArrayEquals(byteArrayOf(0x04, 0xFF.toByte(), 1, 1, 3, 1), Lamp.sent())
    }
}
