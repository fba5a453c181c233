/*
 * Holds one response for group review members: a result code, a message and two lists of student
 * entries, stuList and groupStuList. It implements Serializable so it can be passed as a whole.
 * The nested entry type is Serializable too, because serializing the outer object also serializes
 * every element of both lists. All fields are reached only through plain getters and setters, and
 * nothing checks for null lists.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.groupreview.bean;

import java.io.Serializable;
import java.util.List;

public class BeanGroupMemberBase  implements Serializable {
    private int code;
    private String msg;
    private List<BeanGroupMember> stuList;
    private List<BeanGroupMember> groupStuList;


    /**
     * One student entry with name, id, number, display name, a per-homework record id, a numeric
     * state and a score. By JavaBean naming, the accessor pair getGetScore/setGetScore exposes the
     * field getScore as the property getScore.
     */
    public static class BeanGroupMember implements Serializable {

        private String stuName;
        private String stuId;
        private String stuNo;
        private String displayName;
        private String homeworkstuId;
        /**
         * The accessors getState/setState expose this capitalized field under the bean property
         * name state.
         */
        private int State;
        private double getScore;

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getStuId() {
            return stuId;
        }

        public void setStuId(String stuId) {
            this.stuId = stuId;
        }

        public String getStuNo() {
            return stuNo;
        }

        public void setStuNo(String stuNo) {
            this.stuNo = stuNo;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getHomeworkstuId() {
            return homeworkstuId;
        }

        public void setHomeworkstuId(String homeworkstuId) {
            this.homeworkstuId = homeworkstuId;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public double getGetScore() {
            return getScore;
        }

        public void setGetScore(double getScore) {
            this.getScore = getScore;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<BeanGroupMember> getStuList() {
        return stuList;
    }

    public void setStuList(List<BeanGroupMember> stuList) {
        this.stuList = stuList;
    }

    public List<BeanGroupMember> getGroupStuList() {
        return groupStuList;
    }

    public void setGroupStuList(List<BeanGroupMember> groupStuList) {
        this.groupStuList = groupStuList;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
