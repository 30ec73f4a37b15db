/*
 * Background task that looks up the advertising id using the holder's application context, then
 * writes it into the holder's advertId field. A lookup failure is logged and yields null rather
 * than an exception, so a failed lookup leaves advertId null.
 */
package com.ralretro.mainmodule.support;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

class AdvertIdTask extends AsyncTask<Void, Void, String> {
    final AdvertIdHolder holder;


    AdvertIdTask(AdvertIdHolder holder) {
        this.holder = holder;
    }

    protected String doInBackground(Void ... params) {
        AdvertisingIdClient.Info info = null;

        try {
            info = AdvertisingIdClient.getAdvertisingIdInfo(this.holder.context.getApplicationContext());
        } catch (Exception e) {
            Log.e("GettingAdvertIdError", e.getLocalizedMessage());
            e.printStackTrace();
        }

        // A failed lookup leaves info null and ends in the NullPointerException handler.
        try {
            return info.getId();
        } catch (NullPointerException e) {
            Log.e("GettingAdvertIdError-1", e.getLocalizedMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * onPostExecute runs on the UI thread, so advertId is set only after the lookup has finished.
     */
    protected void onPostExecute(String result) {
        this.holder.advertId = result;
    }
}
