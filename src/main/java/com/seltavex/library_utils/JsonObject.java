/*
 * Extends org.json's JSONObject so request parameters can be built empty, parsed from text, or
 * copied key by key from another object through put.
 */
package com.seltavex.library_utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * An org.json object for building request parameters, also read from a JSON text or copied from
 * another object.
 */
public class JsonObject extends JSONObject {

    public JsonObject() {
        super();
    }

    /**
     * The object read from the JSON text.
     */
    public JsonObject(String json) throws JSONException {
        super(json);
    }

    /**
     * A copy of the given object's entries; empty for null.
     */
    public JsonObject(JSONObject source) {
        super();
        if (source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // Each value is put just as opt returns it, nested objects included. A value that
                // put rejects is logged and skipped, and the remaining keys are still copied.
                put(key, source.opt(key));
            } catch (JSONException e) {
                KLog.e("JsonObject", e.getMessage());
            }
        }
    }
}
