// Stand-in for the ads SDK's AdMetadataListener.
package com.google.android.gms.ads.reward;

public interface AdMetadataListener {
}
