package com.ralretro.mainmodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.n;
import androidx.fragment.app.D;
import androidx.fragment.app.o;

import com.ralretro.mainmodule.AppStyles;
import com.ralretro.mainmodule.activity.BaseAdActivity;

public abstract class CommonDialogFragment extends androidx.fragment.app.e_2 {

    protected String title, message;
    protected int iconResId;
    protected int positiveButtonText = android.R.string.ok;
    protected int negativeButtonText = android.R.string.cancel;
    /**
     * Both 0 and -1 mean no button. Neutral starts at -1, so it is hidden unless a subclass sets
     * it.
     */
    protected int neutralButtonText = -1;

    protected DialogCallback callback;

    protected Context context;

    CommonDialogFragment() {}

    /**
     * context must be a BaseAdActivity. The cast here is outside any try, so another type throws.
     */
    public void show(Context context, String title, String message, DialogCallback dialogCallback){
        this.context = context;
        this.title = title;
        this.message = message;
        this.callback = dialogCallback;
        b(0, AppStyles.MyDialogTheme);
        a(((BaseAdActivity) context).p(), "COMMON_DIALOG");

    }

    @Override
    public void a(o manager, String tag) {
        try {
            // Skips showing once the activity is finishing. Any exception is swallowed, so the
            // dialog just does not appear.
            if(!((BaseAdActivity)context).isFinishing()) {
                D ft = manager.a();
                ft.a(this, tag);
                ft.b();
            }
        }catch(Exception e){}
    }

    public abstract void configureBuilder(n.a_2 builder);

    @Override
    public Dialog n(Bundle savedInstanceState) {

        n.a_2 builder = new n.a_2(o());

        if(title != null && !title.isEmpty()) {
            builder.b(title);
        }

        if(this.message != null && !this.message.isEmpty()) {
            builder.a(this.message);
        }

        // Both 0 and -1 mean no icon.
        if(iconResId != 0 && iconResId != -1) {
            builder.a(iconResId);
        }

        // Runs after title, message and icon are set and before the buttons are added.
        configureBuilder(builder);

        if(positiveButtonText != 0 && positiveButtonText != -1) {
            builder.c(positiveButtonText, new OkClickListener(this));
        }
        if(negativeButtonText != 0 && negativeButtonText != -1) {
            builder.a(negativeButtonText, new CancelClickListener(this));
        }
        if(neutralButtonText != 0 && neutralButtonText != -1) {
            builder.b(neutralButtonText,  new NeutralClickListener(this));
        }

        return builder.a();
    }
}
