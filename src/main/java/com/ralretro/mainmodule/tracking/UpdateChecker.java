/*
 * Checks once per calendar day whether a newer app version is available, and shows an update
 * dialog if so. checkForUpdate posts the work to the UI thread. checkOncePerDay skips the check
 * when offline and reuses stored update info once today's flag is set; otherwise it fetches
 * version info from a configurable server with Volley and stores it through UpdateInfo before
 * comparing. Two preference flags per date, the date key and the date plus _IS_Running, keep a
 * second request from being sent while one is pending.
 */
package com.ralretro.mainmodule.tracking;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import com.ralretro.mainmodule.MyApp;
import com.ralretro.mainmodule.activity.BaseAdActivity;
import com.ralretro.mainmodule.policy.AppPreferences;
import com.ralretro.mainmodule.support.ConnectionChecker;
import com.ralretro.mainmodule.support.DialogHelper;
import com.ralretro.mainmodule.support.Logger;

import org.json.JSONObject;

public class UpdateChecker {

    /**
     * Shows the dialog when the stored name differs from the installed versionName, or the stored
     * code is higher. For example, stored 1.2/12 against installed 1.2/11 shows it, and so does
     * 1.3/10 against 1.2/11, because the names differ. Any exception, such as an unparsable code,
     * means no dialog is shown.
     */
    private static void checkVersionAndNotify(Context context, UpdateInfo info) {
        try {
            long code = Long.parseLong(info.getVersionCode());

            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String name = packageInfo.versionName;
            // API 28 and later give a long version code; older versions use the int field.
            long vc = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode;

            if (!info.getVersionName().equals(name) || code > vc) {
                DialogHelper.showUpdateDialog(
                        context, info
                );
            }
        } catch (Exception e) {
        }
    }

    public static void checkForUpdate(final Context context, final String appName){
        try {
            ((BaseAdActivity)context).runOnUiThread(() -> {
                try {
                    checkOncePerDay(context, appName);
                }catch(Exception e){}
            });
        }catch(Exception e){}

    }
    private static void checkOncePerDay(final Context context, final String appName){

        // When offline nothing happens, not even the check against stored info.
        if(!ConnectionChecker.isConnected(context)) return;

        // The key is today's date string, so a new day gives fresh flags.
        final String key = Logger.formatDate("yyyy-MM-dd");
        final AppPreferences prefs = new AppPreferences(context);
        if(prefs.getBoolean(key, false)){
            // Already checked today, so the values stored at the last fetch are compared again
            // (defaults 1.0 and 1 if none were stored). The dialog can therefore reappear on each
            // call that day.
            UpdateInfo updateInfo = new UpdateInfo(context);
            checkVersionAndNotify(context, updateInfo);
            Log.d("CheckUpdate-1", "Update checked already for today");
            return;
        }else{

            if(prefs.getBoolean(key+"_IS_Running", false)){
                Log.d("CheckUpdate-2", "Update already running for today");
                return;
            }

            // The server address is a setting, so that it can point at another server.
            String url = prefs.getString("UPDATE_SERVER_URL", "https://app-updates.example/info.jsp")+"?id="+context.getPackageName();
            // The GET request has no body, and Volley delivers both handlers on the main thread.
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null, response -> {

                Log.d("CheckUpdate-3: "+prefs.getBoolean(key, false), response.toString());
                try {
                    String status = response.getString("status");
                    // Any status other than ok, in any letter case, stops here.
                    if (!"ok".equalsIgnoreCase(status)) {
                        Log.d("CheckUpdateE", response.getString("error"));
                        return;
                    }
                    String vn = response.getString("v");
                    // The setters write each value to preferences, so later same-day calls read
                    // them back through the branch above.
                    UpdateInfo updateInfo = new UpdateInfo(context);
                    updateInfo.setAppName(appName);
                    updateInfo.setStatus(status);
                    updateInfo.setVersionName(vn);
                    updateInfo.setVersionCode(response.getString("vc"));
                    updateInfo.setAppUrl(response.getString("url"));

                    checkVersionAndNotify(context, updateInfo);

                } catch (Exception e) {
                    Log.d("CheckUpdateE", e.toString());
                    return;
                }
                prefs.putBoolean(key, true);
                prefs.putBoolean(key+"_IS_Running", false);
            }, error -> {
                // A failed request also marks the day as checked, so later calls that day compare
                // the stored info instead of retrying.
                prefs.putBoolean(key, true);
                prefs.putBoolean(key+"_IS_Running", false);
                Log.d("CheckUpdateE", String.valueOf(error.getLocalizedMessage()));
            });

            // The request is queued under the tag UpdateRequest only if no request is marked as
            // running.
            if(!prefs.getBoolean(key+"_IS_Running", false)) {
                prefs.putBoolean(key + "_IS_Running", true);
                MyApp.getInstance().addRequest(jsonRequest, "UpdateRequest");
            }

        }
    }
}
