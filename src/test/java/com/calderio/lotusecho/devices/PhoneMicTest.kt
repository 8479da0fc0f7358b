package com.calderio.lotusecho.devices

import android.Manifest
import androidx.viewpager.widget.ViewPager
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ui.SymphonyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import kotlin.math.PI
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class PhoneMicTest {

    @Test
    fun thePhoneMicsVolumeBeatsTheDrumLamp() {
        val room = Room()
        ShadowAudioRecord.setSourceProvider { room.apply { rate = it.sampleRate } }
        val lamp = "3C:00:00:00:00:01"
        val screen = Lamp.openLamp(lamp, "MELK~OD10", SymphonyActivity::class.java).get()
        shadowOf(Lamp.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val root = screen.window.decorView
        fun drums() = Lamp.writes(lamp).last().copyOfRange(2, 5).toList()

        Lamp.tap(screen.findViewById(R.id.ll_rhythm))
        Lamp.tapText(root, "Phone mic")
        Lamp.waitTimer(300)
        Lamp.tapText(Lamp.page(screen.findViewById<ViewPager>(R.id.vp_rhythm)), "Rhythm 2")
        assertEquals(listOf<Byte>(0x08, 0, 6), drums())

        // the app learns the room's quiet level (about 2 s), then music plays 20 dB louder: that beats the lamp
        Lamp.waitTimer(2500)
        room.amplitude = 3000
        Lamp.waitTimer(500)
        assertEquals(listOf<Byte>(0x08, 20, 6), drums())
        room.amplitude = 300
        Lamp.waitTimer(500)
        assertEquals(listOf<Byte>(0x08, 0, 6), drums())
    }

    /** The phone's microphone in a room: it hears a 1 kHz tone at the amplitude, as fast as it is heard. */
    private class Room : ShadowAudioRecord.AudioRecordSource {
        @Volatile var amplitude = 300
        var rate = 22050
        private var heard = 0L

        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
            Thread.sleep(sizeInShorts * 1000L / rate)
            for (i in 0 until sizeInShorts) {
                audioData[offsetInShorts + i] = (amplitude * sin(2 * PI * 1000 * heard++ / rate)).toInt().toShort()
            }
            return sizeInShorts
        }
    }
}
