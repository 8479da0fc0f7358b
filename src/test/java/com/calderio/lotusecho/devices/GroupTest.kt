/*
 * Builds groups on the add-group screen from checked rows and checks what is stored. The first
 * test groups two scanned lamps, reopens the group through a long press and the bottom menu,
 * unchecks one and expects it gone. The second groups two bound bulbs; the screen advertises a
 * set-group command to each bulb's tid. After both answer with the group id, the group is marked
 * acked and the screen finishes.
 */
package com.calderio.lotusecho.devices

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.Lamp.choose
import com.calderio.lotusecho.Lamp.enter
import com.calderio.lotusecho.MainActivity
import com.calderio.lotusecho.R
import com.calderio.lotusecho.database.ELKDeviceGroup
import com.calderio.lotusecho.ui.AddGroupActivity
import com.clj.fastble.utils.HexUtil
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.InputDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GroupTest {

    /**
     * Loads the single group eagerly so its devices list is filled, and sorts the names so the
     * order of checking does not matter.
     */
    private fun members() = LitePal.findAll(ELKDeviceGroup::class.java, true).single().devices.map { it.name }.sorted()

    private fun check(list: RecyclerView, name: String) {
        Lamp.tap(Lamp.row(list, name).findViewById(R.id.item_check))
        Lamp.waitTimer(600)
    }

    @Test
    fun aGroupIsMadeOfCheckedLampsAndItsMembersAreEdited() {
        val (home, services) = Lamp.openHome()
        // Auto-add is not turned off here, so as in ScanResultTest the scanned lamps get rows that
        // the group screen lists.
        Lamp.scanFinds(services.bluetooth.get(), "34:00:00:00:00:01" to "ELK-BLEDOM-1", "34:00:00:00:00:02" to "ELK-BLEDOM-2")

        Lamp.addMenu(home, R.id.ll_add_group)
        val add = Lamp.follow(home, AddGroupActivity::class.java)
        check(add.get().findViewById(R.id.rv_group), "ELK-BLEDOM-1")
        check(add.get().findViewById(R.id.rv_group), "ELK-BLEDOM-2")
        Lamp.tap(add.get().findViewById(R.id.tvRight))
        Lamp.dialog<InputDialog>().enter("Living")
        assertEquals(listOf("ELK-BLEDOM-1", "ELK-BLEDOM-2"), members())
        // Saving a new group starts MainActivity from the add screen.
        assertEquals(MainActivity::class.java.name, shadowOf(add.get()).nextStartedActivity.component?.className)
        Lamp.back(add, home)

        Lamp.row(home.get().findViewById(R.id.rv_home), "Living").findViewById<View>(R.id.ll_common).performLongClick()
        Lamp.idle()
        Lamp.dialog<BottomMenu>().choose(0)
        val edit = Lamp.follow(home, AddGroupActivity::class.java)
        // Tapping a checked lamp again unchecks it, leaving ELK-BLEDOM-2.
        check(edit.get().findViewById(R.id.rv_group), "ELK-BLEDOM-1")
        Lamp.tap(edit.get().findViewById(R.id.tvRight))
        Lamp.waitTimer(200)
        assertEquals(listOf("ELK-BLEDOM-2"), members())
        assertTrue(edit.get().isFinishing)
    }

    @Test
    fun aBroadcastGroupIsAssignedToEachBulbByAdvertisingAndKeptWhenTheyAcknowledge() {
        val (home, services) = Lamp.openHome()
        val bluetooth = services.bluetooth.get()
        val bulbs = listOf(byteArrayOf(0x34, 1, 1, 1) to byteArrayOf(1, 0, 0, 0x34), byteArrayOf(0x34, 2, 2, 2) to byteArrayOf(2, 0, 0, 0x34))
        Lamp.boundBulb(bluetooth, "Porch", bulbs[0].first, bulbs[0].second)
        Lamp.boundBulb(bluetooth, "Garden", bulbs[1].first, bulbs[1].second)

        Lamp.addMenu(home, R.id.ll_add_group)
        val add = Lamp.follow(home, AddGroupActivity::class.java)
        check(add.get().findViewById(R.id.rv_group), "Porch")
        check(add.get().findViewById(R.id.rv_group), "Garden")
        Lamp.tap(add.get().findViewById(R.id.tvRight))
        Lamp.dialog<InputDialog>().enter("Outside")
        val gid = HexUtil.hexStringToBytes(LitePal.findAll(ELKDeviceGroup::class.java).single().gid)
        // SET_GROUP [0x88, gid] to each bulb's tid, one a second
        bulbs.forEach { (mac, tid) ->
            fun sent() = Lamp.adverts(0xBE90).firstOrNull { it.copyOfRange(2, 6).contentEquals(tid) }
            Lamp.waitFor { sent() != null }
            // After the tid come 0x8E, length 6, command 0x14, 0x88 and the gid. The 6 counts the
            // command, 0x88 and the 4-byte gid (1 + 1 + 4), and the 12 bytes from index 2 are 4 of
            // tid, 4 fixed and 4 of gid.
            assertArrayEquals(tid + byteArrayOf(0x8E.toByte(), 6, 0x14, 0x88.toByte()) + gid, sent()!!.copyOfRange(2, 14))
            // The bulb's address is built from its mac, so byteArrayOf(0x34, 1, 1, 1) answers as
            // BB:00:34:01:01:01. The gid sits in the slot where the bind answer carried the tid.
            Lamp.scanAdvert(bluetooth, mac.joinToString(":", "BB:00:") { "%02X".format(it) }, Lamp.bulbAdvert(mac, gid, 1, 5))
            Lamp.waitTimer(850)
        }
        Lamp.waitFor { add.get().isFinishing }
        assertEquals(listOf("Garden", "Porch"), members())
        assertTrue(LitePal.findAll(ELKDeviceGroup::class.java).single().acked)
        assertTrue(add.get().isFinishing)
    }
}
