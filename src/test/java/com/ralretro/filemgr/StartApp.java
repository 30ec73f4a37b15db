/*
 * A JUnit method used as a launcher rather than as a check. It points Robolectric's external and
 * public storage at the folder named by the "storage" system property. It starts an
 * UpdateInfoServer from a TSV file and saves its URL in AppPreferences. Then it launches the
 * package's launcher activity and prints each home tile's label, count and visibility.
 */
package com.ralretro.filemgr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralretro.mainmodule.policy.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Path;
import java.nio.file.Paths;

import updateserver.UpdateInfoServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command, not a test: mvn -q test -Dtest=StartApp -Dstorage=FOLDER starts the app as
 * its launcher does, with FOLDER as the device's storage, and prints the home screen's tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Without -Dstorage, getProperty returns null and Paths.get throws a NullPointerException.
        Path storage = Paths.get(System.getProperty("storage")).toAbsolutePath();
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // The try-with-resources block closes the server once the tiles are printed, so the app
        // can reach it only during this method.
        try (UpdateInfoServer server = UpdateInfoServer.start(Paths.get("stubs/updateserver/apps.tsv"), 0)) {
            Context app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());
            // The URL is stored before launch so that the app reads this server's address at
            // start.
            new AppPreferences(app).putString("UPDATE_SERVER_URL", server.url());
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The activity class comes from the manifest's launch intent, so the tool starts
            // whatever the manifest names.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println("Activity: " + activity.getClass().getName());
            // The image tile's parent is the group that holds every tile.
            printTiles(activity.findViewById(R.id.ll_image).getParent());
        }
    }

    private static void printTiles(Object tiles) {
        ViewGroup list = (ViewGroup) tiles;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only ViewGroup children count as tiles. Child 0 is read as the label and child 1 as
            // the count.
            if (list.getChildAt(i) instanceof ViewGroup) {
                ViewGroup tile = (ViewGroup) list.getChildAt(i);
                String label = ((TextView) tile.getChildAt(0)).getText().toString();
                String count = ((TextView) tile.getChildAt(1)).getText().toString();
                System.out.println(label + ": " + count + (tile.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
            }
        }
    }
}
