package com.ralretro.filemgr.dropbox.internal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;
import android.widget.Toast;

import com.dropbox.core.android.DbxOfficialAppConnector;
import com.dropbox.core.android.DropboxUidNotInitializedException;
import com.ralretro.filemgr.R;

/**
 * The screen that Dropbox starts to open a file with this app. Its buttons ask the Dropbox app
 * about itself and build the intents that it takes.
 */
public class OpenWithActivity extends Activity {
    DbxOfficialAppConnector appConnector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_with);
        try {
            appConnector = new DbxOfficialAppConnector(getIntent().getStringExtra(DbxOfficialAppConnector.EXTRA_DROPBOX_UID));
        } catch (DropboxUidNotInitializedException e) {
            showMessage(e.getMessage());
            finish();
            return;
        }
        findViewById(R.id.btnInstalled).setOnClickListener(new DropboxInfoClickListener(this));
        findViewById(R.id.btnSignedInAny).setOnClickListener(new SignedInAnyClickListener(this));
        findViewById(R.id.btnSignedIn).setOnClickListener(new SignedInClickListener(this));
        findViewById(R.id.btnSignIn).setOnClickListener(new SignInClickListener(this));
        findViewById(R.id.btnShareText).setOnClickListener(new ShareTextClickListener(this));
        findViewById(R.id.btnOpenInDropbox).setOnClickListener(new OpenInDropboxClickListener(this));
    }

    void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * The intent that Dropbox sends to open the given URI with this app.
     */
    Intent buildOpenWithIntent(String uri) {
        Intent intent = new Intent(DbxOfficialAppConnector.ACTION_DBXC_EDIT);
        intent.setDataAndType(Uri.parse(uri), "*/*");
        intent.putExtra(DbxOfficialAppConnector.EXTRA_DROPBOX_UID, getIntent().getStringExtra(DbxOfficialAppConnector.EXTRA_DROPBOX_UID));
        intent.putExtra(DbxOfficialAppConnector.EXTRA_CALLING_PACKAGE, getPackageName());
        return intent;
    }

    /**
     * The intent as the utm content that DbxOfficialAppConnector.generateOpenWithIntentFromUtmContent
     * reads back: its extras with _action, _uri and _type in a parcelled bundle, in base64.
     */
    String encodeIntent(Intent intent) {
        Bundle bundle = new Bundle();
        if (intent.getExtras() != null) {
            bundle.putAll(intent.getExtras());
        }
        bundle.putString("_action", intent.getAction());
        bundle.putParcelable("_uri", intent.getData());
        bundle.putString("_type", intent.getType());
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            return Base64.encodeToString(parcel.marshall(), Base64.DEFAULT);
        } finally {
            parcel.recycle();
        }
    }
}
