// Stand-in for the ads SDK's internal click listener (Bda where the app's ads code calls it).
package com.google.android.gms.internal.ads;

public interface Bda {
}
