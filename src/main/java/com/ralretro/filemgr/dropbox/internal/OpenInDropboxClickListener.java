/*
 * Handles a click by turning the editText field's text into an open-with intent through the
 * activity's own helpers, then handing the encoded string to the Dropbox connector.
 */
package com.ralretro.filemgr.dropbox.internal;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ralretro.filemgr.R;

/**
 * Builds an open-with intent from the text field's URI, encodes it, and starts the intent generateOpenWithIntentFromUtmContent
 * returns for that encoded string.
 */
class OpenInDropboxClickListener implements View.OnClickListener {
    final OpenWithActivity activity;

    OpenInDropboxClickListener(OpenWithActivity openWithActivity) {
        this.activity = openWithActivity;
    }

    @Override
    public void onClick(View v) {
        String explodedUri;
        EditText textEdit = this.activity.findViewById(R.id.editText);
        String javaURI = textEdit.getText().toString();
        Intent immutableIntent = this.activity.buildOpenWithIntent(javaURI);
        explodedUri = this.activity.encodeIntent(immutableIntent);
        try {
            // If the connector throws DropboxParseException, the stack trace is printed and no
            // activity is started, so the click then has no visible effect.
            Intent intent = com.dropbox.core.android.DbxOfficialAppConnector.generateOpenWithIntentFromUtmContent(explodedUri);
            this.activity.startActivity(intent);
        } catch (com.dropbox.core.android.DropboxParseException e) {
            e.printStackTrace();
        }
    }
}
