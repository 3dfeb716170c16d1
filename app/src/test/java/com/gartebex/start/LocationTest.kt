package com.gartebex.start

import android.Manifest
import com.gartebex.client.milleniumtashkent.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J2: location permission asked by the home map; once granted, the pin goes to the user's location and locate-me follows the user. */
@RunWith(RobolectricTestRunner::class)
class LocationTest {
    private val start = Start()

    @After
    fun stop() = start.stop()

    @Test
    fun grantedPermissionMovesPinToUserLocation() {
        start.launch()
        val asked = shadowOf(start.app.activity).lastRequestedPermission
        assertEquals(1001, asked.requestCode)
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in asked.requestedPermissions)
        start.grantLocation()
        // The user stands at Amir Temur Square; the stand-in geocodes the pin there.
        start.moveTo(41.3111, 69.2797)
        assertTrue(start.texts().toString(), "Amir Temur Square" in start.texts())
        // The user walks to the TV Tower; locate-me brings the pin back to the user.
        start.moveTo(41.3456, 69.2850)
        start.touch(R.id.viewLocateMe, 4)
        assertTrue(start.texts().toString(), "TV Tower" in start.texts())
    }
}
