/*
 * Drives the payment screens under Robolectric through a Client built on the same AppLauncher, and
 * checks both the visible fragment and the server's JSON, which client.http fetches. Every test
 * registers first. The After hook stops the launcher. selectedMark climbs from a row's text to the
 * view that holds the selected-check image, so tests can assert which method is marked.
 * rideOnThePersonalAccount orders a ride on the personal account and completes it over the
 * server's control path. That leaves the debt the last tests list, pay or use.
 */
package com.gartebex.payments

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.gartebex.AppLauncher
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.main.orderProcessing.OrderProcessingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J42 payment methods, J43 adding a card, J44 paying the debt. */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own launcher.
     */
    private val app = AppLauncher()
    /**
     * The client wraps that same launcher, so taps through client and reads through app see one
     * running app.
     */
    private val client = Client(app)

    @After
    fun stop() = app.stop()

    private fun openPayments() {
        client.clickMenu(R.id.slidingMenuClientPayPreferDefaultLinerLayout)
        // Asserting the fragment here makes a test fail at the menu tap, not later on a missing
        // row.
        assertEquals("PaymentSelectionFragment", app.visibleFragment())
    }

    private fun selectedMark(text: String): Int {
        var row = client.find(client.screen(), text)!!
        // The text's own view need not hold the mark, so parents are climbed until one does; the
        // !! above fails at once if the text is absent.
        while (row.findViewById<View>(R.id.itemPaymentMethodSelectedImageView) == null) row = row.parent as View
        return row.findViewById<View>(R.id.itemPaymentMethodSelectedImageView).visibility
    }

    @Test
    fun choosingAMethodFromTheMenuMarksIt() {
        client.register().launch()
        openPayments()
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Cash", "Personal account")))
        // A new account has cash marked.
        assertEquals(View.VISIBLE, selectedMark("Cash"))
        client.clickRow("Personal account")
        assertEquals(View.VISIBLE, selectedMark("Personal account"))
        // Marking one method clears the other's mark.
        assertEquals(View.INVISIBLE, selectedMark("Cash"))
    }

    @Test
    fun changingTheMethodOfARunningOrderGoesToTheServer() {
        client.register()
        val orderId = client.createOrder()
        // The server moves the order to status 2 before the app opens it.
        app.backend.driver(orderId, 2)
        // These extras are the ones a tapped notification carries, with orderId as a string, so
        // the launch opens that order.
        client.launch(Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("kind", "order-created").putExtra("orderId", orderId.toString()))
        assertEquals("OrderProcessingFragment", app.visibleFragment())
        // The presenter is called directly; settle(3) lets the screen switch finish.
        client.fragment<OrderProcessingFragment>().presenter.onChangePaymentMethodClick()
        app.settle(3)
        assertEquals("PaymentSelectionFragment", app.visibleFragment())
        // No cards are added while an order runs.
        assertEquals(View.GONE, client.screen().findViewById<View>(R.id.paymentSelectionAddTextView).visibility)
        client.clickRow("Personal account")
        // Reading the order back from the server shows the pick reached it, not only the screen.
        assertTrue(client.http("GET", "orders/$orderId"), "\"kind\":\"personal_account\"" in client.http("GET", "orders/$orderId"))
        assertEquals("OrderProcessingFragment", app.visibleFragment())
    }

    @Test
    fun anAddedCardIsListedAndCanBeDeleted() {
        client.register().launch()
        openPayments()
        client.clickOnScreen(R.id.paymentSelectionAddTextView)
        assertEquals("AdditionCardFragment", app.visibleFragment())
        // The WebView shadow records the last URL it was told to load without fetching it.
        val url = shadowOf(client.screen().findViewById<WebView>(R.id.additionalCardWebView)).lastLoadedUrl
        // The URL must be the server's base plus cards/<digits>/confirm, e.g. base +
        // "cards/17/confirm".
        assertTrue(url, url.matches(Regex("${app.backend.url()}cards/\\d+/confirm")))
        client.http("GET", url.removePrefix(app.backend.url()))   // the bank's page, as the WebView would load it
        client.back()
        // Two backs leave the card page and then the payment list, so opening it again rebuilds
        // the list with the card.
        client.back()
        openPayments()
        assertTrue(app.texts().toString(), "Card" in app.texts())
        client.clickRow("Card")
        // A tapped card row opens a dialog of options, and this one makes the card the method in
        // use.
        client.clickInDialog(R.id.paymentOptionTypeUseForPayView)
        assertEquals(View.VISIBLE, selectedMark("Card"))
        client.clickRow("Card")
        client.clickInDialog(R.id.paymentOptionDeletePaymentMethodView)
        assertFalse(app.texts().toString(), "Card" in app.texts())
        // The server's method list must no longer hold the quoted name either.
        assertFalse("\"Card\"" in client.http("GET", "payment-methods"))
        // The deleted card is no longer the method in use: cash is again.
        assertEquals(View.VISIBLE, selectedMark("Cash"))
    }

    /** A ride ordered from the order form on the personal account, which the driver completes: it leaves a debt. */
    private fun rideOnThePersonalAccount() {
        client.launch()
        openPayments()
        client.clickRow("Personal account")
        client.back()
        // The 5 seconds of settling let the order form open.
        client.clickOnScreen(R.id.departureMapFragmentAcceptImageView, 5)
        assertNull(ShadowDialog.getLatestDialog())   // a new account owes nothing
        client.clickOnScreen(R.id.fragmentOrderCreationButtonLinearLayout)
        // Status 5 is set on the newest order over the control path, as the driver completing the
        // ride.
        client.http("POST", "_control/orders/${app.backend.orderIds().last()}/status?status=5")
        client.launch()
    }

    @Test
    fun payingTheDebtFromTheOrderFormClearsTheBalance() {
        client.register()
        rideOnThePersonalAccount()
        client.clickOnScreen(R.id.departureMapFragmentAcceptImageView, 5)
        assertEquals("OrderCreationMapFragment", app.visibleFragment())
        // With a debt, the order form still opens, but under an AlertDialog whose positive button
        // pays, and settle(3) gives the request time.
        val debt = client.dialog() as AlertDialog
        assertTrue(debt.isShowing)
        debt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle(3)
        // The server's account JSON must show a zero balance.
        assertTrue(client.http("GET", "account"), "\"balance\":0" in client.http("GET", "account"))
    }

    @Test
    fun theDebtIsListedAndPaidFromACardOnTheTopUpScreen() {
        client.register()
        // The card is added over the API: the regex takes the redirectUrl up to its closing quote.
        val bank = Regex("\"redirectUrl\":\"([^\"]+)\"").find(client.http("POST", "cards", "{}"))!!.groupValues[1]
        // Loading that page, as the bank page would load, confirms the card.
        client.http("GET", bank.removePrefix(app.backend.url()))
        rideOnThePersonalAccount()
        openPayments()
        // The debt row shows the amount owed with its currency.
        assertTrue(app.texts().toString(), "5000 UZS" in app.texts())
        client.clickRow("Debt")
        // The debt dialog's top-up option leads to the replenishment screen.
        client.clickInDialog(R.id.payForDebtTopUpPersonalAccountView)
        assertEquals("ReplenishmentSelectionFragment", app.visibleFragment())
        client.clickRow("Card")
        // Paying the debt from the confirmed card brings the server's balance back to zero.
        client.clickOnScreen(R.id.replenishmentSelectionGoToPayTextView)
        assertTrue(client.http("GET", "account"), "\"balance\":0" in client.http("GET", "account"))
    }

    @Test
    fun theTopUpScreenOpensTheAddCardPage() {
        client.register()
        rideOnThePersonalAccount()
        openPayments()
        client.clickRow("Debt")
        client.clickInDialog(R.id.payForDebtTopUpPersonalAccountView)
        assertEquals("ReplenishmentSelectionFragment", app.visibleFragment())
        // The top-up screen's "Add a card" row opens the same card page as the payment list.
        client.clickRow("Add a card")
        assertEquals("AdditionCardFragment", app.visibleFragment())
    }

    @Test
    fun anUnreachableServerShowsTheNetworkError() {
        client.register().launch()
        // The backend stops after launch, so only opening payments meets the dead server.
        app.backend.stop()
        openPayments()
        assertEquals("No connection to the server. Try again later.", ShadowToast.getTextOfLatestToast())
    }
}
