/*
 * Carries six string ids across screens as an Android Parcelable, so it can travel inside an
 * Intent or Bundle. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, because a Parcel stores values by position, not by name. CREATOR is the static hook the
 * platform uses to rebuild an instance. The no-argument constructor and the setters allow filling
 * the ids one at a time.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.groupreview.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupRejectBean implements Parcelable {
    public static String TAG = "GroupRejectBean";


    private String openClassId;
    private String courseOpenId;
    private String openClassGroupId;
    private String groupTaskGroupId;
    private String homeworkId;
    private String hkTimeId;

    /**
     * Callers must pass the ids in this exact order. All six parameters are Strings, so a swapped
     * pair still compiles and ends up in the wrong field.
     */
    public GroupRejectBean(String openClassId, String courseOpenId, String openClassGroupId, String groupTaskGroupId, String homeworkId, String hkTimeId) {
        this.openClassId = openClassId;
        this.courseOpenId = courseOpenId;
        this.openClassGroupId = openClassGroupId;
        this.groupTaskGroupId = groupTaskGroupId;
        this.homeworkId = homeworkId;
        this.hkTimeId = hkTimeId;
    }

    public String getOpenClassId() {
        return openClassId;
    }

    public void setOpenClassId(String openClassId) {
        this.openClassId = openClassId;
    }

    public String getCourseOpenId() {
        return courseOpenId;
    }

    public void setCourseOpenId(String courseOpenId) {
        this.courseOpenId = courseOpenId;
    }

    public String getOpenClassGroupId() {
        return openClassGroupId;
    }

    public void setOpenClassGroupId(String openClassGroupId) {
        this.openClassGroupId = openClassGroupId;
    }

    public String getGroupTaskGroupId() {
        return groupTaskGroupId;
    }

    public void setGroupTaskGroupId(String groupTaskGroupId) {
        this.groupTaskGroupId = groupTaskGroupId;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getHkTimeId() {
        return hkTimeId;
    }

    public void setHkTimeId(String hkTimeId) {
        this.hkTimeId = hkTimeId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor. A new field
        // has to go in at the same position in both. Null strings are written and come back as
        // null.
        dest.writeString(this.openClassId);
        dest.writeString(this.courseOpenId);
        dest.writeString(this.openClassGroupId);
        dest.writeString(this.groupTaskGroupId);
        dest.writeString(this.homeworkId);
        dest.writeString(this.hkTimeId);
    }

    public GroupRejectBean() {
    }

    /**
     * Reads the six strings back in exactly the order writeToParcel wrote them.
     */
    protected GroupRejectBean(Parcel in) {
        this.openClassId = in.readString();
        this.courseOpenId = in.readString();
        this.openClassGroupId = in.readString();
        this.groupTaskGroupId = in.readString();
        this.homeworkId = in.readString();
        this.hkTimeId = in.readString();
    }

    /**
     * Must be a static field named CREATOR for the Parcelable machinery to find it. newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<GroupRejectBean> CREATOR = new Creator<GroupRejectBean>() {
        @Override
        public GroupRejectBean createFromParcel(Parcel source) {
            return new GroupRejectBean(source);
        }

        @Override
        public GroupRejectBean[] newArray(int size) {
            return new GroupRejectBean[size];
        }
    };
}
