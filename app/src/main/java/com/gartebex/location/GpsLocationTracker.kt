/*
 * Feeds fixes from the device's GPS provider through LocationManager to the callback via the
 * tracker's location subject. Starting publishes the cached GPS fix at once if there is one, then
 * asks for updates every five seconds on the main looper; stopping removes that same listener.
 */
package com.gartebex.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

/**
 * Location from the device's GPS provider through LocationManager.
 */
@SuppressLint("MissingPermission")
class GpsLocationTracker(context: Context, callback: LocationHost.LocationTrackerCallback) :
    LocationTracker(callback) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val listener = LocationListener { location: Location -> getLocationSubject().publish(location) }

    override fun startLocationUpdates() {
        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { getLocationSubject().publish(it) }
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER, UPDATE_INTERVAL_MS, MIN_DISTANCE_M, listener, Looper.getMainLooper()
        )
    }

    override fun stopLocationUpdates() {
        locationManager.removeUpdates(listener)
    }

    private companion object {
        const val UPDATE_INTERVAL_MS = 5000L
        /**
         * Zero distance lets an update come after the interval even if the device has not moved.
         */
        const val MIN_DISTANCE_M = 0f
    }
}
