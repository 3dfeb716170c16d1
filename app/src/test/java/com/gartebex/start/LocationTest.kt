package com.gartebex.start

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J2: location permission asked by the home map; once granted, the pin goes to the user's location. */
@RunWith(RobolectricTestRunner::class)
class LocationTest {
    private val start = Start()

    @After
    fun stop() = start.stop()

    @Test
    fun grantedPermissionMovesPinToUserLocation() {
        start.launch()
        val activity = start.app.activity
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(1001, asked.requestCode)
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in asked.requestedPermissions)

        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(1001, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        start.app.settle(1)
        // The user stands at Amir Temur Square; the stand-in geocodes the pin there.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 41.3111; longitude = 69.2797; time = System.currentTimeMillis(); accuracy = 5f
        })
        start.app.settle(4)
        assertTrue(start.texts().toString(), "Amir Temur Square" in start.texts())
    }
}
