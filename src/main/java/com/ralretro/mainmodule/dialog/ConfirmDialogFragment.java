/*
 * Confirmation dialog with no extra content, whose buttons are chosen through setButtons before
 * show.
 */
package com.ralretro.mainmodule.dialog;

import androidx.appcompat.app.AlertDialog;

public class ConfirmDialogFragment extends CommonDialogFragment {

    public static ConfirmDialogFragment newInstance(){

        return new ConfirmDialogFragment();
    }

    @Override
    public void configureBuilder(AlertDialog.Builder builder) {
    }

    /**
     * A positive of -1 falls back to OK, but -1 or 0 hides the negative or neutral button. For
     * example, setButtons(-1, -1, x) shows OK plus the x label. Returns this for chaining.
     */
    public CommonDialogFragment setButtons(int positive, int negative, int neutral){
        this.positiveButtonText = positive == -1 ? android.R.string.ok : positive;
        this.negativeButtonText = negative;
        this.neutralButtonText = neutral;
        return this;
    }
}
