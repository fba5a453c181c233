/*
 * Holds the app's storage paths as mutable statics, first built under the external storage root
 * and later re-rooted by setBasePath from a list of mount paths. setBasePath takes the primary and
 * secondary base paths from the first two entries, points currentBasePath at the chosen entry,
 * rebuilds the two file-cache paths under it and creates the cache, photo and log directories.
 */
package com.seltavex.libraryframework.utils;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * 文件缓存路径
 */

public class Cache_Url {
    private static String BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+ "Ykt";
    private static String BASE1_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+ "Ykt";
    private static String SDCARDNAME = "sdcard";
    private static String SDCARD1NAME = "sdcard1";
    public static String currentBasePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * These are built once at class load from the initial BASE_PATH, and setBasePath does not
     * reassign them.
     */
    public static String PHOTO_PATH = BASE_PATH + File.separator + "photo";// 拍照保存的相片
    public static String CAMERA_PHOTO_PATH = BASE_PATH + File.separator + "photo/temp_camera.jpg";
    public static String FILE_CACHE = BASE_PATH + File.separator + "fileCache/";
    public static String Microl_CACHE = BASE_PATH + File.separator + "microlCache/";
    public static String FILE_CACHE_STU = BASE_PATH + File.separator + "fileCacheStu/";
    public static String DOWNLOAD =  BASE_PATH + File.separator + "download";
    public static String HOTFIX =  BASE_PATH + File.separator + "hotfix";
    public static String HOMELOG = BASE_PATH + File.separator + "homeWorkLog";
    public static String HOMERECORDLOG = BASE_PATH + File.separator + "hwRecord";
    public static String RECORD= BASE_PATH+File.separator+"record";//录屏视频存储的路径
    public static String RECORD_AUDIO= BASE_PATH+File.separator+"recordaudio";//录屏音频存储的路径
    public static String TEMP= BASE_PATH+File.separator+"temp";//截屏路径
    public static String BLACKBOARD = BASE_PATH+File.separator+"blackboardTemp";//黑板截屏路径

    /**
     * 刚开始可以先 给一个最优先的,然后 磁盘缓存启动后调用此方法 进行替换
     */
    public static void setBasePath(ArrayList<String> paths, int optimalIndex) {
        // The size check also keeps optimalIndex in range for the later get, and a null list, an
        // empty list or a too-large index changes nothing. For example, two paths with
        // optimalIndex 1 set both base paths and put the caches under the second path.
        if (null != paths && paths.size() > optimalIndex) {
            if (paths.size() > 0) {
                SDCARDNAME = paths.get(0);
                BASE_PATH = SDCARDNAME + File.separator + "Ykt";
            }
            if (paths.size() > 1) {
                SDCARD1NAME = paths.get(1);
                BASE1_PATH = SDCARD1NAME + File.separator + "Ykt";
            }

            currentBasePath = paths.get(optimalIndex);

            String mainPath = currentBasePath + File.separator + "Ykt";
            // Unlike the initial values, the rebuilt cache paths have no trailing separator.
            FILE_CACHE = mainPath + File.separator + "fileCache";
            FILE_CACHE_STU = mainPath + File.separator + "fileCacheStu";

            FileUtil_Voc.createDir(mainPath);
            FileUtil_Voc.createDir(FILE_CACHE);
            FileUtil_Voc.createDir(FILE_CACHE_STU);
            FileUtil_Voc.createDir(PHOTO_PATH);
            FileUtil_Voc.createDir(HOMELOG);
            FileUtil_Voc.createDir(HOMERECORDLOG);
        }
    }

}
