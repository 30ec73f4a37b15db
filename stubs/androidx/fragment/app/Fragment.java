// Stand-in for androidx.fragment's Fragment, which no registry here serves. It hands on to the
// framework's android.app.Fragment; members keep the names that the app calls.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;

public class Fragment extends android.app.Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c(savedInstanceState);
    }

    /** onCreate, as subclasses override it. */
    public void c(Bundle savedInstanceState) {
    }

    /** setArguments */
    public void m(Bundle args) {
        setArguments(args);
    }

    /** getActivity */
    public final FragmentActivity o() {
        return (FragmentActivity) getActivity();
    }

    /** requireContext */
    public final Context v() {
        return getContext();
    }
}
