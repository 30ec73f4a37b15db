/*
 * Reacts to a list choice for one path: index 0 pastes that path into the file manager's current
 * folder, index 1 flags the owning OptionsDialog, and any other index does nothing.
 */
package com.ralretro.filemgr.ui;

import android.content.DialogInterface;

import com.ralretro.filemgr.FileMgrMainActivity;

class ActionChoiceListener implements DialogInterface.OnClickListener {
    final OptionsDialog owner;
    final String path;

    ActionChoiceListener(OptionsDialog owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                String targetDir = FileMgrMainActivity.fileMgr.getCurrentPath();
                FileMgrMainActivity.fileListManager.paste(path, targetDir + "/");
                break;
            case 1:
                owner.secondChoiceSelected = true;
            default:
        }
    }
}
