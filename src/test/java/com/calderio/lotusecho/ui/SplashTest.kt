/*
 * Walks the splash screen's privacy dialog across three launches. The policy link opens a browser,
 * and exit finishes without starting anything or recording agreement. Agree records it through
 * LPBleHelper and starts CommonEchoActivity, and a later launch shows no dialog. The launches
 * share the stored first-enter flag, so their order matters: the third skips the dialog only
 * because the second agreed.
 */
package com.calderio.lotusecho.ui

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import com.calderio.lotusecho.util.LPBleHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Lamp.PHONE)
class SplashTest {

    @Test
    fun privacyDialogLinkOpensTheBrowserExitClosesAndAgreeIsKeptAndOpensTheHome() {
        Lamp.bluetoothOn()
        val first = Robolectric.buildActivity(SplashActivity::class.java, Lamp.launcherIntent()).setup()
        val message = Lamp.dialogView<TextView>(first.get(), R.id.tv_con)!!
        val text = message.text as Spanned
        // The message must hold exactly one clickable span, since single throws otherwise, and the
        // span must cover the quoted policy title.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("“Privacy Policy”", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        // Calling onClick directly stands in for tapping the span and must start an ACTION_VIEW
        // intent whose data is the policy address.
        link.onClick(message)
        val browser = shadowOf(first.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse("http://www.app-vendor.example/download_Echo/PrivacyPolicy/"), browser.data)

        Lamp.dialogView<View>(first.get(), R.id.tv_exit)!!.performClick()
        // The short wait lets the exit action run before finishing is checked.
        Lamp.waitTimer(50)
        assertTrue(first.get().isFinishing)
        assertNull(shadowOf(first.get()).nextStartedActivity)
        assertFalse(LPBleHelper.getFirstEnter())
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(SplashActivity::class.java, Lamp.launcherIntent()).setup()
        Lamp.dialogView<View>(again.get(), R.id.tv_cof)!!.performClick()
        Lamp.waitTimer(50)
        assertTrue(LPBleHelper.getFirstEnter())
        assertEquals(CommonEchoActivity::class.java.name, shadowOf(again.get()).nextStartedActivity.component!!.className)
        assertTrue(again.get().isFinishing)

        val later = Robolectric.buildActivity(SplashActivity::class.java, Lamp.launcherIntent()).setup()
        // With agreement stored, no dialog is shown, and after the short wait the next activity
        // has been started.
        assertNull(Lamp.dialogView<View>(later.get(), R.id.tv_cof))
        Lamp.waitTimer(50)
        assertNotNull(shadowOf(later.get()).nextStartedActivity)
    }
}
