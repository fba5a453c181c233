/*
 * Static helpers only. The two coding methods never throw and never return null, so callers can
 * put their result straight into a command.
 */
package com.rallevel.screencenter.utils;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Small helpers of the classroom box exchange: URL coding of the texts in its commands and the
 * phone's brand.
 */
public class CommUtils {

    /**
     * The private constructor keeps this class from being instantiated.
     */
    private CommUtils() {
    }

    /**
     * UTF-8 form encoding ("a b" gives "a+b"); null gives "".
     */
    public static String urlencode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run; it returns the text unencoded.
            return text;
        }
    }

    /**
     * UTF-8 URL decoding; null gives "", and a text that is not validly encoded comes back as it
     * was.
     */
    public static String urldecode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /**
     * The brand the phone reports, e.g. "Lenovo"; never null.
     */
    public static String GetDeviceBrand() {
        // Falls back to "" so callers never have to check for null.
        return Build.BRAND == null ? "" : Build.BRAND;
    }
}
