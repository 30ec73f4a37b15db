// Stand-in for the ads SDK's AppEventListener (named f.a_2 where the app calls it).
package com.google.android.gms.ads.f;

public interface a_2 {
}
