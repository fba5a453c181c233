/*
 * Serializable holder for one class test's summary: identifiers, title, creator, state and student
 * counts. It has only plain getters and setters, so each field reads back what was last set; until
 * then, the int fields read 0 and the String fields read null.
 */
package com.rallevel.faceteach.app.teacher.test.bean.basebean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field makes instances serialized earlier unreadable.
 */
public class BeanTestInfo implements Serializable {
    /**
     * Public, static and not final, so any code can reassign it, and the change is seen everywhere
     * at once.
     */
    public static String TAG="BeanTestInfo";

    private String classTestId;
    private String title;
    private int makeStuCount;
    private String creatorId;
    private int openClassStuCount;
    private int state;
    private String dateCreated;
    private String schoolId;
    private String courseOpenId;
    private String activityId;
    private String creatorName;
    private int viewAnswer;
    private int sourceType;

    public String getClassTestId() {
        return classTestId;
    }

    public void setClassTestId(String classTestId) {
        this.classTestId = classTestId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public int getOpenClassStuCount() {
        return openClassStuCount;
    }

    public void setOpenClassStuCount(int openClassStuCount) {
        this.openClassStuCount = openClassStuCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getCourseOpenId() {
        return courseOpenId;
    }

    public void setCourseOpenId(String courseOpenId) {
        this.courseOpenId = courseOpenId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public int getViewAnswer() {
        return viewAnswer;
    }

    public void setViewAnswer(int viewAnswer) {
        this.viewAnswer = viewAnswer;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getMakeStuCount() {
        return makeStuCount;
    }

    public void setMakeStuCount(int makeStuCount) {
        this.makeStuCount = makeStuCount;
    }
}
