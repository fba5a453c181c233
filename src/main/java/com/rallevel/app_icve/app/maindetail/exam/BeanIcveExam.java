/*
 * Holds a chapter test reply: a status code and message, a score kept as text, and the list of
 * questions. Each QuestionBean carries its id, title, type and option texts, plus the right
 * answer, the user's answer and the analysis. The question adapter shows the option texts as
 * lettered choices and parses both answer strings into option numbers. Both classes are
 * Serializable, which lets them be put into a Bundle or Intent.
 */
package com.rallevel.app_icve.app.maindetail.exam;

import java.io.Serializable;
import java.util.List;

/**
 * The questions of a chapter test, for answering (tiku/getTest) or, once submitted, with the
 * user's answers, the right answers and their analysis (tiku/getCorrect, tiku/errorAalysis).
 * Answers are the chosen option numbers from 0, joined by commas.
 */
public class BeanIcveExam implements Serializable {
    private int code;
    private String msg;
    private String score;
    /**
     * May be null; the test screen hands it to the question adapter unchecked.
     */
    private List<QuestionBean> list;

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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<QuestionBean> getList() {
        return list;
    }

    public void setList(List<QuestionBean> list) {
        this.list = list;
    }

    /**
     * One question. questionType: 1 single choice, 2 multiple choice, 3 true or false.
     */
    public static class QuestionBean implements Serializable {
        private String questionId;
        private String title;
        private int questionType;
        /**
         * A position in this list is the option number used in answers: index 0 shows as A and
         * index 2 as C.
         */
        private List<String> optionList;
        /**
         * Held as comma-joined option numbers; e.g. "0,2" shows as AC in review.
         */
        private String answer;
        private String studentAnswer;
        /**
         * Null or empty leaves the analysis line out of the review text.
         */
        private String analysis;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public List<String> getOptionList() {
            return optionList;
        }

        public void setOptionList(List<String> optionList) {
            this.optionList = optionList;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getStudentAnswer() {
            return studentAnswer;
        }

        public void setStudentAnswer(String studentAnswer) {
            this.studentAnswer = studentAnswer;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }
    }
}
