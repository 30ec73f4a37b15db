package com.ralretro.filemgr.dropbox.internal;

import android.view.View;

class DropboxInfoClickListener implements View.OnClickListener {
    final OpenWithActivity activity;

    DropboxInfoClickListener(OpenWithActivity openWithActivity) {
        this.activity = openWithActivity;
    }

    @Override
    public void onClick(View v) {
        String responseString;
        // A null result from isInstalled is shown as "Not installed!"; any other result is shown through
        // its toString().
        com.dropbox.core.android.DbxOfficialAppConnector.DbxOfficialAppInstallInfo response = com.dropbox.core.android.DbxOfficialAppConnector.isInstalled(this.activity);
        if (response == null) {
            responseString = "Not installed!";
        } else {
            responseString = response.toString();
        }
        this.activity.showMessage(responseString);
    }
}
