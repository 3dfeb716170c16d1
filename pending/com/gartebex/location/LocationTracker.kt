package com.gartebex.location

import android.location.Location
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * Base of the trackers: every fix published to the location subject reaches the callback.
 */
abstract class LocationTracker(private val callback: LocationHost.LocationTrackerCallback) : LocationHost {

    private val locationSubject: Subject<Location> = PublishSubject.create<Location>().also { subject ->
        subject.subscribe { callback.onLocationChanged(it) }
    }

    fun getLocationSubject(): Subject<Location> = locationSubject
}
