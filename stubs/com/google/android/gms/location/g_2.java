// Stand-in for Play services' LocationSettingsResponse (named g_2 where the app calls it).
package com.google.android.gms.location;

public class g_2 {
}
