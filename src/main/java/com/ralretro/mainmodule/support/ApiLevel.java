/*
 * Reports whether the device's SDK level is Android P (API 28) or newer.
 */
package com.ralretro.mainmodule.support;

import android.os.Build;

public class ApiLevel {

    public static boolean isAndroidPOrLater() {
        return isSdkAtLeast(Build.VERSION_CODES.P);
    }

    private static final boolean isSdkAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

}
