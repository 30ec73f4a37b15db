package com.ralretro.mainmodule.activity;

import android.content.Context;

import com.ralretro.mainmodule.support.Logger;

class ConnectionFailedHandler implements com.google.android.gms.common.api.f_2.c_2 {
    final LocationActivity activity;

    ConnectionFailedHandler(LocationActivity locationActivity) {
        this.activity = locationActivity;
    }

    @Override
    public void a(c.e.b.a.b.b_2 connectionResult) {
        Context context = this.activity;
        StringBuilder message = new StringBuilder();
        message.append("Connection Failed: ");
        // Logs "Connection Failed: " followed by connectionResult.g(); nothing here retries the
        // connection.
        message.append(connectionResult.g());
        Logger.logWithLevel(context, "LocationConnectionError", message.toString(), Logger.LogLevel.ERROR);
    }
}
