/*
 * Exercises the hitchhiking screens through the Client helper against app.backend: searching
 * drivers' tickets, the place picker, and creating, editing and deleting the client's own tickets.
 * Tickets are either posted by HTTP before launch or created through the create screen's
 * presenter. The backend's hitchhike/tickets endpoints are read back afterwards to confirm what
 * the screens sent. Sheets and pickers are DialogFragments in the child fragment manager of the
 * screen that opened them, so their views are reached through that manager rather than through the
 * visible-screen lookup. The client must register before any backend call, because each request
 * carries its id and key.
 */
package com.gartebex.payments

import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.gartebex.AppLauncher
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.AddressItem
import com.gartebex.ui.main.hitchhike.AddressPickerSheet
import com.gartebex.ui.main.hitchhike.HitchhikeTimePickerFragment
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketFragment
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketFragment
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterFragment
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** J50 find a driver's ticket, J51 publish my ticket, J52 edit it, J53 my tickets. */
@RunWith(RobolectricTestRunner::class)
class HitchhikingTest {
    private val app = AppLauncher()
    private val client = Client(app)

    @After
    fun stop() = app.stop()

    /**
     * The filter screen is where searching, creating a ticket and my tickets all start.
     */
    private fun openHitchhiking() {
        client.clickMenu(R.id.slidingMenuHitchhikingTextView)
        assertEquals("HitchhikingFilterFragment", app.visibleFragment())
    }

    /** A ticket of mine, published earlier, and my tickets opened from the search screen. */
    private fun openMyTickets() {
        // The date is one day ahead, since 86_400_000 ms is 24 hours; with origin 501 and
        // destination 503 the ticket is expected to be listed as Tashkent - Bukhara, the row
        // clicked below.
        client.http("POST", "hitchhike/orders", "{\"originId\":501,\"destinationId\":503,\"date\":${System.currentTimeMillis() + 86_400_000}," +
                "\"price\":70000,\"comment\":null,\"tags\":null,\"type\":null}")
        // Launching after the POST lets the screens load with the ticket already on the backend.
        client.launch()
        openHitchhiking()
        client.clickOnScreen(R.id.fragmentHitchhikingFilterHistoryImageView)
        assertEquals("MyOrdersFragment", app.visibleFragment())
        // Opens that ticket's sheet, which the tests then reach through inSheet.
        client.clickRow("Tashkent - Bukhara")
    }

    /**
     * Takes the first DialogFragment child of MyOrdersFragment that is still added, which skips
     * sheets closed earlier but not yet removed; it throws if no sheet is open.
     */
    private fun inSheet(id: Int): View =
        client.fragment<MyOrdersFragment>().childFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .first { it.isAdded }.requireView().findViewById(id)

    @Test
    fun driversTicketsAreListedAndShowTheDriver() {
        client.register().launch()
        openHitchhiking()
        assertTrue(app.texts().toString(), "Tashkent - Samarkand" in app.texts())
        client.clickRow("Tashkent - Samarkand")
        // The details sheet lives among the filter screen's children, outside main_container, so
        // it is looked for there.
        val details = client.fragment<HitchhikingFilterFragment>().childFragmentManager.fragments
            .filterIsInstance<DialogFragment>().first().requireView()
        // Name and rating are expected in a single text, separated by two spaces and ending with a
        // dot.
        assertTrue(app.texts(details).toString(), "Akmal  4.9." in app.texts(details))
    }

    @Test
    fun thePlacePickerListsEachPlaceOnceAndAnEmptyResultGoesWithItsFilter() {
        client.register().launch()
        openHitchhiking()
        client.clickOnScreen(R.id.fragmentHitchhikingFilterOriginView)
        val picker = client.fragment<HitchhikingFilterFragment>().childFragmentManager.fragments
            .filterIsInstance<AddressPickerSheet>().first().requireView()
        // A lowercase fragment is typed, so Bukhara must match without regard to case; settling
        // gives the lookup time to answer.
        picker.findViewById<EditText>(R.id.fragmentAddressPickerEditText).setText("bukh")
        app.settle(3)
        // Exactly one row: a place listed twice by repeated results would count two.
        assertEquals(app.texts(picker).toString(), 1, app.texts(picker).count { it == "Bukhara" })
        // The row is searched in the picker's view, since the sheet's rows are not inside the
        // screen.
        client.clickRow("Bukhara", picker)
        assertTrue(app.texts().toString(), "No drivers found for this filter" in app.texts())
        // After this control is pressed, the empty-result message is expected to go and the
        // unfiltered list to return.
        client.clickOnScreen(R.id.fragmentHitchhikingFilterOriginInteractImageView)
        assertFalse(app.texts().toString(), "No drivers found for this filter" in app.texts())
        assertTrue(app.texts().toString(), "Tashkent - Samarkand" in app.texts())
    }

    @Test
    fun aPublishedTicketAppearsInMyTickets() {
        client.register().launch()
        openHitchhiking()
        client.clickOnScreen(R.id.fragmentHitchhikingFilterCreateTicketTextView)
        assertEquals("HitchhikingCreateTicketFragment", app.visibleFragment())
        // What the pickers hand over: places, day and time.
        with(client.fragment<HitchhikingCreateTicketFragment>().presenter) {
            selectOrigin(AddressItem(501, "Tashkent"))
            selectDestination(AddressItem(502, "Samarkand"))
            // Tomorrow keeps the ticket in the future, and Calendar's zero-based month is passed
            // on as Calendar gives it.
            val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
            onDateSet(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH))
            onTimeSet(9, 30)
        }
        app.settle(1)
        client.clickOnScreen(R.id.fragmentHitchhikingCreateTicketSaveTicketTextView)
        assertEquals("MyOrdersFragment", app.visibleFragment())
        assertTrue(app.texts().toString(), "Tashkent - Samarkand" in app.texts())
        // The backend's list of the client's tickets must now include the destination.
        assertTrue("Samarkand" in client.http("GET", "hitchhike/tickets/client"))
    }

    @Test
    fun myTicketCanBeEdited() {
        client.register()
        openMyTickets()
        // This control of the ticket's sheet opens the edit screen for that ticket.
        client.click(inSheet(R.id.fragmentHitchhikeClosedCallTextView))
        assertEquals("HitchhikingEditTicketFragment", app.visibleFragment())
        // An empty price is refused, as on the create screen.
        client.screen().findViewById<EditText>(R.id.editTicketPriceEditText).setText("")
        client.clickOnScreen(R.id.editTicketSaveTextView)
        // The refused save keeps the edit screen and leaves the backend's price at 70000, the
        // value openMyTickets posted.
        assertEquals("HitchhikingEditTicketFragment", app.visibleFragment())
        assertTrue("\"price\":70000" in client.http("GET", "hitchhike/tickets/client"))
        client.screen().findViewById<EditText>(R.id.editTicketPriceEditText).setText("85000")
        client.clickOnScreen(R.id.editTicketSaveTextView)
        assertEquals("MyOrdersFragment", app.visibleFragment())
        // The backend's answer is passed as the message, so a failure shows what the backend
        // holds.
        assertTrue(client.http("GET", "hitchhike/tickets/client"), "\"price\":85000" in client.http("GET", "hitchhike/tickets/client"))
    }

    @Test
    fun theTimePickerOpensOnTheTicketsTime() {
        client.register()
        openMyTickets()
        client.click(inSheet(R.id.fragmentHitchhikeClosedCallTextView))
        // The first pass sets 09:30 and confirms; the second confirms without touching the
        // pickers, so it only passes if the picker reopens on the saved 09:30.
        repeat(2) {
            client.clickOnScreen(R.id.editTicketTimeTextView)
            val picker = client.fragment<HitchhikingEditTicketFragment>().childFragmentManager.fragments
                .filterIsInstance<HitchhikeTimePickerFragment>().first().requireView()
            if (it == 0) {
                picker.findViewById<NumberPicker>(R.id.fragmentHitchhikeTimePickerHoursNumberPicker).value = 9
                picker.findViewById<NumberPicker>(R.id.fragmentHitchhikeTimePickerMinutesNumberPicker).value = 30
            }
            client.click(picker.findViewById(R.id.fragmentHitchhikeTimePickerOkTextView))
            assertEquals("09:30", text(client.screen().findViewById(R.id.editTicketTimeTextView)))
        }
    }

    @Test
    fun aTicketWithoutACommentShowsNoneAfterOneWithAComment() {
        client.register()
        // Posted before openMyTickets adds the ticket without a comment; since that helper
        // launches afterwards, both tickets are listed.
        client.http("POST", "hitchhike/orders", "{\"originId\":501,\"destinationId\":502,\"date\":${System.currentTimeMillis() + 86_400_000}," +
                "\"price\":60000,\"comment\":\"Two bags\",\"tags\":null,\"type\":null}")
        openMyTickets()
        // Read lazily, so each call looks in whichever sheet is open at that moment.
        val comment = { text(inSheet(R.id.fragmentHitchhikeClosedCommentTextView)) }
        // openMyTickets left a sheet open, which is closed before the first ticket to compare is
        // opened.
        close()
        client.clickRow("Tashkent - Samarkand")
        assertEquals("Two bags", comment())
        close()
        client.clickRow("Tashkent - Bukhara")
        // An empty text shows the previous ticket's comment did not stay in the reused view.
        assertEquals("", comment())
        // The same on the drivers' tickets.
        close()
        // Back from my tickets to the filter screen, where the drivers' ticket sheet has its own
        // comment view.
        client.back()
        val driversComment = { text(client.fragment<HitchhikingFilterFragment>().childFragmentManager.fragments
            .filterIsInstance<DialogFragment>().first { it.isAdded }.requireView().findViewById(R.id.fragmentHitchhikeInfoCommentTextView)) }
        client.clickRow("Tashkent - Samarkand")
        assertEquals("Two seats free", driversComment())
        close()
        client.clickRow("Tashkent - Bukhara")
        assertEquals("", driversComment())
    }

    /**
     * A view that is not a TextView makes this cast throw ClassCastException.
     */
    private fun text(view: View) = (view as TextView).text.toString()

    /** The sheet closed by the back key. */
    private fun close() = client.dialog().cancel().also { app.settle(1) }

    @Test
    fun aDeletedTicketMovesToTheHistory() {
        client.register()
        openMyTickets()
        // Deleting from the sheet of a current ticket empties the backend's list of current
        // tickets.
        client.click(inSheet(R.id.fragmentHitchhikeClosedDeleteTextView))
        assertEquals("[]", client.http("GET", "hitchhike/tickets/client"))
        assertFalse(app.texts().toString(), "Tashkent - Bukhara" in app.texts())
        // Opened again, my requests list it in the history, where it can be deleted for good.
        client.back()
        // Opening my tickets again now lists the deleted ticket in its history.
        client.clickOnScreen(R.id.fragmentHitchhikingFilterHistoryImageView)
        client.clickRow("Tashkent - Bukhara")
        // Deleting from the history sheet also empties the backend's history list.
        client.click(inSheet(R.id.fragmentHitchhikeActiveDeleteTextView))
        assertEquals("[]", client.http("GET", "hitchhike/tickets/history"))
        assertFalse(app.texts().toString(), "Tashkent - Bukhara" in app.texts())
    }
}
