/*
 * Helpers over local paths: existence checks, creating and deleting files and folders, sizes as
 * text, file kinds by extension, video length, MD5, and turning a Uri into a path. Empty or null
 * paths are refused early through TextUtils.isEmpty, mostly giving false, -1 or "". Extension
 * handling is shared: getSuffixName finds the last dot in the name, and getExtFromFileName,
 * getMediaType and getMimeType build on it.
 */
package com.seltavex.library_utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File helpers for local paths.
 */
public class FileUtils {

    /**
     * Files above this size are refused for upload.
     */
    public static final long MAX_UPLOAD_SIZE = 500L * 1024 * 1024;

    /**
     * Kinds returned by getMediaType.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_OTHER = 3;

    private static final String[] VIDEO_EXTENSIONS = {"mp4", "avi", "mov", "wmv", "flv", "mkv", "3gp", "rmvb", "rm", "mpg", "mpeg", "m4v"};
    private static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    private static final String[] AUDIO_EXTENSIONS = {"mp3", "wav", "aac", "amr", "m4a", "wma", "ogg"};

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // A missing file counts as deleted; a folder is never deleted here and gives false, which
        // leaves folders to deleteDir.
        return !file.exists() || (file.isFile() && file.delete());
    }

    /**
     * Deletes the folder with everything in it. A missing folder counts as deleted.
     */
    public static boolean deleteDir(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteRecursively(new File(path));
    }

    /**
     * Children go first because a folder must be empty before delete succeeds; the first failure
     * stops the walk and leaves the rest in place.
     */
    private static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        // listFiles gives null for a plain file or for a folder it can't read, so a plain file
        // goes straight to delete.
        if (children != null) {
            for (File child : children) {
                if (!deleteRecursively(child)) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    public static boolean createOrExistsDir(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        // A plain file already at the path gives false instead of being replaced.
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    /**
     * Makes the file (and its folders) unless it already exists.
     */
    public static boolean createOrExistsFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.exists()) {
            // A folder already at the path gives false.
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !createOrExistsDir(parent.getAbsolutePath())) {
            return false;
        }
        try {
            // createNewFile gives false if the file appeared between the existence check and this
            // call.
            return file.createNewFile();
        } catch (IOException e) {
            KLog.e("FileUtils", e.getMessage());
            return false;
        }
    }

    /**
     * Renames the file. A new name without a folder keeps the file in its folder.
     */
    public static boolean rename(String path, String newName) {
        if (!isFileExists(path) || TextUtils.isEmpty(newName)) {
            return false;
        }
        File file = new File(path);
        // A name containing a separator is used as a whole path, so the rename can also move the
        // file to another folder.
        File target = newName.contains(File.separator) ? new File(newName) : new File(file.getParent(), newName);
        // Renaming a file to its current name counts as done.
        if (target.getAbsolutePath().equals(file.getAbsolutePath())) {
            return true;
        }
        // An existing target is never overwritten; renameTo itself can still fail, for example
        // across storage volumes.
        return !target.exists() && file.renameTo(target);
    }

    /**
     * The file's length in bytes; -1 when it is no file.
     */
    public static long getFileLength(String path) {
        if (!isFile(path)) {
            return -1;
        }
        return new File(path).length();
    }

    /**
     * The file's size as text ("1.50MB").
     */
    public static String getFileSize(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        return getPrintSize(file.length());
    }

    /**
     * A byte count as text with its unit: "512B", "1.50KB", "2.00MB", "1.00GB".
     */
    public static String getPrintSize(long size) {
        // Each step divides by 1024: 1536 gives "1.50KB", while 1023 stays "1023B".
        if (size < 0) {
            return "";
        }
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return format.format(size / 1024d) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / 1024d / 1024d) + "MB";
        }
        return format.format(size / 1024d / 1024d / 1024d) + "GB";
    }

    public static boolean isFileTooLarge(String path) {
        // A path that is no file gives -1, which never counts as too large.
        return getFileLength(path) > MAX_UPLOAD_SIZE;
    }

    /**
     * The last-modified time of the file as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCreateTime(File file) {
        return getCreateTime(file, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * The last-modified time of the file in the given pattern.
     */
    public static String getCreateTime(File file, String format) {
        if (file == null || !file.exists()) {
            return "";
        }
        // java.io.File offers only lastModified, so that is the time shown.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(file.lastModified()));
    }

    /**
     * The kind of file by its extension: TYPE_VIDEO (0), TYPE_IMAGE (1), TYPE_AUDIO (2) or
     * TYPE_OTHER (3).
     */
    public static int getMediaType(String name) {
        // The extension is lower-cased so "VIDEO.MP4" matches "mp4"; a name with no extension
        // gives "" and falls through to TYPE_OTHER.
        String extension = getExtFromFileName(name).toLowerCase(Locale.ROOT);
        // The lists are checked in the order video, image, audio, and no extension appears in two
        // of them, so the order doesn't change the result.
        if (contains(VIDEO_EXTENSIONS, extension)) {
            return TYPE_VIDEO;
        } else if (contains(IMAGE_EXTENSIONS, extension)) {
            return TYPE_IMAGE;
        } else if (contains(AUDIO_EXTENSIONS, extension)) {
            return TYPE_AUDIO;
        }
        return TYPE_OTHER;
    }

    private static boolean contains(String[] values, String value) {
        for (String item : values) {
            if (item.equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The extension with its dot (".mp4"); "" when there is none.
     */
    public static String getSuffixName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Only the last name component is searched, so a dot in a folder name is ignored;
        // "a.tar.gz" gives ".gz", and ".nomedia" gives the whole name.
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    /**
     * The extension without its dot ("mp4"); "" when there is none.
     */
    public static String getExtFromFileName(String path) {
        String suffix = getSuffixName(path);
        return suffix.isEmpty() ? "" : suffix.substring(1);
    }

    /**
     * The file name without folder and extension.
     */
    public static String getFileNameNoExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // ".nomedia" gives "" because its dot is at index 0.
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * The file name of a path without its extension.
     */
    public static String getNameFromFilePath(String path) {
        return getFileNameNoExtension(path);
    }

    /**
     * The MIME type by the extension of the name; the any-type pattern when unknown.
     */
    public static String getMimeType(String name) {
        String extension = getExtFromFileName(name).toLowerCase(Locale.ROOT);
        // MimeTypeMap expects the extension without its dot and in lower case.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type == null ? "*/*" : type;
    }

    /**
     * The length of a local video in milliseconds; 0 when it can't be read.
     */
    public static int getLocalVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is text in milliseconds; a missing value gives 0, and a bad
            // number is caught as an exception.
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (Exception e) {
            KLog.e("FileUtils", e.getMessage());
            return 0;
        } finally {
            try {
                // release runs in every case; on newer API levels it declares IOException, which
                // is why it has its own catch.
                retriever.release();
            } catch (Exception ignored) {
                // Nothing to release.
            }
        }
    }

    /**
     * Milliseconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String timeParse(long duration) {
        // Unlike formatSeconds in DateTimeFormatUtil, this shows hours only when they are nonzero:
        // 3,723,000 ms gives "01:02:03", and 65,000 gives "01:05".
        long seconds = duration / 1000;
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /**
     * The MD5 of the file's content as upper-case hex; "" when it can't be read.
     */
    public static String getFileMD5ToString(String path) {
        if (!isFile(path)) {
            return "";
        }
        try (InputStream input = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The file is read in 8 KB blocks, so large files are hashed without loading them
            // whole.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two upper-case hex digits, giving 32 characters for MD5.
                builder.append(String.format(Locale.ROOT, "%02X", b));
            }
            return builder.toString();
        } catch (Exception e) {
            KLog.e("FileUtils", e.getMessage());
            return "";
        }
    }

    /**
     * The local path of a file or content Uri; null when the provider gives none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // A file Uri already carries the path.
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // The DATA column holds the file path for media store entries; a provider without that
            // column gives index -1 and then null.
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                KLog.e("FileUtils", e.getMessage());
            }
            return null;
        }
        // Any other scheme falls back to the path part of the Uri.
        return uri.getPath();
    }
}
