/*
 * Positive-button handler for the GPS settings dialog: it opens the system location source
 * settings screen, started through the context the owning LocationService was built with.
 */
package com.ralretro.mainmodule.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class GpsSettingsClickListener implements DialogInterface.OnClickListener {
    final LocationService service;

    GpsSettingsClickListener(LocationService locationService) {
        this.service = locationService;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        this.service.context.startActivity(intent);
    }
}
