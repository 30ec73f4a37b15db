/*
 * Base dialog fragment that builds an AlertDialog from a title, a message, an icon and up to three
 * button label resources, and lets subclasses add content through configureBuilder. show(Context,
 * ...) stores these values and the callback, then adds the fragment through the activity's
 * fragment manager; onCreateDialog later reads those fields. The positive and negative buttons
 * report clicks to the callback, while the neutral one only dismisses.
 */
package com.ralretro.mainmodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralretro.mainmodule.AppStyles;
import com.ralretro.mainmodule.activity.BaseAdActivity;

public abstract class CommonDialogFragment extends DialogFragment {

    protected String title, message;
    protected int iconResId;
    protected int positiveButtonText = android.R.string.ok;
    protected int negativeButtonText = android.R.string.cancel;
    /**
     * A value of 0 or -1 in any button or icon field leaves that element out, so the neutral
     * button is hidden by default.
     */
    protected int neutralButtonText = -1;

    protected DialogCallback callback;

    /**
     * Must be a BaseAdActivity, because both show methods cast it.
     */
    protected Context context;

    CommonDialogFragment() {}

    public void show(Context context, String title, String message, DialogCallback dialogCallback){
        this.context = context;
        this.title = title;
        this.message = message;
        this.callback = dialogCallback;
        // The style is set before the fragment is added, so it applies when the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, AppStyles.MyDialogTheme);
        show(((BaseAdActivity) context).getSupportFragmentManager(), "COMMON_DIALOG");

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Nothing is added if the activity is finishing. If context was never set, the
            // NullPointerException is caught and the dialog is not shown. commitAllowingStateLoss
            // lets the add go ahead even after the activity's state has been saved.
            if(!((BaseAdActivity)context).isFinishing()) {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            }
        }catch(Exception e){}
    }

    public abstract void configureBuilder(AlertDialog.Builder builder);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        if(title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }

        if(this.message != null && !this.message.isEmpty()) {
            builder.setMessage(this.message);
        }

        if(iconResId != 0 && iconResId != -1) {
            builder.setIcon(iconResId);
        }

        // Runs after the title, message and icon are set but before the buttons, so any button it
        // sets is replaced whenever the matching label field holds a valid resource.
        configureBuilder(builder);

        if(positiveButtonText != 0 && positiveButtonText != -1) {
            builder.setPositiveButton(positiveButtonText, new OkClickListener(this));
        }
        if(negativeButtonText != 0 && negativeButtonText != -1) {
            builder.setNegativeButton(negativeButtonText, new CancelClickListener(this));
        }
        if(neutralButtonText != 0 && neutralButtonText != -1) {
            builder.setNeutralButton(neutralButtonText,  new NeutralClickListener(this));
        }

        return builder.create();
    }
}
