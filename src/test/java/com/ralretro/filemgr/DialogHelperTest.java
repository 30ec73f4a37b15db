/*
 * Checks that DialogHelper's input dialog and ConfirmDialogFragment pass their answers to the
 * callback, each test on a started FileMgrMainActivity over a temporary storage tree. Both tests
 * collect the callback's arguments in reported, in the order of the calls.
 */
package com.ralretro.filemgr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.ralretro.mainmodule.dialog.ConfirmDialogFragment;
import com.ralretro.mainmodule.support.DialogHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FileMgrMainActivity activity;
    private final List<Object> reported = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        activity = AppTestSupport.start(AppTestSupport.makeStorage(tmp.getRoot())).get();
    }

    private void answerInput(String typed, int button) {
        // Each answer adds two entries to reported: the input, then the choice.
        Dialog dialog = DialogHelper.createInputDialog(activity, "Folder", "Its name", (input, choice) -> {
            reported.add(input);
            reported.add(choice);
        });
        dialog.show();
        ((EditText) shadowOf((AlertDialog) dialog).getView()).setText(typed);
        ((AlertDialog) dialog).getButton(button).performClick();
        // Lets any posted callback run before the next dialog is made.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void inputDialogReportsTheTypedTextOrNullOnCancel() {
        answerInput("Photos", DialogInterface.BUTTON_POSITIVE);
        answerInput("", DialogInterface.BUTTON_POSITIVE);
        answerInput("ignored", DialogInterface.BUTTON_NEGATIVE);
        // Traced: "Photos" with OK gives ("Photos", 0) and "" with OK gives ("", 0), so empty text
        // is passed as it is; Cancel gives (null, 1), dropping the typed "ignored".
        assertEquals(List.of("Photos", 0, "", 0), reported.subList(0, 4));
        assertNull(reported.get(4));
        assertEquals(1, reported.get(5));
    }

    @Test
    public void confirmDialogReportsThePressedButton() {
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            // The same fragment setup serves both rounds; only the pressed button's id is
            // recorded.
            ConfirmDialogFragment.newInstance().setButtons(-1, android.R.string.no, -1).show(activity, "Delete", "Delete it?", (id, extra) -> reported.add(id));
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Delete it?", shadowOf(dialog).getMessage().toString());
            dialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Positive then negative, in the order the loop pressed them.
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE), reported);
    }
}
