/*
 * Tests the order details on the order form. Each test reaches the form through openForm() or
 * through address search, changes one detail, and usually sends the order with send(). It then
 * reads the stored order from the backend to check that the detail arrived there. The details
 * covered are the destination list, options and comment, pre-order time, an empty tariff list, a
 * past time, and the pickup's entrance and flat.
 */
package com.gartebex.creation

import android.widget.NumberPicker
import com.gartebex.AppLauncher
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.common.BackendControl
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** J13 destination list, J14 options and comment, J15 pre-order time, J16 pickup entrance and floor. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsTest {
    /**
     * A fresh launcher for each test method, stopped in stop().
     */
    private val app = AppLauncher()

    @After
    fun stop() = app.stop()

    /**
     * Precondition for most tests: the pickup is accepted on the home map and the order form is
     * the visible screen.
     */
    private fun openForm() {
        app.launch()
        app.click(R.id.departureMapFragmentAcceptImageView)
        assertEquals("OrderCreationMapFragment", app.visibleFragment())
    }

    /**
     * Waits 4 seconds so the request is stored before storedOrder() reads it.
     */
    private fun send() = app.click(R.id.fragmentOrderCreationButtonLinearLayout, 4)

    @Test
    fun destinationListAddAndRemove() {
        app.launch()
        app.click(R.id.departureMapFragmentChooseAddressRelativeLayout)
        app.type(R.id.geocodingAddressEditText, "Chorsu", 3)
        app.clickRow(R.id.geocodingRecyclerView, "Chorsu Bazaar", seconds = 4)
        app.click(R.id.fragmentOrderCreationAddressDestinationLinerLayout)
        assertEquals("DestinationAddressesFragment", app.visibleFragment())
        app.click(R.id.fragmentDestinationAddressesAddAddressImageView)
        app.type(R.id.geocodingAddressEditText, "TV Tower", 3)
        app.clickRow(R.id.geocodingRecyclerView, "TV Tower", seconds = 3)
        // Each row is compared as its own list of texts, so both the rows and their order must
        // match.
        assertEquals(listOf(listOf("Chorsu Bazaar"), listOf("TV Tower")), app.rows(R.id.fragmentDestinationAddressesRecyclerView).map { app.texts(it) })
        // Taps the remove icon inside the Chorsu Bazaar row and not the row itself, which leaves
        // only TV Tower.
        app.clickRow(R.id.fragmentDestinationAddressesRecyclerView, "Chorsu Bazaar", R.id.itemAddressesDestinationRemoveImageView)
        app.activity.onBackPressed(); app.settle(3)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("TV Tower", "from 12900 UZS")))
        send()
        val route = app.storedOrder()["route"].asJsonArray
        // The route starts with the pickup accepted on the home map, followed by the one
        // destination that remains.
        assertEquals(listOf("Navoi Street 10", "TV Tower"), route.map { it.asJsonObject["address"].asJsonObject["name"].asString })
    }

    @Test
    fun optionAndCommentGoIntoTheOrder() {
        openForm()
        app.click(R.id.optionsLinearLayout)
        app.clickRow(R.id.contOptionRecyclerView, "Child seat")
        app.type(R.id.rangeOptionsEditText, "Blue gate")
        app.activity.onBackPressed(); app.settle(2)
        // The count shows how many options are selected; here it is one, the child seat.
        assertEquals("1", (app.view(R.id.fragmentOrderCreationOptionsCountTextView) as android.widget.TextView).text.toString())
        send()
        val order = app.storedOrder()
        assertEquals("Blue gate", order["comment"].asString)
        // Options are matched by position: the first is selected and the second is not.
        assertEquals(listOf(true, false), order["options"].asJsonArray.map { it.asJsonObject["selected"].asBoolean })
        assertEquals(8000.0, order["cost"].asDouble, 0.0)
    }

    @Test
    fun preOrderForTomorrowIsBooked() {
        openForm()
        app.click(R.id.fragmentOrderCreationTimeOrderImageView)
        (app.view(R.id.timePickerDayNumberPicker) as NumberPicker).value = 1
        (app.view(R.id.timePickerHourNumberPicker) as NumberPicker).value = 9
        (app.view(R.id.timePickerMinuteNumberPicker) as NumberPicker).value = 3
        // In this picker, day value 1 shows as "Tomorrow" and minute value 3 comes out as 30,
        // which gives the 09:30 asserted below.
        app.click(R.id.timePickerReadyTextView)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Tomorrow", "09:30", "Book")))
        send()
        val order = app.storedOrder()
        // The booked order is stored with status 7; the order sent right after it has status 1.
        assertEquals(7, order["status"].asInt)
        // The expected value is built from the test machine's date, in ISO local date-time form
        // with seconds.
        assertEquals("${LocalDate.now().plusDays(1)}T09:30:00", order["preOrderTime"].asString)
        // J20: its tracking tells the time as the app's lists do.
        assertTrue(app.texts().toString(), "A car will come at " + LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("M/d/yy")) + " 9:30 AM" in app.texts())
        // The next order, from the orders list's "+", goes out for now.
        repeat(2) { app.activity.onBackPressed(); app.settle(3) }
        app.click(R.id.ordersListAddOrderImageView, 4)
        app.click(R.id.departureMapFragmentAcceptImageView)
        send()
        assertEquals(1, app.storedOrder()["status"].asInt)
    }

    /** Three weeks ahead (from December, a day of the next year): the picker shows that day when opened again, and after its view is made anew. */
    @Test
    fun bookedDayIsShownWhenThePickerOpensAgain() {
        openForm()
        app.click(R.id.fragmentOrderCreationTimeOrderImageView)
        (app.view(R.id.timePickerDayNumberPicker) as NumberPicker).value = 20
        app.click(R.id.timePickerReadyTextView)
        // Opens the picker again through the timer row, which now replaces the time icon, to check
        // that the chosen day is kept.
        app.click(R.id.fragmentOrderCreationTimerLinerLayout)
        assertEquals(20, (app.view(R.id.timePickerDayNumberPicker) as NumberPicker).value)
        app.recreateScreenView()
        val day = app.view(R.id.timePickerDayNumberPicker) as NumberPicker
        // After the view is recreated, the day range still ends at 29 and the chosen day 20 is
        // restored.
        assertEquals(listOf(29, 20), listOf(day.maxValue, day.value))
    }

    @Test
    fun optionsOpenWhenTheServiceHasNoTariffs() {
        // The backend's tariff list is made empty before launch, so the options screen must open
        // without any tariff.
        BackendControl.seed(app.backend).add("tariffs", JsonArray())
        openForm()
        app.click(R.id.optionsLinearLayout)
        assertEquals("RangeOptionsFragment", app.visibleFragment())
    }

    @Test
    fun pastTimeIsRefused() {
        openForm()
        app.click(R.id.fragmentOrderCreationTimeOrderImageView)
        (app.view(R.id.timePickerHourNumberPicker) as NumberPicker).value = 0
        (app.view(R.id.timePickerMinuteNumberPicker) as NumberPicker).value = 0
        // The day is left as the picker's default, and 00:00 is then refused with a toast.
        app.click(R.id.timePickerReadyTextView)
        assertEquals("This time has already passed", ShadowToast.getTextOfLatestToast())
        // After the refusal the picker stays open, so the user can choose again.
        assertEquals("TimePickerFragment", app.visibleFragment())
    }

    @Test
    fun entranceAndFloorOfThePickup() {
        openForm()
        app.click(R.id.fragmentOrderCreationEntranceTextView)
        assertEquals("AddressDetailsEditFragment", app.visibleFragment())
        app.type(R.id.addressDetailsFrontDoorNumberEditText, "3")
        app.type(R.id.addressDetailsFlatNumberEditText, "7")
        app.click(R.id.addressDetailsEditDoneTextView)
        // Uses startsWith because the row's text goes on after the entrance and flat.
        assertTrue(app.texts().toString(), app.texts().any { it.startsWith("ent. 3 apt. 7") })
        send()
        val pickup = app.storedOrder()["route"].asJsonArray[0].asJsonObject
        // The entrance and flat are stored as strings on the first route point, which is the
        // pickup.
        assertEquals("3", pickup["entrance"].asString)
        assertEquals("7", pickup["flat"].asString)
    }
}
