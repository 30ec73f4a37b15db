// Stand-in for the ads SDK's interstitial loader (mfa where the app's ads code calls it). Ads are a
// service that is not rebuilt: a load loads nothing real; it is reported loaded, or failed with
// the network error code when the device is offline, later on the main looper. show marks the ad
// shown and reports it closed.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.function.Consumer;

public class mfa {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loading;
    private boolean loaded;

    public mfa(Context context) {
        this.context = context;
    }

    /** Reports a load on the main looper: loaded, or failed with the network error when offline. */
    public static void reportLoad(Context context, Handler handler, AdListener listener, Consumer<Boolean> done) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        handler.post(() -> {
            done.accept(online);
            if (listener == null) {
                return;
            }
            if (online) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    /** getAdMetadata */
    public Bundle a() {
        return new Bundle();
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public void a(Bda clickListener) {
    }

    /** loadAd */
    public void a(Bundle request) {
        loading = true;
        reportLoad(context, mainHandler, listener, online -> {
            loading = false;
            loaded = online;
        });
    }

    public void a(com.google.android.gms.ads.reward.AdMetadataListener metadataListener) {
    }

    public void a(com.google.android.gms.ads.reward.RewardedVideoAdListener rewardedListener) {
    }

    /** setAdUnitId */
    public void a(String adUnitId) {
    }

    /** setImmersiveMode */
    public void a(boolean immersive) {
    }

    public void b(boolean enabled) {
    }

    /** isLoaded */
    public boolean b() {
        return loaded;
    }

    /** isLoading */
    public boolean c() {
        return loading;
    }

    /** show */
    public void d() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
