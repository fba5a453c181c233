/*
 * Parcelable choice option that pairs a sort order and text with a count of students who chose it
 * and a flag marking it as the answer. writeToParcel and the protected constructor move all four
 * fields in the same order.
 */
package com.rallevel.faceteach.app.teacher.bean.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 单选题选项
 */

public class BeanSelection implements Parcelable {

    private int SortOrder;
    private String Content;
    private int StuChoiceCount;
    /**
     * The getter is isAnswer() and the setter is setAnswer(), so a bean tool that maps fields by
     * name sees the property as "answer".
     */
    private boolean isAnswer;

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

    public int getStuChoiceCount() {
        return StuChoiceCount;
    }

    public void setStuChoiceCount(int stuChoiceCount) {
        StuChoiceCount = stuChoiceCount;
    }

    public boolean isAnswer() {
        return isAnswer;
    }

    public void setAnswer(boolean answer) {
        isAnswer = answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.SortOrder);
        dest.writeString(this.Content);
        dest.writeInt(this.StuChoiceCount);
        // Parcel has no boolean write here, so the flag is stored as one byte: 1 for true and 0
        // for false.
        dest.writeByte(this.isAnswer ? (byte) 1 : (byte) 0);
    }

    public BeanSelection() {
    }

    protected BeanSelection(Parcel in) {
        this.SortOrder = in.readInt();
        this.Content = in.readString();
        this.StuChoiceCount = in.readInt();
        // Any nonzero byte reads as true, and only 0 reads as false, which matches the 1/0 written
        // above.
        this.isAnswer = in.readByte() != 0;
    }

    /**
     * Used directly by BeanQuestionnaireStatistics to rebuild its selection list.
     */
    public static final Creator<BeanSelection> CREATOR = new Creator<BeanSelection>() {
        @Override
        public BeanSelection createFromParcel(Parcel source) {
            return new BeanSelection(source);
        }

        @Override
        public BeanSelection[] newArray(int size) {
            return new BeanSelection[size];
        }
    };
}
