package com.ralretro.filemgr;

import android.os.Message;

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
        message.obj = loader.cachedBitmap.get();
        loader.handler.dispatchMessage(message);
    }
}
