/*
 * Covers DIY scenes on a symphony lamp. The tests create a scene in SymphonyScenesActivity,
 * preview and save it, send it from the list, edit it and delete it. They also check that a
 * nameless scene is refused and that a static node in the second row can be selected by touch.
 * openDiyTab sets the lamp field and opens the DIY page with 10 reported points, so it runs first
 * in every test. Written frames are compared with diyFrames, which rebuilds the expected START,
 * colour and END frames from the stored scene and its nodes.
 */
package com.calderio.lotusecho.devices

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.Lamp.enter
import com.calderio.lotusecho.Lamp.ok
import com.calderio.lotusecho.R
import com.calderio.lotusecho.database.ELKDevice
import com.calderio.lotusecho.database.ELKSceneDIY
import com.calderio.lotusecho.database.ELKSceneNode
import com.calderio.lotusecho.ui.SymphonyActivity
import com.calderio.lotusecho.ui.SymphonyScenesActivity
import com.calderio.lotusecho.util.sql.findSceneNodeArray
import com.calderio.lotusecho.view.CircleView
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SymphonyDiyTest {

    /**
     * Set by openDiyTab and read by every later Lamp.writes call in the test.
     */
    private lateinit var lamp: String

    @Test
    fun aDiySceneIsAddedPreviewedSavedAppliedEditedAndRemoved() {
        val screen = openDiyTab("38:00:00:00:00:01")
        val list = screen.get().findViewById<RecyclerView>(R.id.rv_diy)

        // a new scene: "Flow forward" with a third node in yellow, dark-light-dark gradient, speed 50
        Lamp.tap(Lamp.items(list).last().findViewById(R.id.ll_add))
        // The add cell is the list's last item. The editor it starts is followed as its own
        // controller.
        var editor = Lamp.follow(screen, SymphonyScenesActivity::class.java)
        Lamp.tapText(editor.get().window.decorView, "Flow forward")
        Lamp.tap(editor.get().findViewById(R.id.tv_add))
        val ring = editor.get().findViewById<View>(R.id.rrp_view)
        // Touching the ring near its right edge at half height colours the node just added. The
        // test later finds the stored third node yellow.
        Lamp.touch(ring, ring.width - 30f, ring.height / 2f)
        Lamp.tap(editor.get().findViewById(R.id.id_rb_dld))
        // Half of the speed bar gives the stored speed of 50.
        Lamp.slide(editor.get().findViewById(R.id.sb_speed), 0.5f)
        var before = Lamp.writes(lamp).size
        Lamp.tap(editor.get().findViewById(R.id.tv_preview))
        Lamp.waitTimer(400)
        // Preview frames are kept apart from the save frames, and both must equal diyFrames, so
        // preview and save send the same data.
        val previewed = Lamp.writes(lamp).drop(before)

        before = Lamp.writes(lamp).size
        Lamp.tap(editor.get().findViewById(R.id.tv_save))
        // The offered default is the mode's label followed by 1. It is replaced by Sunset.
        Lamp.dialog<InputDialog>().apply { assertEquals("Flow forward1", dialogImpl.txtInput.text.toString()) }.enter("Sunset")
        Lamp.waitTimer(400)
        val scene = LitePal.findFirst(ELKSceneDIY::class.java)!!
        // Mode 3 and gradient 1 are the values stored for Flow forward and the dark-light-dark
        // button.
        assertEquals(listOf("Sunset", 3, 1, 50), listOf(scene.name, scene.mode, scene.gradient, scene.speed))
        assertEquals(3, findSceneNodeArray(scene.id).size)
        assertEquals(Color.YELLOW, findSceneNodeArray(scene.id)[2].color)
        assertEquals(diyFrames(scene), previewed.map(::unsigned))
        assertEquals(diyFrames(scene), Lamp.writes(lamp).drop(before).map(::unsigned))
        assertTrue(editor.get().isFinishing)
        Lamp.back(editor, screen)

        // a tap on the scene sends it; a tap on it again opens it for editing
        before = Lamp.writes(lamp).size
        // The first tap on a scene sends it; the 400 ms wait lets every frame be written. The
        // second tap opens the scene in the editor.
        Lamp.tap(Lamp.row(list, "Sunset").findViewById(R.id.shadow))
        Lamp.waitTimer(400)
        assertEquals(diyFrames(scene), Lamp.writes(lamp).drop(before).map(::unsigned))
        Lamp.tap(Lamp.row(list, "Sunset").findViewById(R.id.shadow))
        editor = Lamp.follow(screen, SymphonyScenesActivity::class.java)
        assertEquals("Edit scene", editor.get().findViewById<TextView>(R.id.tvTitle).text.toString())
        val name = editor.get().findViewById<EditText>(R.id.et_name)
        assertEquals("Sunset", name.text.toString())
        name.setText("Dusk")
        // tv_remove drops one node, so after saving, 2 of the 3 nodes remain stored.
        Lamp.tap(editor.get().findViewById(R.id.tv_remove))
        Lamp.tap(editor.get().findViewById(R.id.tv_save))
        Lamp.waitTimer(400)
        val edited = LitePal.findFirst(ELKSceneDIY::class.java)!!
        assertEquals("Dusk", edited.name)
        assertEquals(2, LitePal.findAll(ELKSceneNode::class.java).size)
        Lamp.back(editor, screen)

        // removed from the editor
        Lamp.tap(Lamp.row(list, "Dusk").findViewById(R.id.shadow))
        Lamp.tap(Lamp.row(list, "Dusk").findViewById(R.id.shadow))
        editor = Lamp.follow(screen, SymphonyScenesActivity::class.java)
        // Once confirmed, tvRight deletes the scene together with all of its nodes.
        Lamp.tap(editor.get().findViewById(R.id.tvRight))
        Lamp.dialog<MessageDialog>().ok()
        assertTrue(LitePal.findAll(ELKSceneDIY::class.java).isEmpty())
        assertTrue(LitePal.findAll(ELKSceneNode::class.java).isEmpty())
        Lamp.back(editor, screen)
        assertEquals(1, Lamp.items(list).size) // the "add" cell alone
    }

    @Test
    fun aNewSceneWithoutANameIsRefused() {
        val screen = openDiyTab("38:00:00:00:00:02")
        Lamp.tap(Lamp.items(screen.get().findViewById(R.id.rv_diy)).last().findViewById(R.id.ll_add))
        val editor = Lamp.follow(screen, SymphonyScenesActivity::class.java)
        // a static scene has one node for each of the lamp's DIY points
        assertEquals(10, editor.get().findViewById<CircleView>(R.id.cv_static).getCircleList().size)
        val before = Lamp.writes(lamp).size

        // Saving with an empty name shows an error message. No scene is stored, nothing is
        // written, and the editor stays open.
        Lamp.tap(editor.get().findViewById(R.id.tv_save))
        Lamp.dialog<InputDialog>().enter("")
        Lamp.waitTimer(200)
        Lamp.text(Lamp.dialog<MessageDialog>().dialogView, "The name cannot be empty.")
        assertTrue(LitePal.findAll(ELKSceneDIY::class.java).isEmpty())
        assertEquals(before, Lamp.writes(lamp).size)
        assertFalse(editor.get().isFinishing)
        // the user leaves the editor (it stops listening for the scenes to edit)
        Lamp.tap(editor.get().findViewById(R.id.ivLeft))
        Lamp.back(editor, screen)
    }

    @Test
    fun theSecondRowOfAStaticSceneCanBeTapped() {
        val screen = openDiyTab("38:00:00:00:00:03")
        Lamp.tap(Lamp.items(screen.get().findViewById(R.id.rv_diy)).last().findViewById(R.id.ll_add))
        val editor = Lamp.follow(screen, SymphonyScenesActivity::class.java)
        val nodes = editor.get().findViewById<CircleView>(R.id.cv_static)
        // Frames are drawn so the ring is laid out and its size is known before the touch.
        Lamp.frames(editor.get(), 100)

        // ten nodes in rows of five, the second row right to left; on this mdpi screen a row is 2 × 50 + 40 px high
        val at = IntArray(2).also { nodes.getLocationInWindow(it) }
        // Adding 140 skips the first row, and width/10 + 20 lands within the second row. 90% of
        // the width is the rightmost column, which in a right-to-left second row is index 5, the
        // sixth of ten nodes.
        Lamp.touch(editor.get().window.decorView, at[0] + nodes.width * 0.9f, at[1] + 140 + nodes.width / 10f + 20)
        assertTrue(nodes.getCircleList()[5].isSelect)
        Lamp.tap(editor.get().findViewById(R.id.ivLeft))
        Lamp.back(editor, screen)
    }

    /** The symphony lamp's screen on its scene tab, DIY page; the lamp has told the app it holds 10 DIY points. */
    private fun openDiyTab(address: String): ActivityController<SymphonyActivity> {
        // Set first, because the waits and Lamp.writes calls that follow all use it.
        lamp = address
        val screen = Lamp.openLamp(lamp, "MELK-OD10", SymphonyActivity::class.java)
        Lamp.answersNodeCount(lamp) { 10 }
        // The reply of 10 must be stored before the scene tab is used, because the editor builds
        // its static nodes from that count.
        Lamp.waitFor { LitePal.findFirst(ELKDevice::class.java)!!.diyNodeCount == 10 }
        Lamp.tap(screen.get().findViewById(R.id.ll_scene))
        Lamp.tapText(screen.get().window.decorView, "DIY")
        return screen
    }

    /**
     * Masks each signed byte to 0..255 so frames compare equal to the Int lists from diyFrames.
     */
    private fun unsigned(frame: ByteArray) = frame.map { it.toInt() and 0xFF }

    /**
     * The frames a lamp takes for a DIY scene: START (3 bytes a node, then the 16-bit sum of all
     * the frames' bytes), the colours two nodes a frame (numbered), END (mode, gradient, speed).
     */
    private fun diyFrames(scene: ELKSceneDIY): List<List<Int>> {
        // Each node adds its red, green and blue in that order, so 3 nodes make 9 values.
        val rgb = findSceneNodeArray(scene.id).flatMap { listOf(Color.red(it.color), Color.green(it.color), Color.blue(it.color)) }
        // Colour frames carry 6 values each, padded with 0xFF, and then their number counting from
        // 1. For 9 values that is one full frame numbered 1, then one with 3 values, 3 pads and
        // number 2.
        val colours = rgb.chunked(6).mapIndexed { i, c -> listOf(0x7E, 0x33) + c + List(6 - c.size) { 0xFF } + (i + 1) }
        val end = listOf(0x7E, 0x34, scene.mode, scene.gradient, scene.speed, 0xFF, 0xFF, 0xFF, 0xEF)
        // Bytes 2 and 3 hold the value count low byte first, 9 then 0 for three nodes. Bytes 4 and
        // 5 stay 0 while the sum is taken.
        val start = mutableListOf(0x7E, 0x32, rgb.size and 0xFF, rgb.size shr 8, 0, 0, 0xFF, 0xFF, 0xEF)
        // The sum covers every frame, START included with its zeroed slots, and is cut to 16 bits.
        // It is then stored high byte first.
        val sum = (listOf(start) + colours + listOf(end)).flatten().sum() and 0xFFFF
        start[4] = sum shr 8
        start[5] = sum and 0xFF
        return listOf(start) + colours + listOf(end)
    }
}
