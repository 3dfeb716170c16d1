package com.gartebex.location

import android.location.Location

/**
 * A source of location fixes that can be started and stopped.
 */
interface LocationHost {
    fun startLocationUpdates()
    fun stopLocationUpdates()

    interface LocationTrackerCallback {
        fun onLocationChanged(location: Location?)
    }
}
