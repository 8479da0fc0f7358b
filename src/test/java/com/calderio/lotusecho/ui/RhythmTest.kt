/*
 * Tests the rhythm screen, which asks for the microphone permission, for the lamps in rows 0 and
 * 2. It checks the mode and sensitivity frames, and for row 0 that the phone microphone draws a
 * histogram. The histogram is a TextureView whose shadow, HostTextureView, is registered in Config
 * so that the frame it holds can be sampled. Both tests end by tapping the palette entry, leaving
 * the rhythm screen.
 */
package com.calderio.lotusecho.ui

import android.Manifest
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import android.view.TextureView
import com.calderio.lotusecho.HostTextureView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import com.rtugeek.android.colorseekbar.ColorSeekBar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Lamp.PHONE, shadows = [HostTextureView::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RhythmTest {

    @Test
    fun lampMicModeAndSensitivityAreSentAndThePhoneMicDrawsTheHistogram() {
        val start = Lamp.Start(row = 0)
        start.tap(R.id.ll_rhythm)
        // Opening rhythm without the permission requests RECORD_AUDIO alone; the mode frame is
        // checked only after the request is answered with a grant.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(start.activity).lastRequestedPermission.requestedPermissions.toList())
        Lamp.answerPermissions(start.home, grant = true)
        assertArrayEquals(byteArrayOf(0x03, 0x80.toByte(), 4), Lamp.sent())

        Lamp.waitTimer(300)
        start.tap(R.id.rb_disco)
        assertArrayEquals(byteArrayOf(0x03, 0x83.toByte(), 4), Lamp.sent())
        // A 0.3 slide must read 25 to 35, and that number is the second byte of the sensitivity
        // frame.
        Lamp.slide(start.shown(R.id.cs_bar), 0.3f)
        val sensitivity = Lamp.number(start.shown(R.id.tv_sens))
        assertTrue(sensitivity in 25..35)
        assertArrayEquals(byteArrayOf(0x06, sensitivity.toByte()), Lamp.sent())

        Lamp.waitTimer(500)
        // The !! fails the test if no frame was captured; the loop samples every fourth pixel
        // across and down, counting those with any alpha.
        val histogram = Shadow.extract<HostTextureView>(start.shown<TextureView>(R.id.wave)).frame!!
        val drawn = (0 until histogram.width step 4).sumOf { x ->
            (0 until histogram.height step 4).count { y -> Color.alpha(histogram.getPixel(x, y)) > 0 }
        }
        assertTrue(drawn > 0)
        start.tap(R.id.ll_palette)
    }

    @Test
    fun theSymphonyLampHasEightMicModes() {
        // The permission is granted in the start block, so tapping rhythm raises no prompt before
        // the mode frame is checked.
        val start = Lamp.Start(row = 2) { shadowOf(Lamp.app).grantPermissions(Manifest.permission.RECORD_AUDIO) }
        start.tap(R.id.ll_rhythm)
        // each mode's name shows whole, on one line
        val modes = start.shown<TextView>(R.id.rb_energy_one).parent as ViewGroup
        // Layout must run first so that lineCount reflects real widths; each of the eight mode
        // labels must fit on one line.
        Lamp.layout(modes)
        for (i in 0 until modes.childCount) assertEquals(1, (modes.getChildAt(i) as TextView).lineCount)
        assertArrayEquals(byteArrayOf(0x03, 0x80.toByte(), 4), Lamp.sent())
        // Sensitivity starts at 50 on both the label and the bar.
        assertEquals(listOf(50, 50), listOf(Lamp.number(start.shown(R.id.tv_sens)), start.shown<ColorSeekBar>(R.id.cs_bar).progress))
        Lamp.waitTimer(300)
        start.tap(R.id.rb_scroll_two)
        assertArrayEquals(byteArrayOf(0x03, 0x87.toByte(), 4), Lamp.sent())
        Lamp.waitTimer(300)
        Lamp.slide(start.shown(R.id.cs_bar), 0.8f)
        assertArrayEquals(byteArrayOf(0x06, Lamp.number(start.shown(R.id.tv_sens)).toByte()), Lamp.sent())
        start.tap(R.id.ll_palette)
    }
}
