/*
 * Opens the settings list from the options menu and checks the text-colour picker: Cancel saves
 * nothing, each click builds a new dialog, and OK stores the colour. A folder listing opened
 * afterwards then draws its rows in the saved colour.
 */
package com.ralretro.filemgr;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void menuOpensTheColourPickerWhoseOkSavesTheColour() throws Exception {
        FileMgrMainActivity activity = AppTestSupport.start(AppTestSupport.makeStorage(tmp.getRoot())).get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        String key = activity.getString(R.string.pref_key_text_color);

        // The settings list is added as the last child of the container, which the next lines rely
        // on.
        shadowOf(activity).clickMenuItem(R.id.mnuSettings);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = activity.findViewById(R.id.container);
        ListView settings = (ListView) container.getChildAt(container.getChildCount() - 1);
        assertEquals("Text colour", ((TextView) settings.getAdapter().getView(0, null, settings)).getText().toString());

        settings.performItemClick(null, 0, 0);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel both closes the picker and leaves the key absent.
        assertFalse(picker.isShowing());
        assertFalse(prefs.contains(key));

        settings.performItemClick(null, 0, 0);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        // A second click builds a new dialog rather than reshowing the cancelled one.
        assertNotSame(picker, second);
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK on an untouched picker saves black. The WHITE default in getInt means a missing key
        // would fail this check.
        assertEquals(Color.BLACK, prefs.getInt(key, Color.WHITE));

        activity.findViewById(R.id.ll_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Downloads listing is again the container's last child, and its first row uses the
        // colour just saved.
        ListView listing = (ListView) container.getChildAt(container.getChildCount() - 1);
        assertEquals(Color.BLACK, ((TextView) listing.getAdapter().getView(0, null, listing)).getCurrentTextColor());
    }
}
