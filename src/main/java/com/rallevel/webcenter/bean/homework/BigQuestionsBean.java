/*
 * Carries one section header so it can be put into a Parcel or serialized; the Parcel constructor
 * and writeToParcel must agree on field order, and the class has no other logic.
 */
package com.rallevel.webcenter.bean.homework;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A big question (section) of a MOOC paper: its id, which the questions point at through
 * bigQuestionId, its title and its Chinese ordinal (hzSort, e.g. "一"). isDisplayAnswer is set by
 * the preview screens, not by the server.
 */
public class BigQuestionsBean implements Parcelable, Serializable {
    public static final String TAG = "BigQuestionsBean";

    private String id;
    private String title;
    private String hzSort;
    private boolean isDisplayAnswer;

    public BigQuestionsBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, title, hzSort, then the flag byte. A
     * field added in one method but not the other shifts every later read.
     */
    protected BigQuestionsBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        hzSort = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        isDisplayAnswer = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field to rebuild the bean from a Parcel; newArray lets
     * typed arrays of sections be read.
     */
    public static final Creator<BigQuestionsBean> CREATOR = new Creator<BigQuestionsBean>() {
        @Override
        public BigQuestionsBean createFromParcel(Parcel in) {
            return new BigQuestionsBean(in);
        }

        @Override
        public BigQuestionsBean[] newArray(int size) {
            return new BigQuestionsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(hzSort);
        dest.writeByte((byte) (isDisplayAnswer ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHzSort() {
        return hzSort;
    }

    public void setHzSort(String hzSort) {
        this.hzSort = hzSort;
    }

    public boolean isDisplayAnswer() {
        return isDisplayAnswer;
    }

    public void setDisplayAnswer(boolean displayAnswer) {
        isDisplayAnswer = displayAnswer;
    }
}
