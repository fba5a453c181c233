/*
 * Joins string lists into the comma-separated text the platform takes, and turns null text into
 * empty text.
 */
package com.seltavex.library_utils;

import java.util.List;

/**
 * Lists to the comma-separated texts the platform takes.
 */
public class ListUtils {

    /**
     * The items joined by commas without spaces: ["a", "b"] gives "a,b".
     */
    public static String list2string(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // An empty list gives ""; a null item is appended as "null" by StringBuilder.
        for (String item : list) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * The text, or "" for null.
     */
    public static String toString(String text) {
        return text == null ? "" : text;
    }
}
