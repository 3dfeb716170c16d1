// Stand-in for Google Maps (com.google.android.gms.maps); no services app on these machines.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
