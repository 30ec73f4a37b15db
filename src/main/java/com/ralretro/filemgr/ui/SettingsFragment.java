/*
 * Builds the settings screen from the pref_setting XML and opens a color picker when the text
 * color preference is tapped. The chosen color is saved to the default shared preferences under
 * that same key by ColorPickListener.
 */
package com.ralretro.filemgr.ui;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.ralretro.filemgr.R;

import yuku.ambilwarna.AmbilWarnaDialog;

public class SettingsFragment extends PreferenceFragmentCompat {
    /**
     * Left empty; the preference hierarchy is loaded in onCreate instead.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_setting);

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // This one editor is shared by every picker opened from this screen, and each pick commits
        // through it.
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        Preference btnColorPicker = findPreference(getString(R.string.pref_key_text_color));
        btnColorPicker.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Initial color is black
                new AmbilWarnaDialog(requireActivity(), Color.BLACK, new ColorPickListener(SettingsFragment.this, editor)).show();
                // Returning true marks the click as handled.
                return true;
            }
        });
    }
}
