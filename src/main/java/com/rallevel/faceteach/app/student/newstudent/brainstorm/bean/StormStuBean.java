/*
 * One student's brainstorm entry. It holds ids linking it to an activity, a brainstorm, a course
 * and a class, and the student's id, name and avatar URL. It also carries the entry's content, a
 * comment and attached documents, plus the IsScore flag and PerformanceScore. The getters and
 * setters only read and assign fields, so object fields start null and int fields start at 0 until
 * set.
 */
package com.rallevel.faceteach.app.student.newstudent.brainstorm.bean;

import com.seltavex.compentservice.upload.BeanDocBase;

import java.io.Serializable;
import java.util.List;

public class StormStuBean implements Serializable{

    private String ActivityId;
    private String BrainStormingId;
    private String Comment;
    private String Content;
    private String CourseOpenId;
    private String Id;
    /**
     * An int, so it reads 0 when never set, not null.
     */
    private int IsScore;
    private String OpenClassId;
    private int PerformanceScore;
    private String StuName;
    private String StuId;
    private String AvatorUrl;

    /**
     * Static, so it is shared by all instances and is not part of the serialized state.
     */
    public static String TAG = "StormStuBean";

    public String getAvatorUrl() {
        return AvatorUrl;
    }

    public void setAvatorUrl(String avatorUrl) {
        AvatorUrl = avatorUrl;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getActivityId() {
        return ActivityId;
    }

    public void setActivityId(String activityId) {
        ActivityId = activityId;
    }

    public String getCourseOpenId() {
        return CourseOpenId;
    }

    public void setCourseOpenId(String courseOpenId) {
        CourseOpenId = courseOpenId;
    }

    public String getOpenClassId() {
        return OpenClassId;
    }

    public void setOpenClassId(String openClassId) {
        OpenClassId = openClassId;
    }

    public String getBrainStormingId() {
        return BrainStormingId;
    }

    public void setBrainStormingId(String brainStormingId) {
        BrainStormingId = brainStormingId;
    }

    public String getStuId() {
        return StuId;
    }

    public void setStuId(String stuId) {
        StuId = stuId;
    }

    public String getStuName() {
        return StuName;
    }

    public void setStuName(String stuName) {
        StuName = stuName;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getPerformanceScore() {
        return PerformanceScore;
    }

    public void setPerformanceScore(int performanceScore) {
        PerformanceScore = performanceScore;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public int getIsScore() {
        return IsScore;
    }

    public void setIsScore(int isScore) {
        IsScore = isScore;
    }


    /**
     * Declared after the methods, but it is an ordinary instance field, serialized like the
     * others.
     */
    private List<BeanDocBase> DocJson;

    public List<BeanDocBase> getDocJson() {
        return DocJson;
    }

    public void setDocJson(List<BeanDocBase> docJson) {
        DocJson = docJson;
    }
}
