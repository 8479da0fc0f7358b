/*
 * Tests the Settings screen with a symphony lamp selected, covering auto add, the connection mode,
 * the line order dialog and the point count dialog. Each choice is checked in the LitePal store,
 * on screen and in the last E290 advert. setUp starts the service and waits, then selects the
 * device type and builds SettingActivity. enterPoints and the line dialog work through DialogX
 * dialogs taken from Lamp.dialogs, and the sleeps between point entries keep each tap outside the
 * window in which a repeat tap on the same row is ignored.
 */
package com.calderio.lotusecho.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.AppConstant.BleDeviceType
import com.calderio.lotusecho.AppConstant.ConnectType
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ble.port.Actions
import com.calderio.lotusecho.database.ELKDevice
import com.calderio.lotusecho.util.currentSymphonyPoints
import com.calderio.lotusecho.util.sql.curElkDevice
import com.calderio.lotusecho.util.sql.findELKSetting
import com.calderio.lotusecho.util.sql.updateSelectedDeviceType
import com.calderio.lotusecho.util.updateSymphonyPoints
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import org.junit.Assert.assertArrayEquals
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
class SettingsTest {

    /**
     * Built in setUp after the device type is set to symphony, so the point setting row is
     * present.
     */
    private lateinit var settings: SettingActivity

    @Before
    fun setUp() {
        Lamp.startService()
        Lamp.waitTimer(100)
        updateSelectedDeviceType(BleDeviceType.SYMPHONY)
        settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    private fun view(id: Int): View = settings.findViewById(id)

    /**
     * Reads the selected lamp back from LitePal by the id of curElkDevice, so each check sees the
     * stored row.
     */
    private fun storedLamp(): ELKDevice = LitePal.find(ELKDevice::class.java, curElkDevice!!.id, false)

    /** The E2 frame of the last advert: [0x8E, length, command, parameters…]. */
    private fun sent(): List<Int> = Lamp.lastAdvert(0xE290)!!.copyOfRange(4, 10).map { it.toInt() and 0xFF }

    /** Taps "Point setting", types the count and saves. */
    private fun enterPoints(count: String) {
        view(R.id.rl_point_setting).performClick()
        // The input dialog is taken as the most recently shown dialog.
        val input = Lamp.dialogs().last() as InputDialog
        input.dialogImpl.txtInput.setText(count)
        input.dialogImpl.btnSelectPositive.performClick()
        Lamp.idle()
    }

    @Test
    fun autoAddAndTheConnectionModeAreSaved() {
        // Auto add starts on, shown by its check; the click turns it off and the check becomes
        // invisible.
        assertEquals(View.VISIBLE, view(R.id.iv_check).visibility)
        view(R.id.rl_auto_add).performClick()
        view(R.id.rl_memory_connect).performClick()

        assertEquals(View.INVISIBLE, view(R.id.iv_check).visibility)
        assertFalse(findELKSetting()!!.isAutoAdd)
        assertEquals(ConnectType.MEMORY_CONNECT_TYPE.type, findELKSetting()!!.connectType)
        // After choosing memory connect, only its icon is selected among the three connection
        // icons.
        assertEquals(listOf(false, true, false), listOf(R.id.iv_auto_connect, R.id.iv_auto_memory_connect, R.id.iv_manual_connect).map { view(it).isSelected })

        view(R.id.rl_manual_connect).performClick()
        assertEquals(ConnectType.MANUAL_CONNECT_TYPE.type, findELKSetting()!!.connectType)
    }

    @Test
    fun aChosenLineOrderIsSavedOnTheLampShownAndSent() {
        assertEquals("RGB", (view(R.id.tv_line_order_value) as TextView).text)
        view(R.id.rl_line_order).performClick()
        val dialog = Lamp.dialogs().single() as BottomDialog
        val list = dialog.dialogImpl.boxCustom.findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(
            listOf("RGB", "RBG", "GRB", "GBR", "BRG", "BGR"),
            (0..5).map { Lamp.row(list, it).findViewById<TextView>(R.id.tv_lineS).text.toString() }
        )
        // Row 2 reads GRB; tv_define confirms the ticked row.
        Lamp.row(list, 2).findViewById<View>(R.id.rl_check).performClick()
        dialog.dialogImpl.boxCustom.findViewById<View>(R.id.tv_define).performClick()
        Lamp.idle()

        assertEquals("GRB", storedLamp().lineSequence)
        assertEquals("GRB", (view(R.id.tv_line_order_value) as TextView).text)
        assertEquals(Actions.ACTION_BLUETOOTH_LE_MODIFY_LINE, shadowOf(Lamp.app).broadcastIntents.last().action)
        assertEquals(listOf(0x8E, 4, 0x81, 2, 1, 3), sent())
    }

    @Test
    fun aPointCountIsSavedAndSentAndOneOutOfRangeShowsTheInputError() {
        assertEquals(View.VISIBLE, view(R.id.rl_point_setting).visibility)
        enterPoints("300")
        assertEquals(300, storedLamp().symphonyPoints)
        assertEquals("300", (view(R.id.tv_point_value) as TextView).text)
        // 300 is sent low byte first: 0x2C + 1 × 256 = 44 + 256 = 300, followed by 0.
        assertEquals(listOf(0x8E, 4, 0x21, 0x2C, 1, 0), sent())

        Thread.sleep(600) // a second tap on the same row within 600 ms is ignored
        // 1001 is above the limit, so the error dialog appears and the stored count stays 300.
        enterPoints("1001")
        assertEquals("Invalid number", (Lamp.dialogs().last() as MessageDialog).title)
        assertEquals(300, storedLamp().symphonyPoints)
    }

    @Test
    fun pointCountsFrom10To1000AreTakenAndOthersNeither() {
        updateSymphonyPoints(500)
        val before = Lamp.lastAdvert(0xE290)
        // A value below 10, an empty entry and one too large for an Int all get the same error;
        // afterwards the count is still 500 and the advert equals the one taken before.
        for (count in listOf("9", "", "99999999999999999999")) {
            enterPoints(count)
            val error = Lamp.dialogs().last() as MessageDialog
            assertEquals(count, "Invalid number", error.title)
            // Each error is dismissed before the next try.
            error.dialogImpl.btnSelectPositive.performClick()
            Thread.sleep(600)
        }
        assertEquals(500, currentSymphonyPoints())
        assertArrayEquals(before, Lamp.lastAdvert(0xE290))

        // 10 and 1000 are both accepted, so the range includes both ends.
        enterPoints("10")
        assertEquals(10, storedLamp().symphonyPoints)
        Thread.sleep(600)
        enterPoints("1000")
        assertEquals(1000, storedLamp().symphonyPoints)
        // 1000 is sent as 0xE8 + 3 × 256 = 232 + 768.
        assertEquals(listOf(0x8E, 4, 0x21, 0xE8, 3, 0), sent())
    }

    @Test
    fun theLineDialogTicksTheLampsOrderAndConfirmingItUnchangedSendsNothing() {
        // Baseline advert, compared at the end to show that confirming an unchanged order sends
        // nothing.
        val before = Lamp.lastAdvert(0xE290)
        view(R.id.rl_line_order).performClick()
        val dialog = Lamp.dialogs().single() as BottomDialog
        val list = dialog.dialogImpl.boxCustom.findViewById<RecyclerView>(R.id.rv_list)
        // The lamp's current order, RGB in row 0, is already ticked when the dialog opens.
        assertTrue(Lamp.row(list, 0).findViewById<View>(R.id.iv_check).isSelected)
        dialog.dialogImpl.boxCustom.findViewById<View>(R.id.tv_define).performClick()
        Lamp.idle()

        assertFalse(dialog.isShow)
        assertArrayEquals(before, Lamp.lastAdvert(0xE290))
        assertFalse(shadowOf(Lamp.app).broadcastIntents.any { it.action == Actions.ACTION_BLUETOOTH_LE_MODIFY_LINE })
    }
}
