// Stand-in for the ads SDK's banner view. Ads are a service that is not rebuilt: a load shows
// nothing real; it is reported loaded, or failed with the network error when the device is
// offline, later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.internal.ads.mfa;

public class AdView extends View {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        mfa.reportLoad(getContext(), mainHandler, listener, online -> { });
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void pause() {
    }

    public void resume() {
    }
}
