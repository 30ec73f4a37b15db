package com.ralretro.mainmodule.dialog;

import android.content.DialogInterface;

/**
 * Dismisses the dialog on the negative button and, if the fragment has a callback, passes it the
 * button id and a null extra.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    final CommonDialogFragment dialog;
    CancelClickListener(CommonDialogFragment fragment){
        this.dialog = fragment;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        DialogCallback callback = this.dialog.callback;
        if(callback != null) callback.onButtonClick(which, null);
    }
}
