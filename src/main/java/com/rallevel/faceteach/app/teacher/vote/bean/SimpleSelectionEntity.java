/*
 * Holds a vote option with its sort order, text and a checked flag, and can be carried between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * order: sortOrder, content, then isChecked. Any field added to one must be added at the same
 * place in the other.
 */
package com.rallevel.faceteach.app.teacher.vote.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleSelectionEntity implements Parcelable {

    public String sortOrder;
    public String content;
    private boolean isChecked;

    public SimpleSelectionEntity(String sortOrder, String content) {
        this.sortOrder = sortOrder;
        this.content = content;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sortOrder);
        dest.writeString(this.content);
        // The boolean goes out as byte 1 or 0, and the Parcel constructor reads any non-zero byte
        // back as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves both strings null and isChecked false.
     */
    public SimpleSelectionEntity() {
    }

    protected SimpleSelectionEntity(Parcel in) {
        this.sortOrder = in.readString();
        this.content = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Android finds this factory by the required static name CREATOR when it rebuilds objects from
     * a Parcel.
     */
    public static final Creator<SimpleSelectionEntity> CREATOR = new Creator<SimpleSelectionEntity>() {
        @Override
        public SimpleSelectionEntity createFromParcel(Parcel source) {
            return new SimpleSelectionEntity(source);
        }

        @Override
        public SimpleSelectionEntity[] newArray(int size) {
            return new SimpleSelectionEntity[size];
        }
    };
}
