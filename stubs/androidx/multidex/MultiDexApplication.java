// Stand-in for androidx.multidex's MultiDexApplication. The runtimes this app runs on load every
// dex file themselves, so it is a plain Application.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
