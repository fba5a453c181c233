/*
 * Mutable, Serializable holder for one exam's identifiers, title, total score and two integer
 * codes; it has no logic, so every value goes in through a setter and comes back unchanged from
 * the matching getter.
 */
package com.rallevel.faceteach.app.teacher.bean.exam;

import java.io.Serializable;

public class FaceExamBean implements Serializable {
    private String examId;
    private String examTitle;
    /**
     * 卷面总分
     */
    private String totalScore;
    /**
     * The objective and subjective ids are separate strings; nothing here checks that either is
     * set or that they relate to examId.
     */
    private String objectiveId;
    private String subjectiveId;
    /**
     * examType and ztWay are primitive ints, so they read 0 until set, and a caller cannot tell an
     * unset value from an explicit 0.
     */
    private int examType;

    private int ztWay;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamTitle() {
        return examTitle;
    }

    public void setExamTitle(String examTitle) {
        this.examTitle = examTitle;
    }

    public String getObjectiveId() {
        return objectiveId;
    }

    public void setObjectiveId(String objectiveId) {
        this.objectiveId = objectiveId;
    }

    public String getSubjectiveId() {
        return subjectiveId;
    }

    public void setSubjectiveId(String subjectiveId) {
        this.subjectiveId = subjectiveId;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public int getZtWay() {
        return ztWay;
    }

    public void setZtWay(int ztWay) {
        this.ztWay = ztWay;
    }
}
