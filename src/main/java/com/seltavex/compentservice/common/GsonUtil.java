/*
 * Wraps one shared Gson instance to write any object as JSON and to read a JSON array into a list
 * of a given class.
 */
package com.seltavex.compentservice.common;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson shortcuts shared by the record database and the answer sheets.
 */
public class GsonUtil {

    /**
     * Gson keeps no per-call state, so this one instance serves every caller and thread.
     */
    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    /**
     * Object to JSON text.
     */
    public static String jsonCreate(Object object) {
        return GSON.toJson(object);
    }

    /**
     * A JSON array to a list of clazz; an empty or malformed text gives null.
     */
    public static <T> List<T> json2List(String json, Class<T> clazz) {
        try {
            JsonElement element = JsonParser.parseString(json);
            // A JSON object or primitive gives null, not a one-element list; an empty array "[]"
            // gives an empty list.
            if (!element.isJsonArray()) {
                return null;
            }
            JsonArray array = element.getAsJsonArray();
            List<T> list = new ArrayList<>();
            // Each element is converted with clazz on its own because List<T> carries no element
            // type at run time; one element that fails to convert makes the whole call return
            // null.
            for (JsonElement item : array) {
                list.add(GSON.fromJson(item, clazz));
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
