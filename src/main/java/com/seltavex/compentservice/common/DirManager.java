/*
 * Builds the file-system paths the app uses: fixed directories under external storage, a camera
 * directory with a fallback, a unique photo file path and fixed subfolders of the app cache. Only
 * getTakePhotoPath creates its directory; the other getters return paths without creating
 * anything.
 */
package com.seltavex.compentservice.common;

import android.os.Environment;

import com.seltavex.library_utils.FileUtils;
import com.seltavex.library_utils.Utils;
import com.seltavex.libraryframework.utils.Cache_Url;

import java.io.File;

public class DirManager {

    /**
     * Computed once when the class loads, and the derived directories below are built from it at
     * that moment.
     */
    public static String BASE_DIR = Environment.getExternalStorageDirectory() + "/Ykt/";
    public static String CLASSRECORD_DB = BASE_DIR + "/db/";
    public static String FACETEST_DB = BASE_DIR + "/testdb/";

    public static String BASE_CLASS_RECORD_DIR = BASE_DIR + "microlCache";

    public static String getClassRecordPath(String microlId) {
        return Cache_Url.Microl_CACHE;
    }


    public static String getTakePhotoDir() {
        String cameraPath = "";
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // If the public DCIM folder is missing, a Camera folder under the data directory is used
        // instead.
        if (file != null && file.exists()) {
            cameraPath = file.getAbsolutePath() + File.separator + "Camera";
        } else {
            cameraPath = Environment.getDataDirectory().getPath() + File.separator + "Camera";
        }
        return cameraPath;
    }

    public static String getTakePhotoPath() {
        String cameraPath = getTakePhotoDir();
        FileUtils.createOrExistsDir(cameraPath);
        // The millisecond timestamp keeps names apart across calls, giving names such as
        // IMG_<millis>.jpg.
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        return cameraPath + File.separator + fileName;
    }

    /**
     * The paths from here down lie inside the app's private cache directory, so they need no
     * storage permission and the system may clear them.
     */
    public static String getCropSaveFilePath() {
        return Utils.getApp().getCacheDir().getAbsolutePath() + "/crop_images";
    }

    public static String getAudioRecordPath() {
        return Utils.getApp().getCacheDir().getAbsolutePath() + "/record_audios";
    }

    public static String getAudioPlayPath() {
        return Utils.getApp().getCacheDir().getAbsolutePath() + "/play_audios";
    }

    public static String getAudioCachePath() {
        return Utils.getApp().getCacheDir().getAbsolutePath() + "/cache_audios";
    }
    public static String getHotFixPatchPath() {
        return Utils.getApp().getCacheDir().getAbsolutePath() + "/patch";
    }
    public static String getCorrectCachePath() {
        return Utils.getApp().getCacheDir().getAbsolutePath() + "/correct";
    }
}
