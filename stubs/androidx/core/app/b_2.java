// Stand-in for androidx.core's ActivityCompat (named b_2 where the app calls it), handing on to the
// framework's permission calls.
package androidx.core.app;

import android.app.Activity;

public final class b_2 {
    private b_2() {
    }

    /** shouldShowRequestPermissionRationale */
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /** requestPermissions */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
