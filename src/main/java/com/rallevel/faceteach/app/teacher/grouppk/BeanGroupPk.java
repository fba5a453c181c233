/*
 * Carries one group PK record (id, creation date, title, state and group count) as a Parcelable so
 * it can be passed in a Bundle. AddGroupPkFragment reads it under the key "BeanGroupPk" and fills
 * in the title and group count from its form.
 */
package com.rallevel.faceteach.app.teacher.grouppk;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanGroupPk implements Parcelable{

    private String PKId;
    private String DateCreated;
    private String Title;
    private int State;
    private int GroupCount;


    public BeanGroupPk() {
    }


    /**
     * Reads the fields in the exact order writeToParcel writes them: three strings, then two ints;
     * changing one order without the other mixes up the values.
     */
    protected BeanGroupPk(Parcel in) {
        PKId = in.readString();
        DateCreated = in.readString();
        Title = in.readString();
        State = in.readInt();
        GroupCount = in.readInt();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order must match the Parcel constructor above field for field.
        dest.writeString(PKId);
        dest.writeString(DateCreated);
        dest.writeString(Title);
        dest.writeInt(State);
        dest.writeInt(GroupCount);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel, for
     * example when a Bundle is unpacked with getParcelable.
     */
    public static final Creator<BeanGroupPk> CREATOR = new Creator<BeanGroupPk>() {
        @Override
        public BeanGroupPk createFromParcel(Parcel in) {
            return new BeanGroupPk(in);
        }

        @Override
        public BeanGroupPk[] newArray(int size) {
            return new BeanGroupPk[size];
        }
    };

    /**
     * The getter and setter are named with "PkId" while the field is "PKId"; both refer to the
     * same value.
     */
    public String getPkId() {
        return PKId;
    }

    public void setPkId(String pkId) {
        PKId = pkId;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getGroupCount() {
        return GroupCount;
    }

    public void setGroupCount(int groupCount) {
        GroupCount = groupCount;
    }
}
