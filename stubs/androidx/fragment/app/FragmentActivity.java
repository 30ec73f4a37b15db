// Stand-in for androidx.fragment's FragmentActivity, which no registry here serves. Its fragment
// manager hands on to the framework's.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private o fragmentManager;

    /** getSupportFragmentManager */
    public o p() {
        if (fragmentManager == null) {
            fragmentManager = new o(getFragmentManager());
        }
        return fragmentManager;
    }
}
