/*
 * Receives Google API client connection failures for a LocationActivity and logs them at ERROR
 * level, with the result's error message, under the same LocationConnectionError tag that
 * LocationConnectionCallbacks uses for suspensions.
 */
package com.ralretro.mainmodule.activity;

import com.ralretro.mainmodule.support.Logger;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.ConnectionResult;

class ConnectionFailedHandler implements GoogleApiClient.OnConnectionFailedListener {
    final LocationActivity activity;

    ConnectionFailedHandler(LocationActivity locationActivity) {
        this.activity = locationActivity;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Nothing here retries the connection.
        Logger.logWithLevel(this.activity, "LocationConnectionError", "Connection Failed: " + connectionResult.getErrorMessage(), Logger.LogLevel.ERROR);
    }
}
