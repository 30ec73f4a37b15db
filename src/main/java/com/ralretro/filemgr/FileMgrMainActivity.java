/*
 * Builds the app's main screen and the state its fragments share. setupViews lays out the screen,
 * scans external storage into FileMgr's lists and only then adds HomeFragment, so the tiles read
 * filled lists. The static fileMgr, fileListManager, selectedFileName and containerId are read and
 * written by the fragments and dialogs. Menu items can be hidden by id, the settings item opens
 * SettingsFragment, and the first touch on a screen marks the app as in use.
 */
package com.ralretro.filemgr;

import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ralretro.filemgr.data.AppPreferences;
import com.ralretro.filemgr.ui.HomeFragment;
import com.ralretro.filemgr.ui.SettingsFragment;
import com.ralretro.mainmodule.activity.LocationActivity;
import com.ralretro.mainmodule.support.DialogHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * The launcher screen: the home tiles in a container, the path bar above them and the banner below.
 */
public class FileMgrMainActivity extends LocationActivity {
    public static FileMgr fileMgr = new FileMgr();
    public static FileListManager fileListManager = new FileListManager();
    public static String selectedFileName;
    public static int containerId;

    public View pathBar;

    private final Set<Integer> hiddenMenuItems = new HashSet<>();
    private AppPreferences appPreferences;
    private boolean markedInUse;

    {
        // These inherited fields are set in an initializer, so they already hold when onCreate
        // runs.
        exitDialogEnabled = true;
        showOnStart = true;
        showOnBack = true;
        startInterval = 3;
        backInterval = 3;
    }

    @Override
    public void setupViews() {
        setContentView(R.layout.activity_main);
        pathBar = findViewById(R.id.pathBar);
        containerId = R.id.container;
        appPreferences = new AppPreferences(this);
        initBannerAd(R.id.adView);

        // The scan runs on the main thread over all of external storage before the fragment is
        // added.
        FileMgr.scan(Environment.getExternalStorageDirectory());
        getSupportFragmentManager().beginTransaction().add(containerId, new HomeFragment(), null).commit();
    }

    @Override
    public void configureInterstitial(com.google.android.gms.ads.InterstitialAd interstitialAd) {
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
    }

    @Override
    public void showExitDialog() {
        DialogHelper.showRateDialog(this, R.string.app_name);
    }

    /**
     * Hides the item now, or when the menu is made if it does not exist yet.
     */
    public void hideMenuItem(int id) {
        // A set makes repeated calls harmless; invalidateOptionsMenu rebuilds the menu through
        // onCreateOptionsMenu, which applies the set.
        hiddenMenuItems.add(id);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        for (int id : hiddenMenuItems) {
            // findItem gives null for an id that is not in R.menu.main, so only ids of that menu
            // may be hidden.
            menu.findItem(id).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mnuSettings) {
            // Added rather than replaced, so the settings screen lies over the home tiles in the
            // same container.
            getSupportFragmentManager().beginTransaction().add(containerId, new SettingsFragment(), null).commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Written once per screen, not on every touch.
        if (!markedInUse) {
            appPreferences.markAppInUse();
            markedInUse = true;
        }
    }
}
