/*
 * Reads and writes review flags in the shared preferences file named after the ReviewPreferences
 * class, opened once when this object is built.
 */
package com.ralretro.filemgr.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralretro.mainmodule.policy.ReviewPreferences;

public class AppPreferences {
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        // The review flags live in ReviewPreferences' file, which the shared exit and rate code reads.
        this.prefs = context.getSharedPreferences(ReviewPreferences.class.getCanonicalName(), Context.MODE_PRIVATE);
        // One editor is kept for the object's lifetime and reused by every write.
        this.editor = this.prefs.edit();
    }

    /**
     * Returns false when the key was never stored.
     */
    public boolean isReviewAsked() {
        return this.prefs.getBoolean("ASK_REVIEW", false);
    }

    public void markAppInUse() {
        this.editor.putBoolean("APP_IN_USE", true);
        this.editor.commit();
    }
}
