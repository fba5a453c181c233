/*
 * Keeps one string-to-string map behind a final field; getMap returns that field itself, so
 * whoever reads the holder from the Bundle edits the holder's own copy.
 */
package com.rallevel.webcenter.app.zjy.student.exam.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Carries the exam's answer map (question or sub-question id to answer JSON) through a Bundle to
 * the answer sheet. The map is copied into a HashMap, so later changes on either side stay apart.
 */
public class SerializableMap implements Serializable {
    public static final String TAG = "SerializableMap";

    private final HashMap<String, String> map;

    public SerializableMap(Map<String, String> map) {
        // A null argument yields an empty map, so getMap never returns null; the copy is shallow,
        // which is enough because String keys and values cannot change.
        this.map = map == null ? new HashMap<>() : new HashMap<>(map);
    }

    public Map<String, String> getMap() {
        return map;
    }
}
