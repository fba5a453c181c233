/*
 * Holds a course list response (status code, message and course entries) and makes it Parcelable
 * so it can travel in an Intent or Bundle. Each entry describes a course, its open class, and its
 * main and assistant teachers, plus a local isChoose flag for selection. Parcel writes and reads
 * must keep exactly the same field order, because Parcel data carries no field names. Entries
 * compare equal by course, class and assistant name only, so list lookups find an entry whatever
 * its selection state.
 */
package com.rallevel.usercenter.utility.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

public class CourseBean implements Parcelable {

    private int code;
    private String msg;
    /**
     * May be null; writeTypedList writes a null list as a marker, and createTypedArrayList reads
     * it back as null.
     */
    private List<DataListBean> dataList;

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

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order code, msg, list must match the Parcel constructor below; swapping any two writes
     * would shift every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeTypedList(this.dataList);
    }

    public CourseBean() {
    }

    /**
     * Reads fields in the same order they were written; the constructor is protected so instances
     * come through CREATOR.
     */
    protected CourseBean(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // Each list element is rebuilt through DataListBean's CREATOR, so that type must stay
        // Parcelable.
        this.dataList = in.createTypedArrayList(DataListBean.CREATOR);
    }

    /**
     * The Parcelable contract requires this public static field named CREATOR; Android looks it up
     * by name when unparcelling.
     */
    public static final Parcelable.Creator<CourseBean> CREATOR = new Parcelable.Creator<CourseBean>() {
        @Override
        public CourseBean createFromParcel(Parcel source) {
            return new CourseBean(source);
        }

        @Override
        public CourseBean[] newArray(int size) {
            return new CourseBean[size];
        }
    };

    /**
     * One selectable course entry in the list. The teacher fields come from the response, and
     * isChoose is UI state kept alongside them.
     */
    public static class DataListBean implements Parcelable {

        private String courseOpenId;
        private String courseName;
        private String mainTeacherId;
        private String mainTeacherNum;
        private String mainTeacherName;
        private String mainTeaAvatorUrl;
        private String openClassName;
        private String openClassId;
        private String assistTeacherId;
        private String assistTeacherName;
        private String assistTeacherNum;
        private String assistAvatorUrl;
        /**
         * Selection state. It is parcelled with the other fields but left out of equals.
         */
        private boolean isChoose;

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public String getCourseOpenId() {
            return courseOpenId;
        }

        public void setCourseOpenId(String courseOpenId) {
            this.courseOpenId = courseOpenId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getMainTeacherId() {
            return mainTeacherId;
        }

        public void setMainTeacherId(String mainTeacherId) {
            this.mainTeacherId = mainTeacherId;
        }

        public String getMainTeacherNum() {
            return mainTeacherNum;
        }

        public void setMainTeacherNum(String mainTeacherNum) {
            this.mainTeacherNum = mainTeacherNum;
        }

        public String getMainTeacherName() {
            return mainTeacherName;
        }

        public void setMainTeacherName(String mainTeacherName) {
            this.mainTeacherName = mainTeacherName;
        }

        public String getMainTeaAvatorUrl() {
            return mainTeaAvatorUrl;
        }

        public void setMainTeaAvatorUrl(String mainTeaAvatorUrl) {
            this.mainTeaAvatorUrl = mainTeaAvatorUrl;
        }

        public String getOpenClassName() {
            return openClassName;
        }

        public void setOpenClassName(String openClassName) {
            this.openClassName = openClassName;
        }

        public String getOpenClassId() {
            return openClassId;
        }

        public void setOpenClassId(String openClassId) {
            this.openClassId = openClassId;
        }

        public String getAssistTeacherId() {
            return assistTeacherId;
        }

        public void setAssistTeacherId(String assistTeacherId) {
            this.assistTeacherId = assistTeacherId;
        }

        public String getAssistTeacherName() {
            return assistTeacherName;
        }

        public void setAssistTeacherName(String assistTeacherName) {
            this.assistTeacherName = assistTeacherName;
        }

        public String getAssistTeacherNum() {
            return assistTeacherNum;
        }

        public void setAssistTeacherNum(String assistTeacherNum) {
            this.assistTeacherNum = assistTeacherNum;
        }

        public String getAssistAvatorUrl() {
            return assistAvatorUrl;
        }

        public void setAssistAvatorUrl(String assistAvatorUrl) {
            this.assistAvatorUrl = assistAvatorUrl;
        }

        public DataListBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the twelve strings and then the flag, in the same order the Parcel constructor
         * reads them back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.courseOpenId);
            dest.writeString(this.courseName);
            dest.writeString(this.mainTeacherId);
            dest.writeString(this.mainTeacherNum);
            dest.writeString(this.mainTeacherName);
            dest.writeString(this.mainTeaAvatorUrl);
            dest.writeString(this.openClassName);
            dest.writeString(this.openClassId);
            dest.writeString(this.assistTeacherId);
            dest.writeString(this.assistTeacherName);
            dest.writeString(this.assistTeacherNum);
            dest.writeString(this.assistAvatorUrl);
            // Parcel has no boolean write on older APIs, so the flag goes out as a byte: true
            // becomes 1 and false becomes 0.
            dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads the twelve strings in write order, then the flag byte.
         */
        protected DataListBean(Parcel in) {
            this.courseOpenId = in.readString();
            this.courseName = in.readString();
            this.mainTeacherId = in.readString();
            this.mainTeacherNum = in.readString();
            this.mainTeacherName = in.readString();
            this.mainTeaAvatorUrl = in.readString();
            this.openClassName = in.readString();
            this.openClassId = in.readString();
            this.assistTeacherId = in.readString();
            this.assistTeacherName = in.readString();
            this.assistTeacherNum = in.readString();
            this.assistAvatorUrl = in.readString();
            // Any nonzero byte reads as true, so the 1 written for a chosen entry round-trips back
            // to true.
            this.isChoose = in.readByte() != 0;
        }

        /**
         * Used both by Android when unparcelling single entries and by CourseBean's
         * createTypedArrayList.
         */
        public static final Creator<DataListBean> CREATOR = new Creator<DataListBean>() {
            @Override
            public DataListBean createFromParcel(Parcel source) {
                return new DataListBean(source);
            }

            @Override
            public DataListBean[] newArray(int size) {
                return new DataListBean[size];
            }
        };

        /**
         * Uses a three-field identity for contains, indexOf and remove on lists of entries.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            DataListBean that = (DataListBean) obj;
            // Only courseOpenId, openClassId and assistTeacherName are compared, each through the
            // null-safe Objects.equals. For example, two entries with the same three values but
            // different courseName or isChoose are equal, so a selected copy finds its unselected
            // original in a list.
            return Objects.equals(courseOpenId, that.courseOpenId) && Objects.equals(openClassId, that.openClassId) &&
                    Objects.equals(assistTeacherName,that.assistTeacherName);
        }

    }
}
