package com.gartebex.location

import android.location.Location

/**
 * Base of the trackers: every fix published to the location subject reaches the callback.
 */
abstract class LocationTracker(private val callback: LocationHost.LocationTrackerCallback) : LocationHost {

    /** A fix that is not there (null, as the last known location can be) reaches nobody. */
    inner class LocationSubject {
        fun publish(location: Location?) {
            location?.let { callback.onLocationChanged(it) }
        }
    }

    private val locationSubject = LocationSubject()

    fun getLocationSubject(): LocationSubject = locationSubject
}
