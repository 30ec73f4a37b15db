// Stand-in for androidx.appcompat's AlertDialog (named n where the app calls it): its builder hands
// on to the framework's android.app.AlertDialog.Builder.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class n {
    private n() {
    }

    public static class a_2 {
        private final AlertDialog.Builder builder;

        public a_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /** setTitle */
        public a_2 b(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        /** setMessage */
        public a_2 a(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        /** setIcon */
        public a_2 a(int iconId) {
            builder.setIcon(iconId);
            return this;
        }

        /** setPositiveButton */
        public a_2 c(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        /** setNegativeButton */
        public a_2 a(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        /** setNeutralButton */
        public a_2 b(int textId, DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(textId, listener);
            return this;
        }

        /** create */
        public AlertDialog a() {
            return builder.create();
        }
    }
}
