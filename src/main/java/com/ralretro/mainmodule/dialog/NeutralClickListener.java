package com.ralretro.mainmodule.dialog;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog on the neutral button, without calling the fragment's callback, so
 * neutral clicks are never reported.
 */
class NeutralClickListener implements DialogInterface.OnClickListener {
    final CommonDialogFragment dialog;
    NeutralClickListener(CommonDialogFragment fragment){
        this.dialog = fragment;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
