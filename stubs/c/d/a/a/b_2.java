// Stand-in for the permission helper (named c.d.a.a.b_2 where the app calls it): asks for the
// permissions not yet granted, and runs the rationale task first when one of them needs it.
package c.d.a.a;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    private b_2() {
    }

    public static b_3 a(Activity activity) {
        return new b_3(activity);
    }

    public static final class b_3 {
        private final Activity activity;
        private String[] permissions = new String[0];
        private a_2 rationale;

        b_3(Activity activity) {
            this.activity = activity;
        }

        public b_3 a(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public b_3 a(a_2 rationale) {
            this.rationale = rationale;
            return this;
        }

        /** Asks with the given request code. */
        public void a(int requestCode) {
            List<String> missing = new ArrayList<>();
            boolean rationaleDue = false;
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                    rationaleDue |= activity.shouldShowRequestPermissionRationale(permission);
                }
            }
            if (rationaleDue && rationale != null) {
                rationale.a();
            }
            if (!missing.isEmpty()) {
                activity.requestPermissions(missing.toArray(new String[0]), requestCode);
            }
        }
    }
}
