package com.ralretro.mainmodule.activity;

import android.content.IntentSender;

import com.ralretro.mainmodule.support.Logger;

class SettingsFailureHandler implements c.e.b.a.f.d_2 {
    final LocationActivity activity;

    SettingsFailureHandler(LocationActivity locationActivity) {
        this.activity = locationActivity;
    }

    @Override
    public void a(Exception e) {
        StringBuilder message = new StringBuilder();
        message.append("Setting error: ");
        message.append(e.getLocalizedMessage());
        Logger.log(this.activity, "LocationSetting", message.toString());
        // Only a j exception is passed on, with the activity and code 529. Other exceptions are
        // only logged, and a SendIntentException from that call is ignored.
        if (e instanceof com.google.android.gms.common.api.j) {
            try {
                ((com.google.android.gms.common.api.j) e).a(this.activity, 529);
            } catch (IntentSender.SendIntentException e2) {
            }
        }
    }
}
