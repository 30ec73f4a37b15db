package com.ralretro.filemgr.dropbox.internal;

import android.view.View;

class SignedInClickListener implements View.OnClickListener {
    final OpenWithActivity activity;

    SignedInClickListener(OpenWithActivity openWithActivity) {
        this.activity = openWithActivity;
    }

    @Override
    public void onClick(View v) {
        // Same display as SignedInAnyClickListener but asks appConnector, for example "Signed
        // in?:false".
        boolean signed_in = this.activity.appConnector.isSignedIn(this.activity);
        StringBuilder message = new StringBuilder();
        message.append("Signed in?:");
        message.append(signed_in);
        this.activity.showMessage(message.toString());
    }
}
