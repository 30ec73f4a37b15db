/*
 * Handles the text color picker's result: cancel only dismisses the dialog, while OK dismisses it
 * and saves the chosen color under the text color preference key, through the editor handed in by
 * SettingsFragment.
 */
package com.ralretro.filemgr.ui;

import android.content.SharedPreferences;

import com.ralretro.filemgr.R;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final SettingsFragment owner;
    final SharedPreferences.Editor editor;

    ColorPickListener(SettingsFragment owner, SharedPreferences.Editor editor) {
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
        dialog.getDialog().dismiss();
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        dialog.getDialog().dismiss();
        editor.putInt(owner.getString(R.string.pref_key_text_color), color);
        editor.commit();
    }
}
