/*
 * Success listener for the last-location request made in LocationConnectionCallbacks.onConnected;
 * a non-null location is passed to the activity's reportLocation, while a null result is silently
 * dropped.
 */
package com.ralretro.mainmodule.activity;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

class LastLocationHandler implements OnSuccessListener<Location> {
    final LocationConnectionCallbacks callbacks;

    LastLocationHandler(LocationConnectionCallbacks locationConnectionCallbacks) {
        this.callbacks = locationConnectionCallbacks;
    }

    @Override
    public void onSuccess(Location location) {
        if (location != null) {
            this.callbacks.activity.reportLocation(location);
        }
    }
}
