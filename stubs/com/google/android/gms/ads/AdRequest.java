// Stand-in for the ads SDK's AdRequest: its keywords and test devices.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;

public final class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Bundle request;

    AdRequest(Bundle request) {
        this.request = request;
    }

    /** The request as the ad loader takes it (an internal member of the SDK, named a). */
    public Bundle a() {
        return request;
    }

    public static final class Builder {
        private final ArrayList<String> keywords = new ArrayList<>();
        private final ArrayList<String> testDevices = new ArrayList<>();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            Bundle request = new Bundle();
            request.putStringArrayList("keywords", keywords);
            request.putStringArrayList("testDevices", testDevices);
            return new AdRequest(request);
        }
    }
}
