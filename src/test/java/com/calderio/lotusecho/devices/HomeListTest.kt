/*
 * Drives the home screen's device list and checks each row's link indicator and which tapped lamps
 * are recorded for connection. Each test opens the home through Lamp, passes scan results to the
 * bluetooth service it returns, and then finds rows in rv_home by their name. The second test
 * stores the manual connect type before the scan. It must also call updateCurrentOPID before
 * settingRemoveConnectID, so that reopening the home can record the address again.
 */
package com.calderio.lotusecho.devices

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.AppConstant.ConnectType
import com.calderio.lotusecho.R
import com.calderio.lotusecho.util.sql.connectDeviceIdList
import com.calderio.lotusecho.util.sql.settingRemoveConnectID
import com.calderio.lotusecho.util.sql.updateConnectType
import com.calderio.lotusecho.util.sql.updateCurrentOPID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeListTest {

    @Test
    fun foundLampsAreListedWithTheirConnectionAndTheGridShowsThemToo() {
        val (home, services) = Lamp.openHome()
        Lamp.scanFinds(services.bluetooth.get(), "31:00:00:00:00:01" to "ELK-BLEDOM", "31:00:00:00:00:02" to "MELK-OA10")
        Lamp.acceptConnection("31:00:00:00:00:01")
        val list = home.get().findViewById<RecyclerView>(R.id.rv_home)

        // Reads the level of the link icon's drawable for a named row. The assertions expect 1 for
        // the accepted address and 0 for an address that was only found.
        fun linkLevel(name: String) = Lamp.row(list, name).findViewById<ImageView>(R.id.iv_connect).drawable.level
        assertEquals(1, linkLevel("ELK-BLEDOM"))
        assertEquals(0, linkLevel("MELK-OA10"))

        // After ivSubRight is clicked, both link levels must be unchanged, and a cell's name must
        // end at or above the top of its link icon.
        home.get().findViewById<View>(R.id.ivSubRight).performClick()
        assertEquals(1, linkLevel("ELK-BLEDOM"))
        val cell = Lamp.row(list, "ELK-BLEDOM")
        assertTrue(cell.findViewById<View>(R.id.tv_name).bottom <= cell.findViewById<View>(R.id.iv_connect).top)
        assertEquals(0, linkLevel("MELK-OA10"))
    }

    @Test
    fun aTappedLampIsRecordedForConnectionAndConnected() {
        val (home, services) = Lamp.openHome()
        updateConnectType(ConnectType.MANUAL_CONNECT_TYPE.type)
        Lamp.scanFinds(services.bluetooth.get(), "31:00:00:00:00:03" to "ELK-BLEDOM")
        // In manual mode the scan alone records nothing. Only the tap on ll_common adds the
        // address, and one GATT is then opened to it.
        assertEquals(emptyList<String>(), connectDeviceIdList())
        Lamp.tap(Lamp.row(home.get().findViewById(R.id.rv_home), "ELK-BLEDOM").findViewById(R.id.ll_common))
        assertEquals(listOf("31:00:00:00:00:03"), connectDeviceIdList())
        assertEquals(1, shadowOf(Lamp.adapter.getRemoteDevice("31:00:00:00:00:03")).bluetoothGatts.size)
        // the next start reopens it (its screen stored it as current): recorded again before the home is created
        updateCurrentOPID()
        settingRemoveConnectID("31:00:00:00:00:03")
        Lamp.openHome()
        assertEquals(listOf("31:00:00:00:00:03"), connectDeviceIdList())
    }
}
