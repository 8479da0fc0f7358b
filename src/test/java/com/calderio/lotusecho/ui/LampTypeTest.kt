/*
 * Checks the lamp type screen, opened as the home opens it at start-up, and the QR scan it can
 * launch. typeScreen builds SwitchDeviceActivity with isMain set. scan builds ScanActivity, feeds
 * it a bitmap made by qrCode, and returns the result code the scan screen finished with. The tests
 * then check the stored type through currentSelectedDeviceType and the stored lamp rows through
 * LitePal; where the type screen must react, they hand it the scan result with receiveResult.
 */
package com.calderio.lotusecho.ui

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.calderio.lotusecho.AppConstant.BleDeviceType
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ble.port.Actions
import com.calderio.lotusecho.database.ELKDevice
import com.calderio.lotusecho.util.sql.curElkDevice
import com.calderio.lotusecho.util.sql.curNoPromptNextStartup
import com.calderio.lotusecho.util.sql.currentSelectedDeviceType
import com.calderio.lotusecho.util.sql.findELKSetting
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.kongzue.dialogx.dialogs.MessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LampTypeTest {

    @Before
    fun setUp() {
        Lamp.bluetoothOn()
        // Camera permission is granted so the scan screen can set up without asking.
        shadowOf(Lamp.app).grantPermissions(Manifest.permission.CAMERA)
    }

    /** The type screen as the home opens it at start-up. */
    private fun typeScreen() =
        Robolectric.buildActivity(SwitchDeviceActivity::class.java, Intent().putExtra("isMain", true)).setup()

    /** The QR code printed on a lamp's box. */
    private fun qrCode(text: String): Bitmap {
        // The same 200 by 200 size is used for the bit matrix and the bitmap, so every pixel has
        // one bit.
        val bits = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        return Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply {
            // A true bit is painted black on white, so the decoder sees an ordinary printed code.
            for (x in 0 until 200) for (y in 0 until 200) setPixel(x, y, if (bits[x, y]) Color.BLACK else Color.WHITE)
        }
    }

    /** The scan screen reads the code; returns its result code. */
    private fun scan(scanIntent: Intent, code: String): Int {
        val scan = Robolectric.buildActivity(ScanActivity::class.java, scanIntent).setup()
        // decodeBitmap hands the image straight to the decoder, so no camera frames are needed.
        scan.get().findViewById<ZXingView>(R.id.zx_scan).decodeBitmap(qrCode(code))
        // The scan screen must finish as soon as a code is read, whether it is accepted or not.
        assertTrue(scan.get().isFinishing)
        scan.pause().stop().destroy()
        return shadowOf(scan.get()).resultCode
    }

    @Test
    fun confirmSavesTheTypeItsLampRowAndTheNoPromptChoiceAndTellsTheScreens() {
        val screen = typeScreen().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_device_type)
        assertEquals(
            listOf("RGB light", "RGBCW light", "Symphony light"),
            (0..2).map { Lamp.row(list, it).findViewById<TextView>(R.id.tv_lineS).text.toString() }
        )
        // Row 2 is the symphony row: its check area picks it, cb_next chooses no prompt at the
        // next start, and confirm stores both.
        Lamp.row(list, 2).findViewById<View>(R.id.rl_check).performClick()
        screen.findViewById<View>(R.id.cb_next).performClick()
        screen.findViewById<View>(R.id.tv_confirm).performClick()

        assertEquals(BleDeviceType.SYMPHONY, currentSelectedDeviceType())
        assertTrue(curNoPromptNextStartup())
        // single() also checks that confirming created exactly one lamp row.
        val lamp = LitePal.findAll(ELKDevice::class.java).single()
        // The new row's uuid is stored as the symphony id in the settings and becomes the current
        // device.
        assertEquals(findELKSetting()!!.symphonyID, lamp.uuid)
        assertEquals(lamp.uuid, curElkDevice!!.uuid)
        // The last broadcast the app sent must be the type-change action.
        assertEquals(Actions.ACTION_BLUETOOTH_LE_MODIFY_DEVICE_TYPE, shadowOf(Lamp.app).broadcastIntents.last().action)
        assertTrue(screen.isFinishing)

        // Next time the stored type is ticked, and confirming it reuses the lamp's row.
        val again = typeScreen().get()
        assertTrue(Lamp.row(again.findViewById(R.id.rv_device_type), 2).findViewById<View>(R.id.iv_check).isSelected)
        again.findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming the same type again keeps the single row with the same uuid instead of adding
        // another.
        assertEquals(listOf(lamp.uuid), LitePal.findAll(ELKDevice::class.java).map { it.uuid })
    }

    @Test
    fun anEchoCodeSetsTheTypeAndAnyOtherCodeEndsInTheScanFailedDialog() {
        val types = typeScreen()
        types.get().findViewById<View>(R.id.tv_scan).performClick()
        val request = Lamp.nextStart(types.get())
        val accepted = scan(request.intent, "LotusEcho_rgbwct")
        // 999 is the result code of an accepted scan, and handing it back to the type screen
        // closes that screen.
        assertEquals(999, accepted)
        assertEquals(BleDeviceType.COLORFUL_WCT, currentSelectedDeviceType())
        shadowOf(types.get()).receiveResult(request.intent, accepted, null)
        assertTrue(types.get().isFinishing)

        val other = typeScreen()
        other.get().findViewById<View>(R.id.tv_scan).performClick()
        val retry = Lamp.nextStart(other.get())
        // The type screen is paused while the scan runs and resumed after its result, as when the
        // scan screen covers it; the dialog appears only after the resume, so the test waits for
        // it.
        other.pause()
        val rejected = scan(retry.intent, "Lotus_mrgb")
        shadowOf(other.get()).receiveResult(retry.intent, rejected, null)
        other.resume()
        Lamp.waitFor { Lamp.dialogs().isNotEmpty() }
        assertEquals(Lamp.app.getString(R.string.string_scan_code_fail), (Lamp.dialogs().single() as MessageDialog).message)
        // A rejected code keeps the type from the earlier accepted scan and leaves the type screen
        // open.
        assertEquals(BleDeviceType.COLORFUL_WCT, currentSelectedDeviceType())
        assertFalse(other.get().isFinishing)
    }

    @Test
    fun theTextAfterTheLastUnderscorePicksTheTypeAndACodeWithoutOneIsRejected() {
        val scanIntent = Intent(Lamp.app, ScanActivity::class.java)
        // x_Echo_mrgb gives SYMPHONY and Echo_mrgb_v2 gives COLORFUL, each with 999; Lotus_mrgb,
        // rejected above, shares the first code's suffix, so the suffix alone does not decide
        // acceptance.
        assertEquals(999, scan(scanIntent, "x_Echo_mrgb"))
        assertEquals(BleDeviceType.SYMPHONY, currentSelectedDeviceType())
        assertEquals(999, scan(scanIntent, "Echo_mrgb_v2"))
        assertEquals(BleDeviceType.COLORFUL, currentSelectedDeviceType())
        // A code with no underscore returns -1 and leaves the previous type in place.
        assertEquals(-1, scan(scanIntent, "LotusEchoRGBWCT"))
        assertEquals(BleDeviceType.COLORFUL, currentSelectedDeviceType())
    }

    @Test
    fun atStartUpBackDoesNotCloseTheTypeScreen() {
        val screen = typeScreen().get()
        // With isMain set, the back arrow is gone and back leaves the screen open.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ivLeft).visibility)
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
    }
}
