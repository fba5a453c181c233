/*
 * Static text helpers that treat null input as empty, equal or unparsable rather than throwing.
 */
package com.seltavex.libraryframework.utils;

import java.util.Collection;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * Whether the text is null, empty or only white space.
     */
    public static boolean isEmpty(CharSequence text) {
        // trim removes only characters up to U+0020, so a text of tabs and spaces is empty but a
        // full-width space is not.
        return text == null || text.toString().trim().length() == 0;
    }

    /**
     * Whether both texts are equal; two nulls are equal.
     */
    public static boolean isEqual(String first, String second) {
        // null and "" are not equal here.
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Whether the text holds only Chinese characters (and is not empty).
     */
    public static boolean isChinese(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // charAt gives UTF-16 units, so a character outside the BMP, such as one from CJK
            // Extension B, shows as two surrogates and gives false.
            Character.UnicodeBlock block = Character.UnicodeBlock.of(text.charAt(i));
            if (block != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    && block != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                    && block != Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) {
                return false;
            }
        }
        return true;
    }

    /**
     * The items joined by the separator: ["a", "b"] and "," give "a,b".
     */
    public static String join(Collection<?> items, String separator) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object item : items) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            // append(Object) writes null items as "null".
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * The number in the text, or the default when it is none.
     */
    public static long parseLong(String text, long defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            // Surrounding spaces are trimmed first, so " 42 " gives 42, while "4.2" or a value
            // past Long's range gives the default.
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The number in the text, or 0 when it is none.
     */
    public static int parseInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            // " 7 " gives 7, while "2147483648", one past Integer.MAX_VALUE, gives 0.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
