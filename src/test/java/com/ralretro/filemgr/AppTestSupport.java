/*
 * Test helpers that build a small storage tree, point the emulated external storage at it and
 * start FileMgrMainActivity, with the update check aimed at a local UpdateInfoServer.
 * useUpdateServer keeps one server in a static field and closes the earlier one, so each start
 * serves the lines of that call. idleUntil drives the main looper until a condition holds.
 */
package com.ralretro.filemgr;

import android.os.Looper;

import com.ralretro.mainmodule.policy.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import updateserver.UpdateInfoServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on a storage folder, with its update check pointed at the local update server,
 * which holds the installed version unless a test says otherwise.
 */
public final class AppTestSupport {
    /**
     * The bytes written to the picture files; png() hands out copies of them.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static UpdateInfoServer updateServer;

    private AppTestSupport() {
    }

    /**
     * Pictures/a.png, Pictures/b.jpg, Music/song.mp3, Movies/clip.mp4, Download/report.pdf and an
     * empty bluetooth/ folder.
     */
    public static File makeStorage(File root) throws IOException {
        // FileMgr.scan sorts these into two images, one audio file, one video and one document;
        // bluetooth is the folder getBluetoothPath names.
        write(new File(root, "Pictures/a.png"), PNG);
        write(new File(root, "Pictures/b.jpg"), PNG);
        write(new File(root, "Music/song.mp3"), new byte[]{1});
        write(new File(root, "Movies/clip.mp4"), new byte[]{1});
        write(new File(root, "Download/report.pdf"), new byte[]{1});
        new File(root, "bluetooth").mkdirs();
        return root;
    }

    public static void write(File file, byte[] bytes) throws IOException {
        // Creates missing parent folders first; if that fails, Files.write throws.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
    }

    public static byte[] png() {
        // A clone, so a test that changes the array cannot change later writes.
        return PNG.clone();
    }

    /** Points the update check at a local server whose data file holds the given app lines. */
    public static void useUpdateServer(String... apps) throws IOException {
        if (updateServer != null) {
            updateServer.close();
        }
        // One app per line, each with tab-separated fields as in start's default line; the file is
        // removed when the JVM exits.
        Path data = Files.createTempFile("apps", ".tsv");
        data.toFile().deleteOnExit();
        Files.write(data, List.of(apps));
        // Port 0 lets the server take any free port, and url() then gives the address stored under
        // UPDATE_SERVER_URL.
        updateServer = UpdateInfoServer.start(data, 0);
        new AppPreferences(RuntimeEnvironment.getApplication()).putString("UPDATE_SERVER_URL", updateServer.url());
    }

    public static ActivityController<FileMgrMainActivity> start(File storage) throws IOException {
        return start(storage, "com.ralretro.filemgr\t1.0\t1\thttps://play.google.com/store/apps/details?id=com.ralretro.filemgr");
    }

    public static ActivityController<FileMgrMainActivity> start(File storage, String... apps) throws IOException {
        // Must come before the activity is built, since setupViews scans external storage during
        // setup.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        useUpdateServer(apps);
        // setup() runs create, start and resume, so the scan has run and HomeFragment was added
        // when this returns.
        return Robolectric.buildActivity(FileMgrMainActivity.class).setup();
    }

    /** Runs the main looper until done holds, for at most five seconds. */
    public static boolean idleUntil(BooleanSupplier done) {
        // 100 rounds with a 50 ms sleep give about five seconds; an interrupt restores the flag
        // and gives up.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
