/*
 * Validates e-mail text and joins a field of list items by reflection, so any class with a public
 * getClassName or getOpenClassId getter can be passed. Both join methods share one loop that calls
 * the named getter on each item.
 */
package com.seltavex.library_utils;

import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Checks and joins of user-entered texts.
 */
public class StringCheckUtil {

    private static final Pattern MAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * Whether the text is an e-mail address (name@host.tld).
     */
    public static boolean mailCheck(String mail) {
        return !TextUtils.isEmpty(mail) && MAIL.matcher(mail.trim()).matches();
    }

    /**
     * The class names of the chosen classes (each item's getClassName()) joined by commas.
     */
    public static String parseOpenClassName(List<?> classes) {
        return join(classes, "getClassName");
    }

    /**
     * The open class ids of the chosen classes (each item's getOpenClassId()) joined by commas,
     * as the platform takes them.
     */
    public static String parseOpenClassIds(List<?> classes) {
        return join(classes, "getOpenClassId");
    }

    private static String join(List<?> items, String getter) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object item : items) {
            if (item == null) {
                continue;
            }
            try {
                // getMethod finds only public methods, inherited ones included. An item without
                // the getter is logged and skipped with no comma added, because the comma is
                // appended only after the call succeeds.
                Method method = item.getClass().getMethod(getter);
                Object value = method.invoke(item);
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(value == null ? "" : value);
            } catch (Exception e) {
                KLog.e("StringCheckUtil", e.getMessage());
            }
        }
        return builder.toString();
    }
}
