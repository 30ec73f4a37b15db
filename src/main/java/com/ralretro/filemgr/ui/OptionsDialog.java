/*
 * Shows one listing in a ListView: entries() picks a FileMgr category list or the folder held by
 * fileListManager from the Folder_Type argument, and show() copies it into the adapter. For folder
 * listings it starts a ThumbnailLoader over the entry names, and its handler redraws the rows as
 * bitmaps arrive. Each click or long click opens a dialog whose listener acts on the entry;
 * dismissing either dialog records a chosen Copy and calls refresh, which reads the listing again.
 */
package com.ralretro.filemgr.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.ralretro.filemgr.FileMgr;
import com.ralretro.filemgr.FileMgrMainActivity;
import com.ralretro.filemgr.R;
import com.ralretro.filemgr.ThumbnailLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The listing that a home tile opens, over the home screen. A click on an entry offers to paste
 * the copied file here or to copy this entry; a long click asks to delete it.
 */
public class OptionsDialog extends Fragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, DialogInterface.OnDismissListener {
    /**
     * Used as both the width and the height in pixels of each thumbnail.
     */
    private static final int THUMBNAIL_SIZE = 64;

    /**
     * The entry last copied, which a paste copies into the current folder.
     */
    static String copiedPath;

    /**
     * Set by ActionChoiceListener when Copy is chosen.
     */
    boolean secondChoiceSelected;

    private int folderType;
    private File clickedEntry;
    private ArrayAdapter<File> adapter;
    private ThumbnailLoader thumbnailLoader;
    /**
     * Runs on the main thread; notifyDataSetChanged makes getView run again, and getView then
     * finds the newly cached bitmap.
     */
    private final Handler thumbnailHandler = new Handler(Looper.getMainLooper(), message -> {
        adapter.notifyDataSetChanged();
        return true;
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing argument gives -1, which matches no case in entries(), so the folder files of
        // fileListManager are shown without thumbnails.
        folderType = getArguments() == null ? -1 : getArguments().getInt("Folder_Type", -1);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        String colorKey = getString(R.string.pref_key_text_color);
        // A color is applied only when one was saved; null leaves the theme's color, so the
        // Color.BLACK fallback is never reached.
        Integer textColor = prefs.contains(colorKey) ? prefs.getInt(colorKey, Color.BLACK) : null;

        adapter = new ArrayAdapter<File>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                File entry = getItem(position);
                row.setText(entry.getName());
                if (textColor != null) {
                    row.setTextColor(textColor);
                }
                // Category listings never create a loader, so their rows stay without icons.
                Bitmap thumbnail = thumbnailLoader == null ? null
                        : thumbnailLoader.getBitmap(FileMgrMainActivity.fileMgr.getCurrentPath() + "/" + entry.getName());
                row.setCompoundDrawablesWithIntrinsicBounds(
                        thumbnail == null ? null : new BitmapDrawable(getResources(), thumbnail), null, null, null);
                return row;
            }
        };
        ListView list = new ListView(requireContext());
        // A white background hides the home tiles that lie under this fragment.
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        list.setOnItemLongClickListener(this);
        show();
        return list;
    }

    private boolean isFolderListing() {
        // Types 6, 7, 9 and 10 show the current folder; any other type that entries() does not
        // name, such as 4, also shows fileListManager's files but gets no thumbnails and is
        // pruned, not reread, by refresh.
        return folderType == 6 || folderType == 7 || folderType == 9 || folderType == 10;
    }

    private List<File> entries() {
        switch (folderType) {
            case 0:
                return FileMgr.imageFiles;
            case 1:
                return FileMgr.audioFiles;
            case 2:
                return FileMgr.videoFiles;
            case 3:
                return FileMgr.favouriteFiles;
            case 5:
                return FileMgr.documentFiles;
            case 8:
                return FileMgr.recentFiles;
            default:
                // The live list is returned, so refresh's removeIf changes the list that
                // fileListManager holds.
                return FileMgrMainActivity.fileListManager.getFiles();
        }
    }

    private void show() {
        adapter.clear();
        adapter.addAll(entries());
        if (!isFolderListing()) {
            return;
        }
        // The earlier loader is flagged cancelled before a new one takes its place.
        if (thumbnailLoader != null) {
            thumbnailLoader.setCancelled(true);
        }
        ArrayList<String> names = new ArrayList<>();
        for (File entry : entries()) {
            names.add(entry.getName());
        }
        thumbnailLoader = new ThumbnailLoader(THUMBNAIL_SIZE, THUMBNAIL_SIZE);
        thumbnailLoader.configure(names, FileMgrMainActivity.fileMgr.getCurrentPath(), thumbnailHandler);
        thumbnailLoader.start();
    }

    /**
     * Reads the listing again after a delete or a paste.
     */
    private void refresh() {
        // A folder is read again and sorted; a category list just drops entries whose file is
        // gone, and since entries() returns the shared FileMgr list, the file disappears from it
        // for every screen.
        if (isFolderListing()) {
            FileMgrMainActivity.fileListManager.setFiles(
                    FileMgrMainActivity.fileMgr.listFiles(FileMgrMainActivity.fileMgr.getCurrentPath()));
        } else {
            entries().removeIf(entry -> !entry.exists());
        }
        show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Kept for onDismiss, which runs after ActionChoiceListener has handled the choice.
        clickedEntry = adapter.getItem(position);
        new AlertDialog.Builder(requireContext())
                .setTitle(clickedEntry.getName())
                .setItems(new CharSequence[]{"Paste here", "Copy"}, new ActionChoiceListener(this, copiedPath))
                .setOnDismissListener(this)
                .show();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        File entry = adapter.getItem(position);
        // DeleteFolderListener joins the current path and this name; category listings are at "/".
        FileMgrMainActivity.selectedFileName = isFolderListing() ? entry.getName() : entry.getAbsolutePath();
        new AlertDialog.Builder(requireContext())
                .setMessage("Delete " + entry.getName() + "?")
                .setPositiveButton(android.R.string.ok, new DeleteFolderListener(this))
                .setNegativeButton(android.R.string.cancel, new DismissListener(this))
                .setOnDismissListener(this)
                .show();
        return true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Resetting the flag keeps a later dismissal, such as that of a delete dialog, from
        // copying again.
        if (secondChoiceSelected) {
            secondChoiceSelected = false;
            copiedPath = clickedEntry.getAbsolutePath();
        }
        // Runs on every dismissal, Cancel included, so a paste or delete done by a listener shows
        // at once.
        refresh();
    }
}
