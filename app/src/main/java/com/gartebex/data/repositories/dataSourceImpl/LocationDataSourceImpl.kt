/*
 * Turns Android location tracking into a stream of location events. A broadcast receiver
 * registered at construction watches provider changes: when permissions are granted it stops the
 * current tracker, restarts it if GPS is on, and emits a reset. The tracker calls back into
 * onLocationChanged, which caches the fix and publishes an update. Subscribers get only events
 * emitted after they subscribe, and startTracking does nothing while a tracker exists, so
 * stopTracking must run first to replace one.
 */
package com.gartebex.data.repositories.dataSourceImpl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import com.gartebex.BuildConfig
import com.gartebex.domain.datasource.LocationDataSource
import com.gartebex.location.FusedLocationTracker
import com.gartebex.location.GpsLocationTracker
import com.gartebex.location.LocationHost
import com.gartebex.location.LocationProviderType
import com.gartebex.models.ui.LocationEvent
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference

class LocationDataSourceImpl constructor(private val context: Context) : LocationDataSource,LocationHost.LocationTrackerCallback {

    /**
     * Both must be granted; a single denied permission makes hasLocationPermissions return false.
     */
    private val requiredPermissions = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION,android.Manifest.permission.ACCESS_COARSE_LOCATION)
    private var tracker: LocationHost? = null

    private val locationReceiver by lazy { LocationReceiver() }
    private val locationEventSubject = PublishSubject.create<LocationEvent>()

    /**
     * Stays null until the first non-null fix, and that null is what marks an update as the
     * initial connection.
     */
    private val lastLocation = AtomicReference<Location?>(null)

    /**
     * BUFFER queues events a slow subscriber has not yet consumed instead of dropping them.
     */
    private val locationEvents = locationEventSubject.toFlowable(BackpressureStrategy.BUFFER)

    /**
     * Fallback position: index 0 of BuildConfig.defaultLatLon is latitude and index 1 is
     * longitude.
     */
    private val defaultLocation = Location("BuildConfig").apply {
        latitude = BuildConfig.defaultLatLon[0]
        longitude = BuildConfig.defaultLatLon[1]
    }

    override fun getLocationEvents(): Flowable<LocationEvent> = locationEvents

    override fun getLastLocation(): Location?  = lastLocation.get()

    override fun getDefaultLocation(): Location = defaultLocation

    init {
        // Registered once per instance, so every provider toggle after construction reaches
        // LocationReceiver.
        context.registerReceiver(locationReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    inner class LocationReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (!hasLocationPermissions())
                return

            val isGpsEnabled = isGpsEnabled()

            // Tracking is stopped unconditionally and restarted only with GPS on, so switching GPS
            // off leaves no tracker, and switching it on gives a fresh one.
            stopTracking()

            if (isGpsEnabled)
                startTracking()

            // Emitted whether or not tracking restarted.
            locationEventSubject.onNext(LocationEvent.LocationReset())
        }

    }

    override fun isGpsEnabled(): Boolean {
        val timer = context.getSystemService(Context.LOCATION_SERVICE)

        if (timer is LocationManager)
            return timer.isProviderEnabled(LocationManager.GPS_PROVIDER)

        return false
    }

    override fun hasLocationPermissions(): Boolean {
        // Below API 23 the loop is skipped and the method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            for (permission in requiredPermissions)
                if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED)
                    return false

        return true
    }

    override fun onLocationChanged(location: Location?) {
        if(location!=null) {
            // The first fix finds the cache empty and is flagged true; later fixes are flagged
            // false. Null fixes are ignored and keep the cached one.
            val isInitialConnection = lastLocation.get() == null
            lastLocation.set(location)
            locationEventSubject.onNext(LocationEvent.LocationUpdate(location, isInitialConnection))
        }
    }

    override fun stopTracking() {
        tracker?.stopLocationUpdates()
        // Clearing the field lets the next startTracking build a new tracker.
        tracker = null
    }

    override fun startTracking() {

        if (tracker != null)
            return

        // GPS is used only when it is the configured tracker, otherwise Google's
        val trackerType =
            if ("GOOGLE" == LocationProviderType.GPS.value)
                LocationProviderType.GPS
            else
                LocationProviderType.GOOGLE

        this.tracker =
            when (trackerType) {
                // This instance is passed as the callback that receives every fix.
                LocationProviderType.GOOGLE -> FusedLocationTracker(context, this)
                else -> GpsLocationTracker(context, this)
            }

        tracker?.startLocationUpdates()
    }
}
