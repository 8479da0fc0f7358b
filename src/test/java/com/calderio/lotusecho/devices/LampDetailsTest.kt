/*
 * Walks the screens reached from a lamp's control screen. For a symphony lamp it covers name and
 * icon, line sequence, point count and removal. For a one-way lamp it covers the colour choice, a
 * group made from the details screen, and dissolving that group. Each step taps a view, follows
 * the activity that was started, and comes back with Lamp.back, so the earlier screen's labels are
 * checked after the return. Writes to the lamp are isolated by dropping everything before a
 * recorded list size.
 */
package com.calderio.lotusecho.devices

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.Lamp.choose
import com.calderio.lotusecho.Lamp.enter
import com.calderio.lotusecho.Lamp.ok
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.MainActivity
import com.calderio.lotusecho.R
import com.calderio.lotusecho.database.ELKDevice
import com.calderio.lotusecho.database.ELKDeviceGroup
import com.calderio.lotusecho.ui.AddGroupActivity
import com.calderio.lotusecho.ui.CommonWayColorActivity
import com.calderio.lotusecho.ui.LampDetailActivity
import com.calderio.lotusecho.ui.LampWithDetailActivity
import com.calderio.lotusecho.ui.LineSequenceActivity
import com.calderio.lotusecho.ui.SymphonyActivity
import com.kongzue.dialogx.dialogs.BottomMenu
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LampDetailsTest {

    private fun lamp() = LitePal.findAll(ELKDevice::class.java).single()

    /** How many DIY nodes the lamp says it has. */
    private var nodes = 20

    @Test
    fun aSymphonyLampIsRenamedReorderedGivenItsPointsAndRemoved() {
        val address = "37:00:00:00:00:14"
        val screen = Lamp.openLamp(address, "MELK-OD10", SymphonyActivity::class.java)
        Lamp.answersNodeCount(address) { nodes }
        // Waiting for the stored count of 20 ensures the first reply has been handled before the
        // details screens open.
        Lamp.waitFor { lamp().diyNodeCount == 20 }
        shadowOf(Lamp.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Lamp.tap(screen.get().findViewById(R.id.ivRight))
        val details = Lamp.follow(screen, LampWithDetailActivity::class.java)

        Lamp.tap(details.get().findViewById(R.id.rl_lamp_detail))
        val detail = Lamp.follow(details, LampDetailActivity::class.java)
        Lamp.tap(detail.get().findViewById(R.id.rl_name))
        Lamp.dialog<InputDialog>().enter("Desk")
        assertEquals("Desk", lamp().name)
        Lamp.tap(detail.get().findViewById(R.id.rl_icon))
        // Entry 1 of the icon menu starts the camera. The image is saved after the result arrives,
        // hence the waitFor on a non-empty imagePath.
        Lamp.dialog<BottomMenu>().choose(1)
        val camera = shadowOf(detail.get()).nextStartedActivityForResult.intent
        shadowOf(detail.get()).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        Lamp.waitFor { lamp().imagePath.isNotEmpty() }
        assertTrue(File(lamp().imagePath).length() > 0)
        // On return, the details screen must show the name that was changed on the detail screen.
        Lamp.back(detail, details)
        assertEquals("Desk", details.get().findViewById<TextView>(R.id.tv_name).text.toString())

        Lamp.tap(details.get().findViewById(R.id.rl_line_sequence))
        val order = Lamp.follow(details, LineSequenceActivity::class.java)
        // The third row selects GRB. The lamp is told by an advertised command, whose values are
        // compared next.
        Lamp.tap(Lamp.items(order.get().findViewById(R.id.rv_line_sequence))[2].findViewById(R.id.rl_check))
        assertEquals("GRB", lamp().lineSequence)
        assertEquals(listOf(0x81, 2, 1, 3), Lamp.advertisedCommand())
        Lamp.back(order, details)
        assertEquals("GRB", details.get().findViewById<TextView>(R.id.tv_line_s).text.toString())

        nodes = 30
        // Frames written from here on belong to the point setting alone.
        val before = Lamp.writes(address).size
        Lamp.tap(details.get().findViewById(R.id.rl_point_setting))
        Lamp.dialog<InputDialog>().enter("5")
        Lamp.dialog<MessageDialog>().ok() // "Invalid number": 10 to 1000 only
        // The rejected value leaves symphonyPoints at 0. The later comparison finds exactly two
        // frames after before, so entering 5 wrote nothing.
        assertEquals(0, lamp().symphonyPoints)
        Lamp.tap(details.get().findViewById(R.id.rl_point_setting))
        Lamp.dialog<InputDialog>().enter("300")
        // The count of 30 only comes back after the second frame asks for it, so this wait ensures
        // both frames have been written.
        Lamp.waitFor { lamp().diyNodeCount == 30 }
        // 300 is 0x012C, so the parameter frame carries 0x2C and then 0x01. The slice 2..5 skips
        // each frame's first two bytes and masks the bytes to unsigned values.
        assertEquals(300, lamp().symphonyPoints)
        assertEquals(30, lamp().diyNodeCount)
        // SPILED_PARAM with the count low byte first, then GET_SCENE_DIY
        assertEquals(listOf(listOf(0x21, 0x2C, 0x01, 0x00), listOf(0x36, 0xFF, 0xFF, 0xFF)),
            Lamp.writes(address).drop(before).map { frame -> frame.slice(2..5).map { it.toInt() and 0xFF } })
        assertEquals("300", details.get().findViewById<TextView>(R.id.tv_point_setting).text.toString())

        Lamp.tap(details.get().findViewById(R.id.tv_remove))
        Lamp.dialog<MessageDialog>().ok()
        assertEquals(0, LitePal.findAll(ELKDevice::class.java).size)
        // Removal deletes the stored lamp, disconnects the most recent GATT to it, and finishes
        // the details screen.
        assertFalse(shadowOf(shadowOf(Lamp.adapter.getRemoteDevice(address)).bluetoothGatts.last()).isConnected)
        assertTrue(details.get().isFinishing)
    }

    @Test
    fun aOneWayLampsColourIsPickedAndItsGroupIsMadeFromItsDetailsThenDissolved() {
        val (home, services) = Lamp.openHome()
        Lamp.scanFinds(services.bluetooth.get(), "3D:00:00:00:00:01" to "ELK-BTCW10", "3D:00:00:00:00:02" to "ELK-BTCW11")
        Lamp.waitTimer(100) // the list binds its new rows at the next frame
        val list = home.get().findViewById<RecyclerView>(R.id.rv_home)
        // Tapping the ELK-BTCW10 row opens CommonWayColorActivity for that lamp.
        Lamp.tap(Lamp.row(list, "ELK-BTCW10").findViewById(R.id.ll_common))
        val screen = Lamp.follow(home, CommonWayColorActivity::class.java)
        Lamp.tap(screen.get().findViewById(R.id.ivRight))
        val details = Lamp.follow(screen, LampWithDetailActivity::class.java)

        Lamp.tap(details.get().findViewById(R.id.ll_light_color))
        // The colour choice is a text in the MessageDialog's view. It is stored as way1ui on
        // ELK-BTCW10 only.
        Lamp.tapText(Lamp.dialog<MessageDialog>().dialogView, "Warm yellow")
        assertEquals(AppConstant.Way1UI.YELLOW_UI.value, LitePal.findAll(ELKDevice::class.java).first { it.name == "ELK-BTCW10" }.way1ui)
        assertEquals("Warm yellow", details.get().findViewById<TextView>(R.id.tv_light_color).text.toString())

        Lamp.tap(details.get().findViewById(R.id.rl_group))
        val add = Lamp.follow(details, AddGroupActivity::class.java)
        // Only ELK-BTCW11 is checked in the group list. The lamp whose details opened this screen
        // still ends up in the group.
        Lamp.tap(Lamp.row(add.get().findViewById(R.id.rv_group), "ELK-BTCW11").findViewById(R.id.item_check))
        Lamp.waitTimer(600)
        Lamp.tap(add.get().findViewById(R.id.tvRight))
        Lamp.dialog<InputDialog>().enter("Hall")
        // The true argument makes LitePal load the group's devices eagerly. The names are sorted,
        // so the order in which they were stored does not matter.
        assertEquals(listOf("ELK-BTCW10", "ELK-BTCW11"), LitePal.findAll(ELKDeviceGroup::class.java, true).single().devices.map { it.name }.sorted())
        // Saving starts MainActivity. Lamp.back then returns to the first home controller, whose
        // list gains a Hall row.
        assertEquals(MainActivity::class.java.name, shadowOf(add.get()).nextStartedActivity.component?.className)
        Lamp.back(add, home)

        Lamp.tap(Lamp.row(list, "Hall").findViewById(R.id.ll_common))
        val group = Lamp.follow(home, CommonWayColorActivity::class.java)
        Lamp.tap(group.get().findViewById(R.id.ivRight))
        val groupDetails = Lamp.follow(group, LampWithDetailActivity::class.java)
        // tv_num shows the number of members in the group, here 2.
        assertEquals("2", groupDetails.get().findViewById<TextView>(R.id.tv_num).text.toString())
        Lamp.tapText(groupDetails.get().window.decorView, "Dissolve group")
        Lamp.dialog<MessageDialog>().ok()
        // Dissolving deletes only the group record. Both lamps stay stored.
        assertEquals(0, LitePal.findAll(ELKDeviceGroup::class.java).size)
        assertEquals(2, LitePal.findAll(ELKDevice::class.java).size)
        assertTrue(groupDetails.get().isFinishing)
    }
}
