/*
 * Rate-now button handler. It dismisses the dialog, opens this app's store page from StoreLinks
 * and then sets the ask-review preference. Any exception along the way is shown as a toast through
 * DialogHelper.showToast, and in that case the preference is left unchanged.
 */
package com.ralretro.mainmodule.support;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralretro.mainmodule.policy.ReviewPreferences;

final class RateClickListener implements DialogInterface.OnClickListener {
    final Context context;

    RateClickListener(Context context) {
        this.context = context;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        try {
            // -1 fills the blackberry_id parameter, which StoreLinks reads only on its non-Play
            // branch.
            Uri uri = StoreLinks.getAppUri(this.context, -1L);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            this.context.startActivity(intent);
            new ReviewPreferences(this.context).setAskReview(true);
        } catch (Exception e) {
            DialogHelper.showToast(this.context, e.getMessage());
        }

    }
}
