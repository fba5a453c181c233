/*
 * Builds picture folders under one base folder on external storage. Every getter goes through dir,
 * which creates the folder on first use, so callers can write into the returned path at once.
 */
package com.seltavex.lib_mango;

import android.os.Environment;

import java.io.File;

/**
 * Folders where the classroom answer screens keep pictures: answers, their temporary copies,
 * handwriting and screen shots. Each getter makes its folder when missing and ends with "/".
 */
public class Config {

    /**
     * The phone is not under a school's device management, so the user comes from this app's own
     * preferences rather than a management provider.
     */
    public static boolean NO_MANAGEMENT_CONTROL = true;

    /**
     * Computed once when the class loads, so the storage root is read at that moment and not on
     * each call.
     */
    private static final String BASE_DIR = Environment.getExternalStorageDirectory() + "/Ykt/mango/";

    private Config() {
    }

    private static String dir(String name) {
        File dir = new File(BASE_DIR + name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The returned path ends with the separator, so a file name can be appended directly, as
        // getSaveQuestionImgPath does.
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getSavePicturesDir() {
        return dir("pictures");
    }

    public static String getSavePicturesTempDir() {
        return dir("pictures/temp");
    }

    public static String getSaveHandWriteTargetDir() {
        return dir("handwrite");
    }

    public static String getShootScreenDir() {
        return dir("shootscreen");
    }

    /**
     * Where the picture of a question named fileName is kept.
     */
    public static String getSaveQuestionImgPath(String fileName) {
        return dir("question") + fileName;
    }
}
