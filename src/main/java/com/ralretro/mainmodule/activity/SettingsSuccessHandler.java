package com.ralretro.mainmodule.activity;

class SettingsSuccessHandler implements c.e.b.a.f.e_2<com.google.android.gms.location.g_2> {
    final LocationActivity activity;

    SettingsSuccessHandler(LocationActivity locationActivity) {
        this.activity = locationActivity;
    }

    @Override
    public void a(com.google.android.gms.location.g_2 response) {
        // connectGoogleApi runs only while locationEnabled is set; the response itself is not
        // read.
        if (this.activity.locationEnabled) {
            this.activity.connectGoogleApi();
        }
    }
}
