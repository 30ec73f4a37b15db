// Stand-in for the ads SDK's AdvertisingIdClient (named c.a_2 where the app calls it). It answers
// one id a device keeps, made at random the first time, and fails as the real one does when it is
// called on the main thread.
package com.google.android.gms.ads.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.UUID;

public final class a_2 {
    private a_2() {
    }

    /** getAdvertisingIdInfo */
    public static a_3 a(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Calling this from your main thread can lead to deadlock");
        }
        SharedPreferences prefs = context.getSharedPreferences("advertising_id", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).commit();
        }
        return new a_3(id);
    }

    /** Info */
    public static final class a_3 {
        private final String id;

        a_3(String id) {
            this.id = id;
        }

        /** getId */
        public String a() {
            return id;
        }
    }
}
