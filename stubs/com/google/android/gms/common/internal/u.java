// Stand-in for Play services' Preconditions (named u where the ads code calls it).
package com.google.android.gms.common.internal;

public final class u {
    private u() {
    }

    /** checkNotNull */
    public static <T> T a(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
