// Stand-in for multidex's MultiDex (named b.n.a_2 where the app calls it). The runtimes this app
// runs on load every dex file themselves, so install has nothing to do.
package b.n;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** install */
    public static void a(Context context) {
    }
}
