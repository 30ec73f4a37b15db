package com.ralretro.filemgr;

import android.graphics.Bitmap;
import android.os.Message;

import java.lang.ref.SoftReference;

/**
 * Posted by ThumbnailLoader to its handler once a thumbnail is cached. On the handler's thread it
 * hands the new bitmap to the handler, whose owner redraws the listing.
 */
class ThumbnailReadyNotifier implements Runnable {
    final ThumbnailLoader loader;

    ThumbnailReadyNotifier(ThumbnailLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        Message message = loader.handler.obtainMessage();
        // The loader may already have cleared the field for its next file.
        SoftReference<Bitmap> latest = loader.cachedBitmap;
        message.obj = latest == null ? null : latest.get();
        loader.handler.dispatchMessage(message);
    }
}
