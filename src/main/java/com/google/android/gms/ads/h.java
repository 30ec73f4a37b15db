package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.u;
import com.google.android.gms.internal.ads.Bda;
import com.google.android.gms.internal.ads.mfa;

/**
 * Every call is forwarded to the held mfa instance.
 */
public final class h {
    private final mfa a;

    public h(Context context) {
        this.a = new mfa(context);
        u.a(context, "Context cannot be null");
    }

    public final Bundle a() {
        return this.a.a();
    }

    /**
     * The listener is passed on as given and, when it is also a Bda, passed a second time as a
     * Bda. A null listener is passed to both.
     */
    public final void a(b_2 listener) {
        this.a.a(listener);
        if(listener != null && listener instanceof Bda) {
            this.a.a((Bda)listener);
        } else if(listener == null) {
            this.a.a((Bda)null);
        }

    }

    /**
     * source must not be null. Only its a() value is forwarded.
     */
    public final void a(d_2 source) {
        this.a.a(source.a());
    }

    public final void a(com.google.android.gms.ads.f.a_2 listener) {
        this.a.a(listener);
    }

    public final void a(com.google.android.gms.ads.f.d_2 listener) {
        this.a.a(listener);
    }

    public final void a(String value) {
        this.a.a(value);
    }

    public final void a(boolean enabled) {
        this.a.a(enabled);
    }

    public final void b(boolean enabled) {
        this.a.b(enabled);
    }

    public final boolean b() {
        return this.a.b();
    }

    public final boolean c() {
        return this.a.c();
    }

    public final void d() {
        this.a.d();
    }
}
