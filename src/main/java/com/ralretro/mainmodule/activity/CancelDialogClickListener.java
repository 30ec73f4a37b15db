/*
 * Negative-button handler for the GPS settings dialog built by
 * LocationService.showGpsSettingsDialog; clicking it cancels the dialog and leaves location
 * settings unchanged.
 */
package com.ralretro.mainmodule.activity;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final LocationService service;

    CancelDialogClickListener(LocationService locationService) {
        this.service = locationService;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
