// Stand-in for Play services' LocationCallback (named d_2 where the app calls it).
package com.google.android.gms.location;

public class d_2 {
}
