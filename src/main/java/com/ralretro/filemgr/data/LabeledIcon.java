/*
 * Holds a text label together with a drawable icon, both set once in the constructor.
 */
package com.ralretro.filemgr.data;

import android.graphics.drawable.Drawable;

public class LabeledIcon {
    private String label;
    private Drawable icon;

    public LabeledIcon(String label, Drawable icon) {
        this.label = label;
        this.icon = icon;
    }
}
