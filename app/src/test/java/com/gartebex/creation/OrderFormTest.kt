package com.gartebex.creation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.DialogInterface
import android.view.MotionEvent
import android.widget.TextView
import com.gartebex.AppLauncher
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.common.BackendControl
import com.gartebex.ui.common.map.OsmMapFragment
import org.junit.After
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J8 pickup on the home map, J11 the order form and its sending, J9 address search, J10 pointing on the map. */
@RunWith(RobolectricTestRunner::class)
class OrderFormTest {
    private val app = AppLauncher()

    @After
    fun stop() {
        runCatching { app.stop() }
    }

    private fun homeMap(): MapView = (app.activity.supportFragmentManager.findFragmentById(R.id.main_container)!!
        .childFragmentManager.findFragmentById(R.id.fragmentBaseMapLayoutMapContainer) as OsmMapFragment).requireView().findViewById(R.id.osmMapView)

    /** The ids of the markers the home map shows (a hidden one has alpha 0). */
    private fun shownMarkers() = homeMap().overlays.filterIsInstance<Marker>().filter { it.alpha > 0f }.map { it.id }

    /** J9 from the home screen's "Change": the pickup found stays, the map moves there, the order form gets it. */
    @Test
    fun pickupSearchedFromHomeIsKeptAndTheMapMovesThere() {
        app.launch()
        app.click(R.id.departureMapFragmentChangeAddressTextView)
        assertEquals("GeocodingFragment", app.visibleFragment())
        app.type(R.id.geocodingAddressEditText, "temur", 3)
        app.clickRow(R.id.geocodingRecyclerView, "Amir Temur Square", seconds = 4)
        assertEquals("DepartureMapFragment", app.visibleFragment())
        assertTrue(app.texts().toString(), "Amir Temur Square" in app.texts() && "Navoi Street 10" !in app.texts())
        assertEquals(41.3111, homeMap().mapCenter.latitude, 0.003)
        app.click(R.id.departureMapFragmentAcceptImageView)
        assertTrue(app.texts().toString(), "Amir Temur Square" in app.texts())
    }

    /** J8: the cars near the pickup show and, as the map settles, the pickup points of the visible area; a tapped one is sent. */
    @Test
    fun pickupAcceptedOnHomeMapIsSentAsOrder() {
        app.launch()
        assertTrue(app.texts().toString(), "Navoi Street 10" in app.texts())
        assertTrue(shownMarkers().toString(), shownMarkers().containsAll(listOf("301", "302")))
        // Dragged onto the Railway Station: its pickup point shows, a marker and a bubble.
        homeMap().controller.setCenter(GeoPoint(41.2935, 69.2880))
        app.settle(4)
        assertEquals(shownMarkers().toString(), 2, shownMarkers().count { it == "201" })
        // A tap on its marker moves the map onto the point, which becomes the pickup under its own name.
        homeMap().draw(Canvas(Bitmap.createBitmap(homeMap().width, homeMap().height, Bitmap.Config.ARGB_8888)))
        val at = homeMap().projection.toPixels(GeoPoint(41.2920, 69.2870), null)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { homeMap().dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at.x.toFloat(), at.y.toFloat(), 0)) }
        app.settle(4)
        assertTrue(app.texts().toString(), "Railway Station, main entrance" in app.texts())
        app.click(R.id.departureMapFragmentAcceptImageView)
        assertEquals("OrderCreationMapFragment", app.visibleFragment())
        // Without a destination each tariff costs its base price.
        assertTrue(app.texts().toString(), "from 5000 UZS" in app.texts())
        app.click(R.id.fragmentOrderCreationButtonLinearLayout, 4)
        assertEquals(1, app.backend.orderIds().size)
        val order = app.storedOrder()
        assertEquals("Railway Station, main entrance", order["route"].asJsonArray[0].asJsonObject["address"].asJsonObject["name"].asString)
        assertEquals(1, order["tariffId"].asInt)
        assertEquals(1, order["status"].asInt)
    }

    /** Back on the home map from the search, the unregistered user's arrow hint plays its three slides, not six. */
    @Test
    fun arrowHintRestartsWithItsThreeSlides() {
        app.launch()
        app.click(R.id.departureMapFragmentChangeAddressTextView)
        app.activity.onBackPressed(); app.settle(3)
        val home = app.activity.supportFragmentManager.findFragmentById(R.id.main_container)!!
        val slides = home.javaClass.getDeclaredField("arrowAnimatorSet").apply { isAccessible = true }.get(home) as android.animation.AnimatorSet
        assertEquals(3, slides.childAnimations.size)
    }

    /** A car that leaves the nearest list and comes back at the same place shows again. */
    @Test
    fun carThatLeavesAndComesBackIsShownAgain() {
        app.launch()
        val drivers = BackendControl.seed(app.backend).getAsJsonArray("drivers")
        val bobur = drivers.remove(1)
        homeMap().controller.setCenter(GeoPoint(41.3010, 69.2670))
        app.settle(4)
        assertFalse(shownMarkers().toString(), "302" in shownMarkers())
        drivers.add(bobur)
        homeMap().controller.setCenter(GeoPoint(41.3005, 69.2668))
        app.settle(4)
        assertTrue(shownMarkers().toString(), "302" in shownMarkers())
    }

    /** With a debt, the form asks to pay it each time it opens, also after the first ask was closed. */
    @Test
    fun debtIsAskedAgainAfterTheDialogWasClosed() {
        BackendControl.seed(app.backend).getAsJsonObject("account").addProperty("balance", -5000)
        app.launch()
        app.click(R.id.departureMapFragmentAcceptImageView, 4)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        app.click(R.id.optionsLinearLayout)
        app.activity.onBackPressed(); app.settle(3)
        assertEquals("OrderCreationMapFragment", app.visibleFragment())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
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

    /** J9 destination, J11 its price and route (on a phone's screen); once sent, the draft starts empty for the next order. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun searchedDestinationGoesIntoTheFormAndItsPrice() {
        app.launch()
        app.click(R.id.departureMapFragmentChooseAddressRelativeLayout)
        assertEquals("GeocodingFragment", app.visibleFragment())
        app.type(R.id.geocodingAddressEditText, "Chorsu", 3)
        app.clickRow(R.id.geocodingRecyclerView, "Chorsu Bazaar", seconds = 4)
        assertEquals("OrderCreationMapFragment", app.visibleFragment())
        // 3.8 km: base + km price of each tariff, rounded to 100.
        val texts = app.texts()
        // The first estimation draws the route too.
        assertTrue(texts.toString(), texts.containsAll(listOf("Chorsu Bazaar", "from 10800 UZS", "from 15700 UZS", "from 21600 UZS", "Route: 3.8 km")))
        // The first form of the session shows the whole route: the pickup and the destination are in view.
        val shown = homeMap().boundingBox
        assertTrue(shown.toString(), shown.contains(41.3005, 69.2668) && shown.contains(41.3262, 69.2360))
        app.click(R.id.fragmentOrderCreationButtonLinearLayout, 4)
        val order = app.storedOrder()
        assertEquals("Chorsu Bazaar", order["route"].asJsonArray[1].asJsonObject["address"].asJsonObject["name"].asString)
        assertEquals(10800.0, order["cost"].asDouble, 0.0)
        // The next order, from the orders list's "+": its form holds only its own destination.
        repeat(2) { app.activity.onBackPressed(); app.settle(3) }
        app.click(R.id.ordersListAddOrderImageView, 4)
        repeat(10) { if (app.visibleFragment() != "DepartureMapFragment") app.settle(1) }
        app.click(R.id.departureMapFragmentChooseAddressRelativeLayout)
        app.type(R.id.geocodingAddressEditText, "Airport", 3)
        app.clickRow(R.id.geocodingRecyclerView, "Airport", seconds = 4)
        assertTrue(app.texts().toString(), "Airport" in app.texts() && "Chorsu Bazaar" !in app.texts())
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
        // Once its view is made anew (a turn of the phone), its tariffs show again, not the loading wheel.
        app.recreateScreenView()
        assertFalse(app.view(R.id.fragmentOneScreenOrderCreationTariffsProgressBar).isShown)
        assertTrue(app.texts().toString(), "Economy" in app.texts())
        app.click(R.id.fragmentOneScreenOrderCreationOrderTextView, 4)
        val order = app.storedOrder()
        assertEquals("Navoi Street 10", order["route"].asJsonArray[0].asJsonObject["address"].asJsonObject["name"].asString)
        assertEquals(1, order["tariffId"].asInt)
    }
}
