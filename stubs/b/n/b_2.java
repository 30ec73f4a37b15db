// Stand-in for multidex's MultiDexApplication (named b.n.b_2 where the app calls it). The runtimes
// this app runs on load every dex file themselves, so it is a plain Application.
package b.n;

import android.app.Application;

public class b_2 extends Application {
}
