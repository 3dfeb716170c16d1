package com.gartebex.account

import com.gartebex.client.milleniumtashkent.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J32 order history (J33 details: see the report; the check widget crashes on a missing font asset). */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val user = Account().registered()

    @After
    fun stop() = user.stop()

    private fun openHistoryWithFinishedOrder() {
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
}
