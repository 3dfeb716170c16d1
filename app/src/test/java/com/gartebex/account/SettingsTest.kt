/*
 * Tests the settings and about screens, both reached from the drawer. The SMS and voice switches
 * must each keep their own state when the screen is left and reopened, and choosing a language
 * must store it and restart MainActivity. The about screen must show the version line and the
 * privacy link. checked reads a SwitchButton's state on the visible screen.
 */
package com.gartebex.account

import com.gartebex.App
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.main.MainActivity
import com.suke.widget.SwitchButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J40 settings (switches kept, language applied), J41 about the app. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val user = Account().registered()

    @After
    fun stop() = user.stop()

    private fun checked(id: Int) = user.view<SwitchButton>(id).isChecked

    @Test
    fun switchesAreKeptEachByItsOwn() {
        user.click(R.id.slidingMenuSettingsTextView)
        assertEquals("SettingsFragment", user.screen())
        // Tapping the label row toggles the SMS switch; leaving and reopening the screen shows
        // that the value was stored and not only held by the view.
        user.click(R.id.settingsDisableSmsTextView)
        user.toolbarBack()
        user.click(R.id.slidingMenuSettingsTextView)
        assertTrue(checked(R.id.settingsDisableSmsSwitchButton))
        // The voice switch stays off, so the SMS toggle did not write the other setting.
        assertFalse(checked(R.id.settingsDisableVoiceSwitchButton))
        user.click(R.id.settingsDisableSmsTextView)
        user.toolbarBack()
        user.click(R.id.slidingMenuSettingsTextView)
        assertFalse(checked(R.id.settingsDisableSmsSwitchButton))
    }

    @Test
    fun chosenLanguageIsStoredAndTheAppRestarts() {
        user.click(R.id.slidingMenuSettingsTextView)
        user.click(R.id.settingsLanguageTextView)
        val list = user.dialog().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.dialogSetLanguageRecyclerView)
        // The Russian row is found by its label, so the test does not depend on the order of the
        // list.
        user.tap((0 until list.childCount).map { list.getChildAt(it) }.first { "Русский" in user.app.texts(it) })
        assertEquals("ru", (user.app.activity.application as App).preferencesDataSource.getLanguageAcronym())
        // The activity is finishing and the next started activity is MainActivity, which together
        // mean the app restarts with the new language.
        assertTrue(user.app.activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(user.app.activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aboutShowsVersionAndPrivacyLink() {
        user.click(R.id.slidingMenuAboutAppView)
        assertEquals("AboutAppFragment", user.screen())
        val version = user.view<android.widget.TextView>(R.id.aboutAppVersionTextView).text.toString()
        // Only the ending is checked, so any label placed before the version number passes.
        assertTrue(version, version.endsWith(" 3.10.4"))
        assertTrue(user.view<android.widget.TextView>(R.id.aboutAppPrivacyPolicyTextView).isShown)
    }
}
