/*
 * Holds one exam as a response envelope (code, msg) around a DataBean, which carries the exam's
 * title, score, time and an ordered list of questions, each with its answer options. The presenter
 * checks the envelope's code, and the preview activity reads the title and question list and
 * serializes the whole DataBean with Gson. That JSON goes to the preview page. Every nested class
 * implements Serializable, so the whole tree can travel in an Intent or Bundle as long as the
 * lists it holds are serializable too.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.bean;

import java.io.Serializable;
import java.util.List;

public class IcveExamBean implements Serializable {

    /**
     * Status of the request; the presenter treats only 1 as success and otherwise shows msg to the
     * user.
     */
    private int code;
    private String msg;
    private DataBean data;
    private String stuAnswer;
    private int questionType;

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

    public String getStuAnswer() {
        return stuAnswer;
    }

    public void setStuAnswer(String stuAnswer) {
        this.stuAnswer = stuAnswer;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    /**
     * Exam payload; the activity turns this object, not the envelope, into the JSON the preview
     * page reads through getExamInfo.
     */
    public static class DataBean implements Serializable {

        private String examId;
        /**
         * Shown as the toolbar title once the preview loads.
         */
        private String examTitle;
        private double totalScore;
        private double examTime;
        /**
         * An empty list makes the activity show its empty text instead of loading the page.
         */
        private List<QuestionsBean> questions;

        public double getExamTime() {
            return examTime;
        }

        public void setExamTime(double examTime) {
            this.examTime = examTime;
        }

        public String getExamId() {
            return examId;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public String getExamTitle() {
            return examTitle;
        }

        public void setExamTitle(String examTitle) {
            this.examTitle = examTitle;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        /**
         * One question; the preview activity sends it to the page as JSON through Gson.
         */
        public static class QuestionsBean implements Serializable {

            /**
             * Field names start with capitals because Gson uses field names as JSON keys by
             * default, so renaming any field here changes the keys the preview page receives.
             */
            private String QuestionId;
            private int QuestionType;
            private String QuestionTypeName;
            private String Content;
            private String ContentText;
            /**
             * Position of the question within the exam.
             */
            private int SortOrder;
            /**
             * Kept as a String, so the score reaches the page exactly as stored here, with no
             * number formatting.
             */
            private String QuestionScore;
            private int State;
            private String StudentAnswer;
            /**
             * Typed as Object so that any value can be kept; Gson serializes whatever runtime type
             * it holds.
             */
            private Object StudentAnswers;
            private boolean IsFilled;
            private List<SelectContentBean> SelectContent;

            public String getQuestionId() {
                return QuestionId;
            }

            public void setQuestionId(String questionId) {
                QuestionId = questionId;
            }

            public int getQuestionType() {
                return QuestionType;
            }

            public void setQuestionType(int questionType) {
                QuestionType = questionType;
            }

            public String getQuestionTypeName() {
                return QuestionTypeName;
            }

            public void setQuestionTypeName(String questionTypeName) {
                QuestionTypeName = questionTypeName;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                Content = content;
            }

            public String getContentText() {
                return ContentText;
            }

            public void setContentText(String contentText) {
                ContentText = contentText;
            }

            public int getSortOrder() {
                return SortOrder;
            }

            public void setSortOrder(int sortOrder) {
                SortOrder = sortOrder;
            }

            public String getQuestionScore() {
                return QuestionScore;
            }

            public void setQuestionScore(String questionScore) {
                QuestionScore = questionScore;
            }

            public int getState() {
                return State;
            }

            public void setState(int state) {
                State = state;
            }

            public String getStudentAnswer() {
                return StudentAnswer;
            }

            public void setStudentAnswer(String studentAnswer) {
                StudentAnswer = studentAnswer;
            }

            public Object getStudentAnswers() {
                return StudentAnswers;
            }

            public void setStudentAnswers(Object studentAnswers) {
                StudentAnswers = studentAnswers;
            }

            /**
             * Named isIsFilled because the field itself is IsFilled and boolean getters take the
             * is prefix.
             */
            public boolean isIsFilled() {
                return IsFilled;
            }

            public void setIsFilled(boolean isFilled) {
                IsFilled = isFilled;
            }

            public List<SelectContentBean> getSelectContent() {
                return SelectContent;
            }

            public void setSelectContent(List<SelectContentBean> selectContent) {
                SelectContent = selectContent;
            }

            /**
             * One answer option of a question: its content plus its position among the options.
             */
            public static class SelectContentBean implements Serializable {

                private String Content;
                private int SortOrder;

                public String getContent() {
                    return Content;
                }

                public void setContent(String content) {
                    Content = content;
                }

                public int getSortOrder() {
                    return SortOrder;
                }

                public void setSortOrder(int sortOrder) {
                    SortOrder = sortOrder;
                }
            }
        }
    }
}
