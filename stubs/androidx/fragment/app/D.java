// Stand-in: the FragmentTransaction of androidx.fragment under the short name that the dialogs use.
package androidx.fragment.app;

public class D extends FragmentTransaction {
    D(android.app.FragmentTransaction transaction) {
        super(transaction);
    }
}
