/*
 * Tests BaseAdActivity's ad behaviour through FileMgrMainActivity. The interstitial is a static
 * field shared by every screen. It is shown on every third start and every third back press,
 * reloaded after each show, and replaced once its screen is destroyed. The tests also cover the
 * banner hiding when loading fails offline, the Play Store and share intents, and the app-name
 * fallback. setUp clears the static field so no earlier test's ad is reused.
 */
package com.ralretro.mainmodule.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralretro.filemgr.AppTestSupport;
import com.ralretro.filemgr.FileMgrMainActivity;
import com.ralretro.filemgr.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File storage;

    @Before
    public void setUp() throws Exception {
        storage = AppTestSupport.makeStorage(tmp.getRoot());
        // The field is static, so without this reset a test could start with an ad another test
        // loaded.
        BaseAdActivity.interstitialAd = null;
    }

    /** Replaces the shared interstitial with a loaded one that records each time it is closed. */
    private List<Integer> countShows(Context context) {
        // Installs a loaded interstitial before any start, so the screens reuse it instead of
        // creating their own. Each close appends the running count and loads again, so the next
        // show has an ad ready.
        List<Integer> shows = new ArrayList<>();
        BaseAdActivity.interstitialAd = new InterstitialAd(context);
        BaseAdActivity.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shows.add(shows.size());
                BaseAdActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        BaseAdActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
        // Idling lets the load finish, so the ad is ready before the first start.
        shadowOf(Looper.getMainLooper()).idle();
        return shows;
    }

    @Test
    public void interstitialShowsOnEveryThirdStartAndBack() throws Exception {
        List<Integer> shows = countShows(RuntimeEnvironment.getApplication());
        List<Integer> startsShown = new ArrayList<>();
        for (int start = 1; start <= 6; start++) {
            int before = shows.size();
            AppTestSupport.start(storage);
            if (shows.size() > before) {
                startsShown.add(start);
            }
        }
        // Out of six starts, only the third and sixth show the ad, so starts are counted and every
        // third one shows.
        assertEquals(List.of(3, 6), startsShown);

        List<Integer> backsShown = new ArrayList<>();
        for (int back = 1; back <= 3; back++) {
            FileMgrMainActivity activity = AppTestSupport.start(storage).get();
            // Each loop also starts a screen, and start 9 would show. Taking the size after the
            // start means only the back press is counted.
            int afterStart = shows.size();
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            // Back always finishes the screen, whether or not the ad was shown.
            assertTrue(activity.isFinishing());
            if (shows.size() > afterStart) {
                backsShown.add(back);
            }
        }
        // Back presses keep their own count, separate from starts, and only the third shows.
        assertEquals(List.of(3), backsShown);
    }

    @Test
    public void interstitialIsSharedAndReloadsUntilItsScreenIsDestroyed() throws Exception {
        // Without countShows, the first screen creates and loads the interstitial itself.
        ActivityController<FileMgrMainActivity> first = AppTestSupport.start(storage);
        FileMgrMainActivity activity = first.get();
        InterstitialAd interstitial = BaseAdActivity.interstitialAd;
        assertTrue(interstitial.isLoaded());
        assertTrue(activity.showInterstitial());
        // Showing consumes the loaded ad, and idling the looper loads the next one.
        assertFalse(interstitial.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(interstitial.isLoaded());

        AppTestSupport.start(storage);
        // A second start while the first screen is alive reuses the same object.
        assertTrue(interstitial == BaseAdActivity.interstitialAd);

        first.destroy();
        FileMgrMainActivity next = AppTestSupport.start(storage).get();
        // Destroying the screen that created the ad makes the next start create a new one, which
        // can show at once.
        assertTrue(interstitial != BaseAdActivity.interstitialAd);
        assertTrue(next.showInterstitial());
    }

    @Test
    public void bannerIsShownWhenLoadedAndHiddenWhenItFails() throws Exception {
        FileMgrMainActivity online = AppTestSupport.start(storage).get();
        assertEquals(View.VISIBLE, online.findViewById(R.id.adView).getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the next screen's banner fails to load, and a failed banner is
        // hidden.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        FileMgrMainActivity offline = AppTestSupport.start(storage).get();
        assertEquals(View.GONE, offline.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void moreAppsAndShareAppStartTheStoreLinks() throws Exception {
        FileMgrMainActivity activity = AppTestSupport.start(storage).get();
        // Clears the intents queued during start, so the next intent read is the one moreApps
        // starts.
        shadowOf(activity).clearNextStartedActivities();

        activity.moreApps(null);
        assertEquals("https://play.google.com/store/apps/developer?id=RalRetro",
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.shareApp(activity, "File Manager");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // shareApp wraps a send intent in a chooser. The subject and text carry the given name and
        // the store link built from the package.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Try my new app: File Manager", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hey just check it out my new Application 'File Manager'\n\nJust click on below link.\n\n"
                + "https://play.google.com/store/apps/details?id=com.ralretro.filemgr", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void appNameFallsBackWhenThePackageIsUnknown() throws Exception {
        FileMgrMainActivity activity = AppTestSupport.start(storage).get();
        assertEquals("File Manager", activity.getAppName(activity));
        // Reports a package name that is not installed, so getAppName cannot find a label and
        // returns its fallback text.
        Context unknown = new ContextWrapper(activity) {
            @Override
            public ApplicationInfo getApplicationInfo() {
                ApplicationInfo info = new ApplicationInfo();
                info.packageName = "com.example.missing";
                return info;
            }
        };
        assertEquals("Your Application", activity.getAppName(unknown));
    }
}
