/*
 * Tests the scene screen, checking the last frame sent for a colour scene and a white scene on the
 * lamp in row 1, and for one of the 28 built-in scenes on the symphony lamp in row 2. scene clicks
 * the shadow view inside the index-th shown child of the given list, then idles so the send has
 * run before the assertion.
 */
package com.calderio.lotusecho.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Lamp.PHONE)
class SceneTest {

    private fun Lamp.Start.scene(list: Int, index: Int) {
        shown<RecyclerView>(list).getChildAt(index).findViewById<View>(R.id.shadow).performClick()
        Lamp.idle()
    }

    @Test
    fun colourAndWhiteScenesAreSent() {
        val start = Lamp.Start(row = 1)
        start.tap(R.id.ll_scene)
        start.scene(R.id.rv_colorful, 1)
        assertArrayEquals(byteArrayOf(0x03, 0x8F.toByte(), 3), Lamp.sent())
        Lamp.waitTimer(300)
        start.scene(R.id.rv_way2, 0)
        assertArrayEquals(byteArrayOf(0x05, 2, 30, 70, 3, 1), Lamp.sent())
    }

    @Test
    fun theSymphonyLampSendsItsBuiltInScenes() {
        val start = Lamp.Start(row = 2)
        start.tap(R.id.ll_scene)
        val scenes = start.shown<RecyclerView>(R.id.rv_scene)
        assertEquals(28, scenes.adapter!!.itemCount)
        val fifth = scenes.getChildAt(4)
        assertEquals("Fireworks", fifth.findViewById<TextView>(R.id.tv_mic).text.toString())
        // The fifth shown row must read Fireworks before it is tapped, so the frame is tied to
        // that scene.
        start.scene(R.id.rv_scene, 4)
        assertArrayEquals(byteArrayOf(0x31, 5, 7), Lamp.sent())
    }
}
