/*
 * Turns objects into JSON and back through one static Gson and reports unreadable text as null
 * instead of throwing, so callers test the result for null.
 */
package com.brasavia.imageselector.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON of the classroom commands and models through one shared Gson. A text that does not parse
 * gives null instead of an exception.
 */
public class GsonUtil {

    /**
     * Gson instances are thread-safe, so this one serves every caller at once.
     */
    private static final Gson sGson = new Gson();

    private GsonUtil() {
    }

    public static String jsonCreate(Object object) {
        return sGson.toJson(object);
    }

    /**
     * The text as an object of cls; null for null, empty or malformed text.
     */
    public static <T> T json2Bean(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return sGson.fromJson(json, cls);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    /**
     * A JSON array as a list of cls; null for null, empty or malformed text.
     */
    public static <T> List<T> json2List(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        // Builds List<cls> at run time, since the generic type is otherwise erased; without it the
        // elements would come back as maps instead of cls.
        Type type = TypeToken.getParameterized(List.class, cls).getType();
        try {
            return sGson.fromJson(json, type);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
