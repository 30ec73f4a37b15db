// Stand-in for Play services' Api: the name of a service that a GoogleApiClient is built for.
package com.google.android.gms.common.api;

public final class Api {
    final String name;

    public Api(String name) {
        this.name = name;
    }
}
