/*
 * Lazily created process-wide holder for the advertising id. The first getInstance call starts a
 * single background lookup, and advertId stays null until AdvertIdTask stores the result, so
 * readers must handle null.
 */
package com.ralretro.mainmodule.support;

import android.content.Context;
import android.os.AsyncTask;

public class AdvertIdHolder {
    private static AdvertIdHolder instance;
    Context context;
    String advertId;
    private AsyncTask<Void, Void, String> task = new AdvertIdTask(this);

    private AdvertIdHolder(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored, and the
     * task cannot be started a second time.
     */
    public static AdvertIdHolder getInstance(Context context) {
        if(instance == null) {
            instance = new AdvertIdHolder(context);
            if(instance.task.getStatus() == AsyncTask.Status.PENDING) {
                instance.task.execute();
            }
        }

        return instance;
    }

}
