// Stand-in for Google Play services location (com.google.android.gms.location); no services app on these machines.
package com.google.android.gms.location;

/** Receives the location updates requested from FusedLocationProviderClient. */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
