/*
 * Abstracts device location: callers stream location events, read a last fix that may be null,
 * check GPS and permissions, and start or stop tracking.
 */
package com.gartebex.domain.datasource

import android.location.Location
import com.gartebex.models.ui.LocationEvent
import io.reactivex.rxjava3.core.Flowable

interface LocationDataSource {
    fun getLocationEvents(): Flowable<LocationEvent>
    fun getLastLocation(): Location?
    fun getDefaultLocation(): Location
    fun isGpsEnabled(): Boolean
    fun hasLocationPermissions(): Boolean
    fun startTracking()
    fun stopTracking()
}
