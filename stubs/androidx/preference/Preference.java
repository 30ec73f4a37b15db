// Stand-in for androidx.preference's Preference, which no registry here serves: the framework's
// android.preference.Preference, read from the same XML, with androidx's click listener.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class Preference extends android.preference.Preference {
    private OnPreferenceClickListener clickListener;

    public Preference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        clickListener = listener;
    }

    /** A click on the preference's row. */
    boolean performClick() {
        return clickListener != null && clickListener.onPreferenceClick(this);
    }

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }
}
