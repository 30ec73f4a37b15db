// Stand-in for the ads SDK's AdListener (named b_2 where the app calls it). Ads are a service that
// is not rebuilt here; see internal/ads/mfa.
package com.google.android.gms.ads;

public abstract class b_2 {
    /** onAdClosed */
    public void a() {
    }

    /** onAdFailedToLoad */
    public void a(int errorCode) {
    }

    /** onAdLoaded */
    public void d() {
    }
}
