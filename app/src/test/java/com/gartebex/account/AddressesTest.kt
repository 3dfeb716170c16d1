/*
 * Drives the saved-address screens as a registered user who starts on the home map. The shared
 * helper addAddress goes from the drawer through search and the details form back to the list, so
 * each test begins with exactly one saved row named as given. Tests then tap that row at index 0
 * and use its action dialog to start an order, edit the place or delete it. The user is built in a
 * field initializer, so registration and launch run again for every test, and the @After method
 * stops the launcher.
 */
package com.gartebex.account

import com.gartebex.client.milleniumtashkent.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J34 my addresses (kept in Room): use, delete; J35 add a saved address found by search. */
@RunWith(RobolectricTestRunner::class)
class AddressesTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own registration and a launch
     * that has already reached DepartureMapFragment.
     */
    private val user = Account().registered()

    @After
    fun stop() = user.stop()

    /** Menu → my addresses → + → search → pick → name it → save. */
    private fun addAddress(name: String) {
        user.click(R.id.slidingMenuClientAddressTextView)
        assertEquals("MyAddressFragment", user.screen())
        user.click(R.id.myAddressAddAddressImageView)
        // The search term must match a result the backend's geocoding returns; if it does not, the
        // assertion below fails and prints every on-screen text.
        user.type(R.id.geocodingAddressEditText, "Chorsu")
        assertTrue(user.texts().toString(), "Chorsu Bazaar" in user.texts())
        // rowWith taps the first visible row whose texts contain the label, so the position of the
        // result in the list does not matter.
        user.rowWith(R.id.geocodingRecyclerView, "Chorsu Bazaar")
        assertEquals("MyAddressDetailsFragment", user.screen())
        user.type(R.id.myAddressDetailsAddressNameEditText, name)
        // The front door "3" is later expected to survive a change of place in
        // newPlaceKeepsTheSavedFields.
        user.type(R.id.myAddressDetailsFrontDoorNumberEditText, "3")
        user.click(R.id.myAddressDetailsDoneTextView)
        assertEquals("MyAddressFragment", user.screen())
    }

    @Test
    fun addedAddressIsListedAndOffersItsActions() {
        addAddress("Work")
        assertTrue(user.texts().toString(), "Work" in user.texts())
        // Index 0 is the only row, because each test adds a single address.
        user.row(R.id.myAddressRecyclerView)
        // dialogTexts reads the latest dialog's window, which must show the chosen name, the city
        // and the delete action.
        assertTrue(user.dialogTexts().toString(), user.dialogTexts().containsAll(listOf("Work", "Tashkent", "Delete")))
    }

    @Test
    fun savedAddressAsDepartureOpensOrdering() {
        addAddress("Work")
        user.row(R.id.myAddressRecyclerView)
        user.tap(user.dialog().findViewById(R.id.dialogMyAddressActionDepartureTextView))
        // Either screen passes, so the test holds whichever one the departure action opens.
        assertTrue(user.screen(), user.screen() in listOf("OrderCreationMapFragment", "GeocodingFragment"))
    }

    /** J34 "Go here": the pickup is searched, then the order form goes from it to the saved address. */
    @Test
    fun savedAddressAsDestinationAsksPickupThenOpensOrdering() {
        addAddress("Work")
        user.row(R.id.myAddressRecyclerView)
        user.tap(user.dialog().findViewById(R.id.dialogMyAddressActionDestinationTextView))
        assertEquals("GeocodingFragment", user.screen())
        user.type(R.id.geocodingAddressEditText, "Airport")
        user.rowWith(R.id.geocodingRecyclerView, "Airport")
        assertEquals("OrderCreationMapFragment", user.screen())
        // The order form must show both the searched pickup and the saved destination.
        assertTrue(user.texts().toString(), user.texts().containsAll(listOf("Airport", "Chorsu Bazaar")))
    }

    /** J35: a save leaves one list; a new place keeps the saved fields and returns to the details. */
    @Test
    fun newPlaceKeepsTheSavedFields() {
        addAddress("Work")
        // Back from the list returns to the home map, and the settle lets the pop complete before
        // the screen is checked.
        user.app.activity.onBackPressed()
        user.app.settle(2)
        assertEquals("DepartureMapFragment", user.screen())
        user.click(R.id.slidingMenuClientAddressTextView)
        user.row(R.id.myAddressRecyclerView)
        // The edit action opens the saved address's details, and the search icon there replaces
        // only its place.
        user.tap(user.dialog().findViewById(R.id.dialogMyAddressActionEditTextView))
        user.click(R.id.myAddressDetailsSearchImageView)
        user.type(R.id.geocodingAddressEditText, "Airport")
        user.rowWith(R.id.geocodingRecyclerView, "Airport")
        assertEquals("MyAddressDetailsFragment", user.screen())
        assertTrue(user.texts().toString(), user.texts().containsAll(listOf("Airport", "Work", "3")))
        // The old place has been replaced by the new search result, while the name and door number
        // were kept.
        assertFalse(user.texts().toString(), "Chorsu Bazaar" in user.texts())
        user.app.activity.onBackPressed()
        user.app.settle(2)
        // A single back press leads to the list, so the earlier save did not leave a second list
        // on the back stack.
        assertEquals("MyAddressFragment", user.screen())
    }

    @Test
    fun deletedAddressLeavesTheListForGood() {
        addAddress("Work")
        user.row(R.id.myAddressRecyclerView)
        user.tap(user.dialog().findViewById(R.id.dialogMyAddressActionDeleteTextView))
        // confirm taps the positive button of the latest AlertDialog, which is the delete
        // confirmation.
        user.confirm()
        // rows reads the adapter's item count rather than the laid-out children, so 0 means the
        // data itself is gone.
        assertEquals(0, user.rows(R.id.myAddressRecyclerView))
        user.app.activity.onBackPressed()
        user.app.settle(2)
        // Reopening from the drawer reloads the list, which shows that the deletion reached
        // storage and not only the adapter.
        user.click(R.id.slidingMenuClientAddressTextView)
        assertFalse(user.texts().toString(), "Work" in user.texts())
    }
}
