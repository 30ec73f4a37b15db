// Stand-in for Play services' ResolvableApiException (named j where the app calls it): its
// resolution is the system screen that the given intent opens, started for a result.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class j extends Exception {
    private final Intent resolution;

    public j(String message, Intent resolution) {
        super(message);
        this.resolution = resolution;
    }

    /** startResolutionForResult */
    public void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startActivityForResult(resolution, requestCode);
    }
}
