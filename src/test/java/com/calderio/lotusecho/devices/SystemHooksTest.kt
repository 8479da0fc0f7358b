/*
 * Checks how the app reacts to events from the phone itself: a change of system language, location
 * services being off, the back key on the home, and the home being destroyed. Each test opens the
 * home through Lamp.openHome. It then reads what the app did from Robolectric shadows, such as the
 * next started activity, the latest toast or the stopped services. The language test runs the
 * app's configuration callback inside exitStatus, which turns a call to System.exit into a
 * returned status so the test process keeps running.
 */
package com.calderio.lotusecho.devices

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.location.LocationManager
import android.provider.Settings
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.MainActivity
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ble.port.Actions
import com.hjq.language.MultiLanguages
import com.kongzue.dialogx.dialogs.MessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.security.Permission
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SystemHooksTest {

    @Test
    fun systemLanguageChangeWhileAnAppLanguageIsSetRestartsTheScreensInTheSystemLanguage() {
        MultiLanguages.setAppLanguage(Lamp.app, Locale.FRENCH)
        // The French app language is set before the home opens, so the screens start in an app
        // language that differs from the system one.
        val (home, _) = Lamp.openHome()

        // the user picks German in the phone's settings; the system tells the application
        RuntimeEnvironment.setQualifiers("+de")
        // Passing the system configuration makes the app see the new German system locale, and any
        // exit the app asks for during the callback is caught with its status kept.
        val status = exitStatus { Lamp.app.onConfigurationChanged(Resources.getSystem().configuration) }

        // After the change the app no longer keeps a language of its own and follows the system
        // one.
        assertTrue(MultiLanguages.isSystemLanguage())
        val restart = shadowOf(home.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // Exact equality means the restart carries these two flags and no others, so the main
        // screen starts in a fresh task with the old screens dropped.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        assertEquals(0, status)
    }

    @Test
    fun locationServicesOffAskToOpenTheLocationSettings() {
        // Location is switched off before the home opens, because the prompt is checked while the
        // home starts.
        shadowOf(Lamp.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(false)
        val (home, _) = Lamp.openHome()

        val dialog = Lamp.dialogs().filterIsInstance<MessageDialog>().last()
        assertEquals(home.get().getString(R.string.dialog_hint), dialog.message.toString())
        // ok() is an extension declared inside Lamp, so it is only reachable within Lamp's scope.
        with(Lamp) { dialog.ok() }
        val settings = shadowOf(home.get()).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.action)
        assertEquals(11, settings.requestCode)
    }

    @Test
    fun backOnceHintsAndTwiceWithinTwoSecondsMovesTheAppToTheBackground() {
        val home = Lamp.openHome().first.get()
        Lamp.pressBack(home)
        assertEquals(home.getString(R.string.home_press_again_to_exit), ShadowToast.getTextOfLatestToast())
        // 2100 ms is past the two-second window, so the next press counts as a first press again
        // and must show the hint once more; resetting the toasts first proves that this hint is a
        // new one.
        Lamp.waitTimer(2100)
        ShadowToast.reset()
        Lamp.pressBack(home)
        assertEquals(home.getString(R.string.home_press_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(shadowOf(home).isTaskMovedToBack)

        Lamp.pressBack(home)
        assertTrue(shadowOf(home).isTaskMovedToBack)
        assertFalse(home.isFinishing)
    }

    @Test
    fun leavingTheHomeStopsBothServices() {
        val (home, _) = Lamp.openHome()
        // The whole pause, stop, destroy chain is driven because the services are stopped on the
        // way out.
        home.pause().stop().destroy()

        // the app reuses one Intent for both stops and Robolectric keeps that object, so each shows the last action
        val stopped = generateSequence { shadowOf(Lamp.app).nextStoppedService }.toList()
        assertEquals(2, stopped.size)
        assertEquals(Actions.ACTION_BLUETOOTH_SERVICE, stopped.last().action)
        assertEquals(Lamp.app.packageName, stopped.last().`package`)
        assertEquals(1, shadowOf(Lamp.app).unboundServiceConnections.size)
    }

    /** Runs the block and returns the status the app asked the process to exit with (the exit itself is stopped). */
    private fun exitStatus(block: () -> Unit): Int? {
        // Subclassing SecurityException lets checkExit throw it within that method's contract, and
        // a local class keeps the catch from taking any other security failure.
        class Exit(val status: Int) : SecurityException()
        System.setSecurityManager(object : SecurityManager() {
            /**
             * An empty checkPermission lets every other check pass, including the later call that
             * removes this manager.
             */
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw Exit(status)
        })
        try {
            block()
        } catch (exit: Exit) {
            return exit.status
        } finally {
            // The manager is removed in finally, so a failure thrown from the block does not leave
            // later exits turned into Exit throws.
            System.setSecurityManager(null)
        }
        // Reached only when the block ran to its end without asking to exit.
        return null
    }
}
