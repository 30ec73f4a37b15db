// Stand-in for androidx.fragment's FragmentTransaction, handing on to the framework's.
package androidx.fragment.app;

public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** add(containerViewId, fragment, tag) */
    public FragmentTransaction a(int containerViewId, Fragment fragment, String tag) {
        transaction.add(containerViewId, fragment, tag);
        return this;
    }

    /** add(fragment, tag): a fragment with no view, such as a dialog. */
    public FragmentTransaction a(Fragment fragment, String tag) {
        transaction.add(fragment, tag);
        return this;
    }

    /** commit */
    public int a() {
        return transaction.commit();
    }

    /** commitAllowingStateLoss */
    public int b() {
        return transaction.commitAllowingStateLoss();
    }
}
