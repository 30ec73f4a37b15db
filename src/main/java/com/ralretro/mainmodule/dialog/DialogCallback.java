package com.ralretro.mainmodule.dialog;

/**
 * Receives the clicked button's id from the dialog listeners, which always pass null as extra.
 */
public interface DialogCallback {
    void onButtonClick(int id, Object extra);
}
