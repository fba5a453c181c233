/*
 * Parcelable response for a student's exam answer record: a result code and message, the
 * test-student id, and the list of questions with their options. Each nested question carries the
 * student's saved answer and a list of option items, which the presenter marks as checked before
 * display. Both classes write their fields to a Parcel and read them back in the same order. Their
 * CREATOR fields let Android rebuild them, nested lists included, from a Parcel.
 */
package com.rallevel.faceteach.app.student.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanExamDetailBase implements Parcelable {

    /**
     * Callers treat 1 as success; the presenter also prepares options for any positive value.
     */
    private int code;
    private String msg;
    private String classTestStuId;
    /**
     * Must be present whenever code is positive, because the presenter then iterates it directly.
     */
    private List<BeanExamDetail> stuQuesList;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getClassTestStuId() {
        return classTestStuId;
    }

    public void setClassTestStuId(String classTestStuId) {
        this.classTestStuId = classTestStuId;
    }

    public List<BeanExamDetail> getStuQuesList() {
        return stuQuesList;
    }

    public void setStuQuesList(List<BeanExamDetail> stuQuesList) {
        this.stuQuesList = stuQuesList;
    }

    public BeanExamDetailBase() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.classTestStuId);
        // writeTypedList writes each question through its own writeToParcel. A null list is
        // written as a marker, so createTypedArrayList returns null again.
        dest.writeTypedList(this.stuQuesList);
    }

    protected BeanExamDetailBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.classTestStuId = in.readString();
        this.stuQuesList = in.createTypedArrayList(BeanExamDetail.CREATOR);
    }

    public static final Parcelable.Creator<BeanExamDetailBase> CREATOR = new Parcelable.Creator<BeanExamDetailBase>() {
        @Override
        public BeanExamDetailBase createFromParcel(Parcel source) {
            return new BeanExamDetailBase(source);
        }

        @Override
        public BeanExamDetailBase[] newArray(int size) {
            return new BeanExamDetailBase[size];
        }
    };

    /**
     * One question as the server returns it, plus the option list that the presenter edits in
     * place.
     */
    public static class BeanExamDetail implements Parcelable {

        private String testStuQuesId;
        private String questionId;
        private String questionTitle;
        /**
         * "-1" or empty means unanswered. Type 2 holds comma-separated option positions; other
         * types hold a single sort order.
         */
        private String stuAnswer;
        /**
         * The presenter treats 3 as true/false and 2 as multiple-option; every other value follows
         * the single-answer path.
         */
        private int questionType;
        private double questionScore;
        private String queTypeName;
        /**
         * For type 3 the presenter replaces this list with its two fixed options. The isChecked
         * flag on each item carries the student's selection.
         */
        private List<BeanExamItem> dataJson;

        public String getTestStuQuesId() {
            return testStuQuesId;
        }

        public void setTestStuQuesId(String testStuQuesId) {
            this.testStuQuesId = testStuQuesId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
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

        public double getQuestionScore() {
            return questionScore;
        }

        public void setQuestionScore(double questionScore) {
            this.questionScore = questionScore;
        }

        public String getQueTypeName() {
            return queTypeName;
        }

        public void setQueTypeName(String queTypeName) {
            this.queTypeName = queTypeName;
        }

        public List<BeanExamItem> getDataJson() {
            return dataJson;
        }

        public void setDataJson(List<BeanExamItem> dataJson) {
            this.dataJson = dataJson;
        }

        public BeanExamDetail() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.testStuQuesId);
            dest.writeString(this.questionId);
            dest.writeString(this.questionTitle);
            dest.writeString(this.stuAnswer);
            dest.writeInt(this.questionType);
            dest.writeDouble(this.questionScore);
            dest.writeString(this.queTypeName);
            dest.writeTypedList(this.dataJson);
        }

        protected BeanExamDetail(Parcel in) {
            this.testStuQuesId = in.readString();
            this.questionId = in.readString();
            this.questionTitle = in.readString();
            this.stuAnswer = in.readString();
            this.questionType = in.readInt();
            this.questionScore = in.readDouble();
            this.queTypeName = in.readString();
            this.dataJson = in.createTypedArrayList(BeanExamItem.CREATOR);
        }

        public static final Parcelable.Creator<BeanExamDetail> CREATOR = new Parcelable.Creator<BeanExamDetail>() {
            @Override
            public BeanExamDetail createFromParcel(Parcel source) {
                return new BeanExamDetail(source);
            }

            @Override
            public BeanExamDetail[] newArray(int size) {
                return new BeanExamDetail[size];
            }
        };
    }
}
