/*
 * Runnable that DialogHelper.showToast posts to the UI thread. It logs the message at debug level
 * under the DialogMsg tag, then shows it as a long toast.
 */
package com.ralretro.mainmodule.support;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final Context context;
    final String message;

    ToastRunnable(String message, Context context) {
        this.message = message;
        this.context = context;
    }

    public void run() {
        Log.d("DialogMsg", this.message);
        Toast.makeText(this.context, this.message, Toast.LENGTH_LONG).show();
    }
}
