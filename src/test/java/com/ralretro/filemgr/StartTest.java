/*
 * Starts the app the way the launcher does, over fake storage, and checks four things. The
 * application object is MyApp's instance, and home counts are filled. The options menu hides
 * create-folder and shows settings. The storage permission is requested with code 1110 and a
 * rationale toast.
 */
package com.ralretro.filemgr;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import com.ralretro.mainmodule.MyApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void launcherStartsTheHomeScreenAndAsksForStorage() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(AppTestSupport.makeStorage(tmp.getRoot()).toPath());
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's application must be the same object MyApp.getInstance returns.
        assertSame(app, MyApp.getInstance());
        // Flagging a rationale for the write permission is what makes the activity show the
        // explaining toast checked at the end.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so the home counts and the permission request
        // happen here.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals("(2)", ((TextView) activity.findViewById(R.id.tv_imgnum)).getText().toString());
        // The menu is built directly on a RoboMenu, so its visibility reflects what
        // onCreateOptionsMenu sets on the home screen.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.mnuCreateFolder).isVisible());
        assertTrue(menu.findItem(R.id.mnuSettings).isVisible());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request asks for write storage only, under code 1110.
        assertEquals(1110, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertEquals("Without Read Write permission this application can not work. Please grant permission.",
                ShadowToast.getTextOfLatestToast());
    }
}
