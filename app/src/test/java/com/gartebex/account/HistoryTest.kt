/*
 * Tests the order-history list and its details screen for a registered user whose orders are
 * placed directly through the backend's HTTP API. openHistoryWithFinishedOrder places two orders,
 * passes only the first to backend.driver, and then opens history from the drawer. Each test
 * therefore starts with one order that should appear in history and one that should not.
 */
package com.gartebex.account

import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.common.BackendControl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J32 order history, J33 its details: the route ordered again reversed, or the order deleted. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val user = Account().registered()

    @After
    fun stop() = user.stop()

    private fun openHistoryWithFinishedOrder() {
        // The first order's id goes to backend.driver, and the history assertions rely on that
        // order being listed as finished.
        user.backend.driver(user.order("Chorsu Bazaar", "Airport"), 5)
        user.order("Amir Temur Square", "TV Tower") // still active: not history
        user.click(R.id.slidingMenuClientHistoryTextView)
        assertEquals("HistoryFragment", user.screen())
    }

    @Test
    fun historyListsOnlyFinishedOrders() {
        openHistoryWithFinishedOrder()
        assertEquals(1, user.rows(R.id.fragmentHistoryRecyclerView))
        assertTrue(user.texts().toString(), user.texts().containsAll(listOf("Chorsu Bazaar", "Airport")))
    }

    @Test
    fun reversedRouteGoesIntoTheOrderForm() {
        openHistoryWithFinishedOrder()
        user.row(R.id.fragmentHistoryRecyclerView)
        assertEquals("HistoryDetailsFragment", user.screen())
        // A cash ride that used no bonuses: its check has no bonus rows.
        assertFalse(user.texts().toString(), "PAID WITH BONUSES" in user.texts())
        user.click(R.id.historyDetailsReversRouteTextView)
        assertEquals("OrderCreationMapFragment", user.screen())
        val texts = user.texts()
        // "Airport" must come before "Chorsu Bazaar"; if "Airport" is missing, indexOf gives -1,
        // which falls outside the range and fails the check.
        assertTrue(texts.toString(), texts.indexOf("Airport") in 0 until texts.indexOf("Chorsu Bazaar"))
    }

    @Test
    fun deletedOrderLeavesTheHistory() {
        openHistoryWithFinishedOrder()
        user.row(R.id.fragmentHistoryRecyclerView)
        user.click(R.id.historyDetailsDeleteOrderTextView)
        user.confirm()
        assertEquals("HistoryFragment", user.screen())
        assertEquals(0, user.rows(R.id.fragmentHistoryRecyclerView))
        // The backend itself returns an empty history, so the deletion reached the server and not
        // only the list.
        assertEquals("[]", user.http("GET", "orders/history"))
    }

    /** J32: a page that failed to load (no network) is asked for again on the next scroll. */
    @Test
    fun failedPageLoadsOnTheNextScroll() {
        // There are 16 finished orders, one more than the 15 rows the first page shows according
        // to the assertion below.
        repeat(16) { user.backend.driver(user.order("Chorsu Bazaar", "Airport"), 5) }
        user.click(R.id.slidingMenuClientHistoryTextView)
        assertEquals(15, user.rows(R.id.fragmentHistoryRecyclerView))
        val list = user.view<RecyclerView>(R.id.fragmentHistoryRecyclerView)
        // The history route now answers with an error, and the returned lambda puts the original
        // route back.
        val online = BackendControl.answerError(user.backend, "GET orders/history", -1, "offline")
        // Scrolling to the end while the route fails asks for the next page, and that request
        // fails.
        list.scrollBy(0, 100000); user.app.settle(2)
        online()
        // Scrolling back up and down again asks for the failed page once more; now it loads and
        // the 16th row appears.
        list.scrollBy(0, -100000); list.scrollBy(0, 100000); user.app.settle(2)
        assertEquals(16, user.rows(R.id.fragmentHistoryRecyclerView))
    }
}
