// Stand-in for Google Play services location (com.google.android.gms.location); no services app on these machines.
package com.google.android.gms.location;

/** The answer when the location settings satisfy the request. */
public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
