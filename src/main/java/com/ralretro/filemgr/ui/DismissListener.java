/*
 * Closes the dialog it is attached to, whatever button was pressed.
 */
package com.ralretro.filemgr.ui;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final OptionsDialog owner;

    DismissListener(OptionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
