/*
 * Serializable pair of student and class ids whose toString builds JSON-like text, e.g. ids "7"
 * and "3" give {stuId:"7",openClassId:"3"}.
 */
package com.rallevel.faceteach.app.teacher.evaluation;

import java.io.Serializable;

public class EvaluationScore implements Serializable {
    private String stuId;
    private String openClassId;
    public EvaluationScore(String stuId, String openClassId) {
        this.stuId =stuId;
        this.openClassId=openClassId;
    }
    @Override
    public String toString() {
        return "{stuId:\""+stuId+"\",openClassId:\""+openClassId+"\"}";
    }
}
