package com.gartebex.creation

import android.widget.TextView
import com.gartebex.AppLauncher
import com.gartebex.client.milleniumtashkent.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J8 pickup on the home map, J11 the order form and its sending, J9 address search, J10 pointing on the map. */
@RunWith(RobolectricTestRunner::class)
class OrderFormTest {
    private val app = AppLauncher()

    @After
    fun stop() {
        runCatching { app.stop() }
    }

    @Test
    fun pickupAcceptedOnHomeMapIsSentAsOrder() {
        app.launch()
        assertTrue(app.texts().toString(), "Navoi Street 10" in app.texts())
        app.click(R.id.departureMapFragmentAcceptImageView)
        assertEquals("OrderCreationMapFragment", app.visibleFragment())
        // Without a destination each tariff costs its base price.
        assertTrue(app.texts().toString(), "from 5000 UZS" in app.texts())
        app.click(R.id.fragmentOrderCreationButtonLinearLayout, 4)
        assertEquals(1, app.backend.orderIds().size)
        val order = app.storedOrder()
        assertEquals("Navoi Street 10", order["route"].asJsonArray[0].asJsonObject["address"].asJsonObject["name"].asString)
        assertEquals(1, order["tariffId"].asInt)
        assertEquals(1, order["status"].asInt)
    }

    @Test
    fun sendingWithoutConnectionShowsTheErrorOnTheForm() {
        app.launch()
        app.click(R.id.departureMapFragmentAcceptImageView)
        app.backend.stop()
        app.click(R.id.fragmentOrderCreationButtonLinearLayout, 4)
        assertEquals("OrderCreationMapFragment", app.visibleFragment())
        val warning = app.view(R.id.fragmentOrderCreationButtonOrderBottomTextView) as TextView
        assertTrue(warning.isShown && warning.text.isNotBlank())
    }

    @Test
    fun searchedDestinationGoesIntoTheFormAndItsPrice() {
        app.launch()
        app.click(R.id.departureMapFragmentChooseAddressRelativeLayout)
        assertEquals("GeocodingFragment", app.visibleFragment())
        app.type(R.id.geocodingAddressEditText, "Chorsu", 3)
        app.clickRow(R.id.geocodingRecyclerView, "Chorsu Bazaar", seconds = 4)
        assertEquals("OrderCreationMapFragment", app.visibleFragment())
        // 3.8 km: base + km price of each tariff, rounded to 100.
        val texts = app.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Chorsu Bazaar", "from 10800 UZS", "from 15700 UZS", "from 21600 UZS")))
        app.click(R.id.fragmentOrderCreationButtonLinearLayout, 4)
        val order = app.storedOrder()
        assertEquals("Chorsu Bazaar", order["route"].asJsonArray[1].asJsonObject["address"].asJsonObject["name"].asString)
        assertEquals(10800.0, order["cost"].asDouble, 0.0)
    }

    @Test
    fun destinationPointedOnTheMap() {
        app.launch()
        app.click(R.id.departureMapFragmentChooseAddressRelativeLayout)
        app.clickRow(R.id.baseTabAddressesRecyclerView, "Point on the map", seconds = 3)
        assertEquals("SearchOnMapFragment", app.visibleFragment())
        assertTrue(app.texts().toString(), "Navoi Street 10" in app.texts())
        app.click(R.id.fragmentDestinationAddressDoneTextView, 4)
        assertEquals("OrderCreationMapFragment", app.visibleFragment())
        // The pointed address became the destination, after the pickup.
        assertEquals(2, app.texts().count { it == "Navoi Street 10" })
    }

    /** Nothing in the app turns its flag on (PreferencesStore.setDarkTheme has no caller), so the screen is put in place here. */
    @Test
    fun oneScreenOrderCreation() {
        app.launch()
        app.activity.supportFragmentManager.beginTransaction()
            .replace(R.id.main_container, com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationFragment()).commitNow()
        app.settle(4)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Navoi Street 10", "Economy", "5000")))
        app.click(R.id.fragmentOneScreenOrderCreationOrderTextView, 4)
        val order = app.storedOrder()
        assertEquals("Navoi Street 10", order["route"].asJsonArray[0].asJsonObject["address"].asJsonObject["name"].asString)
        assertEquals(1, order["tariffId"].asInt)
    }
}
