/*
 * Serializable envelope for one page of wrong questions, built from three parts: the questions
 * themselves, the type labels found in the result and a pagination block. The nested classes are
 * static, so each can be created without an outer instance. Every getter returns the stored object
 * directly, so any part left unset stays null and must be checked before use.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of wq:newGetWrongQuestionList: one page of wrong questions, the question types present
 * (for the type filter) and the paging totals.
 */
public class WrongQuesListBean implements Serializable {
    private int code;
    private String msg;
    private List<WrongQuesBean> questionList;
    /**
     * Pairs of type code and label, the same pair QuestionFilter holds, whose equality treats a
     * repeated label and code as one entry.
     */
    private List<QueTypeNameListBean> queTypeNameList;
    /**
     * A null pagination and a zero total are different states: getPagination returns null in the
     * first, getTotalCount returns 0 in the second.
     */
    private PaginationBean pagination;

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

    public List<WrongQuesBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<WrongQuesBean> questionList) {
        this.questionList = questionList;
    }

    public List<QueTypeNameListBean> getQueTypeNameList() {
        return queTypeNameList;
    }

    public void setQueTypeNameList(List<QueTypeNameListBean> queTypeNameList) {
        this.queTypeNameList = queTypeNameList;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * One entry of the type list: the code and the name shown for it.
     */
    public static class QueTypeNameListBean implements Serializable {
        private int questionType;
        private String questionTypeName;

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public String getQuestionTypeName() {
            return questionTypeName;
        }

        public void setQuestionTypeName(String questionTypeName) {
            this.questionTypeName = questionTypeName;
        }
    }

    /**
     * Holds only totalCount; Gson skips other pagination fields in the JSON because this class has
     * nowhere to put them.
     */
    public static class PaginationBean implements Serializable {
        private int totalCount;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
