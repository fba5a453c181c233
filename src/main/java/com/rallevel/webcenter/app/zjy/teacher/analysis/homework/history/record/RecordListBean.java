/*
 * Serializable envelope with a data block that holds the questions of one attempt, each giving its
 * position, type name, score earned and full score. The three levels (envelope, DataBean and
 * QuestionsBean) are static nested classes. Getters return the stored objects, so data or
 * questions may each be null when absent.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.history.record;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of hr:getStuHkQueDetails: one attempt of a student, question by question, with the score
 * earned against the question's score.
 */
public class RecordListBean implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<QuestionsBean> questions;

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        public static class QuestionsBean implements Serializable {
            /**
             * A primitive int, and nothing here sorts the list, so showing questions in order
             * means sorting by this field.
             */
            private int sortOrder;
            private String queTypeName;
            /**
             * Both scores are text. To show 3 of 5 or compute 60%, parse both first and guard
             * against a full score of 0.
             */
            private String getScore;
            private String questionScore;

            public int getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(int sortOrder) {
                this.sortOrder = sortOrder;
            }

            public String getQueTypeName() {
                return queTypeName;
            }

            public void setQueTypeName(String queTypeName) {
                this.queTypeName = queTypeName;
            }

            public String getGetScore() {
                return getScore;
            }

            public void setGetScore(String getScore) {
                this.getScore = getScore;
            }

            public String getQuestionScore() {
                return questionScore;
            }

            public void setQuestionScore(String questionScore) {
                this.questionScore = questionScore;
            }
        }
    }
}
