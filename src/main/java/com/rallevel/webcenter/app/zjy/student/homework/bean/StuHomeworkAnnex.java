/*
 * Models the response for a student's attachment-style homework as an envelope holding code, msg
 * and a BeanStuAnnexHomework payload. The payload holds the homework's ids, title, remark, total
 * score, and upload and preview URLs. It also holds a list of QuestionsBean entries and the
 * student's submitted documents as BeanAnnexDoc objects. Each QuestionsBean carries one question's
 * ids, ordering values, type, score, file details and an untyped list of sub-questions. Every
 * class here implements Serializable, so the object graph, including the BeanAnnexDoc list, is
 * written as a whole by Java serialization.
 */
package com.rallevel.webcenter.app.zjy.student.homework.bean;

import com.rallevel.webcenter.app.zjy.teacher.homework.BeanAnnexDoc;

import java.io.Serializable;
import java.util.List;

public class StuHomeworkAnnex implements Serializable {

    /**
     * These are plain status values. Nothing here checks code before data is read, so data can be
     * null whatever code holds.
     */
    private int code;
    private BeanStuAnnexHomework data;
    private String msg;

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

    public BeanStuAnnexHomework getData() {
        return data;
    }

    public void setData(BeanStuAnnexHomework data) {
        this.data = data;
    }

    public static class BeanStuAnnexHomework implements Serializable {
        /**
         * Static and final, so it is not part of the serialized state. It is a fixed label string
         * for this nested class.
         */
        public static final String TAG = "StuHomeworkAnnex$BeanStuAnnexHomework";

        /**
         * answerContent is free text kept beside the document list studentAnswer, and the two are
         * set independently of each other.
         */
        private String answerContent;
        private String homeworkId;
        private String uniqueId;
        /**
         * Upload and preview URLs exist both here at homework level and in each QuestionsBean. The
         * two levels are separate fields, and nothing here copies one to the other.
         */
        private String stuAnswerUploadUrl;
        /**
         * ztWay and homeworkType are raw ints kept as received. This class gives their values no
         * meaning and leaves them 0 until they are set.
         */
        private int ztWay;
        private String remark;
        private String homeworkTitle;
        private String paperStructUnique;
        private int homeworkType;
        private String stuAnswerPreviewUrl;
        /**
         * Stored as a double, so fractional totals such as 7.5 are kept exactly as given.
         */
        private double totalScore;
        /**
         * openClassId and courseOpenId are plain strings. BundleData also carries an openClassId,
         * but nothing here links the two.
         */
        private String openClassId;
        private String courseOpenId;
        /**
         * Both lists stay null until set. Java serialization of this object also serializes every
         * element, so a non-serializable BeanAnnexDoc would make writeObject throw
         * NotSerializableException.
         */
        private List<QuestionsBean> questions;
        private List<BeanAnnexDoc> studentAnswer;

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

        public String getAnswerContent() {
            return answerContent;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        public List<BeanAnnexDoc> getStudentAnswer() {
            return studentAnswer;
        }

        public void setStudentAnswer(List<BeanAnnexDoc> studentAnswer) {
            this.studentAnswer = studentAnswer;
        }

        /**
         * Represents one question within the homework. sortOrder and orderBy are two independent
         * int ordering values, and this class sorts by neither.
         */
        public static class QuestionsBean implements Serializable {
            private String paperStuQuestionId;
            private int sortOrder;
            /**
             * dataJson is held as an opaque string, and no parsing happens in this class.
             */
            private String dataJson;
            private String answer;
            private int questionType;
            private String questionId;
            private String stuAnswerUploadUrl;
            private String title;
            private int orderBy;
            private String stuAnswerPreviewUrl;
            private String queTypeName;
            /**
             * The field Id is capitalized while its accessors are getId and setId. The thumbnail,
             * docOssThumbnail and fileName fields mirror the file fields of SubmitFileBean in
             * HomeworkEvaluationStuBean.
             */
            private String Id;
            private String thumbnail;
            private String docOssThumbnail;
            private String fileName;
            private double questionScore;
            /**
             * List<?> leaves the element type open, so callers must cast each element. The list
             * serializes only if all of its elements are serializable.
             */
            private List<?> subQuestionList;

            public String getPaperStuQuestionId() {
                return paperStuQuestionId;
            }

            public void setPaperStuQuestionId(String paperStuQuestionId) {
                this.paperStuQuestionId = paperStuQuestionId;
            }

            public int getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(int sortOrder) {
                this.sortOrder = sortOrder;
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

            public int getQuestionType() {
                return questionType;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public String getStuAnswerUploadUrl() {
                return stuAnswerUploadUrl;
            }

            public void setStuAnswerUploadUrl(String stuAnswerUploadUrl) {
                this.stuAnswerUploadUrl = stuAnswerUploadUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getOrderBy() {
                return orderBy;
            }

            public void setOrderBy(int orderBy) {
                this.orderBy = orderBy;
            }

            public String getStuAnswerPreviewUrl() {
                return stuAnswerPreviewUrl;
            }

            public void setStuAnswerPreviewUrl(String stuAnswerPreviewUrl) {
                this.stuAnswerPreviewUrl = stuAnswerPreviewUrl;
            }

            public String getQueTypeName() {
                return queTypeName;
            }

            public void setQueTypeName(String queTypeName) {
                this.queTypeName = queTypeName;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getDocOssThumbnail() {
                return docOssThumbnail;
            }

            public void setDocOssThumbnail(String docOssThumbnail) {
                this.docOssThumbnail = docOssThumbnail;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public double getQuestionScore() {
                return questionScore;
            }

            /**
             * The field is a double but this setter takes an int. A call such as
             * setQuestionScore(3) therefore stores 3.0, and no fractional score can pass through
             * this setter.
             */
            public void setQuestionScore(int questionScore) {
                this.questionScore = questionScore;
            }

            public List<?> getSubQuestionList() {
                return subQuestionList;
            }

            public void setSubQuestionList(List<?> subQuestionList) {
                this.subQuestionList = subQuestionList;
            }
        }
    }
}
