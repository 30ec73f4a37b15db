/*
 * Builds store URIs for this app's page or for a developer page, choosing the Google Play or
 * BlackBerry World form through isPlayStore. isPlayStore returns true, so the Play form is
 * produced.
 */
package com.ralretro.mainmodule.support;

import android.content.Context;
import android.net.Uri;

public class StoreLinks {

    public static Uri getAppUri(Context context, long blackberry_id) {
        String url = isPlayStore() ? "https://play.google.com/store/apps/details?id=" + context.getPackageName() : "http://appworld.blackberry.com/webstore/content/" + blackberry_id;
        return Uri.parse(url);
    }

    /**
     * dev_id is appended as given, without URL encoding.
     */
    public static Uri getDeveloperUri(String dev_id) {
        String url = isPlayStore() ? "https://play.google.com/store/apps/developer?id=" + dev_id : "http://appworld.blackberry.com/webstore/vendor/" + dev_id;
        return Uri.parse(url);
    }

    private static boolean isPlayStore() {
        return true;
    }

}
