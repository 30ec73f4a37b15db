/*
 * Static helpers that build and show dialogs and toasts. The input dialog reports through
 * InputCallback, and the rate and update prompts open a store or update URL, then set the
 * ask-review preference. showToast and showRateDialog cast their Context to Activity or
 * BaseAdActivity, so callers must pass an activity.
 */
package com.ralretro.mainmodule.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.ralretro.mainmodule.R;
import com.ralretro.mainmodule.activity.BaseAdActivity;
import com.ralretro.mainmodule.dialog.ConfirmDialogFragment;
import com.ralretro.mainmodule.tracking.UpdateInfo;
import com.ralretro.mainmodule.policy.ReviewPreferences;

public class DialogHelper {

    /**
     * The dialog is returned unshown, and the caller must call show. OK reports the EditText text
     * with choice 0, and Cancel reports null with choice 1.
     */
    public static Dialog createInputDialog(Activity activity, String title, String hint, InputCallback callback) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(hint);

        final EditText input = new EditText(activity);
        alertDialogBuilder.setView(input);

        alertDialogBuilder.setPositiveButton(android.R.string.ok, new InputClickListener(input, callback));
        alertDialogBuilder.setNegativeButton("Cancel", new CancelClickListener(callback));

        return alertDialogBuilder.create();
    }

    /**
     * app_name is a string resource id, read into both texts: the title is rate_for, a space and
     * the name, and the message puts the name in single quotes between review_msg1 and
     * review_msg2.
     */
    public static void showRateDialog(Context context, int app_name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        String title = context.getString(R.string.rate_for) + " " + context.getString(app_name);
        String msg = context.getString(R.string.review_msg1) + " '" + context.getString(app_name) + "' " + context.getString(R.string.review_msg2);

        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setPositiveButton(context.getString(R.string.rate_now), new RateClickListener(context));
        builder.setNegativeButton(android.R.string.cancel, new DismissClickListener());

        // The cast throws ClassCastException unless context is a BaseAdActivity, and the dialog is
        // shown only while that activity is not finishing.
        BaseAdActivity activity = (BaseAdActivity) context;
        if (!activity.isFinishing()) {
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    public static void showUpdateDialog(final Context context, final UpdateInfo update) {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance();
        dialog.setButtons(R.string.update_now, R.string.update_not_now, -1);
        dialog.setCancelable(false);
        dialog.show(context, context.getString(R.string.title_update), context.getString(R.string.update_msg1) + " '" + update.getAppName() + "' " + context.getString(R.string.update_msg2), (which, state) -> {
            // Only the positive button acts. A bad URL or a failed startActivity is shown as a
            // toast, and in that case the review flag is not set.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                try {
                    Uri uri = Uri.parse(update.getAppUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                    new ReviewPreferences(context).setAskReview(true);
                } catch (Exception e) {
                    DialogHelper.showToast(context, e.getMessage());
                }
            }
        });
    }

    /**
     * context must be an Activity. The toast goes through runOnUiThread, so this may be called
     * from a background thread.
     */
    public static void showToast(Context context, String message) {
        Activity activity = (Activity) context;
        activity.runOnUiThread(new ToastRunnable(message, context));
    }

    /**
     * choice is 0 for OK with the typed text, or 1 for Cancel with input null.
     */
    public interface InputCallback {
        void onInput(String input, int choice);
    }

}
