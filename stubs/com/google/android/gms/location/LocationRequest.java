// Stand-in for Play services' LocationRequest: the interval, fastest interval and priority asked for.
package com.google.android.gms.location;

public class LocationRequest {
    long interval;
    long fastestInterval;
    int priority;

    /** setInterval */
    public LocationRequest c(long millis) {
        interval = millis;
        return this;
    }

    /** setFastestInterval */
    public LocationRequest b(long millis) {
        fastestInterval = millis;
        return this;
    }

    /** setPriority */
    public LocationRequest h(int priority) {
        this.priority = priority;
        return this;
    }
}
