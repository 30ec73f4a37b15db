package com.ralretro.filemgr.dropbox.internal;

import android.view.View;

class SignedInAnyClickListener implements View.OnClickListener {
    final OpenWithActivity activity;

    SignedInAnyClickListener(OpenWithActivity openWithActivity) {
        this.activity = openWithActivity;
    }

    @Override
    public void onClick(View v) {
        // The boolean is shown as, for example, "Any Signed in?:true", with no space after the
        // colon.
        boolean signed_in_any = com.dropbox.core.android.DbxOfficialAppConnector.isAnySignedIn(this.activity);
        StringBuilder message = new StringBuilder();
        message.append("Any Signed in?:");
        message.append(signed_in_any);
        this.activity.showMessage(message.toString());
    }
}
