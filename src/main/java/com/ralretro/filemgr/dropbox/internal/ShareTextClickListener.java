package com.ralretro.filemgr.dropbox.internal;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ralretro.filemgr.R;

class ShareTextClickListener implements View.OnClickListener {
    final OpenWithActivity activity;

    ShareTextClickListener(OpenWithActivity openWithActivity) {
        this.activity = openWithActivity;
    }

    @Override
    public void onClick(View v) {
        EditText textEdit = this.activity.findViewById(R.id.editText);
        String text = textEdit.getText().toString();
        // The field's current text, possibly empty, and an empty string go to getPreviewFileIntent; the
        // returned intent is started directly.
        Intent intent = this.activity.appConnector.getPreviewFileIntent(this.activity, text, "");
        this.activity.startActivity(intent);
    }
}
