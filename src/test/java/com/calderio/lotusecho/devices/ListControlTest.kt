/*
 * Checks what a home list row does: which control activity a tap starts for each lamp name, and
 * what the switch and link icons do. Scanned lamps get addresses built from their position in the
 * map, and a broadcast bulb is added separately with boundBulb, so the list holds GATT lamps and
 * advertised ones together. The second test finds, accepts and then switches the lamp, in that
 * order, because the off command is read back from that lamp's GATT writes.
 */
package com.calderio.lotusecho.devices

import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.ui.BulbActivity
import com.calderio.lotusecho.ui.ColorfulActivity
import com.calderio.lotusecho.ui.CommonWayColorActivity
import com.calderio.lotusecho.ui.CopperWireActivity
import com.calderio.lotusecho.ui.SymphonyActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListControlTest {

    @Test
    fun eachLampOpensTheControlScreenForItsType() {
        val (home, services) = Lamp.openHome()
        val screens = mapOf(
            "ELK-BLEDOM" to ColorfulActivity::class.java, "MELK-OA10" to SymphonyActivity::class.java,
            "ELK-TA10" to CopperWireActivity::class.java, "ELK-BTCW10" to CommonWayColorActivity::class.java,
            "ELK-BTCWCT10" to CommonWayColorActivity::class.java, "Bulb" to BulbActivity::class.java
        )
        // Bulb is left out of the scan because boundBulb adds it. mapOf keeps insertion order, so
        // the five scanned names get addresses ending 00 to 04.
        Lamp.scanFinds(services.bluetooth.get(), *screens.keys.filter { it != "Bulb" }.mapIndexed { i, name -> "35:00:00:00:00:0$i" to name }.toTypedArray())
        Lamp.boundBulb(services.bluetooth.get(), "Bulb", byteArrayOf(0x35, 1, 1, 1), byteArrayOf(1, 1, 1, 0x35))
        val list = home.get().findViewById<RecyclerView>(R.id.rv_home)

        screens.forEach { (name, screen) ->
            Lamp.tap(Lamp.row(list, name).findViewById(R.id.ll_common))
            // Robolectric's nextStartedActivity takes each intent off the queue, so every tap is
            // matched with its own screen. The lamp name is the assertion message.
            assertEquals(name, screen.name, shadowOf(home.get()).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun aLampIsLinkedAndSwitchedFromTheList() {
        val (home, services) = Lamp.openHome()
        val lamp = "35:00:00:00:01:01"
        Lamp.scanFinds(services.bluetooth.get(), lamp to "ELK-BLEDOM")
        Lamp.acceptConnection(lamp)
        Lamp.waitTimer(200)
        Lamp.boundBulb(services.bluetooth.get(), "Bulb", byteArrayOf(0x35, 2, 2, 2), byteArrayOf(2, 2, 2, 0x35))
        val list = home.get().findViewById<RecyclerView>(R.id.rv_home)

        // off: ON_OFF with 00, over GATT to the lamp and advertised for the bulb
        Lamp.tap(Lamp.row(list, "ELK-BLEDOM").findViewById(R.id.iv_switch))
        // Only the first four bytes of the lamp's last GATT write are compared.
        assertArrayEquals(byteArrayOf(0x7E, 7, 4, 0), Lamp.writes(lamp).last().copyOf(4))
        Lamp.waitTimer(600)
        Lamp.tap(Lamp.row(list, "Bulb").findViewById(R.id.iv_switch))
        Lamp.waitTimer(150)
        // For the bulb the same command is read from the last advert for 0xE290 instead of from a
        // GATT write.
        assertArrayEquals(byteArrayOf(0x8E.toByte(), 6, 4, 0), Lamp.lastAdvert(0xE290)!!.copyOfRange(4, 8))

        // A tap on the link icon of a connected lamp disconnects it. After a fresh scan, a second
        // tap opens another GATT, which makes two in total.
        Lamp.tap(Lamp.row(list, "ELK-BLEDOM").findViewById(R.id.iv_connect))
        assertFalse(BleTDManager.deviceIsConnected(lamp))
        Lamp.scanFinds(services.bluetooth.get(), lamp to "ELK-BLEDOM")
        Lamp.tap(Lamp.row(list, "ELK-BLEDOM").findViewById(R.id.iv_connect))
        assertEquals(2, shadowOf(Lamp.adapter.getRemoteDevice(lamp)).bluetoothGatts.size)
    }
}
