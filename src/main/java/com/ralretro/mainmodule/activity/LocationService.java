/*
 * Reads a last known location from the platform LocationManager as soon as it is constructed,
 * preferring the network provider and falling back to GPS. requestLocation registers this object
 * for updates on each enabled provider it tries, but the listener callbacks are empty, so the
 * stored location changes only when requestLocation runs again or setLastLocation is called. When
 * GPS is off, it shows a dialog that leads to the system location settings.
 */
package com.ralretro.mainmodule.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import com.ralretro.mainmodule.AppResources;
import com.ralretro.mainmodule.support.Logger;


public class LocationService extends Service
        implements LocationListener {

    /**
     * Used for the LocationManager lookup, the log calls and the dialog; showGpsSettingsDialog
     * casts it to BaseAdActivity.
     */
    final Context context;

    // flag for GPS status
    private boolean gpsEnabled = false;

    // flag for network status
    private boolean networkEnabled = false;

    // flag for any provider being enabled
    private boolean providerFound = false;

    private Location lastLocation = null;

    protected LocationManager locationManager;

    /**
     * The constructor runs requestLocation at once, so a disabled GPS shows the settings dialog
     * during construction.
     */
    public LocationService(Context context) {
        this.context = context;
        requestLocation();
    }

    /**
     * Returns null whenever GPS is disabled but a provider is enabled, even if the network
     * provider already filled lastLocation; for example, network on with a cached fix and GPS off
     * shows the dialog and returns null while the field keeps the fix.
     */
    @SuppressLint("MissingPermission")
    public Location requestLocation() {

        try {
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);

            // getting GPS status
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (!gpsEnabled && !networkEnabled) {
                // no network provider is enabled
                Logger.logWithLevel(context, "GPSNetworkError", context.getString(AppResources.check_gps_network), Logger.LogLevel.SHOW_ALWAYS);
            } else {
                providerFound = true;
                // First get location from Network Provider
                if (networkEnabled) {
                    try {
                        // Updates are requested with a 60000 ms minimum interval and a 10 m
                        // minimum distance, but onLocationChanged ignores them.
                        locationManager.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER,
                                60000, // 1 min
                                10, this);

                        Logger.log(context, "GPSNetwork", "Network Enabled");
                        if (locationManager != null) {
                            lastLocation = locationManager
                                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    } catch (SecurityException sex) {
                        Logger.logStackTrace(this, "LocationPermissionE", sex);
                    }
                }

                // if GPS Enabled get lat/long using GPS Services
                if (gpsEnabled) {
                    // GPS is queried only when the network provider gave no cached fix.
                    if (lastLocation == null) {
                        try {
                            locationManager.requestLocationUpdates(
                                    LocationManager.GPS_PROVIDER,
                                    60000, // 1 min
                                    10, this);

                            Logger.logWithLevel(context, "GPSNetwork", "GPS Enabled", Logger.LogLevel.SHOW_ALWAYS);
                            if (locationManager != null) {
                                lastLocation = locationManager
                                        .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                if (lastLocation != null) {
                                    latitude = lastLocation.getLatitude();
                                    longitude = lastLocation.getLongitude();
                                }
                            }
                        } catch (SecurityException sex) {
                            Logger.logStackTrace(this, "LocationPermissionE", sex);
                        }
                    }
                } else {
                    showGpsSettingsDialog();

                    return null;
                }
            }
        } catch (Exception ex) {
            // Any other exception, including a ClassCastException from showGpsSettingsDialog, is
            // logged here, and the current lastLocation is returned.
            Logger.logWithLevel(context, "GPSNetworkError", ex.getMessage(), Logger.LogLevel.ERROR);
        }

        return lastLocation;
    }

    /**
     * Expects context to be a BaseAdActivity; any other context makes the finishing check throw
     * ClassCastException, and a finishing activity gets no dialog.
     */
    public void showGpsSettingsDialog() {
        // Building the alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Setting Dialog Title
        builder.setTitle("GPS is settings");

        // Setting Dialog Message
        builder.setMessage(AppResources.gps_enable_setting_scr);

        // On pressing Settings button
        builder.setPositiveButton(AppResources.btn_settings,
                new GpsSettingsClickListener(this));

        // on pressing cancel button
        builder.setNegativeButton(android.R.string.cancel
                ,new CancelDialogClickListener(this));

        // Showing Alert Message
        if(!((BaseAdActivity) context).isFinishing()) {
            builder.show();
        }
    }

    public void setLastLocation(Location loc) {
        this.lastLocation = loc;
    }


    /**
     * Copied from each non-null last known location read in requestLocation.
     */
    private double latitude;
    private double longitude;

    /**
     * Updates registered in requestLocation arrive here and are dropped.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Returns null, so clients cannot bind to this service.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }
}
