/*
 * Two static strings that any class may read or set. Both start empty, and no instance can be
 * made.
 */
package com.brasavia.screenrecorder.util;

/**
 * Where the recordings of the classroom screens go: the folder and the title of the file being
 * recorded (its name without ".mp4").
 */
public class RecordVariable {

    public static String RECORDER_DIR = "";
    public static String TITLE = "";

    private RecordVariable() {
    }
}
