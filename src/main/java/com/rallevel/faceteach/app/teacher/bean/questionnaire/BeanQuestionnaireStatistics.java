/*
 * Parcelable result of a questionnaire statistics query. It holds a status code and message,
 * submitted and class student counts, a title, a question type, an answer count, and two nested
 * lists: questions and selection options. writeToParcel flattens the scalars first and then both
 * lists. The protected constructor reads them back in the same sequence, using the element
 * classes' CREATOR fields to rebuild each list.
 */
package com.rallevel.faceteach.app.teacher.bean.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 问卷软关联统计
 */

public class BeanQuestionnaireStatistics implements Parcelable {

    private int code;
    private String msg;
    private int unSubmitStuCount;
    private int openClassStuCount;
    private String title;
    private int questionType;
    private int stuAnwerCount;
    /**
     * Elements travel through BeanQuestion's own writeToParcel, so each question's code and msg
     * are dropped when this object is parceled.
     */
    private ArrayList<BeanQuestion> questionList;
    /**
     * Exposed through getSelectionList and setSelectionList; the m prefix is only on the field.
     */
    private ArrayList<BeanSelection> mSelectionList;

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

    public int getUnSubmitStuCount() {
        return unSubmitStuCount;
    }

    public void setUnSubmitStuCount(int unSubmitStuCount) {
        this.unSubmitStuCount = unSubmitStuCount;
    }

    public int getOpenClassStuCount() {
        return openClassStuCount;
    }

    public void setOpenClassStuCount(int openClassStuCount) {
        this.openClassStuCount = openClassStuCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStuAnwerCount() {
        return stuAnwerCount;
    }

    public void setStuAnwerCount(int stuAnwerCount) {
        this.stuAnwerCount = stuAnwerCount;
    }

    public ArrayList<BeanQuestion> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(ArrayList<BeanQuestion> questionList) {
        this.questionList = questionList;
    }

    public ArrayList<BeanSelection> getSelectionList() {
        return mSelectionList;
    }

    public void setSelectionList(ArrayList<BeanSelection> selectionList) {
        mSelectionList = selectionList;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeInt(this.unSubmitStuCount);
        dest.writeInt(this.openClassStuCount);
        dest.writeString(this.title);
        // stuAnwerCount is written before questionType, which is the reverse of their declaration
        // order. The parcel layout follows this method, not the field order, and the constructor
        // reads the two in this same sequence.
        dest.writeInt(this.stuAnwerCount);
        dest.writeInt(this.questionType);
        // writeTypedList writes a length of -1 for a null list, and createTypedArrayList turns
        // that back into null. An empty list comes back as an empty list, and a null list as null.
        dest.writeTypedList(this.questionList);
        dest.writeTypedList(this.mSelectionList);
    }

    public BeanQuestionnaireStatistics() {
    }

    /**
     * Must read the same nine values in the same order as writeToParcel. For example, the seven
     * scalars come first, then the question list, then the selection list.
     */
    protected BeanQuestionnaireStatistics(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.unSubmitStuCount = in.readInt();
        this.openClassStuCount = in.readInt();
        this.title = in.readString();
        this.stuAnwerCount = in.readInt();
        this.questionType = in.readInt();
        // Each element is rebuilt by BeanQuestion.CREATOR, so the list holds only the fields that
        // BeanQuestion parcels.
        this.questionList = in.createTypedArrayList(BeanQuestion.CREATOR);
        this.mSelectionList = in.createTypedArrayList(BeanSelection.CREATOR);
    }

    public static final Creator<BeanQuestionnaireStatistics> CREATOR = new Creator<BeanQuestionnaireStatistics>() {
        @Override
        public BeanQuestionnaireStatistics createFromParcel(Parcel source) {
            return new BeanQuestionnaireStatistics(source);
        }

        @Override
        public BeanQuestionnaireStatistics[] newArray(int size) {
            return new BeanQuestionnaireStatistics[size];
        }
    };
}
