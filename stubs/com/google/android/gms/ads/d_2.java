// Stand-in for the ads SDK's AdRequest (named d_2 where the app calls it): its keywords and test
// devices.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;

public final class d_2 {
    private final Bundle request;

    d_2(Bundle request) {
        this.request = request;
    }

    /** The request as the ad loader takes it. */
    public Bundle a() {
        return request;
    }

    /** Builder */
    public static final class a_2 {
        private final ArrayList<String> keywords = new ArrayList<>();
        private final ArrayList<String> testDevices = new ArrayList<>();

        /** addKeyword */
        public a_2 a(String keyword) {
            keywords.add(keyword);
            return this;
        }

        /** addTestDevice */
        public a_2 b(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        /** build */
        public d_2 a() {
            Bundle request = new Bundle();
            request.putStringArrayList("keywords", keywords);
            request.putStringArrayList("testDevices", testDevices);
            return new d_2(request);
        }
    }
}
