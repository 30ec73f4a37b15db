/*
 * Runnable that Logger posts to the UI thread, where a Toast can be shown. ERROR and SHOW_ALWAYS
 * messages also appear as a long toast. DEBUG goes to logcat at debug level, and every other level
 * at error level.
 */
package com.ralretro.mainmodule.support;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

final class LogRunnable implements Runnable {
    final Logger.LogLevel level;
    final Context context;
    final String message;
    final String tag;

    LogRunnable(Logger.LogLevel level, Context context, String message, String tag) {
        this.level = level;
        this.context = context;
        this.message = message;
        this.tag = tag;
    }

    public void run() {
        if (this.level == Logger.LogLevel.ERROR || this.level == Logger.LogLevel.SHOW_ALWAYS) {
            Toast.makeText(this.context, this.message, Toast.LENGTH_LONG).show();
        }

        if (this.level == Logger.LogLevel.DEBUG) {
            Log.d(this.tag, this.message);
        } else {
            Log.e(this.tag, this.message);
        }

    }
}
