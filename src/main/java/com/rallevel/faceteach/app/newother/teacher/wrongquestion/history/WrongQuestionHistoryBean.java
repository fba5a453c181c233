/*
 * Models a response holding an integer status code, a message and a list of question records. Each
 * record carries a data source type, a creation date, an answer and nested sub-question entries
 * that hold only a date and an answer. Every level implements Serializable, so the whole tree can
 * be stored in a Bundle or Intent as one object. The classes only hold values and do no checks of
 * their own.
 */
package com.rallevel.faceteach.app.newother.teacher.wrongquestion.history;

import java.io.Serializable;
import java.util.List;

public class WrongQuestionHistoryBean implements Serializable {

    private int code;
    private String msg;
    /**
     * Stays null until set, so callers that iterate it must handle that case.
     */
    private List<QuestionItemBean> questionList;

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

    public List<QuestionItemBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionItemBean> questionList) {
        this.questionList = questionList;
    }

    public static class QuestionItemBean implements Serializable{

        /**
         * Reads as 0 when never set.
         */
        private int dataSourseType;
        /**
         * Kept as raw text, with no parsing or format check done here.
         */
        private String dateCreated;
        private String answer;
        private List<SubQuestionListBean> subQuestionList;

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getDataSourseType() {
            return dataSourseType;
        }

        public void setDataSourseType(int dataSourseType) {
            this.dataSourseType = dataSourseType;
        }

        public List<SubQuestionListBean> getSubQuestionList() {
            return subQuestionList;
        }

        public void setSubQuestionList(List<SubQuestionListBean> subQuestionList) {
            this.subQuestionList = subQuestionList;
        }

        /**
         * Being static, it holds no reference to a QuestionItemBean, so each sub-entry serializes
         * on its own and carries only a date and an answer.
         */
        public static class SubQuestionListBean implements Serializable{

            private String dateCreated;
            private String answer;

            public String getDateCreated() {
                return dateCreated;
            }

            public void setDateCreated(String dateCreated) {
                this.dateCreated = dateCreated;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }
        }
    }
}
