/*
 * Checks the sliding menu, the dispatcher call-back and a rotation on a MainActivity launched
 * through Start. Each test gets a fresh Start, and the After hook stops it. drawerOpen settles the
 * drawer's slide before its state is read, so each open or closed check sees the finished slide.
 */
package com.gartebex.start

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.gartebex.client.milleniumtashkent.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J3 the sliding menu, J4 the dispatcher's call back. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private val start = Start()

    @After
    fun stop() = start.stop()

    private fun drawer() = start.view<DrawerLayout>(R.id.activityMainDrawerLayout)

    /** Nothing draws here, so the drawer's slide is run to its end as a drawn frame would. */
    private fun drawerOpen() = drawer().run { computeScroll(); start.app.settle(1); isDrawerOpen(GravityCompat.START) }

    @Test
    fun menuIconOpensDrawerWhoseRowOpensItsScreen() {
        start.launch().login()
        start.toolbarIcon()
        // The drawer is unlocked only after login; before it, RegistrationTest finds it locked
        // closed.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer().getDrawerLockMode(GravityCompat.START))
        assertTrue(drawerOpen())
        start.click(R.id.slidingMenuAboutAppView)
        assertEquals("AboutAppFragment", start.screen())
        // Tapping a menu row also closes the drawer.
        assertFalse(drawerOpen())
    }

    @Test
    fun dispatcherCallsBackTheRegisteredPhone() {
        start.launch().login()
        start.toolbarIcon()
        start.click(R.id.slidingMenuCallDispatcherTextView)
        assertTrue(start.dialogTexts().toString(),
            start.app.activity.getString(R.string.sliding_menu_call_dispatcher_title) in start.dialogTexts())
        start.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // login typed 901234567 under the +998 code, so the server's record of the call carries
        // both "998" and "90".
        assertTrue(start.backend.recorded.toString(), start.backend.recorded.any { it.startsWith("dispatcher call") && "998" in it && "90" in it })
    }

    /** J1: a rotation recreates the activity: the open screen stays, in the language chosen in the settings. */
    @Test
    fun rotationKeepsTheOpenScreenInTheChosenLanguage() {
        start.launch()
        start.click(R.id.departureMapFragmentAcceptImageView)
        assertEquals("OrderCreationMapFragment", start.screen())
        // The language is written to prefs before the rotation, so the recreated activity reads
        // it.
        start.prefs.setLanguageAcronym("uz")
        start.app.rotate()
        assertEquals("OrderCreationMapFragment", start.screen())
        // The recreated activity's first locale must be the chosen "uz".
        assertEquals("uz", start.app.activity.resources.configuration.locales[0].language)
    }

}
