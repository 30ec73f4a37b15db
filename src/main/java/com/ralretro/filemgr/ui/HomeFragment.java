/*
 * Shows the home screen of file categories and storage locations, each row with an entry count or
 * used-space text, and opens an OptionsDialog for the tapped row. The counters are filled from the
 * static lists and paths of FileMgr and FileMgrMainActivity. A tap sets the shared file manager's
 * category mode, current path and fixed-listing flag, and for folder rows also loads the file
 * list. It then passes a Folder_Type code to a new OptionsDialog added to the activity's
 * container. Beyond its view references the fragment keeps no state of its own.
 */
package com.ralretro.filemgr.ui;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralretro.filemgr.FileMgr;
import com.ralretro.filemgr.FileMgrMainActivity;
import com.ralretro.filemgr.R;
import com.ralretro.filemgr.storage.SdCardUtil;
import com.ralretro.mainmodule.activity.LocationActivity;
import com.ralretro.mainmodule.support.DialogHelper;
import com.ralretro.mainmodule.support.Logger;

import java.io.File;
import java.util.ArrayList;

public class HomeFragment extends Fragment implements View.OnClickListener {
    private LinearLayout llImage;
    private LinearLayout llAudio;
    private LinearLayout llVideo;
    private LinearLayout llFavourite;
    private LinearLayout llDocument;
    private LinearLayout llDownload;
    private LinearLayout llBluetooth;
    private LinearLayout llRecentFile;
    private LinearLayout llInternalMemory;
    private LinearLayout llSdCard;

    private TextView tvImageCount;
    private TextView tvAudioCount;
    private TextView tvVideoCount;
    private TextView tvDocCount;
    private TextView tvFavCount;
    private TextView tvDownloadCount;
    private TextView tvRecentCount;
    private TextView tvBluetoothCount;
    private TextView tvInternalUsed;
    private TextView tvSdCardUsed;

    /**
     * Returns the inflated view even when filling the counters fails: the try block logs the
     * exception instead. Any step after the failing one, such as hiding the menu items and the
     * path bar, is then skipped.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Views must be bound before updateCounts below writes into the counter TextViews.
        bindViews(view);


        ((LocationActivity)requireActivity()).requestPermissionsWithRationale(
                "Without Read Write permission this application can not work. Please grant permission.",
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});


        try {
            updateCounts();

            // set menus
            ((FileMgrMainActivity) requireActivity()).hideMenuItem(R.id.mnuSelectMultiple);
            ((FileMgrMainActivity) requireActivity()).hideMenuItem(R.id.mnuCreateFolder);
            ((FileMgrMainActivity) requireActivity()).pathBar.setVisibility(View.GONE);
        } catch (Exception e) {
            Logger.logWithLevel(requireActivity(), "Error", e.getLocalizedMessage(), Logger.LogLevel.ERROR);
        }
        return view;
    }

    /**
     * Looks up every row and counter by id and makes this fragment the click listener of each row.
     */
    private void bindViews(View view) {
        llImage = view.findViewById(R.id.ll_image);
        llAudio = view.findViewById(R.id.ll_audio);
        llVideo = view.findViewById(R.id.ll_video);
        llFavourite = view.findViewById(R.id.ll_favourite);
        llDocument = view.findViewById(R.id.ll_document);
        llDownload = view.findViewById(R.id.ll_download);
        llBluetooth = view.findViewById(R.id.ll_bluetooth);
        llRecentFile = view.findViewById(R.id.ll_recent_file);
        llInternalMemory = view.findViewById(R.id.ll_internal_memory);
        llSdCard = view.findViewById(R.id.ll_sd_card);

        // Without an SD card its row and divider are hidden. The row still gets a click listener
        // below, and onClick checks for the card again.
        if (!SdCardUtil.isSdCardPresent()) {
            view.findViewById(R.id.llSdCardDivider).setVisibility(View.GONE);
            llSdCard.setVisibility(View.GONE);
        }

        tvImageCount = view.findViewById(R.id.tv_imgnum);
        tvAudioCount = view.findViewById(R.id.tv_audionum);
        tvVideoCount = view.findViewById(R.id.tv_videonum);
        tvFavCount = view.findViewById(R.id.tv_favnum);
        tvDocCount = view.findViewById(R.id.tv_docnum);
        tvDownloadCount = view.findViewById(R.id.tv_downloadnum);
        tvBluetoothCount = view.findViewById(R.id.tv_blthnum);
        tvRecentCount = view.findViewById(R.id.tv_recentnum);
        tvInternalUsed = view.findViewById(R.id.tv_internal_used);
        tvSdCardUsed = view.findViewById(R.id.tv_sdcard_used);

        llImage.setOnClickListener(this);
        llAudio.setOnClickListener(this);
        llVideo.setOnClickListener(this);
        llFavourite.setOnClickListener(this);
        llDocument.setOnClickListener(this);
        llDownload.setOnClickListener(this);
        llBluetooth.setOnClickListener(this);
        llRecentFile.setOnClickListener(this);
        llInternalMemory.setOnClickListener(this);
        llSdCard.setOnClickListener(this);
    }

    /**
     * Writes each counter as a number in parentheses. The four category counts are the sizes of
     * FileMgr's static lists at inflation time.
     */
    private void updateCounts() {
        tvImageCount.setText("(" + FileMgr.imageFiles.size() + ")");
        tvAudioCount.setText("(" + FileMgr.audioFiles.size() + ")");
        tvVideoCount.setText("(" + FileMgr.videoFiles.size() + ")");
        tvDocCount.setText("(" + FileMgr.documentFiles.size() + ")");

        // if the download folder is found
        String downloadPath = FileMgr.getDownloadPath();
        // When getDownloadPath returns null the download counter keeps its layout text. listFiles
        // counts only direct children, files and folders alike, so a download folder with 3 files
        // and 1 subfolder shows (4). A null array, as for a missing or unreadable folder, shows
        // (0).
        if (FileMgr.getDownloadPath() != null) {
            File downloadDir = new File(downloadPath);
            File[] downloadArr = downloadDir.listFiles();
            tvDownloadCount.setText("("+ (downloadArr == null ? 0 : downloadArr.length) + ")");
        }

        tvFavCount.setText("(" + FileMgr.favouriteFiles.size() + ")");
        tvRecentCount.setText("(" + FileMgr.recentFiles.size() + ")");

        // bluetooth shared files
        String bluetoothPath = FileMgrMainActivity.fileMgr.getBluetoothPath();
        File bluetoothFiles = new File(bluetoothPath);
        File[] bthArr = bluetoothFiles.listFiles();
        // listFiles returns null when the Bluetooth path is not a readable directory, and that
        // case is shown as (0).
        if (bthArr != null) {
            tvBluetoothCount.setText("(" + bthArr.length + ")");
        } else {
            tvBluetoothCount.setText("(0)");
        }

        // The used-space strings come from FileMgr, one for external storage and one for the SD
        // card path.
        tvInternalUsed.setText(FileMgrMainActivity.fileMgr.getInternalUsedSpace(Environment.getExternalStorageDirectory()));
        tvSdCardUsed.setText(FileMgrMainActivity.fileMgr.getSdCardUsedSpace(new File(FileMgr.getSdCardPath())));
    }


    /**
     * Resets fixed listing to false first, so only branches that set it back to true leave it on;
     * the internal memory and SD card branches keep it off.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Fragment fragment = new OptionsDialog();
        FileMgrMainActivity.fileMgr.setFixedListing(false);
        switch (v.getId()) {
            // The image, audio, video, favourite and document rows all follow one pattern:
            // category mode on, current path "/" and fixed listing on, with Folder_Type 0, 1, 2, 3
            // and 5. None of them loads a file list here.
            case R.id.ll_image:
                bundle.putInt("Folder_Type", 0);
                FileMgrMainActivity.fileMgr.setCategoryMode(true);
                FileMgrMainActivity.fileMgr.setCurrentPath("/");
                FileMgrMainActivity.fileMgr.setFixedListing(true);
                break;
            case R.id.ll_audio:
                bundle.putInt("Folder_Type", 1);
                FileMgrMainActivity.fileMgr.setCategoryMode(true);
                FileMgrMainActivity.fileMgr.setCurrentPath("/");
                FileMgrMainActivity.fileMgr.setFixedListing(true);
                break;
            case R.id.ll_video:
                bundle.putInt("Folder_Type", 2);
                FileMgrMainActivity.fileMgr.setCategoryMode(true);
                FileMgrMainActivity.fileMgr.setCurrentPath("/");
                FileMgrMainActivity.fileMgr.setFixedListing(true);
                break;
            case R.id.ll_favourite:
                bundle.putInt("Folder_Type", 3);
                FileMgrMainActivity.fileMgr.setCategoryMode(true);
                FileMgrMainActivity.fileMgr.setCurrentPath("/");
                FileMgrMainActivity.fileMgr.setFixedListing(true);
                break;
            case R.id.ll_document:
                bundle.putInt("Folder_Type", 5);
                FileMgrMainActivity.fileMgr.setCategoryMode(true);
                FileMgrMainActivity.fileMgr.setCurrentPath("/");
                FileMgrMainActivity.fileMgr.setFixedListing(true);
                break;
            case R.id.ll_download:
                // Loads the download folder's listing into the list manager and makes it the
                // current path, with Folder_Type 6.
                bundle.putInt("Folder_Type", 6);
                fragment.setArguments(bundle);
                FileMgrMainActivity.fileMgr.setCategoryMode(false);
                FileMgrMainActivity.fileListManager.setFiles(FileMgrMainActivity.fileMgr.listFiles(FileMgr.getDownloadPath()));
                FileMgrMainActivity.fileMgr.setCurrentPath(FileMgr.getDownloadPath());

                FileMgrMainActivity.fileMgr.setFixedListing(true);
                break;
            case R.id.ll_bluetooth:
                // The Bluetooth folder is listed first. If the list is null or empty, a toast is
                // shown and the method returns before any dialog is opened.
                ArrayList<File> bthFiles = FileMgrMainActivity.fileMgr.listFiles(FileMgrMainActivity.fileMgr.getBluetoothPath());
                Logger.log(requireActivity(), "BluetoothDir", "Bluetooth directory: " + bthFiles);
                if (bthFiles != null && !bthFiles.isEmpty()) {
                    bundle.putInt("Folder_Type", 7);
                    fragment.setArguments(bundle);
                    FileMgrMainActivity.fileMgr.setCategoryMode(false);
                    FileMgrMainActivity.fileListManager.setFiles(bthFiles);
                    FileMgrMainActivity.fileMgr.setCurrentPath(FileMgrMainActivity.fileMgr.getBluetoothPath());
                    FileMgrMainActivity.fileMgr.setFixedListing(true);
                } else {
                    DialogHelper.showToast(requireActivity(), "Bluetooth Directory is empty.");
                    return;
                }
                break;
            case R.id.ll_recent_file:
                // The recent files row sets only the mode flags and Folder_Type 8; the path and
                // the file list stay unchanged.
                bundle.putInt("Folder_Type", 8);
                FileMgrMainActivity.fileMgr.setCategoryMode(false);
                FileMgrMainActivity.fileMgr.setFixedListing(true);
                break;
            case R.id.ll_internal_memory:
                bundle.putInt("Folder_Type", 9);
                FileMgrMainActivity.fileMgr.setCategoryMode(false);
                // Only when external storage exists is its listing loaded and the path bar shown.
                // Otherwise a toast names the missing path and no dialog opens.
                if (FileMgr.exists(Environment.getExternalStorageDirectory())) {
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                    Logger.log(requireActivity(), "FileList", "Update list from HomeFragment: " + path);
                    FileMgrMainActivity.fileListManager.setFiles(FileMgrMainActivity.fileMgr.listFiles(path));
                    FileMgrMainActivity.fileMgr.setCurrentPath(Environment.getExternalStorageDirectory().getAbsolutePath());
                    ((FileMgrMainActivity)requireActivity()).pathBar.setVisibility(View.VISIBLE);
                } else {
                    DialogHelper.showToast(requireContext(), Environment.getExternalStorageDirectory().getAbsolutePath() + " does not exist.");
                    return;
                }
                break;
            case R.id.ll_sd_card:
                bundle.putInt("Folder_Type", 10);
                FileMgrMainActivity.fileMgr.setCategoryMode(false);
                // SD card presence is checked at tap time instead of relying on the row being
                // hidden in bindViews.
                if (SdCardUtil.isSdCardPresent()) {
                    String path = FileMgr.getSdCardPath();
                    Logger.log(requireActivity(), "FileList", "Update list from HomeFragment: " + path);
                    FileMgrMainActivity.fileListManager.setFiles(FileMgrMainActivity.fileMgr.listFiles(path));
                    FileMgrMainActivity.fileMgr.setCurrentPath(FileMgr.getSdCardPath());
                } else {
                    DialogHelper.showToast(requireContext(), "SD Card does not exist.");
                    return;
                }
                break;
            // Any other id opens the dialog with no Folder_Type in its arguments.
            default:
                break;
        }
        // Every branch that did not return reaches this point with its Folder_Type in the bundle.
        fragment.setArguments(bundle);
        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
        // add puts the dialog into the container on top of what is already there instead of
        // replacing it. commit schedules the transaction and does not run it at once.
        ft.add(FileMgrMainActivity.containerId, fragment, null);
        ft.commit();
    }
}
