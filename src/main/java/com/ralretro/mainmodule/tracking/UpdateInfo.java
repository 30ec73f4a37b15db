/*
 * Keeps update details as string entries in AppPreferences rather than in fields, so values set
 * through one instance are read by any later instance. Getters fall back to defaults when nothing
 * is stored: an empty name and URL, version code 1 and version name 1.0.
 */
package com.ralretro.mainmodule.tracking;

import android.content.Context;

import com.ralretro.mainmodule.policy.AppPreferences;

public class UpdateInfo {

    private final AppPreferences prefs;
    private Context context;
    public UpdateInfo(Context context){
        prefs = new AppPreferences(context);
        this.context = context;
    }

    public String getAppName(){
        return prefs.getString("INFO_APP_NAME","");
    }
    public void setAppName(final String value) {
        prefs.putString("INFO_APP_NAME",value);
    }
    public String getAppUrl(){
        return prefs.getString("INFO_APP_URL","");
    }
    public void setStatus(String value) {
        prefs.putString("INFO_STATUS",value);
    }
    /**
     * Returned as a string; UpdateChecker parses it as a long and skips the comparison if parsing
     * fails.
     */
    public String getVersionCode(){
        return prefs.getString("INFO_VERSION_CODE","1");
    }
    public void setAppUrl(String value) {
        prefs.putString("INFO_APP_URL",value);
    }
    public String getVersionName(){
        return prefs.getString("INFO_VERSION_NAME","1.0");
    }


    public void setVersionCode(String value) {
        prefs.putString("INFO_VERSION_CODE", value);
    }
    public void setVersionName(String value) {
        prefs.putString("INFO_VERSION_NAME", value);
    }

}
