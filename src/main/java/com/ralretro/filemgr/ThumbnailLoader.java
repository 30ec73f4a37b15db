package com.ralretro.filemgr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This class prepares thumbnail loader for specific folder
 * and initiate separate thread to notify main thread
 * when it is loaded in order to update UI
 *
 */

public class ThumbnailLoader extends Thread {
    /**
     * Last decoded thumbnail. It is cleared before each image, so a failed decode leaves it null.
     */
    SoftReference<Bitmap> cachedBitmap;

    // a hashtable that acts as a bitmap cache
    private static Map<String, Bitmap> bitmapCache = null;

    // holds the names of the files to load
    private ArrayList<String> filePaths;
    private String folderPath;
    Handler handler;
    // requested thumbnail size
    private int reqWidth, reqHeight;
    // send to this thread that we want it to stop when the time comes
    private boolean cancelled = false;
    private boolean running = false;

    public ThumbnailLoader(int width, int height) {
        this.reqHeight = height;
        this.reqWidth = width;

        // The cache is static, so all loaders share it. Only the first instance creates it, and
        // entries stay across folders.
        if (bitmapCache == null) {
            bitmapCache = Collections.synchronizedMap(new HashMap<>());
        }
    }

    // check if a file is an image
    private boolean isImageFile(String fileName) {
        // The extension is the text after the last dot. A name with no dot is compared whole, so a
        // file named "png" counts as an image.
        String file_ext = fileName.substring(fileName
                .lastIndexOf(".") + 1);

        // find match of image extension
        return file_ext.equalsIgnoreCase("png")
                || file_ext.equalsIgnoreCase("jpg")
                || file_ext.equalsIgnoreCase("jpeg")
                || file_ext.equalsIgnoreCase("gif")
                || file_ext.equalsIgnoreCase("tiff")
                || file_ext.equalsIgnoreCase("tif");
    }

    // returns the cached bitmap for a file path
    public Bitmap getBitmap(String id) {
        // The key is the full path built in run(), folder + "/" + name. Returns null until that
        // file has been decoded.
        return bitmapCache.get(id);
    }

    // sets the file names, their folder and the handler to notify
    public void configure(ArrayList<String> resColl, String folderPath,
                          Handler handler) {
        // this is the directory that were we need the updated thumbnail
        this.folderPath = folderPath;
        this.handler = handler;
        this.filePaths = resColl;
    }

    // set if we want to stop this thread
    public void setCancelled(boolean cancelled) {
        // Checked only at the start of each entry, so a decode already under way finishes first.
        this.cancelled = cancelled;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * configure() must be called first, because filePaths, folderPath and handler are all used
     * here.
     */
    public void run() {

        // test if thread should stop
        for (int i = 0, s = filePaths.size(); i < s; i++) {

            running = true;

            if (cancelled) {
                // The flag is cleared when it stops the loop, so a later run is not stopped at
                // once.
                cancelled = false;
                filePaths = null;
                running = false;
                return;
            }

            // treat "?" as an empty folder path
            if (folderPath.equalsIgnoreCase("?")) {
                // A "?" folder gives paths like "/name".
                folderPath = "";
            }

            File file = new File(folderPath + "/" + filePaths.get(i));

            // check if we have an image
            if (!isImageFile(file.getName()))
                continue;

            // aight, let's calculate the size of this image
            long size_kb = file.length() / 1024;

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.outWidth = reqWidth;
            opts.outHeight = reqHeight;
            cachedBitmap = null;

            // when size > 1MB
            if (size_kb > 1000 && size_kb < 5000) {
                // Each side is cut to 1/32. A 4000x3000 image decodes at about 125x93.
                opts.inSampleSize = 32;
                opts.inPurgeable = true;

                try {
                    cachedBitmap = new SoftReference<>(
                            BitmapFactory.decodeFile(file.getPath(), opts));
                } catch (Exception e) {
                    Log.e("SoftRef-1", e.toString());
                }

                // this will load large files
            } else if (size_kb >= 5000) {
                opts.inSampleSize = 32;
                opts.inPurgeable = true;

                try {
                    cachedBitmap = new SoftReference<>(
                            BitmapFactory.decodeFile(file.getPath(), opts));
                } catch (Exception e) {
                    Log.e("SoftRef-2", e.toString());
                }

                // otherwise load as normal
            } else if (size_kb <= 1000) {
                opts.inPurgeable = true;

                try {
                    // resize to the requested size and place in cache
                    cachedBitmap = new SoftReference<>(
                            Bitmap.createScaledBitmap(
                                    BitmapFactory.decodeFile(file.getPath()),
                                    reqWidth, reqHeight, false));
                } catch (Exception e) {
                    Log.e("SoftRef-3", e.toString());
                }
            }

            // if we could not cache the bitmap, go on with the next file
            if (cachedBitmap == null)
                continue;
            else
                // store the bitmap in the cache
                bitmapCache.put(file.getPath(), cachedBitmap.get());

            // notify the handler that a thumbnail is ready
            handler.post(new ThumbnailReadyNotifier(this));
        }
        // Reached only after every entry has been handled.
        running = false;
    }
}
