/*
 * Launches OpenWithActivity with an edit intent carrying uid "42" and presses its buttons. With no
 * Dropbox app installed, the status buttons answer in toasts and sign-in opens a web page.
 * installDropbox fakes an installed app signed with the SDK's own signature, which turns
 * share-text into a preview intent. Open-in-Dropbox passes the typed URI, the uid and the calling
 * package.
 */
package com.ralretro.filemgr.dropbox.internal;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.widget.EditText;

import com.dropbox.core.android.DbxOfficialAppConnector;
import com.ralretro.filemgr.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenWithActivityTest {
    private OpenWithActivity activity;

    @Before
    public void setUp() {
        // The uid given here reappears as an extra on the preview and open-with intents.
        Intent fromDropbox = new Intent(DbxOfficialAppConnector.ACTION_DBXC_EDIT)
                .putExtra(DbxOfficialAppConnector.EXTRA_DROPBOX_UID, "42");
        activity = Robolectric.buildActivity(OpenWithActivity.class, fromDropbox).setup().get();
    }

    private String toastAfterClicking(int buttonId) {
        activity.findViewById(buttonId).performClick();
        // Reads the latest toast, so a button that shows none would return whatever an earlier
        // click left.
        return ShadowToast.getTextOfLatestToast();
    }

    private Intent startedAfterClicking(int buttonId, String typed) {
        ((EditText) activity.findViewById(R.id.editText)).setText(typed);
        activity.findViewById(buttonId).performClick();
        // Returns the next started intent, or null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void statusButtonsAnswerWithoutADropboxApp() {
        assertEquals("Not installed!", toastAfterClicking(R.id.btnInstalled));
        assertEquals("Any Signed in?:false", toastAfterClicking(R.id.btnSignedInAny));
        assertEquals("Signed in?:false", toastAfterClicking(R.id.btnSignedIn));
    }

    /** Installs a Dropbox app, signed as the SDK expects, that previews files. */
    private void installDropbox() throws Exception {
        // Reads the SDK's private signature array by reflection and signs the fake package with
        // its first entry, so the connector's signature check accepts it.
        Field signatures = DbxOfficialAppConnector.class.getDeclaredField("DROPBOX_APP_SIGNATURES");
        signatures.setAccessible(true);
        PackageInfo dropbox = new PackageInfo();
        dropbox.packageName = "com.dropbox.android";
        dropbox.signatures = new Signature[]{new Signature(((String[]) signatures.get(null))[0])};
        ResolveInfo preview = new ResolveInfo();
        preview.activityInfo = new ActivityInfo();
        preview.activityInfo.packageName = dropbox.packageName;
        preview.activityInfo.name = "PreviewActivity";
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.installPackage(dropbox);
        // The preview action must resolve to the installed package before the activity will send a
        // preview intent.
        packageManager.addResolveInfoForIntent(new Intent(DbxOfficialAppConnector.ACTION_SHOW_DROPBOX_PREVIEW), preview);
    }

    @Test
    public void signInAndShareTextStartDropboxIntents() throws Exception {
        Intent signIn = startedAfterClicking(R.id.btnSignIn, "");
        // Before any app is installed, sign-in falls back to viewing a web upgrade page.
        assertEquals(Intent.ACTION_VIEW, signIn.getAction());
        assertTrue(signIn.getDataString().startsWith("https://www.dropbox.com/upgrade"));

        installDropbox();
        // After install, the typed text is sent as the Dropbox path, along with the uid from the
        // launch intent.
        Intent preview = startedAfterClicking(R.id.btnShareText, "/notes.txt");
        assertEquals(DbxOfficialAppConnector.ACTION_SHOW_DROPBOX_PREVIEW, preview.getAction());
        assertEquals("/notes.txt", preview.getStringExtra(DbxOfficialAppConnector.EXTRA_DROPBOX_PATH));
        assertEquals("42", preview.getStringExtra(DbxOfficialAppConnector.EXTRA_DROPBOX_UID));
    }

    @Test
    public void openInDropboxStartsTheOpenWithIntentForTheTypedUri() {
        Intent openWith = startedAfterClicking(R.id.btnOpenInDropbox, "content://files/report.pdf");
        assertEquals(DbxOfficialAppConnector.ACTION_DBXC_EDIT, openWith.getAction());
        assertEquals("content://files/report.pdf", openWith.getDataString());
        assertEquals("42", openWith.getStringExtra(DbxOfficialAppConnector.EXTRA_DROPBOX_UID));
        // The intent carries the typed URI as data, the uid from the launch intent, and this app's
        // package as the caller.
        assertEquals(activity.getPackageName(), openWith.getStringExtra(DbxOfficialAppConnector.EXTRA_CALLING_PACKAGE));

        Intent empty = startedAfterClicking(R.id.btnOpenInDropbox, "");
        // Empty input gives an empty data string rather than no data.
        assertEquals("", empty.getDataString());
    }
}
