/*
 * Runs when the location settings check succeeds; the Google API client is connected only if the
 * activity's locationEnabled flag is already true, and otherwise success has no effect.
 */
package com.ralretro.mainmodule.activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.location.LocationSettingsResponse;

class SettingsSuccessHandler implements OnSuccessListener<LocationSettingsResponse> {
    final LocationActivity activity;

    SettingsSuccessHandler(LocationActivity locationActivity) {
        this.activity = locationActivity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse response) {
        if (this.activity.locationEnabled) {
            this.activity.connectGoogleApi();
        }
    }
}
