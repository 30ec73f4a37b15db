/*
 * Negative-button handler for the input dialog that dismisses it and reports a null input with
 * choice 1; the OK button uses choice 0.
 */
package com.ralretro.mainmodule.support;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final DialogHelper.InputCallback callback;

    CancelClickListener(DialogHelper.InputCallback callback) {
        this.callback = callback;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.callback.onInput(null, 1);
    }
}
