// Stand-in for Play services' Task (named c.e.b.a.f.h where the app calls it). Its work is done
// when it is made; like the real one, it calls its listeners later, on the main thread.
package c.e.b.a.f;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class h<T> {
    private final T result;
    private final Exception exception;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public h(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** addOnSuccessListener */
    public h<T> a(e_2<? super T> listener) {
        if (exception == null) {
            mainHandler.post(() -> listener.a(result));
        }
        return this;
    }

    /** addOnSuccessListener(activity, listener) */
    public h<T> a(Activity activity, e_2<? super T> listener) {
        return a(listener);
    }

    /** addOnFailureListener(activity, listener) */
    public h<T> a(Activity activity, d_2 listener) {
        if (exception != null) {
            mainHandler.post(() -> listener.a(exception));
        }
        return this;
    }
}
