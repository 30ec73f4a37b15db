package com.ralretro.mainmodule.policy;

import android.content.Context;
import android.content.SharedPreferences;

public class ReviewPreferences {

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;
    public ReviewPreferences(Context context){
        // Each put commits at once. APP_IN_USE is only read here; the app's own preferences write it
        // in this same file.
        prefs = context.getSharedPreferences(ReviewPreferences.class.getCanonicalName(), Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void setAskReview(boolean value){
        editor.putBoolean("ASK_REVIEW", value);
        editor.commit();
    }
    public boolean isAppInUse(){
        return prefs.getBoolean("APP_IN_USE", false);
    }
    public boolean isAskReview(){
        return prefs.getBoolean("ASK_REVIEW", false);
    }
}
