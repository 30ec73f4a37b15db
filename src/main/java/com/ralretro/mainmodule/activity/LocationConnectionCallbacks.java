package com.ralretro.mainmodule.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.ralretro.mainmodule.support.Logger;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * onConnected gets a location from locationClient through LastLocationHandler when fine location is
 * granted, and otherwise calls requestPermissions with an empty array.
 */
class LocationConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    final LocationActivity activity;

    LocationConnectionCallbacks(LocationActivity locationActivity) {
        this.activity = locationActivity;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onConnected(Bundle bundle) {
        if (ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.activity.locationClient.getLastLocation().addOnSuccessListener(new LastLocationHandler(this));
        } else {
            this.activity.requestPermissions(new String[0]);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Only logs; the cause is not included.
        Logger.logWithLevel(this.activity, "LocationConnectionError", "Connection Suspended.", Logger.LogLevel.ERROR);
    }
}
