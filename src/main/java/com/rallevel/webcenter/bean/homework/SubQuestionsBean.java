/*
 * Pairs a parent questionId with its sub-question list; each SubQuestionBean ends up in
 * QuestionsBean.subQuestionBeans and crosses screens inside that bean's Parcel through
 * serialization, so both levels must stay Serializable.
 */
package com.rallevel.webcenter.bean.homework;

import java.io.Serializable;
import java.util.List;

/**
 * Sub-questions of a reading, cloze or listening question (types 8, 9 and 11), keyed by the
 * parent's questionId.
 */
public class SubQuestionsBean implements Serializable {
    private String questionId;
    private List<SubQuestionBean> subQuestion;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public List<SubQuestionBean> getSubQuestion() {
        return subQuestion;
    }

    public void setSubQuestion(List<SubQuestionBean> subQuestion) {
        this.subQuestion = subQuestion;
    }

    /**
     * A sub-question's type is a String, unlike QuestionsBean's int questionType, so tests must
     * compare with equals, for example "2".equals(getSubQuestionType()), and an absent type is
     * null rather than 0.
     */
    public static class SubQuestionBean implements Serializable {
        private String id;
        private String title;
        /**
         * "1" single choice, "2" multiple choice, "3" true/false.
         */
        private String subQuestionType;
        /**
         * A double, so fractional scores such as 0.5 are kept; it stays 0.0 when the reply has
         * none.
         */
        private double subScore;
        private String questionAnswer;
        private String studentAnswer;
        /**
         * Options reuse QuestionsBean.AnswerListBean, whose isClick flag records the chosen
         * option; the list is stored by reference and, when parcelled inside QuestionsBean, is
         * serialized as it is.
         */
        private List<QuestionsBean.AnswerListBean> subAnswerList;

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

        public String getSubQuestionType() {
            return subQuestionType;
        }

        public void setSubQuestionType(String subQuestionType) {
            this.subQuestionType = subQuestionType;
        }

        public double getSubScore() {
            return subScore;
        }

        public void setSubScore(double subScore) {
            this.subScore = subScore;
        }

        public String getQuestionAnswer() {
            return questionAnswer;
        }

        public void setQuestionAnswer(String questionAnswer) {
            this.questionAnswer = questionAnswer;
        }

        public String getStudentAnswer() {
            return studentAnswer;
        }

        public void setStudentAnswer(String studentAnswer) {
            this.studentAnswer = studentAnswer;
        }

        public List<QuestionsBean.AnswerListBean> getSubAnswerList() {
            return subAnswerList;
        }

        public void setSubAnswerList(List<QuestionsBean.AnswerListBean> subAnswerList) {
            this.subAnswerList = subAnswerList;
        }
    }
}
