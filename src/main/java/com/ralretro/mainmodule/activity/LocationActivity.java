/*
 * Base activity that, when locationEnabled is true, connects to location services, checks location
 * settings and asks for coarse and fine location permission each time it resumes. onCreate gets
 * the fused location client. onResume connects a new API client, starts a settings check whose
 * success and failure handlers carry on from there, and then asks for permissions with a rationale
 * message. A granted result for request code 1110 repeats the connect and settings check. Each
 * reported location replaces the previous reporter, and finish removes any location updates still
 * held.
 */
package com.ralretro.mainmodule.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.ralretro.mainmodule.AppResources;
import com.ralretro.mainmodule.support.Logger;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.Task;

public abstract class LocationActivity extends BaseAdActivity  {

    /**
     * Rebuilt on every requestLocationUpdates call, so it always reflects the latest settings
     * check.
     */
    private LocationRequest locationRequest;
    protected FusedLocationProviderClient locationClient;
    /**
     * Every location step here returns early when this is false. It must already be true when
     * onCreate here runs for locationClient to be created; setting it later leaves locationClient
     * null.
     */
    protected boolean locationEnabled;

    /**
     * Set to true in onResume; nothing in this class sets it back to false.
     */
    public boolean resumed;

    private LocationService locationReporter;
    /**
     * Each call builds and connects a new client that is not kept in a field, so onResume and a
     * granted permission result each start their own connection.
     */
    final synchronized void connectGoogleApi() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(new LocationConnectionCallbacks(this));
        builder.addOnConnectionFailedListener(new ConnectionFailedHandler(this));
        builder.addApi(LocationServices.API);
        builder.build().connect();
    }
    private void requestLocationUpdates() {
        if(!locationEnabled) return;

        locationRequest = new LocationRequest();
        // Asks for updates about every 3000 ms, and accepts them as often as every 1000 ms.
        locationRequest.setInterval(3000L);
        locationRequest.setFastestInterval(1000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Check the location settings before the handlers continue
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        Task<LocationSettingsResponse> locationSettingsResponseTask =
                LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());

        // Both handlers are registered with this activity as their scope, so they are removed when
        // the activity stops.
        locationSettingsResponseTask.addOnSuccessListener(this, new SettingsSuccessHandler(this));
        locationSettingsResponseTask.addOnFailureListener(this, new SettingsFailureHandler(this));
    }

    /**
     * The location must be non-null, because it is dereferenced for the log before anything else.
     */
    void reportLocation(final Location location) {

        Logger.log(this, "PermissionGranted", "Latitude: " + location.getLatitude() + ", longitude: " + location.getLongitude());

        // A new reporter is made for each location, so the field holds only the latest one. The
        // previous one's updates are removed first, so its listener doesn't stay registered.
        if (locationReporter != null) {
            locationReporter.locationManager.removeUpdates(locationReporter);
        }
        locationReporter = new LocationService(this);
        locationReporter.setLastLocation(location);

    }

    public void requestPermissionsWithRationale(String msg, String... permissions){
        c.d.a.a.b_2.b_3 permissionsBuilder = c.d.a.a.b_2.a(this).a(permissions);
        permissionsBuilder.a(new ShowMessageTask(this, msg));
        permissionsBuilder.a(1110);
    }
    /**
     * The whole array is requested once for each permission whose rationale is not to be shown;
     * with two such permissions the same request is sent twice. Where a rationale applies, the
     * permission is only logged.
     */
    public void requestPermissions(String... permissions) {
        for(String permissionName : permissions){
            final boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissionName);
            if(showRationale){
                Logger.log(this, "AskingPermission", "Yes to show permission rationale.");
            }else{
                Logger.log(this, "AskingPermission", "No to show permission rationale.");

                ActivityCompat.requestPermissions(this, permissions, 1110);
            }
        }
    }

    @Override
    public void finish() {
        // Cleanup runs after super.finish, and only when locationEnabled is true.
        super.finish();
        if(!locationEnabled) return;
        if(locationClient != null) {
            // Any exception from removing updates is swallowed, so finishing is never interrupted.
            try {
                locationClient.removeLocationUpdates(new LocationCallback());
            }catch(Exception e){}
        }
        if (locationReporter != null) {
            locationReporter.locationManager.removeUpdates(locationReporter);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if(!locationEnabled) return;
        locationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1110 is handled; any other code is ignored.
        switch (requestCode){
            case 1110 : {
                // Only the first result is checked, so granting the first permission in the
                // request counts as granted.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    Logger.log(this, "PermissionGranted", "Permission granted for this application.");

                    if(locationEnabled) {
                        // Runs again because in onResume the connect and settings check happen
                        // before permission is asked.
                        connectGoogleApi();
                        requestLocationUpdates();
                    }

                }else{
                    Logger.log(this, "PermissionNotGranted", "Permission is required for this application.");
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        if(locationEnabled) {
            //For Google Play Service Location Based
            connectGoogleApi();
            requestLocationUpdates();

            //Runtime location permissions
            requestPermissionsWithRationale(getString(AppResources.location_permission_req),
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

}
