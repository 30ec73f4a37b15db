package com.ralretro.mainmodule.activity;

import android.location.Location;

class LastLocationHandler implements c.e.b.a.f.e_2<Location> {
    final LocationConnectionCallbacks callbacks;

    LastLocationHandler(LocationConnectionCallbacks locationConnectionCallbacks) {
        this.callbacks = locationConnectionCallbacks;
    }

    @Override
    public void a(Location location) {
        // A null location is dropped, so reportLocation only receives non-null fixes.
        if (location != null) {
            this.callbacks.activity.reportLocation(location);
        }
    }
}
