/*
 * Creates folders on the file system.
 */
package com.seltavex.libraryframework.utils;

import java.io.File;

/**
 * File helpers of the cache folders.
 */
public class FileUtil_Voc {

    /**
     * Makes the folder and its parents unless it exists; true when the folder is there.
     */
    public static boolean createDir(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File dir = new File(path);
        // isDirectory comes first because mkdirs returns false for a folder that is already there.
        // A plain file at the path gives false.
        return dir.isDirectory() || dir.mkdirs();
    }
}
