/*
 * Deserialization target for the classmate list: a status pair and the rows of one page. Each row
 * is Serializable and carries its own TAG constant, so a single classmate can be passed through a
 * Bundle on its own.
 */
package com.rallevel.webcenter.app.zjy.student.homework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getEvaClassmateStu: one page (10 rows) of the classmates whose homework the student
 * may evaluate, with their praise and comment counts.
 */
public class HomeworkEvaluationBean implements Serializable {
    private int code;
    private String msg;
    /**
     * Null when the reply leaves the list out, so a reader has to treat null as an empty page.
     */
    private List<GroupStuListBean> groupStuList;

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

    public List<GroupStuListBean> getGroupStuList() {
        return groupStuList;
    }

    public void setGroupStuList(List<GroupStuListBean> groupStuList) {
        this.groupStuList = groupStuList;
    }

    /**
     * One classmate. isPraise is 1 when the current student has praised this classmate's work; the
     * detail screen changes it in place when the praise is given or taken back.
     */
    public static class GroupStuListBean implements Serializable {
        public static final String TAG = "HomeworkEvaluationBean$GroupStuListBean";

        private String stuId;
        private String stuName;
        private String stuNo;
        private String groupId;
        /**
         * praiseCount and contentCount are plain ints copied from the reply; the bean never
         * recomputes them.
         */
        private int praiseCount;
        private int contentCount;
        /**
         * An int flag compared with 1, not a boolean. Because the detail screen changes it in
         * place through setIsPraise, the change only shows in the list if the edited object is the
         * same row instance the list holds.
         */
        private int isPraise;

        public String getStuId() {
            return stuId;
        }

        public void setStuId(String stuId) {
            this.stuId = stuId;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getStuNo() {
            return stuNo;
        }

        public void setStuNo(String stuNo) {
            this.stuNo = stuNo;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getContentCount() {
            return contentCount;
        }

        public void setContentCount(int contentCount) {
            this.contentCount = contentCount;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }
    }
}
