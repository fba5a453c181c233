/*
 * Holds one course record with flat getters and setters; getId is the only accessor with logic. It
 * is Serializable, so a whole record can go through Java serialization. The response fields code
 * and msg sit beside the course data, so a single object can carry both. Two fields that differ
 * only in case, id and Id, are merged by getId, while setId writes only the lower-case one.
 */
package com.seltavex.compentservice.commonInterface.mooc;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 智精灵课程bean类
 */

public class BeanCourse implements Serializable {
    /**
     * Constant tag, also exposed through the static getTAG.
     */
    public static final String TAG = "BeanCourse";
    private String id;

    private String cid;
    private String courseName;
    private String thumbnail;
    private String courseOpenId;
    private String courseOpenName;
    /**
     * Stored as an int, unlike several numeric-looking fields such as studentCount and isFinished,
     * which are kept as strings.
     */
    private int process;
    private String dateCreated;
    private String studentCount;
    private String isFinished;
    private String stuId;
    private String status;
    private String mainTeacherName;
    private int isClose;
    /**
     * Differs from id only in case; getId prefers this field whenever it holds text.
     */
    private String Id;
    private String topicId;
    private String openClassEndTime; // 开课结束时间
    private String msg;
    private int allIsFinished;
    private String openClassTime;
    /**
     * teachingWeek and totalTeachingWeek are independent ints; nothing in this class ties one to
     * the other.
     */
    private int teachingWeek;
    private int totalTeachingWeek;
    private String schoolName;
    private boolean isCommentReplay;
    private boolean isMyCreated = false; //默认false
    private boolean isMyCourse;
    /**
     * Response status carried with the record; MyCoursePresenter checks the code of the wrapping
     * BaseBean, not this one.
     */
    private int code;

    private String courseCoverUrl;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * Boolean accessors here use the is/set naming pair, so setMyCourse writes isMyCourse and
     * setCommentReplay writes isCommentReplay.
     */
    public boolean isMyCourse() {
        return isMyCourse;
    }

    public void setMyCourse(boolean myCourse) {
        isMyCourse = myCourse;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isCommentReplay() {
        return isCommentReplay;
    }

    public void setCommentReplay(boolean commentReplay) {
        isCommentReplay = commentReplay;
    }

    public boolean isMyCreated() {
        return isMyCreated;
    }

    public void setMyCreated(boolean myCreated) {
        isMyCreated = myCreated;
    }

    public int getAllIsFinished() {
        return allIsFinished;
    }

    public void setAllIsFinished(int allIsFinished) {
        this.allIsFinished = allIsFinished;
    }

    public String getTopicId() {
        return topicId;
    }

    /**
     * The parameter is named topic_id, but it fills topicId, the field read by getTopicId.
     */
    public void setTopicId(String topic_id) {
        this.topicId = topic_id;
    }

    public int getIsClose() {
        return isClose;
    }

    public void setIsClose(int isClose) {
        this.isClose = isClose;
    }

    /**
     * Returns Id when TextUtils.isEmpty reports it as neither null nor zero length; otherwise it
     * falls back to id. For example, Id = "7" and id = "42" gives "7", Id = null and id = "42"
     * gives "42", and both null gives null.
     */
    public String getId() {
        if (!TextUtils.isEmpty(Id)) {
            return Id;
        }
        return id;
    }

    public static String getTAG() {
        return TAG;
    }

    /**
     * Writes only the lower-case id, so while Id holds text, getId keeps returning Id and ignores
     * the value set here.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getCourseOpenId() {
        return courseOpenId;
    }

    public void setCourseOpenId(String courseOpenId) {
        this.courseOpenId = courseOpenId;
    }

    public String getCourseOpenName() {
        return courseOpenName;
    }

    public void setCourseOpenName(String courseOpenName) {
        this.courseOpenName = courseOpenName;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }

    public String getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(String isFinished) {
        this.isFinished = isFinished;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMainTeacherName() {
        return mainTeacherName;
    }

    public void setMainTeacherName(String mainTeacherName) {
        this.mainTeacherName = mainTeacherName;
    }

    public String getOpenClassTime() {
        return openClassTime;
    }

    public void setOpenClassTime(String openClassTime) {
        this.openClassTime = openClassTime;
    }

    public String getOpenClassEndTime() {
        return openClassEndTime;
    }

    public void setOpenClassEndTime(String openClassEndTime) {
        this.openClassEndTime = openClassEndTime;
    }

    public int getTeachingWeek() {
        return teachingWeek;
    }

    public void setTeachingWeek(int teachingWeek) {
        this.teachingWeek = teachingWeek;
    }

    public int getTotalTeachingWeek() {
        return totalTeachingWeek;
    }

    public void setTotalTeachingWeek(int totalTeachingWeek) {
        this.totalTeachingWeek = totalTeachingWeek;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCourseCoverUrl() {
        return courseCoverUrl;
    }

    public void setCourseCoverUrl(String courseCoverUrl) {
        this.courseCoverUrl = courseCoverUrl;
    }
}
