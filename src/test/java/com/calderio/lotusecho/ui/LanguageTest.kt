/*
 * Drives the language picker from Settings under Robolectric. It checks that choosing a language,
 * or following the system again, is stored through MultiLanguages, shown on the Settings row and
 * applied to a Settings screen rebuilt from the restart intent. Each test builds SettingActivity
 * through openSettings first. Then pick opens LanguageActivity from it and ticks one list row, so
 * openSettings must run before pick or languageLabel.
 */
package com.calderio.lotusecho.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ble.port.Actions
import com.calderio.lotusecho.util.LPBleHelper
import com.drake.brv.utils.bindingAdapter
import com.hjq.language.MultiLanguages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageTest {

    /**
     * Rebuilt by openSettings in each test; languageLabel and pick both read it, so it must be set
     * before either is called.
     */
    private lateinit var settings: SettingActivity

    @Before
    fun setUp() {
        Lamp.bluetoothOn()
        // Reset before each test so that the later assertion that the done action sets this flag
        // to true cannot pass because of an earlier test.
        LPBleHelper.isChangeLanguage = false
    }

    private fun openSettings() {
        settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    private fun languageLabel() = settings.findViewById<TextView>(R.id.tv_language_value).text.toString()

    /** Opens the language list from Settings, ticks the row and returns the screen. */
    private fun pick(row: Int): LanguageActivity {
        settings.findViewById<View>(R.id.rl_language).performClick()
        val screen = Lamp.opened<LanguageActivity>(settings)
        Lamp.row(screen.findViewById(R.id.rv_language), row).findViewById<View>(R.id.rl_check).performClick()
        return screen
    }

    private fun LanguageActivity.done(): View = findViewById(R.id.tvRight)

    @Test
    fun aChosenLanguageIsAppliedAndTheScreensStartAgainInIt() {
        openSettings()
        assertEquals("Follow system", languageLabel())
        // Row 0 follows the system (see the next test), and row 2 is checked below to read
        // Deutsch, out of 33 rows in all.
        val screen = pick(2)
        val list = screen.findViewById<RecyclerView>(R.id.rv_language)
        assertEquals(33, list.adapter!!.itemCount)
        assertEquals("Deutsch", Lamp.row(list, 2).findViewById<TextView>(R.id.tv_lineS).text)
        screen.done().performClick()
        // The checks after this wait for Lamp.idle, because the stored language, the flag, the
        // broadcast and the restart are all expected once the done action's work has run.
        Lamp.idle()

        assertEquals(Locale.GERMAN.language, MultiLanguages.getAppLanguage().language)
        assertTrue(LPBleHelper.isChangeLanguage)
        assertTrue(shadowOf(Lamp.app).broadcastIntents.any { it.action == Actions.ACTION_BLUETOOTH_LE_MODIFY_LANGUAGE })
        assertEquals("Deutsch", languageLabel())
        // The restart must target SettingActivity with FLAG_ACTIVITY_CLEAR_TASK; masking the flags
        // with that bit ignores any other flags the intent carries.
        val restart = Lamp.nextStart(screen).intent
        assertEquals(SettingActivity::class.java.name, restart.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // A SettingActivity built from the restart intent shows the change took effect: its first
        // configuration locale is de and its title reads Einstellungen.
        val again = Robolectric.buildActivity(SettingActivity::class.java, restart).setup().get()
        assertEquals("de", again.resources.configuration.locales[0].language)
        Lamp.text(again.window.decorView, "Einstellungen")
    }

    @Test
    fun followSystemClearsTheChosenLanguage() {
        // Starting from German makes the switch back observable, since otherwise isSystemLanguage
        // would already be true before the click.
        MultiLanguages.setAppLanguage(Lamp.app, Locale.GERMAN)
        openSettings()
        val screen = pick(0)
        screen.done().performClick()
        Lamp.idle()

        assertTrue(MultiLanguages.isSystemLanguage())
        assertEquals("Follow system", languageLabel())
        val again = Robolectric.buildActivity(SettingActivity::class.java, Lamp.nextStart(screen).intent).setup().get()
        Lamp.text(again.window.decorView, "Settings")
    }

    @Test
    fun chineseIsFoundByCountryAndTheCurrentLanguageCannotBeDoneAgain() {
        // Locale.TAIWAN carries country TW, and the label 繁體中文 is expected for it, so the current
        // language is matched on country and not only on the zh language code.
        MultiLanguages.setAppLanguage(Lamp.app, Locale.TAIWAN)
        openSettings()
        assertEquals("繁體中文", languageLabel())
        // Row 9 is the current language, so ticking it leaves it as the only checked position and
        // done stays not clickable.
        val screen = pick(9)
        assertEquals(listOf(9), screen.findViewById<RecyclerView>(R.id.rv_language).bindingAdapter.checkedPosition)
        assertFalse(screen.done().isClickable)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the list ignores a second tap within 500 ms
        // Ticking a different row makes done clickable again, so done is enabled only while the
        // choice differs from the current language.
        Lamp.row(screen.findViewById(R.id.rv_language), 8).findViewById<View>(R.id.rl_check).performClick()
        assertTrue(screen.done().isClickable)
    }
}
