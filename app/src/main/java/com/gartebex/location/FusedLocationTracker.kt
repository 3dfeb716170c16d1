/*
 * Feeds fixes from Google Play services' fused provider to the callback through the tracker's
 * location subject. startLocationUpdates asks for the last known fix and starts high-accuracy
 * updates on the main looper. stopLocationUpdates removes the same callback object that start
 * registered, so regular updates end only through stop.
 */
package com.gartebex.location

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * Location from Google's fused provider: the last known fix first, then regular updates.
 */
@SuppressLint("MissingPermission")
class FusedLocationTracker(context: Context, callback: LocationHost.LocationTrackerCallback) :
    LocationTracker(callback) {

    private val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // A result without a last location publishes nothing.
            result.lastLocation?.let { getLocationSubject().publish(it) }
        }
    }

    override fun startLocationUpdates() {
        // The last fix comes back asynchronously, so it may reach its listener after the first
        // regular update.
        client.lastLocation.addOnSuccessListener(LocationSuccessListener(this))
        // Every 5000 ms, and no faster than 2500 ms when fixes arrive sooner for other clients.
        val request = LocationRequest.create()
            .setInterval(UPDATE_INTERVAL_MS)
            .setFastestInterval(UPDATE_INTERVAL_MS / 2)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
    }

    override fun stopLocationUpdates() {
        client.removeLocationUpdates(locationCallback)
    }

    private companion object {
        const val UPDATE_INTERVAL_MS = 5000L
    }
}
