/*
 * Shared constants: an event key, letter and true/false labels indexed by option position (OPTIONS
 * holds A to Z, so index 26 or more is out of range), and request headers for web views.
 */
package com.seltavex.libraryframework.constant;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 常量
 */
public class FinalValue {

    /**
     * MessageEvent key of a scanned QR text.
     */
    public static final String scantext = "scantext";

    /**
     * Option letters by index: 0 is "A".
     */
    public static final String[] OPTIONS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Answers of a true/false question by index: 0 is "对" (true), 1 is "错" (false).
     */
    public static final String[] OPTIONS_JUDGE = {"对", "错"};

    /**
     * Same as OPTIONS_JUDGE.
     */
    public static final String[] OPTIONSJUDGE = OPTIONS_JUDGE;

    /**
     * Headers sent with the pages the app's web views load: they tell the site it runs inside
     * the app.
     */
    public static final Map<String, String> extraHeaders;

    static {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Requested-With", "com.seltavex.ykt");
        // Wrapping the map as unmodifiable makes put on extraHeaders throw, so no caller can
        // change the headers that every web view shares.
        extraHeaders = Collections.unmodifiableMap(headers);
    }
}
