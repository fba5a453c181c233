/*
 * Holds a course-list response as a Serializable object: result code, message, an int report-popup
 * flag, a report picture URL, a report URL and a list of BeanZjyCourse entries. BeanZjyCourse
 * extends PopListEntity and adds a course open id, name, code, cover URL, main teacher name and
 * course system type. All members are plain getters and setters with no checks or defaults beyond
 * Java's own, so code is 0 and every reference is null until set.
 */
package com.rallevel.app_zjy.bean;

import com.prinono.widget.other.pop.PopListEntity;

import java.io.Serializable;
import java.util.List;

public class BeanZjyCourseBase implements Serializable {

    private int code;
    private String msg;
    /**
     * An int flag with no values interpreted in this class; callers decide what each value means.
     */
    private int isNeedPopupReport;
    private String teaReportPicUrl;
    private String teaReportUrl;
    /**
     * Remains null until setCourseList runs, so readers must handle a null list as well as an
     * empty one.
     */
    private List<BeanZjyCourse> courseList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<BeanZjyCourse> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<BeanZjyCourse> courseList) {
        this.courseList = courseList;
    }

    public int getIsNeedPopupReport() {
        return isNeedPopupReport;
    }

    public void setIsNeedPopupReport(int isNeedPopupReport) {
        this.isNeedPopupReport = isNeedPopupReport;
    }

    public String getTeaReportPicUrl() {
        return teaReportPicUrl;
    }

    public void setTeaReportPicUrl(String teaReportPicUrl) {
        this.teaReportPicUrl = teaReportPicUrl;
    }

    public String getTeaReportUrl() {
        return teaReportUrl;
    }

    public void setTeaReportUrl(String teaReportUrl) {
        this.teaReportUrl = teaReportUrl;
    }

    /**
     * Adds course fields on top of PopListEntity; it does not itself declare Serializable or
     * Parcelable.
     */
    public static class BeanZjyCourse extends PopListEntity {
        private String courseOpenId;
        private String courseName;
        private String courseCode;
        private String coverUrl;
        private String mainTeaName;

        private int courseSystemType;// 课程体系类型

        public String getCourseOpenId() {
            return courseOpenId;
        }

        public void setCourseOpenId(String courseOpenId) {
            this.courseOpenId = courseOpenId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseCode() {
            return courseCode;
        }

        public void setCourseCode(String courseCode) {
            this.courseCode = courseCode;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getMainTeaName() {
            return mainTeaName;
        }

        public void setMainTeaName(String mainTeaName) {
            this.mainTeaName = mainTeaName;
        }

        public int getCourseSystemType() {
            return courseSystemType;
        }

        public void setCourseSystemType(int courseSystemType) {
            this.courseSystemType = courseSystemType;
        }
    }
}
