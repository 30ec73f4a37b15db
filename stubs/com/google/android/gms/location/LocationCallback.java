// Stand-in for Play services' LocationCallback.
package com.google.android.gms.location;

public class LocationCallback {
}
