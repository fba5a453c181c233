/*
 * Holds one long counter, studyTime, which reads 0 until set and is neither bounded nor updated
 * here.
 */
package com.seltavex.compentservice.bean;

import java.io.Serializable;

/**
 * What a student has studied of one cell in this run: the time spent, in seconds.
 */
public class StuCellBean implements Serializable {

    private long studyTime;

    public long getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(long studyTime) {
        this.studyTime = studyTime;
    }
}
