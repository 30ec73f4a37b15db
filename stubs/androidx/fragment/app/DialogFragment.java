// Stand-in for androidx.fragment's DialogFragment: the fragment shows the dialog that
// onCreateDialog makes once it starts, and leaves when that dialog is dismissed.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public static final int STYLE_NORMAL = 0;

    private Dialog dialog;
    private boolean cancelable = true;
    private int theme;

    /**
     * The style argument is ignored in this stub, unlike androidx, which applies it to the dialog
     * it builds.
     */
    public void setStyle(int style, int theme) {
        this.theme = theme;
    }

    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commit();
    }

    public Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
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
            dialog = onCreateDialog(null);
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
