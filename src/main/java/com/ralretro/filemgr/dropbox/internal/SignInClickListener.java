package com.ralretro.filemgr.dropbox.internal;

import android.content.Intent;
import android.view.View;

class SignInClickListener implements View.OnClickListener {
    final OpenWithActivity activity;

    SignInClickListener(OpenWithActivity openWithActivity) {
        this.activity = openWithActivity;
    }

    @Override
    public void onClick(View v) {
        // The intent from getUpgradeAccountIntent is started as is; nothing is caught here.
        Intent signIntent = this.activity.appConnector.getUpgradeAccountIntent(this.activity);
        this.activity.startActivity(signIntent);
    }
}
