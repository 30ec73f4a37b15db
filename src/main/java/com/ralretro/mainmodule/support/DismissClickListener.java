/*
 * Button handler that only dismisses its dialog; the rate prompt uses it for its cancel button.
 */
package com.ralretro.mainmodule.support;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
