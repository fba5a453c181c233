/*
 * Reads assets and app files as UTF-8 text and writes text files through one shared write helper.
 * saveJson stores the school list in one fixed file in the app's files folder, replacing it each
 * time, and getSchool loads it back. saveFile adds a new file named by the time on every call.
 */
package com.seltavex.library_utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Texts from the app's assets, and the school list synced from the server.
 */
public class ReadAssetsUtil {

    /**
     * File in the app's files folder that holds the last school list synced from the server.
     */
    private static final String SCHOOL_FILE = "school.json";

    /**
     * The whole asset as UTF-8 text; "" when it can't be read.
     */
    public static String getAssetsData(Context context, String fileName) {
        // try-with-resources closes the asset stream on both paths; a missing asset shows as an
        // IOException and gives "".
        try (InputStream input = context.getAssets().open(fileName)) {
            return readAll(input);
        } catch (IOException e) {
            KLog.e("ReadAssetsUtil", e.getMessage());
            return "";
        }
    }

    /**
     * The school list saved by saveJson; "" when none is saved.
     */
    public static String getSchool(Context context) {
        File file = new File(context.getFilesDir(), SCHOOL_FILE);
        // Having no saved list is not an error, so nothing is logged.
        if (!file.isFile()) {
            return "";
        }
        try (InputStream input = new FileInputStream(file)) {
            return readAll(input);
        } catch (IOException e) {
            KLog.e("ReadAssetsUtil", e.getMessage());
            return "";
        }
    }

    /**
     * Saves the school list (JSON) for getSchool; false when it can't be written.
     */
    public static boolean saveJson(Context context, String json) {
        return write(new File(context.getFilesDir(), SCHOOL_FILE), json);
    }

    /**
     * Writes the text to a new file in the folder (made when missing), named by the current time.
     */
    public static boolean saveFile(String dir, String content) {
        File folder = new File(dir);
        // exists is checked first because mkdirs returns false for a folder that is already there.
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        return write(new File(folder, System.currentTimeMillis() + ".txt"), content);
    }

    private static boolean write(File file, String content) {
        // FileOutputStream truncates an existing file, so each write replaces the old content;
        // null content leaves an empty file.
        try (OutputStream output = new FileOutputStream(file)) {
            output.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            KLog.e("ReadAssetsUtil", e.getMessage());
            return false;
        }
    }

    private static String readAll(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        // All bytes are gathered before decoding, so a multi-byte UTF-8 character split across two
        // 8192-byte reads stays whole.
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }
}
