// Stand-in for Play services' LocationServices (named e_2 where the app calls it).
package com.google.android.gms.location;

import android.app.Activity;

import com.google.android.gms.common.api.a_2;

public final class e_2 {
    /** API */
    public static final a_2 c = new a_2("LocationServices.API");

    private e_2() {
    }

    /** getFusedLocationProviderClient */
    public static b_2 a(Activity activity) {
        return new b_2(activity);
    }

    /** getSettingsClient */
    public static SettingsClient b(Activity activity) {
        return new SettingsClient(activity);
    }
}
