package com.gartebex.models.ui

import android.location.Location

/** What the location source reports. */
sealed class LocationEvent {

    /** The location is no longer known. */
    class LocationReset : LocationEvent()

    /** A new location; [isInitial] for the first one after tracking starts. */
    data class LocationUpdate(val location: Location, val isInitial: Boolean = false) : LocationEvent()
}
