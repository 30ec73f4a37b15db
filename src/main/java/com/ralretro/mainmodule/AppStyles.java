package com.ralretro.mainmodule;

/**
 * The style ids that the shared code reads, taken from the app's resources.
 */
public final class AppStyles {
    public static final int MyDialogTheme = R.style.MyDialogTheme;

    private AppStyles() {
    }
}
