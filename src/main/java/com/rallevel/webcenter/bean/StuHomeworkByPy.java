/*
 * Holds one student homework result as a three-level tree. The outer object carries a status code,
 * a message, a sync flag and a single HomeworkDetail. HomeworkDetail carries the paper settings, a
 * total score and a list of QuestionsBean. Each QuestionsBean carries its own scores and answers
 * plus two child collections: nested QuestionsBean in SubQuestions and SubQuestionBean in
 * subQuestionList. Every class is a mutable holder whose getters return the stored reference and
 * whose setters overwrite it, with no validation, copying or derived values. Each level implements
 * Serializable, so Java serialization of the tree works only if every object reachable through its
 * lists is Serializable too.
 */
package com.rallevel.webcenter.bean;

import com.rallevel.webcenter.app.zjy.student.homework.answersheet.BeanAnswerSheet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Unset fields keep Java defaults: code is 0, isNeedSyncRecord is false, and msg and data are
 * null. Callers must null-check getData() before walking down to the questions.
 */
public class StuHomeworkByPy implements Serializable {

    /**
     * Under JavaBeans naming, the accessor pair isNeedSyncRecord/setNeedSyncRecord forms the
     * property needSyncRecord, not isNeedSyncRecord.
     */
    private boolean isNeedSyncRecord;
    private int code;
    private String msg;
    private HomeworkDetail data;

    public boolean isNeedSyncRecord() {
        return isNeedSyncRecord;
    }

    public void setNeedSyncRecord(boolean needSyncRecord) {
        isNeedSyncRecord = needSyncRecord;
    }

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

    public HomeworkDetail getData() {
        return data;
    }

    public void setData(HomeworkDetail data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and serialized without an outer StuHomeworkByPy
     * instance. Its settings canRead, ztWay, paperType, the isDisplay fields, homeworkType and
     * state are plain ints, not booleans. Nothing here gives meaning to their values, and an unset
     * one reads as 0.
     */
    public static class HomeworkDetail implements Serializable{

        private int canRead;
        private String courseOpenId;
        private String homeworkId;
        private String uniqueId;
        private String paperStructUnique;
        private String openClassId;
        private String homeworkTitle;
        private int ztWay;
        private int paperType;
        private int isDisplayAnswer;
        private int isDisplayConsole;
        private int isDisplayScore;
        private int homeworkType;
        /**
         * Stored as a double exactly as given. It is not computed from the questions'
         * questionScore values, so the two can disagree.
         */
        private double totalScore;
        private int state;
        private String remark;
        /**
         * This URL pair exists here and again on each QuestionsBean. The two levels are separate
         * fields, and setting one never touches the other.
         */
        private String stuAnswerUploadUrl;
        private String stuAnswerPreviewUrl;
        /**
         * Null until setQuestions is called. The setter keeps the caller's list itself, so later
         * changes to that list show through getQuestions().
         */
        private List<QuestionsBean> questions;

        public String getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(String homeworkId) {
            this.homeworkId = homeworkId;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        public String getPaperStructUnique() {
            return paperStructUnique;
        }

        public void setPaperStructUnique(String paperStructUnique) {
            this.paperStructUnique = paperStructUnique;
        }

        public String getCourseOpenId() {
            return courseOpenId;
        }

        public void setCourseOpenId(String courseOpenId) {
            this.courseOpenId = courseOpenId;
        }

        public String getOpenClassId() {
            return openClassId;
        }

        public void setOpenClassId(String openClassId) {
            this.openClassId = openClassId;
        }

        public String getHomeworkTitle() {
            return homeworkTitle;
        }

        public void setHomeworkTitle(String homeworkTitle) {
            this.homeworkTitle = homeworkTitle;
        }

        public int getZtWay() {
            return ztWay;
        }

        public void setZtWay(int ztWay) {
            this.ztWay = ztWay;
        }

        public int getPaperType() {
            return paperType;
        }

        public void setPaperType(int paperType) {
            this.paperType = paperType;
        }

        public int getIsDisplayAnswer() {
            return isDisplayAnswer;
        }

        public void setIsDisplayAnswer(int isDisplayAnswer) {
            this.isDisplayAnswer = isDisplayAnswer;
        }

        public int getIsDisplayConsole() {
            return isDisplayConsole;
        }

        public void setIsDisplayConsole(int isDisplayConsole) {
            this.isDisplayConsole = isDisplayConsole;
        }

        public int getIsDisplayScore() {
            return isDisplayScore;
        }

        public void setIsDisplayScore(int isDisplayScore) {
            this.isDisplayScore = isDisplayScore;
        }

        public int getHomeworkType() {
            return homeworkType;
        }

        public void setHomeworkType(int homeworkType) {
            this.homeworkType = homeworkType;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStuAnswerUploadUrl() {
            return stuAnswerUploadUrl;
        }

        public void setStuAnswerUploadUrl(String stuAnswerUploadUrl) {
            this.stuAnswerUploadUrl = stuAnswerUploadUrl;
        }

        public String getStuAnswerPreviewUrl() {
            return stuAnswerPreviewUrl;
        }

        public void setStuAnswerPreviewUrl(String stuAnswerPreviewUrl) {
            this.stuAnswerPreviewUrl = stuAnswerPreviewUrl;
        }

        public int getCanRead() {
            return canRead;
        }

        public void setCanRead(int canRead) {
            this.canRead = canRead;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        /**
         * A single question on the paper, which can nest. SubQuestions holds further QuestionsBean
         * of this same type, while subQuestionList holds the separate SubQuestionBean type. The
         * two lists are independent and either may be null, so a walk over a question must check
         * both.
         */
        public static class QuestionsBean implements Serializable{

            /**
             * The only field here with a starting value. It begins as an empty list, so
             * getmAnswerSheets() is non-null unless setmAnswerSheets(null) is called. Serializing
             * a question with a non-empty list needs every BeanAnswerSheet element to be
             * Serializable, or ObjectOutputStream throws NotSerializableException.
             */
            private ArrayList<BeanAnswerSheet> mAnswerSheets = new ArrayList<>();

            private String paperStuQuestionId;//作答题目主键
            private String bigQuestionId;
            private int groupNumber;
            private String commentary;
            private String questionId;
            private String dataJson;
            /**
             * Because the field is named getScore, its accessors are getGetScore/setGetScore. It
             * and questionScore are both doubles set independently, and nothing here relates them.
             */
            private double getScore;
            private double questionScore;
            private int questionType;
            private String queTypeName;
            private int sortOrder;
            private int orderBy;
            private String title;
            private String answer;
            private String resultAnalysis;
            private int isAssignmented;
            private String studentAnswer;
            private String stuAnswerUploadUrl;
            private String stuAnswerPreviewUrl;
            private int isRight;
            /**
             * The element type is left open as List<?>. Callers must cast the elements themselves,
             * and serialization succeeds only if each element is Serializable.
             */
            private List<?> commentaryFileData;
            private List<SubQuestionBean> subQuestionList;
            /**
             * Recursive: each entry is a full QuestionsBean that may have its own SubQuestions, so
             * code walking the tree must recurse and stop at null or empty lists. It is spelled
             * with a capital S, unlike subQuestionList.
             */
            private List<QuestionsBean> SubQuestions;
            /**
             * A float, unlike the double questionScore and getScore above it, so values kept here
             * carry less precision.
             */
            private float TotalScore;
            private String Remark;
            /**
             * Title and title are two distinct fields, since Java names are case-sensitive.
             * getTitle/setTitle use title, while getOldTitle reads only Title, which has no setter
             * among these methods.
             */
            private String Title;

            public String getPaperStuQuestionId() {
                return paperStuQuestionId;
            }

            public void setPaperStuQuestionId(String paperStuQuestionId) {
                this.paperStuQuestionId = paperStuQuestionId;
            }

            public List<QuestionsBean> getSubQuestions() {
                return SubQuestions;
            }

            /**
             * The parameter is lowercase, so the bare assignment reaches the capitalised field
             * without needing this.
             */
            public void setSubQuestions(List<QuestionsBean> subQuestions) {
                SubQuestions = subQuestions;
            }

            /**
             * Returns the capitalised Title, not title. The two stay unrelated unless something
             * sets both.
             */
            public String getOldTitle() {
                return Title;
            }

            /**
             * The m prefix gives the accessor names getmAnswerSheets/setmAnswerSheets. The getter
             * returns the live list, so adding to it changes this question's sheets directly.
             */
            public ArrayList<BeanAnswerSheet> getmAnswerSheets() {
                return mAnswerSheets;
            }

            public void setmAnswerSheets(ArrayList<BeanAnswerSheet> mAnswerSheets) {
                this.mAnswerSheets = mAnswerSheets;
            }

            public int getGroupNumber() {
                return groupNumber;
            }

            public void setGroupNumber(int groupNumber) {
                this.groupNumber = groupNumber;
            }

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public int getQuestionType() {
                return questionType;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public String getQueTypeName() {
                return queTypeName;
            }

            public void setQueTypeName(String queTypeName) {
                this.queTypeName = queTypeName;
            }

            public int getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(int sortOrder) {
                this.sortOrder = sortOrder;
            }

            public int getOrderBy() {
                return orderBy;
            }

            public void setOrderBy(int orderBy) {
                this.orderBy = orderBy;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDataJson() {
                return dataJson;
            }

            public void setDataJson(String dataJson) {
                this.dataJson = dataJson;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getResultAnalysis() {
                return resultAnalysis;
            }

            public void setResultAnalysis(String resultAnalysis) {
                this.resultAnalysis = resultAnalysis;
            }

            public double getQuestionScore() {
                return questionScore;
            }

            public void setQuestionScore(double questionScore) {
                this.questionScore = questionScore;
            }

            public int getIsAssignmented() {
                return isAssignmented;
            }

            public void setIsAssignmented(int isAssignmented) {
                this.isAssignmented = isAssignmented;
            }

            public String getStudentAnswer() {
                return studentAnswer;
            }

            public void setStudentAnswer(String studentAnswer) {
                this.studentAnswer = studentAnswer;
            }

            public String getStuAnswerUploadUrl() {
                return stuAnswerUploadUrl;
            }

            public void setStuAnswerUploadUrl(String stuAnswerUploadUrl) {
                this.stuAnswerUploadUrl = stuAnswerUploadUrl;
            }

            public String getStuAnswerPreviewUrl() {
                return stuAnswerPreviewUrl;
            }

            public void setStuAnswerPreviewUrl(String stuAnswerPreviewUrl) {
                this.stuAnswerPreviewUrl = stuAnswerPreviewUrl;
            }

            public int getIsRight() {
                return isRight;
            }

            public void setIsRight(int isRight) {
                this.isRight = isRight;
            }

            public double getGetScore() {
                return getScore;
            }

            public void setGetScore(double getScore) {
                this.getScore = getScore;
            }

            public String getBigQuestionId() {
                return bigQuestionId;
            }

            public void setBigQuestionId(String bigQuestionId) {
                this.bigQuestionId = bigQuestionId;
            }

            public String getCommentary() {
                return commentary;
            }

            public void setCommentary(String commentary) {
                this.commentary = commentary;
            }

            public List<?> getCommentaryFileData() {
                return commentaryFileData;
            }

            public void setCommentaryFileData(List<?> commentaryFileData) {
                this.commentaryFileData = commentaryFileData;
            }

            public List<SubQuestionBean> getSubQuestionList() {
                return subQuestionList;
            }

            public void setSubQuestionList(List<SubQuestionBean> subQuestionList) {
                this.subQuestionList = subQuestionList;
            }

            /**
             * A sub-question entry kept in subQuestionList. It has no child list, so the tree ends
             * here. It keeps its own studentAnswer, getScore and isRight, and none of these are
             * summed into the parent question.
             */
            public static class SubQuestionBean implements Serializable{

                private double getScore;
                private String paperStuSubQuestionId;
                private String subQuestionId;
                private String dataJson;
                private String questionAnswer;
                private String subQueTypeName;
                private String studentAnswer;
                private String title;
                private int isAssignmented;
                private int isRight;
                private int subQuestionType;
                /**
                 * Stored as a float while getScore above is a double, so arithmetic that mixes the
                 * two widens to double.
                 */
                private float subQuestionScore;

                public String getStudentAnswer() {
                    return studentAnswer;
                }

                public void setStudentAnswer(String studentAnswer) {
                    this.studentAnswer = studentAnswer;
                }

                public String getSubQuestionId() {
                    return subQuestionId;
                }

                public void setSubQuestionId(String subQuestionId) {
                    this.subQuestionId = subQuestionId;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDataJson() {
                    return dataJson;
                }

                public void setDataJson(String dataJson) {
                    this.dataJson = dataJson;
                }

                public String getQuestionAnswer() {
                    return questionAnswer;
                }

                public void setQuestionAnswer(String questionAnswer) {
                    this.questionAnswer = questionAnswer;
                }

                public int getSubQuestionType() {
                    return subQuestionType;
                }

                public void setSubQuestionType(int subQuestionType) {
                    this.subQuestionType = subQuestionType;
                }

                public float getSubQuestionScore() {
                    return subQuestionScore;
                }

                public void setSubQuestionScore(float subQuestionScore) {
                    this.subQuestionScore = subQuestionScore;
                }

                public String getPaperStuSubQuestionId() {
                    return paperStuSubQuestionId;
                }

                public void setPaperStuSubQuestionId(String paperStuSubQuestionId) {
                    this.paperStuSubQuestionId = paperStuSubQuestionId;
                }

                public String getSubQueTypeName() {
                    return subQueTypeName;
                }

                public void setSubQueTypeName(String subQueTypeName) {
                    this.subQueTypeName = subQueTypeName;
                }

                public double getGetScore() {
                    return getScore;
                }

                public void setGetScore(double getScore) {
                    this.getScore = getScore;
                }

                public int getIsRight() {
                    return isRight;
                }

                public void setIsRight(int isRight) {
                    this.isRight = isRight;
                }

                public int getIsAssignmented() {
                    return isAssignmented;
                }

                public void setIsAssignmented(int isAssignmented) {
                    this.isAssignmented = isAssignmented;
                }
            }
        }
    }
}
