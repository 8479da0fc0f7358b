package com.calderio.lotusecho.devices

import android.Manifest
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.AppConstant.PlayModeEnum
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ui.ColorfulActivity
import com.calderio.lotusecho.util.sql.currentPlayItemPath
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Lamp.PHONE)
class MusicRhythmTest {

    @Test
    fun thePlayListPlaysIsEditedAndItsSoundColoursTheLamp() {
        // the media system reads each track (opened from the APK by file descriptor) as the 2.4 s it holds, ready after 10 ms
        DataSource.setFileDescriptorTransform { _, _ -> "track" }
        ShadowMediaMetadataRetriever.addMetadata("track", MediaMetadataRetriever.METADATA_KEY_DURATION, "2400")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2400, 10) }
        val lamp = "3B:00:00:00:00:01"
        val screen = Lamp.openLamp(lamp, "ELK-BLEDOM", ColorfulActivity::class.java).get()
        shadowOf(Lamp.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
        val root = screen.window.decorView
        val player = Lamp.services.play.get()
        Lamp.tap(screen.findViewById(R.id.ll_rhythm))
        val controls = screen.findViewById<View>(R.id.include_play)
        val list = screen.findViewById<RecyclerView>(R.id.rv_music)
        fun titles() = Lamp.items(list).map { it.findViewById<TextView>(R.id.tv_music_name).text.toString() }
        assertEquals(listOf("Tone A", "Tone B", "Tone C"), titles())

        Lamp.tapText(root, "Tone B")
        Lamp.waitTimer(50)
        assertTrue(player.isPlaying)
        Lamp.tap(controls.findViewById(R.id.iv_play))
        assertTrue(player.isPausing)
        Lamp.tap(controls.findViewById(R.id.iv_play))
        Lamp.tap(controls.findViewById(R.id.iv_next))
        Lamp.waitTimer(50)
        assertEquals("Tone C", player.curPlayingMusic.title)
        // a tap half way along the seek bar: the track goes on from half its length
        val seek = controls.findViewById<SeekBar>(R.id.sb_schedule)
        Lamp.layout(seek)
        Lamp.slide(seek, 0.5f)
        assertTrue(seek.progress in 45..55)
        // it plays on from there while the screen draws a frame or two
        assertEquals(2400 * seek.progress / 100.0, ReflectionHelpers.getField<MediaPlayer>(player, "player").currentPosition.toDouble(), 50.0)
        Lamp.tap(controls.findViewById(R.id.iv_mode))
        assertEquals(PlayModeEnum.SHUFFLE, player.mode)

        // the sound colours the lamp: COLOR with the music colour
        Lamp.captureAudio(100)
        Lamp.waitTimer(50)
        assertArrayEquals(byteArrayOf(0x05, 3, 0, 0xFF.toByte(), 0), Lamp.writes(lamp).last().copyOfRange(2, 7))

        // edit: remove the first track, drag the next one by its handle below the last, done
        Lamp.tap(controls.findViewById(R.id.rl_edit))
        assertFalse(player.isPlaying)
        Lamp.tap(Lamp.items(list)[0].findViewById(R.id.iv_remove))
        Lamp.tap(Lamp.items(list)[0].findViewById(R.id.ll_remove))
        // the first one dragged down below the other (the list, as the screen lays it out, is taller than its rows)
        Lamp.layout(list)
        val row = list.getChildAt(0)
        val handle = row.findViewById<View>(R.id.iv_more)
        val at = Rect(0, 0, handle.width, handle.height).also { list.offsetDescendantRectToMyCoords(handle, it) }
        drag(list, at.exactCenterX(), at.exactCenterY(), 1.5f * row.height)
        Lamp.tap(controls.findViewById(R.id.rl_edit))
        assertEquals(listOf("Tone C", "Tone B"), player.musicList.map { it.title })
        assertEquals(listOf("musics/Tone C.wav", "musics/Tone B.wav"), currentPlayItemPath())
    }

    /** A finger goes down at (x, y) on the list, moves dy in steps of a frame, and lifts. */
    private fun drag(list: View, x: Float, y: Float, dy: Float) {
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..20) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, step * 16L, MotionEvent.ACTION_MOVE, x, y + dy * step / 20, 0))
            Lamp.waitTimer(16)
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 336, MotionEvent.ACTION_UP, x, y + dy, 0))
        Lamp.waitTimer(300)
    }
}
