/*
 * Positive-button handler for the input dialog. It dismisses the dialog, then passes the
 * EditText's current text to the callback with choice 0; the text may be empty but is never null.
 */
package com.ralretro.mainmodule.support;

import android.content.DialogInterface;
import android.widget.EditText;

final class InputClickListener implements DialogInterface.OnClickListener {
    final EditText input;
    final DialogHelper.InputCallback callback;

    InputClickListener(EditText input, DialogHelper.InputCallback callback) {
        this.input = input;
        this.callback = callback;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String text = this.input.getText().toString();
        this.callback.onInput(text, 0);
    }
}
