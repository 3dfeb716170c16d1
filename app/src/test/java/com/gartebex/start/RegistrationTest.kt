/*
 * Walks the sign-up flow under Robolectric: from the home banner through the agreement, the phone
 * login and the SMS code. Each test launches through a fresh Start, drives views by id and settles
 * the main looper. It then checks the visible fragment, toasts, dialog texts, prefs and the last
 * code the server sent. A refused number must leave the server with no code. A wrong code must
 * leave regId at 0, and the right one must store a nonzero id and unlock the drawer.
 */
package com.gartebex.start

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.gartebex.client.milleniumtashkent.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** J5 user agreement, J6 log in by phone, J7 confirm the SMS code. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    private val start = Start()

    @After
    fun stop() = start.stop()

    @Test
    fun signUpGoesThroughTheAgreementToPhoneLogin() {
        start.launch()
        start.click(R.id.toolbarRequestRegistrationFrameLayout)
        assertEquals("AgreementFragment", start.screen())
        assertTrue(start.texts().toString(), start.texts().any { "accept the user agreement and the privacy policy" in it })
        start.click(R.id.agreementAcceptTextView)
        assertEquals("LoginFragment", start.screen())
        // The login fragment in main_container is told by argument which screen to return to, here
        // the home map.
        val login = start.app.activity.supportFragmentManager.findFragmentById(R.id.main_container)!!
        assertEquals("departureMapFragment", login.arguments?.getString("isBackToScreenKey"))
    }

    @Test
    fun phoneNumberRequestsCodeAndOpensCodeScreen() {
        start.launch()
        start.signUp()
        assertEquals("LoginFragment", start.screen())
        // The first country of the backend's list is offered: its dial code beside the number.
        assertEquals("+998", start.view<android.widget.TextView>(R.id.loginCountryPhoneCodeEditText).text.toString())
        // Nine digits are typed without the dial code, which the field beside it holds.
        start.type(R.id.loginPhoneNumberEditText, "901234567")
        start.click(R.id.loginNextImageView)
        assertEquals("ConfirmRegistrationFragment", start.screen())
        // 901234567 shows as +998 (90) 123-45-67: two digits in parentheses, then groups of 3, 2
        // and 2.
        assertEquals("+998 (90) 123-45-67", start.view<android.widget.TextView>(R.id.confirmRegistrationTargetPhoneTextView).text.toString())
        // A code on the server shows the SMS request went out.
        assertTrue(start.backend.lastSmsCode() != null)
    }

    @Test
    fun resendRowsShowWhenTheCountdownEnds() {
        start.launch()
        start.signUp()
        start.type(R.id.loginPhoneNumberEditText, "901234567")
        start.click(R.id.loginNextImageView)
        val count = start.view<TextView>(R.id.confirmRegistrationRequestWaitCountTextView)
        val sms = start.view<View>(R.id.confirmRegistrationRequestSMSTextView)
        // The countdown reads mm:ss and has just started, so it shows 00:5x.
        assertTrue(count.text.toString(), count.isShown && "00:5" in count.text)
        assertFalse(sms.isShown)
        // Idling the main looper 60 s runs the countdown past its end.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS)
        assertTrue(sms.isShown && start.view<View>(R.id.confirmRegistrationRequestCallTextView).isShown)
        assertFalse(count.text.toString(), count.isShown)
    }

    @Test
    fun tooShortNumberIsRefusedWithoutRequest() {
        start.launch()
        start.signUp()
        // Four digits are refused on the device.
        start.type(R.id.loginPhoneNumberEditText, "9012")
        start.click(R.id.loginNextImageView)
        assertEquals("LoginFragment", start.screen())
        assertEquals(start.app.activity.getString(R.string.login_registration_invalid_number_message), ShadowToast.getTextOfLatestToast())
        // No code on the server means no request was sent.
        assertNull(start.backend.lastSmsCode())
    }

    @Test
    fun wrongCodeShowsBackendErrorAndRightCodeRegisters() {
        start.launch()
        val drawer = start.view<DrawerLayout>(R.id.activityMainDrawerLayout)
        // Before registration the drawer is locked closed.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START))
        start.signUp()
        start.type(R.id.loginPhoneNumberEditText, "901234567")
        start.click(R.id.loginNextImageView)
        val code = start.backend.lastSmsCode()
        // The wrong code is picked to differ from the real one: 2222 if the code is 1111,
        // otherwise 1111.
        val wrong = if (code == "1111") "2222" else "1111"
        start.type(R.id.confirmRegistrationSMSCodePinview, wrong)
        // The backend's -10008 answer: its message in the error sheet, the user stays to retry.
        assertTrue(start.dialogTexts().toString(), "Wrong confirmation code" in start.dialogTexts())
        assertEquals("ConfirmRegistrationFragment", start.screen())
        // A refused code saves no registration, so regId stays 0.
        assertEquals(0L, start.prefs.getRegId())

        start.type(R.id.confirmRegistrationSMSCodePinview, code)
        assertEquals("DepartureMapFragment", start.screen())
        // The right code stores a nonzero registration id.
        assertNotEquals(0L, start.prefs.getRegId())
        // Registered: the banner is gone and the menu can be swiped open.
        assertNotEquals(View.VISIBLE, start.view<View>(R.id.toolbarRequestRegistrationFrameLayout).visibility)
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START))
    }
}
