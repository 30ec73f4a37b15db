package com.ralretro.mainmodule.activity;

import android.content.Context;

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
        Context context = this.activity;
        StringBuilder message = new StringBuilder();
        message.append("Connection Failed: ");
        // Logs "Connection Failed: " followed by the error message; nothing here retries the
        // connection.
        message.append(connectionResult.getErrorMessage());
        Logger.logWithLevel(context, "LocationConnectionError", message.toString(), Logger.LogLevel.ERROR);
    }
}
