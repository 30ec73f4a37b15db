// Stand-in for Play services' GoogleApiClient (named f_2 where the app calls it). Play services is
// not here: the location service behind it is the framework's LocationManager, so connecting
// succeeds when the device has one and fails otherwise. Callbacks come later, on the main thread.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    private final Context context;
    private final List<b_2> callbacks;
    private final List<c_2> failureListeners;

    f_2(Context context, List<b_2> callbacks, List<c_2> failureListeners) {
        this.context = context;
        this.callbacks = callbacks;
        this.failureListeners = failureListeners;
    }

    public void connect() {
        boolean available = context.getSystemService(Context.LOCATION_SERVICE) != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (available) {
                for (b_2 callback : callbacks) {
                    callback.a(null);
                }
            } else {
                for (c_2 listener : failureListeners) {
                    listener.a(new c.e.b.a.b.b_2(1, "SERVICE_MISSING"));
                }
            }
        });
    }

    /** ConnectionCallbacks: a is onConnected, b is onConnectionSuspended. */
    public interface b_2 {
        void a(android.os.Bundle connectionHint);

        void b(int cause);
    }

    /** OnConnectionFailedListener */
    public interface c_2 {
        void a(c.e.b.a.b.b_2 result);
    }

    /** Builder */
    public static final class a_2 {
        private final Context context;
        private final List<b_2> callbacks = new ArrayList<>();
        private final List<c_2> failureListeners = new ArrayList<>();

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(b_2 callback) {
            callbacks.add(callback);
            return this;
        }

        public a_2 a(c_2 listener) {
            failureListeners.add(listener);
            return this;
        }

        /** addApi: location is the one service here. */
        public a_2 a(com.google.android.gms.common.api.a_2 api) {
            return this;
        }

        /** build */
        public f_2 a() {
            return new f_2(context, callbacks, failureListeners);
        }
    }
}
