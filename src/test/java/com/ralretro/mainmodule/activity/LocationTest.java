/*
 * Robolectric tests drive a small LocationActivity subclass through its lifecycle and check what
 * it reports about location. setUp shares one ShadowLocationManager and grants both location
 * permissions. Each test then picks the enabled providers, builds the activity with setup() and
 * idles the main looper so posted work runs. It then asserts on logs, dialogs, started intents,
 * toasts or registered listeners.
 */
package com.ralretro.mainmodule.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    /** A screen that reports its location, as LocationActivity's subclasses do. */
    public static class TrackedActivity extends LocationActivity {
        {
            // An instance initializer runs during construction, before Robolectric calls onCreate,
            // so the parent sees the flag already true for the whole lifecycle.
            locationEnabled = true;
        }

        @Override
        public void setupViews() {
            // A bare FrameLayout gives the activity a content view without any layout resource.
            setContentView(new FrameLayout(this));
        }

        @Override
        public void configureInterstitial(InterstitialAd interstitialAd) {
        }

        @Override
        public void showExitDialog() {
        }
    }

    /**
     * Shadow of the application's LocationManager, taken fresh in setUp. The helpers and tests use
     * it to switch providers, plant a last fix and count listeners.
     */
    private ShadowLocationManager locationManager;

    @Before
    public void setUp() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        locationManager = shadowOf(manager);
        // Granting both permissions makes the granted path the default;
        // deniedPermissionIsLoggedAsRequired withdraws them before building its activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * For example, providers(false, true) leaves GPS off and network on.
     */
    private void providers(boolean gps, boolean network) {
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, network);
    }

    private static boolean logged(String tag, String message) {
        // Matches the whole message exactly, so the text must equal how the doubles print: 48.5
        // and 9.25 give "Latitude: 48.5, longitude: 9.25".
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void resumeReportsTheLastKnownLocation() {
        providers(true, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(48.5);
        fix.setLongitude(9.25);
        fix.setTime(1000);
        locationManager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        // setup() drives create, start and resume and makes the activity visible before get()
        // hands it back.
        TrackedActivity activity = Robolectric.buildActivity(TrackedActivity.class).setup().get();
        // Work posted to the main looper only runs when it is idled, so the logs are read after
        // this.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("PermissionGranted", "Latitude: 48.5, longitude: 9.25"));
        assertTrue(logged("GPSNetwork", "Network Enabled"));
        // With both permissions granted and both providers on, no dialog appears and no permission
        // is requested.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());

        // each new report replaces the previous reporter's listener, and finishing removes it
        activity.reportLocation(fix);
        assertEquals(1, locationManager.getLocationUpdateListeners().size());
        activity.finish();
        assertEquals(0, locationManager.getLocationUpdateListeners().size());
    }

    @Test
    public void gpsOffShowsTheGpsSettingsDialog() {
        providers(false, true);
        TrackedActivity activity = Robolectric.buildActivity(TrackedActivity.class).setup().get();
        // Built straight on the activity with GPS off and network on, the service is expected to
        // raise the GPS settings dialog.
        new LocationService(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("GPS is settings", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void noProviderFailsTheSettingsCheckAndToastsFromTheService() {
        providers(false, false);
        ActivityController<TrackedActivity> controller = Robolectric.buildActivity(TrackedActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(controller.get()).getNextStartedActivityForResult();
        // With no provider on, the activity itself starts the location source settings for a
        // result with request code 529.
        assertEquals(529, settings.requestCode);
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", settings.intent.getAction());

        // A second, direct LocationService is expected to toast instead.
        new LocationService(controller.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please turn on GPS or network location.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedPermissionIsLoggedAsRequired() {
        // Overrides the grant from setUp, so launching asks for permission with request code 1110.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        TrackedActivity activity = Robolectric.buildActivity(TrackedActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1110, request.requestCode);

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("PermissionNotGranted", "Permission is required for this application."));
    }
}
