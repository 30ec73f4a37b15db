package com.ralretro.mainmodule;

import android.content.Context;

import c.a.a.a.o;
import c.a.a.q;
import c.a.a.r;

public class MyApp extends b.n.b_2 {

    /**
     * Global request queue
     */
    private r requestQueue;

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
        // Runs after super.attachBaseContext so a base context exists when b.n.a_2.a(this) runs;
        // Android calls this before onCreate.
        b.n.a_2.a(this);
    }

    // accessors

    public r getRequestQueue() {
        // lazy initialize the request queue, the queue instance will be
        // created when it is accessed for the first time
        if (requestQueue == null) {
            requestQueue = o.a(getApplicationContext());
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
    public void addRequest(q req, String tag) {
        // tag the request
        req.b(tag);

        // queue the request
        getRequestQueue().a(req);
    }

}
