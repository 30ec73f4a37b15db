package com.ralretro.mainmodule.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralretro.mainmodule.AppResources;
import com.ralretro.mainmodule.policy.ReviewPreferences;
import com.ralretro.mainmodule.support.AdvertIdHolder;
import com.ralretro.mainmodule.support.DialogHelper;
import com.ralretro.mainmodule.support.Logger;
import com.ralretro.mainmodule.support.SignatureUtil;
import com.ralretro.mainmodule.support.StoreLinks;
import com.ralretro.mainmodule.tracking.UpdateChecker;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;

/**
 * Base for screens with a banner and an interstitial. The interstitial is static, so one instance
 * serves every subclass until the activity that made it is destroyed.
 */
public abstract class BaseAdActivity extends AppCompatActivity {
    protected static InterstitialAd interstitialAd;

    private boolean backPressed;
    // set in the activity whose onCreate made the shared interstitial; its onDestroy releases it
    private boolean madeInterstitial;
    protected boolean exitDialogEnabled = false;

    private AdView adView;

    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    protected int backInterval = 1;
    protected int startInterval = 1;
    protected boolean showOnBack;
    protected boolean showOnStart;

    private boolean startShown;

    /**
     * Every request passes "sporting goods" to addKeyword and one of two fixed strings to
     * addTestDevice, chosen by whether the signature string matches the embedded one. If reading the
     * signature throws, neither string is added and the request is still built.
     */
    private AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addKeyword("sporting goods");

        try {
            String signature = SignatureUtil.getSignatureString(this);
            Logger.log(this, "Signature", "Signature: " + signature);
            if("3082037f30820267a0030201020204754c6e34300d06092a864886f70d01010b0500306f310b300906035504061302494e310b3009060355040813025550310e300c060355040713054e6f69646131163014060355040a130d4c6f676963476174654170707331163014060355040b130d4c6f6769634761746541707073311330110603550403130a4c6f67696320476174653020170d3134303331383130303334315a180f33303133303731393130303334315a306f310b300906035504061302494e310b3009060355040813025550310e300c060355040713054e6f69646131163014060355040a130d4c6f676963476174654170707331163014060355040b130d4c6f6769634761746541707073311330110603550403130a4c6f676963204761746530820122300d06092a864886f70d01010105000382010f003082010a0282010100b55e23b4f2448e7e4358ae8e668f3ca55f2107f8d80f8639d0827ab7a33ff3e6fc8ea662f39a631869798984a66298a6582cc2450f54dcafcbf89a48ffd4c62db6da09cd932c0b4cda3d622971eb6aa5f8a8009864a944aa4747da5a9d08a2ac90ac5d5def4fa51986c508aee14963d40178057dc25dc816324b189b1d8a70967188fbcfd0beb22c262849cb85bbc14402d437552f6b51a2679befb6e9db7c6d82896993a5a43e30e47727e0cf5403ebfbf557ae2058a3504b48e48b1b91a151e438df74e554a69cadab41b8fb3e73fbb0e05438667ad7ee989e74e666fa24f019214ab0844b50cbc579cf900d25759e90fb7fc5fe4bf844b4f3a84eceb4e4d10203010001a321301f301d0603551d0e0416041471ad8b924a5e574f79350a87fd31d50871a3b95d300d06092a864886f70d01010b050003820101001a29fff731e424c83405272073dcdec8ecb050f7d9c649c63d3ab3477e481ddfcf241ec67c8937599139d774e45f85a85a0d62b13c9a5d1473b45e0c857bb8d5840316dabbd4f749843a4b346185cd33149dfc8152131800a524d3a891a70a6c17a764ab9506e361538a279799c1809c45939f463d51a2cd256e9cbadf8540ad5762d5b6cc04b3628f807e52d73215bf1c4cb826938d6454cb571dc103b757ab15485eb555add2f6a47091786eccaa1ab776a0400312797a178701af97c10fab071b4219b8850c2f1b72cac9ebf26064e6b0bd785f0ec686f57beb24498d1c0abd81d8f6d2df093112c3d122540236c9d533be1e590f27a838ca9f7bbf017e78".equals(signature))
                builder.addTestDevice("4346E2DEF01CBFE6864BF25EF790F5C1");
            else
                builder.addTestDevice("F64E384E516BCF27640382A76AFD5A45");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder.build();
    }

    /**
     * Called from each onCreate that finds the shared interstitial null, before its listener is
     * attached.
     */
    public abstract void configureInterstitial(InterstitialAd interstitialAd);

    @SuppressLint("MissingPermission")
    private void loadInterstitial() {
        // Called from onCreate and from the listener callbacks, so it can run several times; the
        // isLoading() check decides each time whether loadAd is called.
        if (interstitialAd != null && !interstitialAd.isLoading()) {
            interstitialAd.loadAd(buildAdRequest());
        }
    }

    /**
     * Returns true only when isLoaded() was true and show() was called.
     */
    public boolean showInterstitial() {
        if(interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Counts per subclass and per event under keys like "MainActivity_START", starting at 1. With
     * checkAfter 3: stored 1 gives no ad and stores 2, 2 stores 3, 3 shows and stores 1. With
     * checkAfter 1 every call shows. A stored count above a lowered interval resets to 1. An
     * interval of 0 makes count % checkAfter throw.
     */
    private boolean shouldShowInterstitial(boolean start) {
        String activityName = getClass().getSimpleName();

        String key = activityName + (start ? "_START" : "_BACK");
        int checkAfter = start ? startInterval : backInterval;
        int count = prefs.getInt(key, 1);
        int nextCount = count;
        boolean canDisplay = false;
        if((count % checkAfter) == 0) {
            nextCount = 0;
            canDisplay = true;
        }

        Logger.log(this, activityName + "->ShowFullScr-1", "For: " + (start ? "Start" : "Back") + ", count: " + count + ", checkAfter: " + checkAfter + ", canDisplay: " + canDisplay);
        // commit() writes synchronously, so the next count is saved before the caller acts on the
        // result.
        prefsEditor.putInt(key, (count < checkAfter ? (nextCount + 1) : 1));
        prefsEditor.commit();

        return canDisplay;
    }

    @SuppressLint("MissingPermission")
    protected void initBannerAd(int resId) {
        AdRequest adRequest = buildAdRequest();

        try {
            adView = findViewById(resId);
            adView.setAdListener(new BannerListener(adView));
            adView.loadAd(adRequest);
        } catch (Exception e) {
        }

    }

    /**
     * Any failure, including no app to handle the view intent, is shown as a toast with the
     * exception message.
     */
    public void moreApps(View v) {
        Uri devUri = null;
        try {
            devUri = StoreLinks.getDeveloperUri(getString(AppResources.vendor_name));
            Intent intent = new Intent(Intent.ACTION_VIEW, devUri);
            startActivity(intent);
        } catch (Exception e) {
            DialogHelper.showToast(this, e.getMessage());
        }
    }

    public String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;

        try {
            ai = pm.getApplicationInfo(context.getApplicationInfo().packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
            ai = null;
        }

        // Falls back to "Your Application" when the package lookup fails.
        return (String) (ai != null ? pm.getApplicationLabel(ai) : "Your Application");
    }

    public void shareAppById(Context context, int resId) {
        shareApp(context, context.getString(resId));
    }

    /**
     * The subject is the sub_new_app string followed directly by appName, with no separator. The
     * body ends with the link from StoreLinks.getAppUri(context, -1L).
     */
    public void shareApp(Context context, String appName) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/html");
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(AppResources.sub_new_app) + appName);
        intent.putExtra(Intent.EXTRA_TEXT, "Hey just check it out my new Application '" + appName + "'\n\nJust click on below link.\n\n" + StoreLinks.getAppUri(context, -1L).toString());

        startActivity(Intent.createChooser(intent, "Share Application"));
    }

    public abstract void showExitDialog();

    /**
     * The first press only sets backPressed, then either shows the exit dialog or may show an ad
     * before leaving. Later presses go straight to super. backPressed is never reset, so this runs
     * at most once per instance.
     */
    @Override
    public void onBackPressed() {
        if(backPressed) {
            super.onBackPressed();
            return;
        }

        backPressed = true;
        ReviewPreferences reviewPreferences = new ReviewPreferences(this);

        // The dialog path skips super, so the screen stays open unless showExitDialog closes it;
        // the next back press then leaves directly.
        if(exitDialogEnabled && !reviewPreferences.isAskReview() && reviewPreferences.isAppInUse()) {
            showExitDialog();
            return;
        }

        // The counter advances only when showOnBack is set. A due slot is used up even if
        // isLoaded() is false and no ad shows.
        if (showOnBack && shouldShowInterstitial(false)) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }

        }

        super.onBackPressed();
    }

    @Override
    @SuppressLint("MissingPermission")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdvertIdHolder.getInstance(this);
        // The prefs file is named per concrete subclass, so each screen keeps its own counters.
        prefs = getSharedPreferences(this.getClass().getCanonicalName(), Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        setupViews();

        // Constructed when none is shared, with this activity as its context.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(this);
            configureInterstitial(interstitialAd);
            interstitialAd.setAdListener(new InterstitialListener(interstitialAd));
            madeInterstitial = true;
        }
        // Runs on every onCreate, not only the first.
        loadInterstitial();
    }

    /**
     * Hides the banner on onAdFailedToLoad and shows it again on onAdLoaded; GONE means the hidden
     * banner takes no layout space.
     */
    private class BannerListener extends AdListener {
        private final AdView banner;

        public BannerListener(AdView banner) {
            this.banner = banner;
        }

        @Override
        public void onAdFailedToLoad(int error) {
            super.onAdFailedToLoad(error);
            banner.setVisibility(View.GONE);
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            banner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads again from onAdClosed. Codes other than 3 in onAdFailedToLoad leave loading to the next
     * onCreate. loadInterstitial runs on the activity that created this listener.
     */
    private class InterstitialListener extends AdListener {
        private InterstitialAd interstitial;

        public InterstitialListener(InterstitialAd interstitialAd) {
            this.interstitial = interstitialAd;
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            loadInterstitial();
        }

        @Override
        public void onAdFailedToLoad(int error) {
            super.onAdFailedToLoad(error);

            // retry loading only for error code 3
            if(error == AdRequest.ERROR_CODE_NO_FILL) {
                loadInterstitial();
            }
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
        }
    }

    public abstract void setupViews();

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // The interstitial and its listener hold this activity, so the next onCreate makes a new one.
        if (madeInterstitial) {
            interstitialAd.setAdListener(null);
            interstitialAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // startShown is set only on a resume where the start counter comes due, so until then the
        // update check runs on every resume. With showOnStart false it always runs.
        if(!startShown) {
            UpdateChecker.checkForUpdate(this, getAppName(this));
        }

        if(!startShown && showOnStart) {
            boolean shouldShow = shouldShowInterstitial(true);
            if(shouldShow) {
                showInterstitial();
                // Set even when showInterstitial returned false, so a due start slot with no ready
                // ad is not retried in this instance.
                startShown = true;
            }
        }

        if (adView != null) {
            adView.resume();
        }
    }

}
