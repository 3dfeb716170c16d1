/*
 * Tests the profile screen, which opens when the user's name in the drawer is tapped. It covers
 * editing the name, changing the phone and logging out, and checks that the last two are refused
 * while an order is active. Each test registers and launches in the field initializer, and the
 * active-order test places its order through the backend before it opens the profile.
 */
package com.gartebex.account

import com.gartebex.client.milleniumtashkent.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J36 profile, J37 edit the name, J38 change phone, J39 log out; the last two refused while an order is active. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val user = Account().registered()

    @After
    fun stop() = user.stop()

    private fun openProfile() {
        user.click(R.id.slidingMenuClientNameTextView)
        assertEquals("ProfileFragment", user.screen())
    }

    @Test
    fun profileShowsPhoneAndEditedNameReachesTheMenu() {
        openProfile()
        // Only the digits are compared, so any formatting of the registered "+998 901234567"
        // passes as long as it ends in the local number.
        assertTrue(user.texts().toString(), user.texts().any { it.filter(Char::isDigit).endsWith("901234567") })
        user.click(R.id.profileNameTextView)
        assertEquals("EditProfileNameFragment", user.screen())
        user.type(R.id.editProfileNameClientNameEditText, "Aziz")
        user.click(R.id.editProfileNameSaveTextView)
        assertEquals("ProfileFragment", user.screen())
        assertTrue(user.texts().toString(), "Aziz" in user.texts())
        // The drawer's name view is found through the activity, which shows that the saved name
        // reaches the menu outside the profile screen.
        assertEquals("Aziz", user.view<android.widget.TextView>(R.id.slidingMenuClientNameTextView).text.toString())
    }

    @Test
    fun changePhoneLeadsToLogin() {
        openProfile()
        user.click(R.id.profilePhoneTextView)
        // The dialog title is read from resources, so the check holds whatever the locale is.
        assertTrue(user.dialogTexts().toString(), user.app.activity.getString(R.string.dialog_change_binded_phone_title) in user.dialogTexts())
        user.confirm()
        assertEquals("LoginFragment", user.screen())
    }

    @Test
    fun logOutForgetsTheUserAndGoesHome() {
        openProfile()
        user.click(R.id.profileExitTextView)
        user.confirm()
        assertEquals("DepartureMapFragment", user.screen())
        // regId reads regIdClient with a default of 0, so 0 means the stored id was removed.
        assertEquals(0L, user.regId())
        // The toolbar's registration prompt shows again once the user is logged out.
        assertTrue(user.view<android.view.View>(R.id.toolbarRequestRegistrationFrameLayout).isShown)
    }

    @Test
    fun phoneChangeAndLogOutAreRefusedWhileAnOrderIsActive() {
        user.order("Chorsu Bazaar", "Airport")
        openProfile()
        val refusal = user.app.activity.getString(R.string.dialog_have_orders_title)
        user.click(R.id.profilePhoneTextView)
        assertTrue(user.dialogTexts().toString(), refusal in user.dialogTexts())
        // Confirming dismisses the refusal, and the same refusal must then appear for logout.
        user.confirm()
        user.click(R.id.profileExitTextView)
        assertTrue(user.dialogTexts().toString(), refusal in user.dialogTexts())
        user.confirm()
        assertEquals("ProfileFragment", user.screen())
        // The id is still stored, so neither refusal logged the user out.
        assertNotEquals(0L, user.regId())
    }
}
