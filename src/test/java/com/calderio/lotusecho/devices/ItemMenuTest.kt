/*
 * Exercises the long-press menu on home list rows: renaming a lamp, giving it a picture from an
 * album pick or a camera result, and removing a broadcast bulb. The menu helper long-clicks a
 * row's ll_common, idles, and then picks a BottomMenu entry by index, so entries 0 to 3 are tied
 * to the menu's order. Results are read back from the LitePal ELKDevice table.
 */
package com.calderio.lotusecho.devices

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.Lamp.choose
import com.calderio.lotusecho.Lamp.enter
import com.calderio.lotusecho.Lamp.ok
import com.calderio.lotusecho.R
import com.calderio.lotusecho.database.ELKDevice
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ItemMenuTest {

    private fun menu(list: RecyclerView, name: String, entry: Int) {
        Lamp.row(list, name).findViewById<View>(R.id.ll_common).performLongClick()
        // The idle step sits between the long click and the dialog lookup, so the entry is chosen
        // from the menu that the click opened.
        Lamp.idle()
        Lamp.dialog<BottomMenu>().choose(entry)
    }

    /**
     * single() fails if the table holds zero devices or several, so each call also checks that a
     * rename or picture change added no row.
     */
    private fun lamp() = LitePal.findAll(ELKDevice::class.java).single()

    @Test
    fun aLampIsRenamedAndGivenAPictureFromTheAlbumOrTheCamera() {
        val (home, services) = Lamp.openHome()
        // Camera and storage permissions are granted before the menu entries that start the picker
        // and the camera.
        shadowOf(Lamp.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Lamp.scanFinds(services.bluetooth.get(), "36:00:00:00:00:01" to "ELK-BLEDOM")
        val list = home.get().findViewById<RecyclerView>(R.id.rv_home)

        // Entry 0 renames the lamp. The later menu calls must therefore find the row under its new
        // name, Bed.
        menu(list, "ELK-BLEDOM", 0)
        Lamp.dialog<InputDialog>().enter("Bed")
        assertEquals("Bed", lamp().name)

        menu(list, "Bed", 1)
        val album = shadowOf(home.get()).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, album.action)
        val picture = File(Lamp.app.cacheDir, "picked.png")
        // A real 4×4 PNG is written so the picked file has content. The assertion checks only that
        // the file at the stored imagePath is not empty.
        picture.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(home.get()).receiveResult(album, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val fromAlbum = lamp().imagePath
        assertTrue(File(fromAlbum).length() > 0)

        menu(list, "Bed", 2)
        val camera = shadowOf(home.get()).nextStartedActivityForResult.intent
        // The camera result carries a bitmap in the "data" extra rather than a URI. It must be
        // stored under a path that differs from the album picture's path.
        shadowOf(home.get()).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        assertNotEquals(fromAlbum, lamp().imagePath)
        assertTrue(File(lamp().imagePath).length() > 0)
    }

    @Test
    fun aBroadcastLampIsUnboundBeforeItIsRemoved() {
        val (home, services) = Lamp.openHome()
        val mac = byteArrayOf(0x36, 1, 1, 1)
        val tid = byteArrayOf(1, 1, 1, 0x36)
        Lamp.boundBulb(services.bluetooth.get(), "Porch", mac, tid)

        // Entry 3 removes the device. The bulb is found by the name given to boundBulb.
        menu(home.get().findViewById(R.id.rv_home), "Porch", 3)
        Lamp.dialog<MessageDialog>().ok()
        // The wait lets the unbind frame be advertised before it is read back as the last advert
        // for 0xBE90.
        Lamp.waitTimer(150)
        // BIND [mac, 0x55, tid]: the bulb forgets its tid, and says so
        assertArrayEquals(byteArrayOf(0x8E.toByte(), 10, 0x13) + mac + 0x55 + tid, Lamp.lastAdvert(0xBE90)!!.copyOfRange(6, 18))
        // Right after confirmation the device is still stored, so removal waits for the bulb's
        // answer.
        assertEquals(1, LitePal.findAll(ELKDevice::class.java).size)
        // An advert built from the same mac and tid answers the unbind. waitFor polls until the
        // ELKDevice table is empty.
        Lamp.scanAdvert(services.bluetooth.get(), "BB:00:36:01:01:01", Lamp.bulbAdvert(mac, tid, 1, 5))
        Lamp.waitFor { LitePal.findAll(ELKDevice::class.java).isEmpty() }
        assertEquals(0, LitePal.findAll(ELKDevice::class.java).size)
    }
}
