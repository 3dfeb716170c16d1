package com.gartebex.orders

import com.gartebex.AppLauncher
import com.gartebex.client.milleniumtashkent.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import per.wsj.library.AndRatingBar
import java.net.URL

/** J30, J31: the driver completes the trip; the receipt shows its price, a mark opens the rating sent to the backend. */
@RunWith(RobolectricTestRunner::class)
class CompletionTest {
    private val app = AppLauncher()

    @After
    fun stop() = app.stop()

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
        app.click(R.id.ratingSendTextView)
        assertEquals("feedback $id rate 5", app.backend.recorded.last())
        assertEquals(701, app.backendOrder(id)["feedback"].asJsonObject["suggestionIds"].asJsonArray[0].asInt)
        assertEquals("DepartureMapFragment", app.visibleFragment())
    }
}
