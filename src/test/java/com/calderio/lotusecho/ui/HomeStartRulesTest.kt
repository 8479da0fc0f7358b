/*
 * Starts the home through Lamp.Start in situations that change its start-up: Bluetooth off,
 * Bluetooth permissions refused for good, and a saved type with no prompt. The refusal and the
 * no-prompt choice are both checked again at a later start, after the first one is closed, so what
 * one start stores is what the next one reads.
 */
package com.calderio.lotusecho.ui

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import com.calderio.lotusecho.database.ELKDevice
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The branches of the home's start: Bluetooth off, permissions refused for good, "don't ask again". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Lamp.PHONE)
class HomeStartRulesTest {

    /**
     * Shared by both refusal starts, so each one withholds the same pair of permissions.
     */
    private val bluetooth = arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)

    @Test
    fun withBluetoothOffTheHomeAsksToTurnItOnAndReachesTheLampOnceItIsOn() {
        val start = Lamp.Start(row = null) { shadowOf(Lamp.adapter).setEnabled(false) }
        // With the adapter off, the home asks the system to turn Bluetooth on and waits for the
        // result.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(start.activity).nextStartedActivityForResult.intent.action)
        Lamp.turnBluetoothOn()
        start.tap(R.id.ll_btn)
        // Once Bluetooth is on, the master switch reaches the lamp with the same on frame the home
        // sends in the other tests.
        assertArrayEquals(byteArrayOf(0x04, 0xFF.toByte(), 0, 1, 3, 1), Lamp.sent())
    }

    @Test
    fun bluetoothRefusedForGoodShowsTheBannerThatOpensTheAppSettingsAtThisAndLaterStarts() {
        val first = Lamp.Start(row = 0) { shadowOf(Lamp.app).denyPermissions(*bluetooth) }
        // A denied permission alone does not show the banner; it appears only after the user
        // refuses the request for good.
        assertFalse(first.shows(R.id.ll_toast))
        first.shown<RecyclerView>(R.id.rv_color_block).getChildAt(1).findViewById<View>(R.id.rl_item).performClick()
        Lamp.idle()
        Lamp.answerPermissions(first.home, grant = false, forGood = true)
        assertTrue(first.shows(R.id.ll_toast))
        first.tap(R.id.id_tv_open)
        val settings = shadowOf(first.activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The intent opens this app's own page in the system settings through a package uri.
        assertEquals(Uri.fromParts("package", Lamp.app.packageName, null), settings.data)
        first.close()

        val later = Lamp.Start(row = 0) { shadowOf(Lamp.app).denyPermissions(*bluetooth) }
        // The later start shows the banner at once, before any touch, because the refusal for good
        // carries over.
        assertTrue(later.shows(R.id.ll_toast))
    }

    @Test
    fun dontAskAgainSkipsThePromptAndLaterStartsControlTheSavedLamp() {
        Lamp.Start(row = 1, dontAsk = true).close()

        val later = Lamp.Start(row = 0)
        // The later start is not prompted, and its title is the type picked at the first start
        // (row 1), not row 0 given now.
        assertFalse(later.prompted)
        assertEquals("RGBCW light", later.shown<TextView>(R.id.tvTitle).text.toString())
        assertFalse(later.shows(R.id.iv_cover))
        later.tap(R.id.ll_btn)
        // The lamp starts on here, so the first tap sends the off frame and stores the device as
        // off.
        assertArrayEquals(byteArrayOf(0x04, 0, 0, 0, 3, 1), Lamp.sent())
        assertFalse(LitePal.findFirst(ELKDevice::class.java).isOn)
        assertTrue(later.shows(R.id.iv_cover))
    }
}
