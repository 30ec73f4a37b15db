/*
 * Public interstitial-ad wrapper that keeps no state of its own: every method forwards to the
 * single mfa instance built from the Context in the constructor. Listeners, the ad unit id, load
 * requests and show calls all reach that same object, and the status queries read from it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.Bda;
import com.google.android.gms.internal.ads.mfa;

public final class InterstitialAd {
    private final mfa a;

    public InterstitialAd(Context context) {
        this.a = new mfa(context);
        Preconditions.checkNotNull(context, "Context cannot be null");
    }

    public final Bundle getAdMetadata() {
        return this.a.a();
    }

    public final void setAdListener(AdListener listener) {
        this.a.a(listener);
        // A listener that is also a Bda is registered again through the Bda overload, and a null
        // listener clears that slot as well. A non-null listener that is not a Bda leaves any Bda
        // set earlier in place.
        if(listener != null && listener instanceof Bda) {
            this.a.a((Bda)listener);
        } else if(listener == null) {
            this.a.a((Bda)null);
        }

    }

    public final void loadAd(AdRequest source) {
        // source is dereferenced here, so a null request throws NullPointerException.
        this.a.a(source.a());
    }

    public final void setAdMetadataListener(com.google.android.gms.ads.reward.AdMetadataListener listener) {
        this.a.a(listener);
    }

    public final void setRewardedVideoAdListener(com.google.android.gms.ads.reward.RewardedVideoAdListener listener) {
        this.a.a(listener);
    }

    public final void setAdUnitId(String value) {
        this.a.a(value);
    }

    public final void setImmersiveMode(boolean enabled) {
        this.a.a(enabled);
    }

    public final void b(boolean enabled) {
        this.a.b(enabled);
    }

    public final boolean isLoaded() {
        return this.a.b();
    }

    public final boolean isLoading() {
        return this.a.c();
    }

    public final void show() {
        this.a.d();
    }
}
