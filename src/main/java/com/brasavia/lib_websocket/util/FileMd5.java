/*
 * Streams a file through an MD5 MessageDigest in 8 KB reads and spells the 16-byte result as 32
 * lowercase hex characters. A null path, a missing or non-regular file and a read error all give
 * "".
 */
package com.brasavia.lib_websocket.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a file's content, as the classroom box compares uploads by it.
 */
public class FileMd5 {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private FileMd5() {
    }

    /**
     * The lowercase hex MD5 of the file at path; "" when it cannot be read.
     */
    public static String getFileMD5String(String path) {
        if (path == null) {
            return "";
        }
        File file = new File(path);
        // isFile is false both for a missing path and for a directory.
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return toHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // High nibble first. The mask undoes sign extension: the byte 0xA5 is -91, shifting
            // gives -6, and & 0x0F leaves 10, so the pair is "a5".
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(chars);
    }
}
