// Stand-in for androidx.fragment's FragmentManager (named o where the app calls it), handing on to
// the framework's android.app.FragmentManager.
package androidx.fragment.app;

public class o {
    private final android.app.FragmentManager manager;

    o(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction */
    public D a() {
        return new D(manager.beginTransaction());
    }
}
