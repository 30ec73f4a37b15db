/*
 * Deletes the activity's selected entry from the current folder when clicked, whichever button
 * fired.
 */
package com.ralretro.filemgr.ui;

import android.content.DialogInterface;

import com.ralretro.filemgr.FileMgrMainActivity;

class DeleteFolderListener implements DialogInterface.OnClickListener {
    final OptionsDialog owner;

    DeleteFolderListener(OptionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The target is built from shared static state: the current path, then a slash, then the
        // selected file name.
        FileMgrMainActivity.fileListManager.delete(FileMgrMainActivity.fileMgr.getCurrentPath() + "/" + FileMgrMainActivity.selectedFileName);
    }
}
