// Stand-in for androidx.multidex's MultiDex. The runtimes this app runs on load every dex file
// themselves, so install has nothing to do.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
