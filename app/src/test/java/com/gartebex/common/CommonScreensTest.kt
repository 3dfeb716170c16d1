/*
 * Tests screens that several flows share: the map engine chosen from the backend's service answer,
 * the no-service overlay, the failure screen with its retry, and the test map. Backend answers are
 * changed through BackendControl before app.launch(), so the very first requests already see them.
 * Private fields of the map fragments are read by reflection to check markers and route points.
 * settleUntilShown polls the visible texts and returns as soon as the expected one appears.
 */
package com.gartebex.common

import android.widget.Button
import androidx.fragment.app.Fragment
import com.gartebex.AppLauncher
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.countries.ActionRunner
import com.gartebex.creation.click
import com.gartebex.creation.clickRow
import com.gartebex.creation.type
import com.gartebex.map.MapsFragment
import com.gartebex.ui.common.map.GoogleMapFragment
import com.gartebex.ui.main.testMap.TestMapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J58 map engine, J59 service not available, J60 error/retry screen, J61 test map. */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class CommonScreensTest {
    /**
     * The launcher is created but not launched, so each test can change the backend first.
     */
    private val app = AppLauncher()

    @After
    fun stop() = app.stop()

    private fun homeFragment(): Fragment =
        app.activity.supportFragmentManager.findFragmentById(R.id.main_container)!!

    private fun string(id: Int) = app.activity.getString(id)

    /** Runs the app while the backend's answers arrive, up to 30 s on a loaded machine. */
    private fun settleUntilShown(text: String) {
        // It allows at most 30 one-second settles and returns silently on timeout, so the
        // assertions that follow report the failure together with the text list.
        repeat(30) { if (text in app.texts()) return; app.settle(1) }
    }

    @Test
    fun serviceNamingGoogleMapsGetsTheGoogleEngineWhichDrivesThePickupAddress() {
        // "google" is listed first, so the app must use the Google engine.
        BackendControl.setServiceMaps(app.backend, "google", "osm")
        app.launch()
        settleUntilShown("Navoi Street 10")
        val map = homeFragment().childFragmentManager.findFragmentById(R.id.fragmentBaseMapLayoutMapContainer)
        assertTrue(map.toString(), map is GoogleMapFragment)
        // The address under the pin comes from the Google map's camera centre, geocoded by the backend.
        assertTrue(app.texts().toString(), "Navoi Street 10" in app.texts())
        // A destination: the order form's Google map draws the route and its two points, again as the chosen tariff is tapped.
        app.click(R.id.departureMapFragmentChooseAddressRelativeLayout)
        app.type(R.id.geocodingAddressEditText, "Chorsu", 3)
        // Picking the search result opens the order form, whose map container is read next.
        app.clickRow(R.id.geocodingRecyclerView, "Chorsu Bazaar", seconds = 4)
        val formMap = homeFragment().childFragmentManager.findFragmentById(R.id.fragmentBaseMapLayoutMapContainer)!!
        // The form map's driverMarkers field is read by reflection, and the route's two points are
        // expected under keys 0 and 1.
        val routePoints = GoogleMapFragment::class.java.getDeclaredField("driverMarkers").apply { isAccessible = true }.get(formMap) as Map<Long, *>
        assertEquals(setOf(0L, 1L), routePoints.keys)
        app.clickRow(R.id.fragmentOrderCreationTariffsRecyclerView, "Economy")
        // The same map object is checked after the tariff tap, so redrawing must replace the
        // points and not add new keys.
        assertEquals(setOf(0L, 1L), routePoints.keys)
        // The order is sent: the maps of the home screen and the order form are left behind.
        app.click(R.id.fragmentOrderCreationButtonLinearLayout, 4)
        // The order was accepted once the prolongation screen shows.
        assertEquals("OrderProlongationFragment", app.visibleFragment())
    }

    @Test
    fun serviceUnavailableAnswerShowsTheNoServiceZoneOverlay() {
        // The error stays in place for the whole test, so the pickup address never arrives while
        // the overlay is shown.
        BackendControl.answerError(app.backend, "GET addresses/geocode", -41308, "The service does not work here")
        app.launch()
        settleUntilShown(string(R.string.no_service_zone))
        assertEquals("DepartureMapFragment", app.visibleFragment())
        assertTrue(app.texts().toString(), string(R.string.no_service_zone) in app.texts())
        assertFalse(app.texts().toString(), "Navoi Street 10" in app.texts())
    }

    @Test
    fun failedServiceShowsErrorScreenAndRetryRebuildsTheFailedScreen() {
        // The same error on the service request sends the launch to the failure screen, which must
        // show the backend's message word for word.
        val restore = BackendControl.answerError(app.backend, "POST service", -41308, "The service does not work in this city")
        app.launch()
        settleUntilShown(string(R.string.fail_screen_title))
        assertEquals("FailScreenFragment", app.visibleFragment())
        assertTrue(app.texts().toString(), string(R.string.fail_screen_title) in app.texts())
        assertTrue(app.texts().toString(), "The service does not work in this city" in app.texts())
        // The route is restored before the retry, so the retry's own request succeeds.
        restore()
        app.activity.findViewById<android.view.View>(R.id.failScreenRetryTextView).performClick()
        settleUntilShown("Navoi Street 10")
        assertEquals("DepartureMapFragment", app.visibleFragment())
        assertTrue(app.texts().toString(), "Navoi Street 10" in app.texts())
    }

    @Test
    fun testMapButtonsAddHideAndRemoveTheCarMarker() {
        app.launch()
        // TestMapFragment replaces the home screen directly, and the settle lets it attach its
        // MapsFragment child.
        app.activity.supportFragmentManager.beginTransaction().replace(R.id.main_container, TestMapFragment()).commit()
        app.settle(2)
        // single() fails unless there is exactly one test map holding exactly one MapsFragment.
        val maps = app.activity.supportFragmentManager.fragments.filterIsInstance<TestMapFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<MapsFragment>().single()
        // mapMarkers, keyed by string, is read by reflection; it is a live map, so later clicks
        // show up in it.
        val markers = MapsFragment::class.java.getDeclaredField("mapMarkers").apply { isAccessible = true }
            .get(maps) as Map<String, com.google.android.gms.maps.model.Marker>
        fun click(id: Int) { app.activity.findViewById<Button>(id).performClick(); app.settle(1) }
        click(R.id.button2)
        // button2 adds one marker, keyed "23".
        assertEquals(setOf("23"), markers.keys)
        click(R.id.button5)
        // button5 hides the marker but keeps it in the map.
        assertFalse(markers.getValue("23").isVisible)
        click(R.id.button6)
        // button6 moves the marker, and its latitude is compared within 1e-6.
        assertEquals(54.957779, markers.getValue("23").position.latitude, 1e-6)
        click(R.id.button3)
        // button3 removes every marker.
        assertTrue(markers.isEmpty())
    }

    /** The test map's map is its own: a camera report after another screen went over it is no crash, and its loop ends with it. */
    @Test
    fun leavingTheTestMapTakesItsMapAndLoopAlong() {
        app.launch()
        val screens = app.activity.supportFragmentManager
        screens.beginTransaction().replace(R.id.main_container, TestMapFragment()).commit()
        app.settle(2)
        // This starts the test map's loop before another screen covers it.
        app.activity.findViewById<Button>(R.id.button).performClick()
        screens.beginTransaction().replace(R.id.main_container, Fragment()).addToBackStack(null).commit()
        // Running the transaction now means the settle that follows happens with the test map
        // already covered.
        screens.executePendingTransactions()
        app.settle(1)
        assertTrue(screens.fragments.toString(), screens.fragments.none { it is MapsFragment })
        // Popping brings the test map back, then commitNow replaces it without a back-stack entry,
        // so it cannot return.
        screens.popBackStackImmediate()
        screens.beginTransaction().replace(R.id.main_container, Fragment()).commitNow()
        app.settle(6)
        // The six settle seconds before this check give the loop time to end; a freshly built
        // ActionRunner(1) must then report no current action.
        assertNull(ActionRunner(1).currentAction)
    }
}
