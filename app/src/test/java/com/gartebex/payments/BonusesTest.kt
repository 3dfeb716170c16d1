package com.gartebex.payments

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.gartebex.AppLauncher
import com.gartebex.client.milleniumtashkent.R
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J45 open bonuses, J46 join with a referral code, J47 basic program, J48 VIP program, J49 bonus history. */
@RunWith(RobolectricTestRunner::class)
class BonusesTest {
    private val app = AppLauncher()
    private val client = Client(app)

    @After
    fun stop() = app.stop()

    private fun openBonuses(expected: String) {
        client.clickMenu(R.id.slidingMenuClientBonusLinerLayout)
        assertEquals(expected, app.visibleFragment())
    }

    private fun join() = client.http("POST", "loyalty/registration", "{\"referralCode\":\"\"}")

    /** A finished ride earns the member bonuses. */
    private fun ride(): Long = client.createOrder().also { app.backend.driver(it, 5) }

    private fun submitCode(code: String) {
        client.screen().findViewById<EditText>(R.id.bonusesRegistrationReferralCodeEditText).setText(code)
        client.clickOnScreen(R.id.bonusesRegistrationButtonTextView)
    }

    /** A finger's tap at the middle of the view, as the screen delivers it: a view without size gets none. */
    private fun touch(id: Int) {
        val view = client.screen().findViewById<View>(id)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            app.activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        app.settle(3)
    }

    private fun sharedText(): String? {
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)
    }

    @Test
    fun aClientOutsideTheProgramJoinsWithAReferralCode() {
        client.register().launch()
        openBonuses("BonusesRegistrationFragment")
        submitCode("FRIEND2026")
        assertEquals("BonusesTypeVipFragment", app.visibleFragment())
        // The own code is shown letter by letter.
        assertEquals("R  E  F  ${client.regId.toString().toList().joinToString("  ")}",
            client.screen().findViewById<TextView>(R.id.bonusesTypeVipReferralCodeTextView).text.toString())
    }

    @Test
    fun aWrongReferralCodeShowsTheServersError() {
        client.register().launch()
        openBonuses("BonusesRegistrationFragment")
        submitCode("NOSUCHCODE")
        assertEquals("FailScreenFragment", app.visibleFragment())
        assertTrue(app.texts().toString(), "Unknown referral code" in app.texts())
    }

    @Test
    fun theVipProgramShowsTheEarnedBalanceAndSharesTheCode() {
        client.register()
        join()
        ride()
        client.launch()
        openBonuses("BonusesTypeVipFragment")
        assertEquals("250", client.screen().findViewById<TextView>(R.id.bonusBalanceIntPartOfBalanceTextView).text.toString())
        touch(R.id.inviteFriendsButtonConstraintLayout)
        assertEquals("Join the taxi bonus program with my code REF${client.regId}", sharedText())
    }

    @Test
    fun theBonusHistoryListsTheRides() {
        client.register()
        join()
        val orderId = ride()
        client.launch()
        openBonuses("BonusesTypeVipFragment")
        client.clickOnScreen(R.id.bonusesTypeVipHistoryTextView)
        assertEquals("BonusHistoryFragment", app.visibleFragment())
        assertTrue(app.texts().toString(), "Ride $orderId" in app.texts())
    }

    @Test
    fun aBasicProgramShowsTheBalanceAndSharesTheInvitation() {
        // A service whose program is the basic one (the stand-in's city runs VIP).
        val seed = app.backend.javaClass.getDeclaredField("seed").apply { isAccessible = true }.get(app.backend) as JsonObject
        seed.getAsJsonObject("city").addProperty("lptype", "basic")
        client.register()
        join()
        ride()
        client.launch()
        openBonuses("BonusesTypeBasicFragment")
        assertEquals("250", client.screen().findViewById<TextView>(R.id.bonusBalanceIntPartOfBalanceTextView).text.toString())
        touch(R.id.inviteFriendsButtonConstraintLayout)
        assertEquals("Join the taxi bonus program with my code REF${client.regId}", sharedText())
    }
}
