/*
 * Tests what back does on the main screen. After a touch, the first back shows a rate dialog
 * instead of leaving. Its positive button opens the app's store page and records a review in
 * ReviewPreferences, after which back leaves at once. Cancel records nothing and the next back
 * leaves. Back before any touch leaves without a dialog.
 */
package com.ralretro.filemgr;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import com.ralretro.mainmodule.policy.ReviewPreferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File storage;

    @Before
    public void setUp() throws Exception {
        storage = AppTestSupport.makeStorage(tmp.getRoot());
    }

    private FileMgrMainActivity startAndUse() throws Exception {
        FileMgrMainActivity activity = AppTestSupport.start(storage).get();
        // One down event reaches onUserInteraction, which marks the app in use; the last test
        // shows that without it back leaves at once.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Drops the activities started during setup, so the store intent is the next one.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    @Test
    public void firstBackAfterUseAsksForARatingThatOpensTheStore() throws Exception {
        FileMgrMainActivity activity = startAndUse();
        activity.onBackPressed();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate File Manager", shadowOf(rate).getTitle().toString());
        assertFalse(activity.isFinishing());

        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Matches the store line that AppTestSupport.start serves by default.
        assertEquals("https://play.google.com/store/apps/details?id=com.ralretro.filemgr", store.getDataString());
        assertTrue(new ReviewPreferences(activity).isAskReview());

        // A new activity sees the recorded review, so back finishes it and the latest dialog is
        // still the first one.
        FileMgrMainActivity next = startAndUse();
        next.onBackPressed();
        assertTrue(next.isFinishing());
        assertSame(rate, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void cancelJustClosesTheDialogAndTheNextBackLeaves() throws Exception {
        FileMgrMainActivity activity = startAndUse();
        activity.onBackPressed();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rate.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Cancel leaves the review unrecorded.
        assertFalse(new ReviewPreferences(activity).isAskReview());

        // The dialog is not shown a second time on the same screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backBeforeAnyUseLeavesWithoutTheDialog() throws Exception {
        FileMgrMainActivity activity = AppTestSupport.start(storage).get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Null shows that no alert dialog was created during this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
