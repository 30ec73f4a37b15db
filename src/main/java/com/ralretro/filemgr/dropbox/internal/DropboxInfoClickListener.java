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
        // A null result from e_2.c is shown as "Not installed!"; any other result is shown through
        // its toString().
        com.dropbox.core.android.e_2.a_2 response = com.dropbox.core.android.e_2.c(this.activity);
        if (response == null) {
            responseString = "Not installed!";
        } else {
            responseString = response.toString();
        }
        this.activity.showMessage(responseString);
    }
}
