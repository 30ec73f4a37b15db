// Stand-in for androidx.fragment's DialogFragment (named e_2 where the app calls it): the fragment
// shows the dialog that n(Bundle) makes once it starts, and leaves when that dialog is dismissed.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class e_2 extends Fragment implements DialogInterface.OnDismissListener {
    private Dialog dialog;
    private boolean cancelable = true;
    private int theme;

    /** setStyle */
    public void b(int style, int theme) {
        this.theme = theme;
    }

    /** show */
    public void a(o manager, String tag) {
        D transaction = manager.a();
        transaction.a(this, tag);
        transaction.a();
    }

    /** onCreateDialog */
    public Dialog n(android.os.Bundle savedInstanceState) {
        return new Dialog(getActivity(), theme);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog == null) {
            dialog = n(null);
            dialog.setCancelable(cancelable);
            dialog.setOnDismissListener(this);
            dialog.show();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
