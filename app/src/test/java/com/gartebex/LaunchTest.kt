package com.gartebex

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1: the launch goes through App, the component, MainActivity, MainPresenter and the splash to the first screen. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val app = AppLauncher()

    @After
    fun stop() = app.stop()

    @Test
    fun launchShowsPickupMapWithAddressFromBackend() {
        app.launch()
        assertEquals("DepartureMapFragment", app.visibleFragment())
        // The stand-in geocodes the default coordinates to its nearest known address.
        assertTrue(app.texts().toString(), "Navoi Street 10" in app.texts())
    }
}
