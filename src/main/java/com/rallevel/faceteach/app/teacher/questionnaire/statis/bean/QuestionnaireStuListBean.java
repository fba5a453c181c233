/*
 * Holds one reply about a questionnaire: a code, a msg and two student lists whose entries carry
 * stuId, stuName, stuNo and avatorUrl. Everything is filled through setters. A field the reply
 * lacks keeps its Java default, so an absent list is null rather than empty. Being Serializable,
 * the whole tree can go through Java serialization.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.statis.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Students who have and have not answered a questionnaire.
 */
public class QuestionnaireStuListBean implements Serializable {
    private int code;
    private String msg;
    /**
     * Answered students; null until setQuestionnaireStuList is called.
     */
    private List<UnQuestionnaireStuListBean> questionnaireStuList;
    /**
     * Unanswered students, using the same entry type as questionnaireStuList.
     */
    private List<UnQuestionnaireStuListBean> unQuestionnaireStuList;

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

    public List<UnQuestionnaireStuListBean> getQuestionnaireStuList() {
        return questionnaireStuList;
    }

    public void setQuestionnaireStuList(List<UnQuestionnaireStuListBean> questionnaireStuList) {
        this.questionnaireStuList = questionnaireStuList;
    }

    public List<UnQuestionnaireStuListBean> getUnQuestionnaireStuList() {
        return unQuestionnaireStuList;
    }

    public void setUnQuestionnaireStuList(List<UnQuestionnaireStuListBean> unQuestionnaireStuList) {
        this.unQuestionnaireStuList = unQuestionnaireStuList;
    }

    /**
     * One student row. All four fields are strings, so stuNo is kept as text and keeps any leading
     * zeros.
     */
    public static class UnQuestionnaireStuListBean implements Serializable {
        private String stuId;
        private String stuName;
        private String stuNo;
        /**
         * Stored as given, with no check; null or empty stays so.
         */
        private String avatorUrl;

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

        public String getAvatorUrl() {
            return avatorUrl;
        }

        public void setAvatorUrl(String avatorUrl) {
            this.avatorUrl = avatorUrl;
        }
    }
}
