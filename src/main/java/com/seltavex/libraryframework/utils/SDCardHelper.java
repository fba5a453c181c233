/*
 * Reads the external storage's state and free bytes through Environment and StatFs.
 */
package com.seltavex.libraryframework.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * State and free space of the external storage.
 */
public class SDCardHelper {

    /**
     * Whether the external storage is mounted for writing.
     */
    public boolean isSDCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Bytes free for the app on the external storage; 0 when it is not mounted.
     */
    public long getSDAvailableSize() {
        if (!isSDCardMounted()) {
            return 0;
        }
        File directory = Environment.getExternalStorageDirectory();
        // A missing directory also gives 0, so StatFs is only built on an existing path.
        if (directory == null || !directory.exists()) {
            return 0;
        }
        StatFs statFs = new StatFs(directory.getPath());
        // getAvailableBytes counts only the bytes open to the app, not those the system keeps
        // back.
        return statFs.getAvailableBytes();
    }
}
