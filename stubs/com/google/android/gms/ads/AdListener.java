// Stand-in for the ads SDK's AdListener. Ads are a service that is not rebuilt here; see
// internal/ads/mfa.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
