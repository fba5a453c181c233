/*
 * Holds one response of the pending-homework review list: a status code with its message, one page
 * of homework entries, and two values the review fragment keeps as its cursor for the next page.
 * The outer class and the nested entry are both Serializable. The fragment in this document
 * instead turns a tapped entry into JSON with Gson and passes it through a route.
 */
package com.rallevel.app_zjy.app.main.teacher.review;

import java.io.Serializable;
import java.util.List;

public class BeanRHomeworkBase implements Serializable {
    /**
     * Response status; msg carries the server's text that goes with it.
     */
    private int code;
    /**
     * Stored by the review fragment after each page and sent back with the next request. While the
     * fragment holds null here, the next result replaces the list instead of being appended.
     */
    private String hkTimeIds;
    /**
     * Sent back with hkTimeIds as the second half of the paging cursor.
     */
    private String dateCreated;
    /**
     * One page of entries. The fragment passes it straight to the adapter, with setNewData for a
     * first page and addData for later pages.
     */
    private List<HomeworkBean> homeworkList;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<HomeworkBean> getHomeworkList() {
        return homeworkList;
    }

    public void setHomeworkList(List<HomeworkBean> homeworkList) {
        this.homeworkList = homeworkList;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getHkTimeIds() {
        return hkTimeIds;
    }

    public void setHkTimeIds(String hkTimeIds) {
        this.hkTimeIds = hkTimeIds;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    /**
     * One homework awaiting review. It is shown as one list row and turned into JSON when tapped.
     */
    public static class HomeworkBean implements Serializable {
        private String courseOpenId;
        private String courseCode;
        private String courseName;
        private String openClassId;
        private String openClassCode;
        private String openClassName;
        private String homeworkId;
        /**
         * Title and Remark keep their capitalized names. Gson maps JSON keys by field name unless
         * configured otherwise, so renaming these fields can change which keys are read.
         */
        private String Title;
        private int ztWay;
        private int homeworkType;
        /**
         * The fragment copies this value into homeworkTermTimeId before serializing the entry for
         * the detail screen.
         */
        private String hkTimeId;
        /**
         * The fragment overwrites this with hkTimeId on tap, so any value from the response is
         * replaced before navigation.
         */
        private String homeworkTermTimeId;
        private String stuStartTime;
        private String stuEndTime;
        /**
         * Number of submissions not yet marked.
         */
        private int unMarkCount;
        private String Remark;


        public String getCourseOpenId() {
            return courseOpenId;
        }

        public void setCourseOpenId(String courseOpenId) {
            this.courseOpenId = courseOpenId;
        }

        public String getCourseCode() {
            return courseCode;
        }

        public void setCourseCode(String courseCode) {
            this.courseCode = courseCode;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getOpenClassId() {
            return openClassId;
        }

        public void setOpenClassId(String openClassId) {
            this.openClassId = openClassId;
        }

        public String getOpenClassCode() {
            return openClassCode;
        }

        public void setOpenClassCode(String openClassCode) {
            this.openClassCode = openClassCode;
        }

        public String getOpenClassName() {
            return openClassName;
        }

        public void setOpenClassName(String openClassName) {
            this.openClassName = openClassName;
        }

        public String getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(String homeworkId) {
            this.homeworkId = homeworkId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getZtWay() {
            return ztWay;
        }

        public void setZtWay(int ztWay) {
            this.ztWay = ztWay;
        }

        public int getHomeworkType() {
            return homeworkType;
        }

        public void setHomeworkType(int homeworkType) {
            this.homeworkType = homeworkType;
        }

        public String getHkTimeId() {
            return hkTimeId;
        }

        public void setHkTimeId(String hkTimeId) {
            this.hkTimeId = hkTimeId;
        }

        public String getStuStartTime() {
            return stuStartTime;
        }

        public void setStuStartTime(String stuStartTime) {
            this.stuStartTime = stuStartTime;
        }

        public String getStuEndTime() {
            return stuEndTime;
        }

        public void setStuEndTime(String stuEndTime) {
            this.stuEndTime = stuEndTime;
        }

        public int getUnMarkCount() {
            return unMarkCount;
        }

        public void setUnMarkCount(int unMarkCount) {
            this.unMarkCount = unMarkCount;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        /**
         * The only setter of this class that the review fragment calls directly.
         */
        public String getHomeworkTermTimeId() {
            return homeworkTermTimeId;
        }

        public void setHomeworkTermTimeId(String homeworkTermTimeId) {
            this.homeworkTermTimeId = homeworkTermTimeId;
        }
    }
}
