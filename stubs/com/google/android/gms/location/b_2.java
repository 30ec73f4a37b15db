// Stand-in for Play services' FusedLocationProviderClient (named b_2 where the app calls it),
// handing on to the framework's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import c.e.b.a.f.h;

public class b_2 {
    private final LocationManager locationManager;

    b_2(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** getLastLocation: the newest last known fix of the enabled providers, or null. */
    public h<Location> i() {
        try {
            Location newest = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return new h<>(newest, null);
        } catch (SecurityException e) {
            return new h<>(null, e);
        }
    }

    /** removeLocationUpdates: this client asks the providers for no updates, so none are left. */
    public h<Void> a(d_2 callback) {
        return new h<>(null, null);
    }
}
