/*
 * Walks the add-device screen opened from the home menu. The first test names a found lamp through
 * the input dialog and expects one row and a finishing screen. The second lists two bulbs, told
 * apart by their countdown text: the one advertised with last argument 0 is refused with a message
 * and no bind advert. The one with 5 gets a bind advert, answers with its tid and is saved under
 * the entered name.
 */
package com.calderio.lotusecho.devices

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.Lamp.enter
import com.calderio.lotusecho.R
import com.calderio.lotusecho.database.ELKDevice
import com.calderio.lotusecho.ui.AddDeviceActivity
import com.calderio.lotusecho.util.sql.updateIsAutoAdd
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddDeviceTest {

    @Test
    fun aFoundLampIsNamedAndSaved() {
        val (home, services) = Lamp.openHome()
        // With auto-add off, the scan writes no row of its own, so the only row comes from the
        // name dialog.
        updateIsAutoAdd(false)
        Lamp.addMenu(home, R.id.ll_add_device)
        val add = Lamp.follow(home, AddDeviceActivity::class.java)
        Lamp.scanFinds(services.bluetooth.get(), "33:00:00:00:00:01" to "ELK-BLEDOM")
        Lamp.waitTimer(1100)

        Lamp.tap(Lamp.row(add.get().findViewById(R.id.rv_device), "ELK-BLEDOM").findViewById(R.id.item_check))
        Lamp.dialog<InputDialog>().enter("Desk")
        assertEquals("Desk", LitePal.findAll(ELKDevice::class.java).single().name)
        assertTrue(add.get().isFinishing)
    }

    @Test
    fun aBulbIsBoundByAdvertisingAndRefusedWhenItsPairingWindowIsClosed() {
        val (home, services) = Lamp.openHome()
        val bluetooth = services.bluetooth.get()
        Lamp.addMenu(home, R.id.ll_add_device)
        val add = Lamp.follow(home, AddDeviceActivity::class.java)
        val open = byteArrayOf(0x33, 1, 1, 1)
        Lamp.scanAdvert(bluetooth, "33:00:00:00:01:01", Lamp.bulbAdvert(open, ByteArray(4), 0, 5))
        Lamp.scanAdvert(bluetooth, "33:00:00:00:01:02", Lamp.bulbAdvert(byteArrayOf(0x33, 2, 2, 2), ByteArray(4), 0, 0))
        Lamp.waitTimer(1100)
        val list = add.get().findViewById<RecyclerView>(R.id.rv_device)
        fun tapBulb(countdown: String) {
            // The list is laid out first so its children exist. first() throws when no row shows
            // the countdown, and rows without tv_count_down give null and are passed over.
            Lamp.layout(list)
            Lamp.tap((0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tv_count_down)?.text == countdown }.findViewById(R.id.item_check))
        }

        tapBulb("Restart the device")
        Lamp.dialog<InputDialog>().enter("Porch")
        assertEquals("Could not add the device. Restart it and try again.", Lamp.dialog<MessageDialog>().message)
        assertNull(Lamp.lastAdvert(0xBE90))

        tapBulb("5")
        // the bind goes out as the name dialog closes, and the bulb answers within its 1.2 s window
        Lamp.dialog<InputDialog>().run { dialogImpl.txtInput.setText("Kitchen"); dialogImpl.btnSelectPositive.performClick() }
        Thread.sleep(200)
        val bind = Lamp.lastAdvert(0xBE90)!!
        // In the layout BulbBindTest checks, index 13 is the 0x88 that follows the command byte
        // and the 4-byte mac.
        assertEquals(0x88.toByte(), bind[13])
        Lamp.scanAdvert(bluetooth, "33:00:00:00:01:01", Lamp.bulbAdvert(open, bind.copyOfRange(2, 6), 1, 5))
        Lamp.waitTimer(1300)
        // The refused bulb's name "Porch" is never saved.
        assertEquals(listOf("Kitchen"), LitePal.findAll(ELKDevice::class.java).map { it.name })
        assertTrue(add.get().isFinishing)
    }
}
