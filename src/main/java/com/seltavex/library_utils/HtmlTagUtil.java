/*
 * Detects and strips HTML tags in platform texts with one shared pattern: a tag is any run from
 * "<" to ">" that holds neither bracket inside, and stripping also decodes five entities.
 */
package com.seltavex.library_utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * HTML tags in texts from the platform.
 */
public class HtmlTagUtil {

    /**
     * A lone "<" never matches, but "a < b > c" does, because only brackets are excluded between
     * the two ends.
     */
    private static final Pattern TAG = Pattern.compile("<[^<>]+>");

    /**
     * Whether the text holds an HTML tag such as "&lt;p&gt;".
     */
    public static boolean containHtmlTag(String text) {
        return !TextUtils.isEmpty(text) && TAG.matcher(text).find();
    }

    /**
     * The text with its HTML tags removed and the common entities (&amp;nbsp; &amp;lt; &amp;gt;
     * &amp;amp; &amp;quot;) turned into their characters.
     */
    public static String htmlRemoveTag(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Tags are removed before entities are decoded, so an escaped "&lt;p&gt;" survives as
        // "<p>". "&amp;" is decoded last, so "&amp;lt;" ends as "&lt;" and not "<".
        return TAG.matcher(text).replaceAll("")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&amp;", "&")
                .trim();
    }
}
