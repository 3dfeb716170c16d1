package com.gartebex.orders

import android.content.DialogInterface
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.AppLauncher
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.creation.clickRow
import com.gartebex.creation.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.robolectric.Shadows.shadowOf
import per.wsj.library.AndRatingBar
import java.net.URL

/** J19–J31: an order sent from the home screen, followed as the driver's side moves it, to its receipt and rating. */
@RunWith(RobolectricTestRunner::class)
class OrderTrackingTest {
    private val app = AppLauncher()

    @After
    fun stop() = app.stop()

    private fun orderWithDriver(): Long {
        val id = app.orderFromHome()
        app.driver(id, 2)
        assertEquals("OrderProcessingFragment", app.visibleFragment())
        return id
    }

    /** J26, J20, J19: the search is prolonged, the assigned car reaches the screen by polling, back lists the order. */
    @Test
    fun prolongedSearchThenAssignedCarIsShownAndListed() {
        val id = app.orderFromHome()
        assertEquals("OrderProlongationFragment", app.visibleFragment())
        app.clickText("5 min")
        assertEquals(10, app.backendOrder(id)["searchMinutes"].asInt)
        app.driver(id, 2)
        assertEquals("OrderProcessingFragment", app.visibleFragment())
        val plate = app.backendOrder(id)["car"].asJsonObject["regNum"].asString
        assertTrue(app.texts().toString(), app.texts().any { plate in it })
        // The map draws a marker at each end of the order's route.
        assertTrue(trackingMap().overlays.filterIsInstance<Marker>().map { it.id }.containsAll(listOf("0", "1")))
        app.activity.onBackPressed()
        app.settle(3)
        assertEquals("OrdersListFragment", app.visibleFragment())
        app.clickText(app.texts().first { it.contains("Navoi Street 10") })
        assertEquals("OrderProcessingFragment", app.visibleFragment())
    }

    /** J19: an order whose car is still searched for is listed as such, not as a pre-order. */
    @Test
    fun searchingOrderIsListedAsLookingForACar() {
        app.orderFromHome()
        repeat(2) { app.activity.onBackPressed(); app.settle(3) }
        assertEquals("OrdersListFragment", app.visibleFragment())
        assertTrue(app.texts().toString(), "Looking for a car" in app.texts() && "Car time assigned" !in app.texts())
    }

    /** J23: once the search is prolonged the fixed-price offer opens; each plus raises the offer by the order's step. */
    @Test
    fun offerHigherPrice() {
        val id = app.orderFromHome()
        app.clickText("5 min")
        assertEquals("OrderProcessingFragment", app.visibleFragment())
        val cost = app.backendOrder(id)["cost"].asDouble
        app.click(R.id.orderStatusPlusPriceImageView)
        app.click(R.id.orderStatusPlusPriceImageView)
        assertEquals(cost + 2 * app.backendOrder(id)["costChangeStep"].asDouble, app.backendOrder(id)["fixedCost"].asDouble, 0.01)
    }

    /** J21: delete → yes cancels the order at the backend; with no order left the home map returns. */
    @Test
    fun cancelOrder() {
        val id = orderWithDriver()
        app.click(R.id.orderStatusButtonDeleteOrderTextView)
        app.dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(6, app.backendOrder(id)["status"].asInt)
        assertEquals("DepartureMapFragment", app.visibleFragment())
    }

    /** J22: the call icon offers driver or dispatcher; each opens the dialer with that number. */
    @Test
    fun callDriverAndDispatcher() {
        val id = orderWithDriver()
        val order = app.backendOrder(id)
        app.click(R.id.orderStatusCallImageView)
        app.dialogButton(DialogInterface.BUTTON_NEGATIVE)
        val driver = shadowOf(app.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("tel:" + order["driverPhone"].asString, driver.dataString)
        app.click(R.id.orderStatusCallImageView)
        app.dialogButton(DialogInterface.BUTTON_POSITIVE)
        val dispatcher = shadowOf(app.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("tel:" + order["dispatcherPhone"].asString, dispatcher.dataString)
    }

    /** J24: change order → comment, then pickup details → each change reaches the backend and the tracking screen returns. */
    @Test
    fun changeCommentAndPickupDetails() {
        val id = orderWithDriver()
        app.click(R.id.orderStatusButtonChangeOrderTextView)
        app.click(R.id.dialogChangeOrderParamsChangeCommentTextView, root = app.dialog().window!!.decorView)
        assertEquals("EditOrderCommentFragment", app.visibleFragment())
        app.activity.findViewById<EditText>(R.id.fragmentEditOrderCommentEditText).setText("Gate 3")
        app.click(R.id.fragmentEditOrderCommentSubmitCommentTextView, 8)
        assertEquals("Gate 3", app.backendOrder(id)["comment"].asString)
        assertEquals("OrderProcessingFragment", app.visibleFragment())
        app.click(R.id.orderStatusButtonChangeOrderTextView)
        app.click(R.id.dialogChangeOrderParamsAddressDetailsTextView, root = app.dialog().window!!.decorView)
        app.type(R.id.addressDetailsFrontDoorNumberEditText, "4")
        app.type(R.id.addressDetailsFlatNumberEditText, "27")
        app.type(R.id.addressDetailsCommentEditText, "Code 1234")
        app.click(R.id.addressDetailsEditDoneTextView, 4)
        val pickup = app.backendOrder(id)["route"].asJsonArray[0].asJsonObject
        assertEquals(listOf("4", "27", "Code 1234"), listOf("entrance", "flat", "comment").map { pickup[it].asString })
        assertEquals("OrderProcessingFragment", app.visibleFragment())
    }

    private fun screen() = app.activity.supportFragmentManager.findFragmentById(R.id.main_container)!!

    private fun trackingMap() = screen().requireView().findViewById<MapView>(R.id.osmMapView)

    /** J25: while riding, a searched stop is added to the route and sent when the list is left. */
    @Test
    fun addStopWhileRiding() {
        val id = orderWithDriver()
        app.driver(id, 4)
        app.click(R.id.orderStatusButtonChangeOrderTextView)
        app.click(R.id.dialogChangeOrderParamsDestinationAddressesTextView, root = app.dialog().window!!.decorView)
        assertEquals("ProcessingDestinationAddressFragment", app.visibleFragment())
        app.click(R.id.fragmentDestinationAddressesAddAddressImageView)
        app.type(R.id.geocodingAddressEditText, "Chorsu", 3)
        app.clickRow(R.id.geocodingRecyclerView, "Chorsu Bazaar", seconds = 3)
        assertEquals("ProcessingDestinationAddressFragment", app.visibleFragment())
        app.activity.onBackPressed()
        app.settle(3)
        assertTrue(app.backendOrder(id)["route"].toString(), "Chorsu Bazaar" in app.backendOrder(id)["route"].toString())
        assertEquals("OrderProcessingFragment", app.visibleFragment())
        // The tracking map's route line runs through both stops.
        app.settle(6)
        assertTrue(trackingMap().overlays.toString(), trackingMap().overlays.any { it is Polyline && it.actualPoints.size == 2 })
    }

    /** J28: the chat icon opens the order's chat page. */
    @Test
    fun openChat() {
        val id = orderWithDriver()
        app.click(R.id.orderStatusChatImageView)
        assertEquals("ChatFragment", app.visibleFragment())
        val page = shadowOf(app.activity.findViewById<ViewGroup>(R.id.chatFragment).getChildAt(0) as WebView).lastLoadedUrl
        assertTrue(page, "Chat of order $id" in URL(page).readText())
    }

    /** J27: the car's arrival opens the waiting screen, kept with its car when turned; the client's answer reaches the backend and tracking returns. */
    @Test
    fun carIsWaiting() {
        val id = orderWithDriver()
        app.driver(id, 3)
        assertEquals("OrderWaitingFragment", app.visibleFragment())
        // Turned, the screen shows its car again.
        app.rotate()
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("white", "Chevrolet", "01 A 123 BC")))
        app.click(R.id.taxiWaitingReportExitButton)
        assertTrue(app.backend.recorded.toString(), "wait ok $id" in app.backend.recorded)
        assertEquals("OrderProcessingFragment", app.visibleFragment())
    }

    /** From a running order's screen, one back to the orders list, whose "+" sends a second order; returns its id. */
    private fun secondOrder(): Long {
        app.activity.onBackPressed(); app.settle(3)
        assertEquals("OrdersListFragment", app.visibleFragment())
        app.click(R.id.ordersListAddOrderImageView, 4)
        app.click(R.id.departureMapFragmentAcceptImageView)
        app.click(R.id.fragmentOrderCreationButtonLinearLayout)
        return app.backend.orderIds().last()
    }

    /** J19: rows scrolled out and reused for other orders show their own order only: no car of an assigned order on a searching one. */
    @Test
    fun reusedRowsOfTheOrdersListShowTheirOwnOrder() {
        // Ten orders sent before the launch (the stand-in's user 0 is the unregistered app): six with a car, four searching.
        repeat(10) { i ->
            (URL(app.backend.url() + "orders").openConnection() as java.net.HttpURLConnection).run {
                requestMethod = "POST"; doOutput = true
                outputStream.use { it.write("""{"tariffId":1,"route":[{"address":{"name":"Navoi Street 10","location":{"lat":41.3,"lng":69.26}}}]}""".toByteArray()) }
                check(responseCode == 200)
            }
            if (i < 6) app.backend.driver(app.backend.orderIds().last(), 2)
        }
        app.launch()
        assertEquals("OrdersListFragment", app.visibleFragment())
        val list = app.activity.findViewById<RecyclerView>(R.id.ordersListRecyclerView)
        repeat(30) { list.scrollBy(0, 40); app.settle(1) }
        val searching = (0 until list.childCount).map { app.texts(list.getChildAt(it)) }.filter { "Looking for a car" in it }
        assertEquals(List(4) { listOf("Looking for a car", "Navoi Street 10") }, searching)
    }

    /** J26: while the search is prolonged, a push about another (assigned) order keeps the screen. */
    @Test
    fun prolongationFollowsOnlyItsOwnOrder() {
        val other = orderWithDriver()
        secondOrder()
        assertEquals("OrderProlongationFragment", app.visibleFragment())
        val shown = screen()
        app.push(other)
        assertSame("the screen was left and opened anew", shown, screen())
    }

    /** J27: while the car waits, a push about another (searching) order keeps the screen; after a failed poll the ride's push still moves it on. */
    @Test
    fun waitingFollowsOnlyItsOwnOrder() {
        val other = app.orderFromHome()
        app.activity.onBackPressed(); app.settle(3)
        val id = secondOrder()
        app.driver(id, 2)
        app.driver(id, 3)
        assertEquals("OrderWaitingFragment", app.visibleFragment())
        val shown = screen()
        app.push(other)
        assertSame("the screen was left and opened anew", shown, screen())
        app.failOnePoll()
        app.backend.driver(id, 4)
        app.push(id)
        assertEquals("OrderProcessingFragment", app.visibleFragment())
    }

    /** J24: after a failed poll on the options screen, the push of the order's assignment still returns to tracking. */
    @Test
    fun optionsScreenOutlivesAFailedPoll() {
        val id = app.orderFromHome()
        app.clickText("5 min")
        app.click(R.id.orderStatusButtonChangeOrderTextView)
        app.click(R.id.dialogChangeOrderParamsChangeOptionsTextView, root = app.dialog().window!!.decorView)
        assertEquals("EditOrderOptionsFragment", app.visibleFragment())
        app.failOnePoll()
        app.backend.driver(id, 2)
        app.push(id)
        assertEquals("OrderProcessingFragment", app.visibleFragment())
    }

    /** J30, J31: the driver completes the trip; the receipt shows its price, a mark opens the rating sent to the backend. */
    private fun completedOrder(): Long {
        val id = app.orderFromHome()
        app.driver(id, 4)
        app.driver(id, 5)
        assertEquals("OrderCompletionFragment", app.visibleFragment())
        return id
    }

    @Test
    fun receiptShowsPriceAndCloseReturnsHome() {
        val id = completedOrder()
        val sum = URL(app.backend.url() + "orders/$id/finished").readText().substringAfter("\"sum\":").substringBefore(".").substringBefore(",")
        assertTrue(app.texts().toString(), sum in app.texts())
        app.activity.onBackPressed()
        app.settle(3)
        assertEquals("DepartureMapFragment", app.visibleFragment())
    }

    @Test
    fun markOpensRatingAndFeedbackIsSent() {
        val id = completedOrder()
        app.activity.findViewById<AndRatingBar>(R.id.orderCompletionRatingBar).rating = 5f
        app.settle(3)
        assertEquals("RatingFragment", app.visibleFragment())
        app.clickText("Polite driver")
        app.click(R.id.ratingCommentTextView)
        app.dialog().findViewById<EditText>(R.id.fragmentRatingCommentEditText).setText("Thanks, all fine")
        app.click(R.id.fragmentRatingCommentReadyTextView, root = app.dialog().window!!.decorView)
        assertTrue(app.texts().toString(), "Thanks, all fine" in app.texts() && "Add a comment" !in app.texts())
        app.click(R.id.ratingSendTextView)
        assertEquals("feedback $id rate 5", app.backend.recorded.last())
        assertEquals(701, app.backendOrder(id)["feedback"].asJsonObject["suggestionIds"].asJsonArray[0].asInt)
        assertEquals("DepartureMapFragment", app.visibleFragment())
    }
}
