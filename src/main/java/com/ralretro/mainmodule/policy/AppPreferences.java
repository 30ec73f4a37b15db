/*
 * Wraps a private shared preferences file named after this class. One editor is reused by every
 * put, and each put commits synchronously, so the value is written to disk before the call returns
 * and any other instance opened on the same context reads it.
 */
package com.ralretro.mainmodule.policy;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    public AppPreferences(Context context){
        prefs = context.getSharedPreferences(AppPreferences.class.getName(), Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public String getString(String key, String defVal){
        return prefs.getString(key, defVal);
    }
    public boolean getBoolean(String key, boolean defVal){
        return prefs.getBoolean(key, defVal);
    }
    public void putString(String key, String value){
        editor.putString(key, value);
        editor.commit();
    }
    public void putBoolean(String key, boolean value){
        editor.putBoolean(key, value);
        editor.commit();
    }
}
