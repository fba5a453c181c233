/*
 * Parcelable option for a single-choice vote, holding only a sort order and its text. It can be
 * built empty, or directly from both values, or from a Parcel through CREATOR.
 */
package com.rallevel.faceteach.app.teacher.bean.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 问卷投票-单选选项
 */

public class DocJson implements Parcelable {

    private int SortOrder;
    private String Content;

    /**
     * Sets both fields at once. The no-arg constructor below leaves SortOrder at 0 and Content
     * null.
     */
    public DocJson(int sortOrder, String content) {
        SortOrder = sortOrder;
        Content = content;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes an int and then a string; the parcel constructor reads them in that same order.
        dest.writeInt(this.SortOrder);
        dest.writeString(this.Content);
    }

    public DocJson() {
    }

    protected DocJson(Parcel in) {
        this.SortOrder = in.readInt();
        this.Content = in.readString();
    }

    public static final Parcelable.Creator<DocJson> CREATOR = new Parcelable.Creator<DocJson>() {
        @Override
        public DocJson createFromParcel(Parcel source) {
            return new DocJson(source);
        }

        @Override
        public DocJson[] newArray(int size) {
            return new DocJson[size];
        }
    };
}
