/*
 * Asks the activity's appConnector instance whether a user is signed in and shows the boolean
 * through showMessage, for example "Signed in?:true".
 */
package com.ralretro.filemgr.dropbox.internal;

import android.view.View;

class SignedInClickListener implements View.OnClickListener {
    final OpenWithActivity activity;

    SignedInClickListener(OpenWithActivity openWithActivity) {
        this.activity = openWithActivity;
    }

    @Override
    public void onClick(View v) {
        boolean signedIn = this.activity.appConnector.isSignedIn(this.activity);
        this.activity.showMessage("Signed in?:" + signedIn);
    }
}
