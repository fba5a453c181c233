/*
 * Immutable pair of ints, set once in the constructor and read through getters. It does not
 * override equals, so two entries with the same numbers are different objects.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.answertime;

/**
 * One row of a score table: a key (the row's number) and its value.
 */
public class GradeStudentEntity {
    private final int key;
    private final int value;

    public GradeStudentEntity(int key, int value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }
}
