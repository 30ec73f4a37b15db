// Stand-in for Play services' Api (named a_2 where the app calls it): the name of a service that a
// GoogleApiClient is built for.
package com.google.android.gms.common.api;

public final class a_2 {
    final String name;

    public a_2(String name) {
        this.name = name;
    }
}
