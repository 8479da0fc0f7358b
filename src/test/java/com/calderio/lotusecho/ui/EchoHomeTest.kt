/*
 * Exercises the home screen on a phone layout through Lamp.Start, given a type row and an optional
 * block that prepares the phone first. The home's activity, views and prompt state come from that
 * Start object. The tests read the last frame sent to the lamp through Lamp.sent, the stored
 * device through LitePal, and started activities and toasts through Robolectric shadows.
 */
package com.calderio.lotusecho.ui

import android.Manifest
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ble.port.Actions
import com.calderio.lotusecho.database.ELKDevice
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Lamp.PHONE)
class EchoHomeTest {

    @Test
    fun startUpStartsBothServicesAsksForBluetoothAtTheFirstTouchAndAttachesTheAdvertiser() {
        val start = Lamp.Start(row = 0) {
            // Both Bluetooth permissions are withheld, so the home must ask for them, but only at
            // the user's first touch of a control.
            shadowOf(Lamp.app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        }
        // The music service is started before the Bluetooth one.
        assertEquals(listOf(Actions.ACTION_MUSIC_PLAY_SERVICE, Actions.ACTION_BLUETOOTH_SERVICE), start.started)
        assertTrue(start.prompted)

        val blocks = start.shown<RecyclerView>(R.id.rv_color_block)
        // Tapping a colour block is that first touch: it triggers the request, and nothing reaches
        // the lamp until the request is answered.
        blocks.getChildAt(1).findViewById<View>(R.id.rl_item).performClick()
        Lamp.idle()
        assertEquals(
            listOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE),
            shadowOf(start.activity).lastRequestedPermission.requestedPermissions.toList()
        )
        assertNull(Lamp.sent())
        Lamp.answerPermissions(start.home, grant = true)

        // Timers run for 600 ms after the grant before the next tap, which then sends its frame.
        Lamp.waitTimer(600)
        blocks.getChildAt(2).findViewById<View>(R.id.rl_item).performClick()
        Lamp.idle()
        assertArrayEquals(byteArrayOf(0x05, 3, 0xFF.toByte(), 0xFF.toByte(), 0, 16), Lamp.sent())
    }

    @Test
    fun masterSwitchSendsOnOffAndSavesIt() {
        val start = Lamp.Start(row = 0)
        // The cover is hidden while the lamp is on.
        assertEquals(View.GONE, start.activity.findViewById<View>(R.id.iv_cover).visibility)
        // the button sits beside the tabs: it covers neither the controls nor a tab
        Lamp.layout(start.activity.window.decorView)
        fun box(id: Int) = Rect().also { start.shown<View>(id).getGlobalVisibleRect(it) }
        assertFalse(Rect.intersects(box(R.id.sdl_close), box(R.id.fl_container)) || Rect.intersects(box(R.id.sdl_close), box(R.id.ll_timing)))

        // The first tap sends the off frame, stores the device as off and shows the cover; the
        // second sends the on frame, which differs from the off one in its second and fourth
        // bytes.
        start.tap(R.id.ll_btn)
        assertArrayEquals(byteArrayOf(0x04, 0, 0, 0, 3, 1), Lamp.sent())
        assertFalse(LitePal.findFirst(ELKDevice::class.java).isOn)
        assertEquals(View.VISIBLE, start.activity.findViewById<View>(R.id.iv_cover).visibility)

        start.tap(R.id.ll_btn)
        assertArrayEquals(byteArrayOf(0x04, 0xFF.toByte(), 0, 1, 3, 1), Lamp.sent())
        assertTrue(LitePal.findFirst(ELKDevice::class.java).isOn)
    }

    @Test
    fun toolbarOpensSettingsAndTheQrScan() {
        val start = Lamp.Start(row = 0)
        start.tap(R.id.ivRight)
        // Settings is finished and the home brought back before the next tap, so the scan request
        // comes from the home again.
        val settings = Lamp.follow(start.home, SettingActivity::class.java)
        settings.get().finish()
        Lamp.back(settings, start.home)

        start.tap(R.id.ivLeft)
        // The scan screen is started for a result, so its answer returns to the home.
        assertEquals(ScanActivity::class.java.name, shadowOf(start.activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun backOnceHintsAndTwiceWithinTwoSecondsMovesTheAppToTheBackground() {
        val start = Lamp.Start(row = 0)
        Lamp.pressBack(start.activity)
        assertEquals(start.activity.getString(R.string.home_press_again_to_exit), ShadowToast.getTextOfLatestToast())
        // 2100 ms is past the two seconds, so the second press opens a new window, and the third
        // press, inside it, moves the task back while the home stays alive.
        Lamp.waitTimer(2100)
        Lamp.pressBack(start.activity)
        assertFalse(shadowOf(start.activity).isTaskMovedToBack)

        Lamp.pressBack(start.activity)
        assertTrue(shadowOf(start.activity).isTaskMovedToBack)
        assertFalse(start.activity.isFinishing)
    }
}
