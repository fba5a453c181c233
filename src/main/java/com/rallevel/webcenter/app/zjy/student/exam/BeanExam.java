/*
 * Serializable data classes that hold one exam's description together with a student's saved
 * answers. BeanExam carries a result code, a message and a few scalar flags, and puts the exam
 * body in a nested BeanExamDetail. That detail holds the question list and three lists of the
 * student's saved answers. Each question is a QuestionsBean, which can nest further QuestionsBean
 * children and SubQuestionBean items. Every class only stores values: getters return the stored
 * reference and setters replace it, with no validation or derived values, so keeping parallel
 * fields consistent is left to callers.
 */
package com.rallevel.webcenter.app.zjy.student.exam;

import com.alibaba.fastjson.annotation.JSONField;
import com.rallevel.webcenter.app.zjy.student.exam.answersheet.BeanAnswerSheet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes it, and instances serialized before the change then
 * fail to read back with InvalidClassException. The same holds for every nested class below.
 */
public class BeanExam implements Serializable {
    /**
     * Kept as a raw String with no parsing here. BeanExamDetail has its own examEndTime, and
     * nothing in these classes keeps the two equal, so callers must choose which one they read.
     */
    private String examEndTime;
    /**
     * Primitive int, so it stays 0 unless a setter is called, and an absent value cannot be told
     * apart from an explicit 0. The same holds for isDo, code and every other int, long, float,
     * double or boolean field in these classes.
     */
    private int isValidOrState;
    private String isValidReason;
    private int isDo;
    /**
     * Stored as a long and returned unchanged; no unit conversion or countdown happens in this
     * class.
     */
    private long residueTime;
    private int code;
    /**
     * Null until setData is called, and the code, msg and flags can be set without it, so check
     * getData() for null before reaching the questions or answer lists.
     */
    private BeanExamDetail data;
    private String msg;

    public String getExamEndTime() {
        return examEndTime;
    }

    public void setExamEndTime(String examEndTime) {
        this.examEndTime = examEndTime;
    }

    public int getIsValidOrState() {
        return isValidOrState;
    }

    public void setIsValidOrState(int isValidOrState) {
        this.isValidOrState = isValidOrState;
    }

    public String getIsValidReason() {
        return isValidReason;
    }

    public void setIsValidReason(String isValidReason) {
        this.isValidReason = isValidReason;
    }

    public int getIsDo() {
        return isDo;
    }

    public void setIsDo(int isDo) {
        this.isDo = isDo;
    }

    public long getResidueTime() {
        return residueTime;
    }

    public void setResidueTime(long residueTime) {
        this.residueTime = residueTime;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public BeanExamDetail getData() {
        return data;
    }

    public void setData(BeanExamDetail data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    /**
     * Static nested, so it can be created without an enclosing BeanExam instance. It holds the
     * exam body that BeanExam.getData returns: the scalar exam settings, the question tree and the
     * student's saved answers.
     */
    public static class BeanExamDetail implements Serializable {
        private String examTitle;
        /**
         * Stored as a long like BeanExam.residueTime, and returned unchanged.
         */
        private long limitTime;
        private int examType;
        private String stuExamId;
        private String examId;
        private String uniqueId;
        private String paperStructUnique;
        private String courseOpenId;
        private String openClassId;
        private int ztWay;
        private int totalScore;
        private String remark;
        /**
         * A raw String kept alongside the typed questions list. Nothing here parses it into that
         * list or builds it from the list, so the two can differ.
         */
        private String questionJson;
        /**
         * questionOrderType and optionOrderType are plain ints. Nothing in this class reorders
         * questions or options based on them.
         */
        private int questionOrderType;
        private int optionOrderType;
        /**
         * Null until set. The setter stores the caller's list reference without copying, so later
         * changes to that list show through getQuestions, and changes made through the getter
         * reach the caller's list.
         */
        private List<QuestionsBean> questions;
        /**
         * The three answer lists follow the same null-until-set and shared-reference rule as
         * questions. Nothing here joins them to the questions by id.
         */
        private List<StuQuestionBean> stuQuestionList;
        private List<StuSubQuestionBean> stuSubQuestionList;
        private List<StuFileAnswerBean> stuFileAnswerList;
        /**
         * A separate copy of the end time from BeanExam.examEndTime, with no synchronisation
         * between them.
         */
        private String examEndTime;
        private int isStuExtraOnlineExam;
        private int maxErrorCount;

        public int getQuestionOrderType() {
            return questionOrderType;
        }

        public void setQuestionOrderType(int questionOrderType) {
            this.questionOrderType = questionOrderType;
        }

        public int getOptionOrderType() {
            return optionOrderType;
        }

        public void setOptionOrderType(int optionOrderType) {
            this.optionOrderType = optionOrderType;
        }

        public List<StuQuestionBean> getStuQuestionList() {
            return stuQuestionList;
        }

        public void setStuQuestionList(List<StuQuestionBean> stuQuestionList) {
            this.stuQuestionList = stuQuestionList;
        }

        public List<StuSubQuestionBean> getStuSubQuestionList() {
            return stuSubQuestionList;
        }

        public void setStuSubQuestionList(List<StuSubQuestionBean> stuSubQuestionList) {
            this.stuSubQuestionList = stuSubQuestionList;
        }

        public List<StuFileAnswerBean> getStuFileAnswerList() {
            return stuFileAnswerList;
        }

        public void setStuFileAnswerList(List<StuFileAnswerBean> stuFileAnswerList) {
            this.stuFileAnswerList = stuFileAnswerList;
        }

        public String getQuestionJson() {
            return questionJson;
        }

        public void setQuestionJson(String questionJson) {
            this.questionJson = questionJson;
        }

        public int getIsStuExtraOnlineExam() {
            return isStuExtraOnlineExam;
        }

        public void setIsStuExtraOnlineExam(int isStuExtraOnlineExam) {
            this.isStuExtraOnlineExam = isStuExtraOnlineExam;
        }

        public String getExamEndTime() {
            return examEndTime;
        }

        public void setExamEndTime(String examEndTime) {
            this.examEndTime = examEndTime;
        }

        public String getStuExamId() {
            return stuExamId;
        }

        public void setStuExamId(String stuExamId) {
            this.stuExamId = stuExamId;
        }

        public String getExamId() {
            return examId;
        }

        public void setExamId(String examId) {
            this.examId = examId;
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

        public int getZtWay() {
            return ztWay;
        }

        public void setZtWay(int ztWay) {
            this.ztWay = ztWay;
        }

        public String getExamTitle() {
            return examTitle;
        }

        public void setExamTitle(String examTitle) {
            this.examTitle = examTitle;
        }

        public long getLimitTime() {
            return limitTime;
        }

        public void setLimitTime(long limitTime) {
            this.limitTime = limitTime;
        }

        public int getExamType() {
            return examType;
        }

        public void setExamType(int examType) {
            this.examType = examType;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        /**
         * One saved answer to a whole question: a record id, the question id, the question type
         * and the answer text.
         */
        public static class StuQuestionBean implements Serializable {
            private String Id;
            private String QuestionId;
            private int QuestionType;
            private String Answer;

            public String getId() {
                return Id;
            }

            /**
             * The fields start with a capital letter while the accessors use camelCase, so
             * bean-style mappers see the properties id, questionId, questionType and answer. The
             * parameter differs from the field only in case, which is why the assignment needs no
             * this.
             */
            public void setId(String id) {
                Id = id;
            }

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

            public String getAnswer() {
                return Answer;
            }

            public void setAnswer(String answer) {
                Answer = answer;
            }
        }

        /**
         * One saved answer to a sub-question, keyed by SubQuestionId and HomeWorkStudentId. It
         * uses the same capitalized-field and camelCase-accessor pattern as StuQuestionBean.
         */
        public static class StuSubQuestionBean implements Serializable {
            private String Answer;
            private String SubQuestionId;
            private String HomeWorkStudentId;

            public String getHomeWorkStudentId() {
                return HomeWorkStudentId;
            }

            public void setHomeWorkStudentId(String homeWorkStudentId) {
                HomeWorkStudentId = homeWorkStudentId;
            }

            public String getSubQuestionId() {
                return SubQuestionId;
            }

            public void setSubQuestionId(String subQuestionId) {
                SubQuestionId = subQuestionId;
            }

            public String getAnswer() {
                return Answer;
            }

            public void setAnswer(String answer) {
                Answer = answer;
            }
        }

        /**
         * Describes one uploaded answer file. All five values are Strings, DocSize included, so no
         * numeric check or arithmetic is done on the size or the Md5 here.
         */
        public static class StuFileAnswerBean implements Serializable {
            private String DocTitle;
            private String Md5;
            private String Url;
            private String DocType;
            private String DocSize;

            public String getDocTitle() {
                return DocTitle;
            }

            public void setDocTitle(String docTitle) {
                DocTitle = docTitle;
            }

            public String getMd5() {
                return Md5;
            }

            public void setMd5(String md5) {
                Md5 = md5;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String url) {
                Url = url;
            }

            public String getDocType() {
                return DocType;
            }

            public void setDocType(String docType) {
                DocType = docType;
            }

            public String getDocSize() {
                return DocSize;
            }

            public void setDocSize(String docSize) {
                DocSize = docSize;
            }
        }

        /**
         * One question node. It mixes capitalized fields (TotalScore, Remark, SubQuestions, Title)
         * with camelCase ones, and it can nest children of its own type through SubQuestions.
         */
        public static class QuestionsBean implements Serializable {
            /**
             * A float, while questionScore is a double and BeanExamDetail.totalScore is an int.
             * For example, a value of 2.5f kept here becomes 2 if a caller casts it into the int
             * total, because casting to int drops the fraction.
             */
            private float TotalScore;
            private String Remark;
            /**
             * A recursive list of the same type, separate from subQuestionList, which holds
             * SubQuestionBean items. This class puts no limit on the depth of the tree. Code that
             * walks it recursively must handle a null list at every level, because neither list is
             * initialised.
             */
            private List<QuestionsBean> SubQuestions;


            private int groupNumber;
            private String bigQuestionId;
            private String questionId;
            private int questionType;
            private String queTypeName;
            /**
             * sortOrder and sort are two independent ints. Nothing in this class sorts by either
             * one, so any ordering is applied by callers.
             */
            private int sortOrder;
            private String title;
            private String dataJson;
            private String stuAnswerUploadUrl;
            private String stuAnswerPreviewUrl;
            /**
             * Differs from the lowercase title only in case. getTitle and setTitle work on title,
             * getOldTitle reads this field, and no method in this class assigns it.
             */
            private String Title;
            private String answer;
            private String paperStuQuestionId;
            private String studentAnswer;
            /**
             * A double, unlike the float TotalScore and the float
             * SubQuestionBean.subQuestionScore.
             */
            private double questionScore;
            private List<SubQuestionBean> subQuestionList;
            private int sort;
            /**
             * The only list in these classes that starts non-null. getmAnswerSheets returns an
             * empty ArrayList until setmAnswerSheets replaces it. Because the declared type is
             * ArrayList, the setter needs that concrete type rather than any List.
             */
            private ArrayList<BeanAnswerSheet> mAnswerSheets = new ArrayList<>();

            public float getTotalScore() {
                return TotalScore;
            }

            public void setTotalScore(float totalScore) {
                TotalScore = totalScore;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String remark) {
                Remark = remark;
            }

            public List<QuestionsBean> getSubQuestions() {
                return SubQuestions;
            }

            public void setSubQuestions(List<QuestionsBean> subQuestions) {
                SubQuestions = subQuestions;
            }

            public ArrayList<BeanAnswerSheet> getmAnswerSheets() {
                return mAnswerSheets;
            }

            /**
             * Replaces the list reference outright. Passing null makes later getmAnswerSheets
             * calls return null, so callers can no longer rely on a non-null list.
             */
            public void setmAnswerSheets(ArrayList<BeanAnswerSheet> mAnswerSheets) {
                this.mAnswerSheets = mAnswerSheets;
            }

            public int getGroupNumber() {
                return groupNumber;
            }

            public void setGroupNumber(int groupNumber) {
                this.groupNumber = groupNumber;
            }

            public String getPaperStuQuestionId() {
                return paperStuQuestionId;
            }

            public void setPaperStuQuestionId(String paperStuQuestionId) {
                this.paperStuQuestionId = paperStuQuestionId;
            }

            public String getBigQuestionId() {
                return bigQuestionId;
            }

            public void setBigQuestionId(String bigQuestionId) {
                this.bigQuestionId = bigQuestionId;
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

            public String getTitle() {
                return title;
            }

            /**
             * The only accessor for the capitalized Title field.
             */
            public String getOldTitle() {
                return Title;
            }

            /**
             * Writes only the lowercase title field, so getOldTitle keeps returning whatever Title
             * held before.
             */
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

            public double getQuestionScore() {
                return questionScore;
            }

            public void setQuestionScore(double questionScore) {
                this.questionScore = questionScore;
            }

            public List<SubQuestionBean> getSubQuestionList() {
                return subQuestionList;
            }

            public void setSubQuestionList(List<SubQuestionBean> subQuestionList) {
                this.subQuestionList = subQuestionList;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            /**
             * One sub-question inside a question's subQuestionList. It holds the text, the JSON
             * data, the reference answer, the student's answer, a type code and a score.
             */
            public static class SubQuestionBean implements Serializable {
                private String subQuestionId;
                private String title;
                private String dataJson;
                private String subQueTypeName;
                private String questionAnswer;
                private int subQuestionType;
                private String studentAnswer;
                /**
                 * A float, held with the same precision as QuestionsBean.TotalScore.
                 */
                private float subQuestionScore;
                private String paperStuSubQuestionId;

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
            }

            /**
             * One choice of a question. Its JSON keys are named explicitly through fastjson
             * JSONField annotations as SortOrder, Content and IsAnswer, capitalized to match the
             * fields.
             */
            public static class SelectBean implements Serializable {
                @JSONField(name = "SortOrder")
                private int SortOrder;
                @JSONField(name = "Content")
                private String Content;
                /**
                 * A primitive boolean, so a choice built without this value reads as false, that
                 * is, not marked as the answer.
                 */
                @JSONField(name = "IsAnswer")
                private boolean IsAnswer;

                public int getSortOrder() {
                    return SortOrder;
                }

                public void setSortOrder(int sortOrder) {
                    SortOrder = sortOrder;
                }

                public String getContent() {
                    return Content;
                }

                public void setContent(String content) {
                    Content = content;
                }

                /**
                 * The accessors drop the Is prefix, so bean conventions name the property answer.
                 * The JSON key itself is set by the annotation on the field.
                 */
                public boolean isAnswer() {
                    return IsAnswer;
                }

                public void setAnswer(boolean answer) {
                    IsAnswer = answer;
                }
            }
        }
    }
}
