/*
 * Holds one response for a lesson phase: status code and message, the class's student count, the
 * phase requirement id and the list of activities. Each ListBean describes one activity; its type
 * and state are strings, and its homework or exam details are int codes whose meaning depends on
 * the type.
 */
package com.rallevel.faceteach.app.teacher.newfaceteach;

import java.io.Serializable;
import java.util.List;

/**
 * The activities of one lesson phase, with the class size and the phase requirement.
 */
public class NewFaceTeachBean implements Serializable {
    private int code;
    private String msg;
    /**
     * An int, so it reads 0 when never set, which cannot be told apart from an empty class.
     */
    private int classStuCount;
    /**
     * Null is possible too, as a plain field left unset, so callers need to test for both null and
     * empty.
     */
    private String requireId; // empty while the requirement or arrangement is not written
    /**
     * Null until set; nothing here sorts the activities.
     */
    private List<ListBean> list;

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

    public int getClassStuCount() {
        return classStuCount;
    }

    public void setClassStuCount(int classStuCount) {
        this.classStuCount = classStuCount;
    }

    public String getRequireId() {
        return requireId;
    }

    public void setRequireId(String requireId) {
        this.requireId = requireId;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable like the outer class, so a whole response can travel in a Bundle.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String title;
        private String content;
        /**
         * Compared as text, with the same names the add menu of PopCourseExercise reports, for
         * example "测验".
         */
        private String activityType; // 签到, 提问, 头脑风暴, 讨论, 投票, 问卷调查, 测验, 小组PK, 课件, 作业, 考试
        /**
         * A string, so the check is "2".equals(state), not a numeric comparison.
         */
        private String state; // 1 not started, 2 running, 3 ended
        private String dateCreated;
        private String categoryName; // courseware type
        /**
         * Read it together with activityType: 2 means grade entry for both 作业 and 考试, while 1
         * means something different for each.
         */
        private int hkOrExamType; // homework: 1 bank, 2 grade entry, 3 third party, 4 attachment; exam: 1 online, 2 grade entry
        /**
         * These ints read 0 when unset; the listed codes of hkOrExamType start at 1, so a 0 there
         * matches none of them.
         */
        private int examWays;
        private int isAuthenticate;
        private int ztWay;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getHkOrExamType() {
            return hkOrExamType;
        }

        public void setHkOrExamType(int hkOrExamType) {
            this.hkOrExamType = hkOrExamType;
        }

        public int getExamWays() {
            return examWays;
        }

        public void setExamWays(int examWays) {
            this.examWays = examWays;
        }

        public int getIsAuthenticate() {
            return isAuthenticate;
        }

        public void setIsAuthenticate(int isAuthenticate) {
            this.isAuthenticate = isAuthenticate;
        }

        public int getZtWay() {
            return ztWay;
        }

        public void setZtWay(int ztWay) {
            this.ztWay = ztWay;
        }
    }
}
