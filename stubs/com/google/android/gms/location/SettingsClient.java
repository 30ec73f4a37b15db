// Stand-in for Play services' SettingsClient: the settings are met while the GPS or network
// location provider is on; otherwise the failure resolves to the system's location settings.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import c.e.b.a.f.h;

import com.google.android.gms.common.api.j;

public class SettingsClient {
    private final LocationManager locationManager;

    SettingsClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** checkLocationSettings */
    public h<g_2> a(f_2 request) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return new h<>(new g_2(), null);
        }
        return new h<>(null, new j("Location settings are not satisfied.",
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
    }
}
