/*
 * One selectable option of a question: its text, sort order, a checked flag for the student's
 * choice, and two answer markers. It is Parcelable so it can travel inside the exam detail, and
 * Serializable so it can travel inside the report. The three-argument constructor builds the fixed
 * true/false options and leaves IsAnswer null and isRight zero.
 */
package com.rallevel.faceteach.app.student.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BeanExamItem implements Parcelable, Serializable {

    private String Content;
    private String IsAnswer;
    /**
     * Single-answer questions match the saved answer against this value, not against the item's
     * position in the list.
     */
    private int SortOrder;
    private boolean isChecked;
    private int isRight;

    public BeanExamItem(boolean isChecked, int SortOrder, String content) {
        this.Content = content;
        this.SortOrder = SortOrder;
        this.isChecked = isChecked;
    }
    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getIsAnswer() {
        return IsAnswer;
    }

    public void setIsAnswer(String IsAnswer) {
        this.IsAnswer = IsAnswer;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int SortOrder) {
        this.SortOrder = SortOrder;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public BeanExamItem() {
    }

    public int getIsRight() {
        return isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Content);
        dest.writeString(this.IsAnswer);
        dest.writeInt(this.SortOrder);
        // The flag travels as a byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(isRight);
    }

    /**
     * Reads fields in the write order above; changing one side without the other misaligns every
     * later field.
     */
    protected BeanExamItem(Parcel in) {
        this.Content = in.readString();
        this.IsAnswer = in.readString();
        this.SortOrder = in.readInt();
        this.isChecked = in.readByte() != 0;
        this.isRight = in.readInt();
    }

    public static final Parcelable.Creator<BeanExamItem> CREATOR = new Parcelable.Creator<BeanExamItem>() {
        @Override
        public BeanExamItem createFromParcel(Parcel source) {
            return new BeanExamItem(source);
        }

        @Override
        public BeanExamItem[] newArray(int size) {
            return new BeanExamItem[size];
        }
    };
}
