package com.ralretro.mainmodule.activity;

import android.content.IntentSender;

import com.ralretro.mainmodule.support.Logger;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

class SettingsFailureHandler implements OnFailureListener {
    final LocationActivity activity;

    SettingsFailureHandler(LocationActivity locationActivity) {
        this.activity = locationActivity;
    }

    @Override
    public void onFailure(Exception e) {
        Logger.log(this.activity, "LocationSetting", "Setting error: " + e.getLocalizedMessage());
        // Only a ResolvableApiException is passed on, with the activity and code 529. Other
        // exceptions are only logged, and a SendIntentException from that call is ignored.
        if (e instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) e).startResolutionForResult(this.activity, 529);
            } catch (IntentSender.SendIntentException e2) {
            }
        }
    }
}
