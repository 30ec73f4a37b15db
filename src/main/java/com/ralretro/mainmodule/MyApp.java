package com.ralretro.mainmodule;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class MyApp extends MultiDexApplication {

    /**
     * Global request queue
     */
    private RequestQueue requestQueue;

    /**
     * A singleton instance of the application class for easy access in other places
     */
    private static MyApp instance;

    // lifecycle

    @Override
    public void onCreate() {
        super.onCreate();

        // initialize the singleton
        instance = this;

    }

    /**
     * @see android.app.Application#attachBaseContext(Context)
     * @param base Context
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so a base context exists when MultiDex.install runs;
        // Android calls this before onCreate.
        MultiDex.install(this);
    }

    // accessors

    public RequestQueue getRequestQueue() {
        // lazy initialize the request queue, the queue instance will be
        // created when it is accessed for the first time
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    /**
     * @return MyApp singleton instance
     */
    public static MyApp getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    /**
     * The request is tagged before it is queued; the first call also creates the queue through
     * getRequestQueue().
     */
    public void addRequest(Request<?> req, String tag) {
        // tag the request
        req.setTag(tag);

        // queue the request
        getRequestQueue().add(req);
    }

}
