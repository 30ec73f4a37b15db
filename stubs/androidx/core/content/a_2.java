// Stand-in for androidx.core's ContextCompat (named a_2 where the app calls it), handing on to the
// framework.
package androidx.core.content;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
