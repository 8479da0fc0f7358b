package com.calderio.lotusecho.devices

import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ui.SymphonyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

@RunWith(RobolectricTestRunner::class)
class PhoneMicTest {

    @Test
    fun thePhoneMicsVolumeBeatsTheDrumLamp() {
        val room = Lamp.Microphone(amplitude = 300)
        ShadowAudioRecord.setSourceProvider { room.apply { rate = it.sampleRate } }
        val lamp = "3C:00:00:00:00:01"
        val symphony = Lamp.openLamp(lamp, "MELK~OD10", SymphonyActivity::class.java)
        val screen = symphony.get()
        shadowOf(Lamp.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val root = screen.window.decorView
        fun drums() = Lamp.writes(lamp).last().copyOfRange(2, 5).toList()

        Lamp.tap(screen.findViewById(R.id.ll_rhythm))
        Lamp.tapText(root, "Phone mic")
        Lamp.waitTimer(300)
        val pages = screen.findViewById<ViewPager2>(R.id.vp_rhythm).getChildAt(0) as RecyclerView
        Lamp.tapText(pages.findViewHolderForAdapterPosition(1)!!.itemView, "Rhythm 2")
        assertEquals(listOf<Byte>(0x08, 0, 6), drums())

        // the app learns the room's quiet level (19 volumes, one each 100 ms of sound), then music plays 20 dB louder: that beats the lamp
        Lamp.waitFor { room.heard > room.rate * 3L }
        room.amplitude = 3000
        // the drum level is the excess over the learned quiet average: up to 20, above the sensitivity's threshold of 10
        Lamp.waitFor { drums()[1] > 10 }
        assertTrue(drums().toString(), drums()[0] == 0x08.toByte() && drums()[1] in 11..20 && drums()[2] == 6.toByte())
        room.amplitude = 300
        Lamp.waitFor { drums() == listOf<Byte>(0x08, 0, 6) }
        assertEquals(listOf<Byte>(0x08, 0, 6), drums())
        // leaving the screen stops the microphone
        symphony.pause().stop().destroy()
    }
}
