/*
 * Robolectric tests of the update check that runs when FileMgrMainActivity starts.
 * AppTestSupport.start builds the activity over fresh storage and serves the given tab-separated
 * lines as the update answer. Tests idle with AppTestSupport.idleUntil, then read the dialog,
 * started intents and two AppPreferences flags. Today's date as a key is expected to mark a
 * finished check, and that key plus "_IS_Running" marks one in progress.
 */
package com.ralretro.mainmodule.tracking;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.ralretro.filemgr.AppTestSupport;
import com.ralretro.filemgr.FileMgrMainActivity;
import com.ralretro.mainmodule.policy.AppPreferences;
import com.ralretro.mainmodule.policy.ReviewPreferences;
import com.ralretro.mainmodule.support.Logger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    /**
     * Tab-separated app id, version name 2.0, version code 5 and download URL; the tests expect
     * this answer to offer an update.
     */
    private static final String NEWER = "com.ralretro.filemgr\t2.0\t5\thttps://updates.example/filemgr.apk";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
    /**
     * The date in yyyy-MM-dd form is the key of today's check flag.
     */
    private final String today = Logger.formatDate("yyyy-MM-dd");

    private ActivityController<FileMgrMainActivity> start(String... apps) throws Exception {
        // Each test gets its own storage folder, which TemporaryFolder deletes after the test.
        return AppTestSupport.start(new File(tmp.getRoot(), "storage"), apps);
    }

    @Test
    public void newerVersionShowsTheUpdateDialogWhoseUpdateNowOpensTheUrl() throws Exception {
        FileMgrMainActivity activity = start(NEWER).get();
        assertTrue(AppTestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update available", shadowOf(dialog).getTitle().toString());
        assertEquals("A new version of 'File Manager' is available. Update now?", shadowOf(dialog).getMessage().toString());
        // Drops intents started during launch, so the next one read comes from the button.
        shadowOf(activity).clearNextStartedActivities();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent update = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("https://updates.example/filemgr.apk", update.getDataString());
        // Choosing Update now is also expected to leave the review prompt flag set.
        assertTrue(new ReviewPreferences(activity).isAskReview());
    }

    @Test
    public void notNowClosesAndTheSameDayComparesTheSavedInfoWithoutARequest() throws Exception {
        ActivityController<FileMgrMainActivity> controller = start(NEWER);
        // Waits for today's flag, which the check is expected to set once it has its answer.
        assertTrue(AppTestSupport.idleUntil(() -> prefs.getBoolean(today, false)));
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(controller.get()).clearNextStartedActivities();
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // The server now offers 3.0. A same-day resume should not ask it, so the dialog that
        // follows still rests on the saved 2.0 answer, as the last assertion checks.
        AppTestSupport.useUpdateServer("com.ralretro.filemgr\t3.0\t9\thttps://updates.example/other.apk");
        controller.pause().resume();
        // Checked right after resume: no request has begun.
        assertFalse(prefs.getBoolean(today + "_IS_Running", false));
        // A condition that never holds just idles for idleUntil's full span; its result is
        // ignored.
        AppTestSupport.idleUntil(() -> false);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        assertEquals("2.0", new UpdateInfo(controller.get()).getVersionName());
    }

    @Test
    public void offlineMakesNoRequest() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the device count as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start(NEWER);
        assertFalse(prefs.getBoolean(today + "_IS_Running", false));
        // Neither flag is set, so no check began or finished.
        assertFalse(prefs.getBoolean(today, false));
    }

    @Test
    public void installedVersionOrUnknownAppShowsNothing() throws Exception {
        start("com.ralretro.filemgr\t1.0\t1\thttps://updates.example/filemgr.apk");
        assertTrue(AppTestSupport.idleUntil(() -> prefs.getBoolean(today, false)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Clearing both flags lets the second start run a fresh check on the same day.
        prefs.putBoolean(today, false);
        prefs.putBoolean(today + "_IS_Running", false);
        start("com.example.other\t9.0\t99\thttps://updates.example/other.apk");
        // The message names the installed app's id, com.ralretro.filemgr, while the only served
        // line is for com.example.other.
        assertTrue(AppTestSupport.idleUntil(() -> ShadowLog.getLogsForTag("CheckUpdateE").stream()
                .anyMatch(log -> log.msg.equals("Unknown app id: com.ralretro.filemgr"))));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
