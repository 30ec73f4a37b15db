package com.ralretro.filemgr.data;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        // The preference file is named after this class and is private to the app.
        this.prefs = context.getSharedPreferences(AppPreferences.class.getCanonicalName(), Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }

    /**
     * False when the key was never written.
     */
    public boolean isReviewAsked() {
        return this.prefs.getBoolean("ASK_REVIEW", false);
    }

    public void markAppInUse() {
        this.editor.putBoolean("APP_IN_USE", true);
        this.editor.commit();
    }
}
