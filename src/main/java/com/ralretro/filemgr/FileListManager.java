package com.ralretro.filemgr;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The files of the folder being listed, and the copy and delete work on them.
 */
public class FileListManager {
    private ArrayList<File> files = new ArrayList<>();

    public ArrayList<File> getFiles() {
        return files;
    }

    public void setFiles(ArrayList<File> files) {
        this.files = files;
    }

    /**
     * Copies a file, or a folder with all it holds, into targetDir. Nothing is copied onto itself
     * or into itself. Returns whether the copy was made.
     */
    public boolean paste(String source, String targetDir) {
        if (source == null || !new File(source).exists()) {
            return false;
        }
        try {
            File from = new File(source).getCanonicalFile();
            File to = new File(targetDir, from.getName()).getCanonicalFile();
            if (to.getPath().startsWith(from.getPath() + File.separator) || to.equals(from)) {
                return false;
            }
            copy(from, to);
            return true;
        } catch (IOException e) {
            Log.e("FileListManager", "Paste failed: " + e.getMessage());
            return false;
        }
    }

    private static void copy(File from, File to) throws IOException {
        if (from.isDirectory()) {
            if (!to.isDirectory() && !to.mkdirs()) {
                throw new IOException("Cannot create " + to);
            }
            String[] children = from.list();
            for (String child : children == null ? new String[0] : children) {
                copy(new File(from, child), new File(to, child));
            }
            return;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int read = in.read(buffer); read > 0; read = in.read(buffer)) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Deletes a file, or a folder with all it holds, and drops it from the files. Returns whether
     * it is gone.
     */
    public boolean delete(String path) {
        File file = new File(path);
        boolean deleted = deleteAll(file);
        if (deleted) {
            files.remove(file);
        }
        return deleted;
    }

    private static boolean deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        return file.delete();
    }
}
