// Stand-in for the ads SDK's rewarded video listener (named f.d_2 where the app calls it).
package com.google.android.gms.ads.f;

public interface d_2 {
}
