/*
 * Sorts every file under a storage root into image, audio, video and document lists by its
 * extension, and answers the path and space questions of the screens. scan clears the four lists
 * and then walks the folders depth-first through collect. The lists are static, so each scan
 * replaces what every screen reads. An instance holds the current folder and two listing flags,
 * reads one folder at a time sorted by name, and reports space as "used / total" strings built by
 * readableSize.
 */
package com.ralretro.filemgr;

import android.os.Environment;

import com.ralretro.mainmodule.MyApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Storage paths and the category lists of the home screen. The lists are filled by scan when the
 * app starts; favourites and recent files stay empty.
 */
public class FileMgr {
    public static final ArrayList<File> imageFiles = new ArrayList<>();
    public static final ArrayList<File> audioFiles = new ArrayList<>();
    public static final ArrayList<File> videoFiles = new ArrayList<>();
    public static final ArrayList<File> documentFiles = new ArrayList<>();
    public static final ArrayList<File> favouriteFiles = new ArrayList<>();
    public static final ArrayList<File> recentFiles = new ArrayList<>();

    /**
     * Extensions are compared lowercased and without the dot, and no extension appears in two
     * lists; one that is in no list, such as "zip", leaves the file out of every list.
     */
    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("png", "jpg", "jpeg", "gif", "bmp", "webp", "tif", "tiff");
    private static final List<String> AUDIO_EXTENSIONS = Arrays.asList("mp3", "wav", "ogg", "m4a", "aac", "flac", "amr", "mid");
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "3gp", "mkv", "avi", "webm", "mov", "wmv", "flv");
    private static final List<String> DOCUMENT_EXTENSIONS = Arrays.asList("pdf", "txt", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "odt", "rtf", "csv");

    /**
     * The folder that a folder listing shows; OptionsDialog joins it with entry names to find
     * their thumbnails.
     */
    private String currentPath = "/";
    private boolean categoryMode;
    private boolean fixedListing;

    /**
     * Refills the image, audio, video and document lists from every file under root.
     */
    public static void scan(File root) {
        // Clearing first makes a later scan replace the lists rather than add every file a second
        // time.
        imageFiles.clear();
        audioFiles.clear();
        videoFiles.clear();
        documentFiles.clear();
        collect(root);
    }

    private static void collect(File dir) {
        File[] children = dir.listFiles();
        // listFiles gives null for a plain file or a folder that cannot be read, so such a folder
        // adds nothing and the walk goes on.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child);
                continue;
            }
            String name = child.getName();
            // With no dot, lastIndexOf gives -1 and +1 gives 0, so the whole name is used:
            // "README" becomes "readme" and matches nothing. "Photo.JPG" gives "jpg", and
            // "backup.tar.gz" gives "gz".
            String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            if (IMAGE_EXTENSIONS.contains(extension)) {
                imageFiles.add(child);
            } else if (AUDIO_EXTENSIONS.contains(extension)) {
                audioFiles.add(child);
            } else if (VIDEO_EXTENSIONS.contains(extension)) {
                videoFiles.add(child);
            } else if (DOCUMENT_EXTENSIONS.contains(extension)) {
                documentFiles.add(child);
            }
        }
    }

    public static String getDownloadPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    /**
     * The root of the mounted removable storage, or "" when there is none.
     */
    public static String getSdCardPath() {
        File[] dirs = MyApp.getInstance().getExternalFilesDirs(null);
        // getExternalFilesDirs puts the primary storage at index 0, so the search starts at 1;
        // entries can be null for volumes that are not available.
        for (int i = 1; i < dirs.length; i++) {
            if (dirs[i] != null && Environment.isExternalStorageRemovable(dirs[i])
                    && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dirs[i]))) {
                String path = dirs[i].getAbsolutePath();
                // Cuts off the app's own folder, so "/storage/XXXX/Android/data/app/files" becomes
                // "/storage/XXXX"; a path without "/Android/" is returned whole.
                int appDir = path.indexOf("/Android/");
                return appDir < 0 ? path : path.substring(0, appDir);
            }
        }
        return "";
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    public String getBluetoothPath() {
        return new File(Environment.getExternalStorageDirectory(), "bluetooth").getAbsolutePath();
    }

    /**
     * The entries of a folder sorted by name; empty when it is missing or unreadable.
     */
    public ArrayList<File> listFiles(String path) {
        ArrayList<File> files = new ArrayList<>();
        File[] children = new File(path).listFiles();
        if (children != null) {
            Collections.addAll(files, children);
            Collections.sort(files);
        }
        return files;
    }

    public String getInternalUsedSpace(File root) {
        // Both space methods share usedSpace; only the root passed in decides which storage is
        // measured.
        return usedSpace(root);
    }

    public String getSdCardUsedSpace(File root) {
        return usedSpace(root);
    }

    private static String usedSpace(File root) {
        // getTotalSpace gives 0 for a path that names no partition, which yields "0 B / 0 B".
        long total = root.getTotalSpace();
        return readableSize(total - root.getFreeSpace()) + " / " + readableSize(total);
    }

    private static String readableSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = 0;
        // Divides by 1024 until under 1024 or at TB: 1536 bytes gives "1.5 KB", while 500 stays at
        // unit 0 and prints "500 B". Locale.US keeps the decimal point a dot.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? bytes + " B" : String.format(Locale.US, "%.1f %s", size, units[unit]);
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public void setCurrentPath(String currentPath) {
        this.currentPath = currentPath;
    }

    public void setCategoryMode(boolean categoryMode) {
        this.categoryMode = categoryMode;
    }

    public void setFixedListing(boolean fixedListing) {
        this.fixedListing = fixedListing;
    }
}
