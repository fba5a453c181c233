/*
 * Turns JSON text into beans with one shared Gson; malformed text is logged and gives null, as
 * empty or null text does.
 */
package com.seltavex.library_utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * JSON texts to beans.
 */
public class JSONUtils {

    private static final Gson GSON = new Gson();

    /**
     * The bean read from the JSON text; null when the text is empty or no valid JSON.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            // Gson fills the type's fields by name and ignores keys that have no field.
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            KLog.e("JSONUtils", e.getMessage());
            return null;
        }
    }
}
