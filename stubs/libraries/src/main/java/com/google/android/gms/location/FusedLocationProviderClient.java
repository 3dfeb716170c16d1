// Stand-in for Google Play services location (com.google.android.gms.location); no services app on these machines.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Locations from Android's LocationManager: the GPS and network providers that are enabled (a high-accuracy
 * request asks GPS first, others the network first). Without the location permission the tasks fail with
 * the SecurityException.
 */
public class FusedLocationProviderClient {
    private final Context context;
    // Shared by all clients, as the services host keys updates by callback.
    private static final Map<LocationCallback, List<LocationListener>> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last-known location of the providers, or null when none has one. */
    public Task<Location> getLastLocation() {
        try {
            Location best = null;
            LocationManager manager = manager();
            // Picks the newest fix among the enabled providers by time, not a fused location as
            // the library does.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeListeners(callback);
        List<String> providers = new ArrayList<>();
        if (request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            Collections.addAll(providers, LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER);
        } else if (request.getPriority() != LocationRequest.PRIORITY_NO_POWER) {
            Collections.addAll(providers, LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER);
        }
        // A null looper means the main thread here, whereas the library calls back on the calling
        // thread's looper.
        Looper target = looper != null ? looper : Looper.getMainLooper();
        LocationManager manager = manager();
        List<LocationListener> added = new ArrayList<>();
        try {
            for (String provider : providers) {
                if (manager.getProvider(provider) != null && manager.isProviderEnabled(provider)) {
                    LocationListener listener = location ->
                            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                    // The fastest interval is ignored, and each fix from either provider arrives
                    // alone in its own result.
                    manager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, target);
                    added.add(listener);
                }
            }
        } catch (SecurityException e) {
            for (LocationListener listener : added) {
                manager.removeUpdates(listener);
            }
            return Tasks.forException(e);
        }
        synchronized (listeners) {
            listeners.put(callback, added);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        removeListeners(callback);
        return Tasks.forResult(null);
    }

    private void removeListeners(LocationCallback callback) {
        List<LocationListener> old;
        synchronized (listeners) {
            old = listeners.remove(callback);
        }
        if (old != null) {
            for (LocationListener listener : old) {
                manager().removeUpdates(listener);
            }
        }
    }
}
