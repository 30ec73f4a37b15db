/*
 * Shows the result of the static DbxOfficialAppConnector.isAnySignedIn check as a message such as
 * "Any Signed in?:false"; unlike the signed-in listener it needs no appConnector instance.
 */
package com.ralretro.filemgr.dropbox.internal;

import android.view.View;

class SignedInAnyClickListener implements View.OnClickListener {
    final OpenWithActivity activity;

    SignedInAnyClickListener(OpenWithActivity openWithActivity) {
        this.activity = openWithActivity;
    }

    @Override
    public void onClick(View v) {
        boolean signedInAny = com.dropbox.core.android.DbxOfficialAppConnector.isAnySignedIn(this.activity);
        this.activity.showMessage("Any Signed in?:" + signedInAny);
    }
}
