/*
 * One stored answer (answer id, answers text and data text) that can cross Android component
 * boundaries as a Parcelable. BundleData keeps a list of these as backup answers.
 */
package com.rallevel.webcenter.app.zjy.student.homework.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StuAnswerBean implements Parcelable {

    private String paperStuAnswerId;
    private String answers;
    private String data;

    public String getPaperStuAnswerId() {
        return paperStuAnswerId;
    }

    public void setPaperStuAnswerId(String paperStuAnswerId) {
        this.paperStuAnswerId = paperStuAnswerId;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor: paperStuAnswerId,
     * then answers, then data. Swapping the order on only one side shifts every value into the
     * wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paperStuAnswerId);
        dest.writeString(this.answers);
        dest.writeString(this.data);
    }

    public StuAnswerBean() {
    }

    protected StuAnswerBean(Parcel in) {
        this.paperStuAnswerId = in.readString();
        this.answers = in.readString();
        this.data = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Parcelable.Creator<StuAnswerBean> CREATOR = new Parcelable.Creator<StuAnswerBean>() {
        @Override
        public StuAnswerBean createFromParcel(Parcel source) {
            return new StuAnswerBean(source);
        }

        @Override
        public StuAnswerBean[] newArray(int size) {
            return new StuAnswerBean[size];
        }
    };
}
