/*
 * Holds an assignment response as serializable plain data: a code and msg around a DataBean, which
 * carries the assignment id, title, type, total score and a list of QuestionsBean entries, each
 * with its own list of SelectContentBean options. Getters return the stored references and setters
 * store them unchanged, so lists are shared rather than copied, and unset fields read as null, 0
 * or false. Nothing here validates or derives values.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.bean;

import java.io.Serializable;
import java.util.List;

/**
 * data is null until set, so callers reading getData() must check it before reaching the
 * assignment fields.
 */
public class IcveStuHomework implements Serializable{
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable{

        private String assignmentId;
        private String assignmentTitle;
        private int assignmentType;
        /**
         * totalScore is an int while each question score is a double, and nothing here ties the
         * two; three questions of 33.5 sum to 100.5 against a totalScore of 100.
         */
        private int totalScore;

        /**
         * Kept in the order it was set; each question's SortOrder is a separate value and the list
         * is not sorted by it here.
         */
        private List<QuestionsBean> questions;

        public String getAssignmentId() {
            return assignmentId;
        }

        public void setAssignmentId(String assignmentId) {
            this.assignmentId = assignmentId;
        }

        public String getAssignmentTitle() {
            return assignmentTitle;
        }

        public void setAssignmentTitle(String assignmentTitle) {
            this.assignmentTitle = assignmentTitle;
        }

        public int getAssignmentType() {
            return assignmentType;
        }

        public void setAssignmentType(int assignmentType) {
            this.assignmentType = assignmentType;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        public static class QuestionsBean implements Serializable{


            private String QuestionId;
            private int QuestionType;
            private String QuestionTypeName;
            private String Content;
            private String ContentText;
            private int SortOrder;
            private double QuestionScore;
            private int State;
            /**
             * StudentAnswer and StudentAnswers are stored separately; setting one leaves the other
             * unchanged, so they can disagree.
             */
            private String StudentAnswer;
            /**
             * A primitive boolean, so it reads false when never set.
             */
            private boolean IsFilled;
            private List<SelectContentBean> SelectContent;
            private List<String> StudentAnswers;

            public String getQuestionId() {
                return QuestionId;
            }

            public void setQuestionId(String QuestionId) {
                this.QuestionId = QuestionId;
            }

            public int getQuestionType() {
                return QuestionType;
            }

            public void setQuestionType(int QuestionType) {
                this.QuestionType = QuestionType;
            }

            public String getQuestionTypeName() {
                return QuestionTypeName;
            }

            public void setQuestionTypeName(String QuestionTypeName) {
                this.QuestionTypeName = QuestionTypeName;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getContentText() {
                return ContentText;
            }

            public void setContentText(String ContentText) {
                this.ContentText = ContentText;
            }

            public int getSortOrder() {
                return SortOrder;
            }

            public void setSortOrder(int SortOrder) {
                this.SortOrder = SortOrder;
            }

            public double getQuestionScore() {
                return QuestionScore;
            }

            public void setQuestionScore(double QuestionScore) {
                this.QuestionScore = QuestionScore;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public String getStudentAnswer() {
                return StudentAnswer;
            }

            public void setStudentAnswer(String StudentAnswer) {
                this.StudentAnswer = StudentAnswer;
            }

            /**
             * The getter puts the is prefix before the field name IsFilled, giving isIsFilled;
             * tools that follow JavaBeans naming derive the property name from this method, not
             * from the field.
             */
            public boolean isIsFilled() {
                return IsFilled;
            }

            public void setIsFilled(boolean IsFilled) {
                this.IsFilled = IsFilled;
            }

            public List<SelectContentBean> getSelectContent() {
                return SelectContent;
            }

            public void setSelectContent(List<SelectContentBean> SelectContent) {
                this.SelectContent = SelectContent;
            }

            public List<String> getStudentAnswers() {
                return StudentAnswers;
            }

            public void setStudentAnswers(List<String> StudentAnswers) {
                this.StudentAnswers = StudentAnswers;
            }

            /**
             * Each option carries its own SortOrder, but the SelectContent list is not reordered
             * by it here.
             */
            public static class SelectContentBean implements Serializable{


                private String Content;
                private int SortOrder;

                public String getContent() {
                    return Content;
                }

                /**
                 * The parameter is lowercase, so the plain assignment reaches the field without
                 * this; the other setters need this because their parameters share the field's
                 * name.
                 */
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
