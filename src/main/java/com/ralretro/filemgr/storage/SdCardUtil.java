package com.ralretro.filemgr.storage;

import com.ralretro.filemgr.FileMgr;

public class SdCardUtil {

    /**
     * True while removable storage is mounted.
     */
    public static boolean isSdCardPresent() {
        return !FileMgr.getSdCardPath().isEmpty();
    }
}
