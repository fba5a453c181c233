/*
 * Parcelable entry for one question, carrying an id, a title and a count of student answers, plus
 * code and msg fields. Only the id, title and count cross a Parcel. A copy rebuilt through CREATOR
 * therefore has code 0 and msg null, whatever the sender held.
 */
package com.rallevel.faceteach.app.teacher.bean.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanQuestion implements Parcelable{

    private int code;
    private String msg;
    private String questionId;
    private String title;
    private int stuAnwerCount;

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

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly three values in a fixed order (string, string, int); the parcel
        // constructor must read them back in the same order, or later values land in the wrong
        // fields.
        dest.writeString(this.questionId);
        dest.writeString(this.title);
        dest.writeInt(this.stuAnwerCount);
    }

    public BeanQuestion() {
    }

    protected BeanQuestion(Parcel in) {
        // Mirrors writeToParcel step for step; code and msg are never read, so they keep their
        // defaults.
        this.questionId = in.readString();
        this.title = in.readString();
        this.stuAnwerCount = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances,
     * including when a list of these is read with createTypedArrayList.
     */
    public static final Creator<BeanQuestion> CREATOR = new Creator<BeanQuestion>() {
        @Override
        public BeanQuestion createFromParcel(Parcel source) {
            return new BeanQuestion(source);
        }

        @Override
        public BeanQuestion[] newArray(int size) {
            return new BeanQuestion[size];
        }
    };
}
