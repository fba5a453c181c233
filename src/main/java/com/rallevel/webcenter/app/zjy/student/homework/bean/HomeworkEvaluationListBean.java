/*
 * Deserialization target for the comment list: status, message and the rows of one page. Each row
 * carries the evaluator's name, student number, avatar link, text and creation time.
 */
package com.rallevel.webcenter.app.zjy.student.homework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getEvaContentListByStu: one page (10 rows) of the comments a student's homework
 * received, newest as the server orders them.
 */
public class HomeworkEvaluationListBean implements Serializable {
    private int code;
    private String msg;
    /**
     * Null when the reply leaves the list out; the bean never sorts, so rows stay in the order
     * received.
     */
    private List<EvaluationListBean> evaluationList;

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

    public List<EvaluationListBean> getEvaluationList() {
        return evaluationList;
    }

    public void setEvaluationList(List<EvaluationListBean> evaluationList) {
        this.evaluationList = evaluationList;
    }

    /**
     * One comment. Every field is a String copied without parsing, so dateCreated is shown in
     * whatever format the reply uses.
     */
    public static class EvaluationListBean implements Serializable {
        private String evaluatorName;
        private String evaluatorStuNo;
        private String avatorUrl;
        private String content;
        private String dateCreated;

        public String getEvaluatorName() {
            return evaluatorName;
        }

        public void setEvaluatorName(String evaluatorName) {
            this.evaluatorName = evaluatorName;
        }

        public String getEvaluatorStuNo() {
            return evaluatorStuNo;
        }

        public void setEvaluatorStuNo(String evaluatorStuNo) {
            this.evaluatorStuNo = evaluatorStuNo;
        }

        public String getAvatorUrl() {
            return avatorUrl;
        }

        public void setAvatorUrl(String avatorUrl) {
            this.avatorUrl = avatorUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }
    }
}
