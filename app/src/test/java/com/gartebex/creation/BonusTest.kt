/*
 * Tests bonus payment and promo codes by driving the launched app under Robolectric against its
 * local backend. Data is seeded with HTTP POSTs, then the test taps views or the latest dialog and
 * checks what the app shows or what the backend stored. The bonus test goes from the home map,
 * through the order form, to its bonus sheet. The promo tests go through the sliding menu's promo
 * screen, and one of them sends a notification intent over the promo screen's answer.
 */
package com.gartebex.creation

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.gartebex.AppLauncher
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** J17 paying part of the order with bonuses, J18 promo codes from the menu. */
@RunWith(RobolectricTestRunner::class)
class BonusTest {
    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own launcher and
     * backend.
     */
    private val app = AppLauncher()

    /**
     * Stops the app and backend after each test so no state carries into the next one.
     */
    @After
    fun stop() = app.stop()

    /**
     * Posts a raw JSON body to a path relative to the backend's URL.
     */
    private fun post(path: String, body: String) {
        val c = URL(app.backend.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
        // A status other than 200 fails the test, with the error body as the message, or an empty
        // message when there is no error stream.
        check(c.responseCode == 200) { c.errorStream?.reader()?.readText() ?: "" }
    }

    /**
     * Reads only the latest dialog shown, so a test must dismiss or replace the previous one
     * before it reads again.
     */
    private fun dialogTexts(): List<String> = app.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /**
     * Resets the app-wide debounce so two quick taps on the same sheet are not dropped, then lets
     * the app settle for 2 seconds.
     */
    private fun Dialog.click(id: Int) {
        com.gartebex.countries.DebounceHelper.reset()
        findViewById<View>(id).performClick()
        app.settle(2)
    }

    @Test
    fun partOfOrderPaidWithBonuses() {
        // The client (user 0 to the stand-in) joins the program and earns 250 bonuses on a finished 5000 ride.
        post("loyalty/registration", """{"referralCode":""}""")
        post("orders", """{"tariffId":1,"route":[{"address":{"name":"A","location":{"lat":41.3,"lng":69.26}}}]}""")
        app.backend.driver(app.backend.orderIds().last(), 5)
        app.launch()
        app.click(R.id.departureMapFragmentAcceptImageView, 3)
        app.click(R.id.fragmentOrderCreationButtonLinearLayout, 3)
        // Half the balance at most.
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("250", "125")))
        // Keeps a reference to this sheet so both taps go to it, even if another dialog becomes
        // the latest in between.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.click(R.id.bonusPaymentSetMaxBonusLinearLayout)
        sheet.click(R.id.bonusPaymentUseBonusesTextView)
        app.click(R.id.fragmentOrderCreationButtonLinearLayout, 4)
        // The stored order holds the amount shown as the maximum, 250 / 2 = 125.
        assertEquals(125, app.storedOrder()["usedBonuses"].asInt)
        // The next order, its bonus sheet dismissed, is paid without bonuses.
        repeat(2) { app.activity.onBackPressed(); app.settle(3) }
        app.click(R.id.ordersListAddOrderImageView, 4)
        app.click(R.id.departureMapFragmentAcceptImageView, 3)
        app.click(R.id.fragmentOrderCreationButtonLinearLayout, 3)
        // Dismisses the sheet without choosing anything, so the next order is sent with
        // usedBonuses 0.
        ShadowDialog.getLatestDialog().dismiss(); app.settle(1)
        app.click(R.id.fragmentOrderCreationButtonLinearLayout, 4)
        assertEquals(0, app.storedOrder()["usedBonuses"].asInt)
    }

    @Test
    fun unknownThenKnownPromoCode() {
        app.launch()
        app.click(R.id.slidingMenuPromoTextView)
        assertEquals("PromoCodeFragment", app.visibleFragment())
        app.type(R.id.fragmentPromoCodeEnterPromoEditText, "NOPE99")
        app.click(R.id.fragmentPromoCodeEnterPromoButton, 3)
        assertTrue(dialogTexts().toString(), "Invalid promo code" in dialogTexts())
        // Dismisses the refusal so the next dialogTexts() reads the new answer and not this one.
        ShadowDialog.getLatestDialog().dismiss(); app.settle(1)
        app.type(R.id.fragmentPromoCodeEnterPromoEditText, "START10")
        app.click(R.id.fragmentPromoCodeEnterPromoButton, 3)
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("Promo code activated", "Sign up to get 5000 bonuses")))
    }

    /** A notification tapped while a promo's answer is open leads to its order: the dialog closes with the promo screen, no crash, no order form. */
    @Test
    fun notificationOverPromoDialogsOpensItsOrder() {
        post("orders", """{"tariffId":1,"route":[{"address":{"name":"A","location":{"lat":41.3,"lng":69.26}}}]}""")
        val id = app.backend.orderIds().last()
        app.backend.driver(id, 3)
        app.launch()
        // Runs once with a rejected code and once with an accepted code, so the notification
        // arrives over each kind of answer dialog.
        for (code in listOf("NOPE99", "START10")) {
            app.click(R.id.slidingMenuPromoTextView)
            app.type(R.id.fragmentPromoCodeEnterPromoEditText, code)
            app.click(R.id.fragmentPromoCodeEnterPromoButton, 3)
            // Delivers the tap on the notification as a new intent carrying the kind and the order
            // id as a string.
            app.newIntent(Intent(app.activity, MainActivity::class.java).putExtra("kind", "order-arrived").putExtra("orderId", id.toString()))
            assertEquals("OrderProcessingFragment", app.visibleFragment())
        }
    }
}
