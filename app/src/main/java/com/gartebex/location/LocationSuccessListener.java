package com.gartebex.location;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Hands the last known location from the fused provider over to the tracker.
 */
public final class LocationSuccessListener implements OnSuccessListener {
    public final FusedLocationTracker tracker;

    public LocationSuccessListener(FusedLocationTracker fusedLocationTracker) {
        this.tracker = fusedLocationTracker;
    }

    @Override
    public final void onSuccess(Object obj) {
        LocationTracker owner = this.tracker;
        Location location = (Location) obj;
        owner.getLocationSubject().publish(location);
    }
}
