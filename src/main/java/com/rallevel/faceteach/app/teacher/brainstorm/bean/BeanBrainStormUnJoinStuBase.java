/*
 * Carries a list of students with a status code and a message, and passes the list between Android
 * components as a Parcelable. Each student is described by id, name, code, avatar and class-name
 * strings. The outer writeToParcel writes code and msg, then the students through writeTypedList.
 * Its Parcel constructor reads them back in that order and rebuilds each student with
 * BeanBrainStormUnJoinStu.CREATOR. Each student writes and reads its five strings in one fixed
 * order.
 */
package com.rallevel.faceteach.app.teacher.brainstorm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanBrainStormUnJoinStuBase implements Parcelable {

    private int code;
    private String msg;
    private List<BeanBrainStormUnJoinStu> datalist;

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

    public List<BeanBrainStormUnJoinStu> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<BeanBrainStormUnJoinStu> datalist) {
        this.datalist = datalist;
    }

    /**
     * One student entry made only of strings, so its Parcel form is five strings in field order.
     */
    public static class BeanBrainStormUnJoinStu implements Parcelable {

        private String StuId;
        private String StuName;
        private String StuCode;
        private String Avator;
        private String OpenClassName;

        public String getStuId() {
            return StuId;
        }

        public void setStuId(String stuId) {
            StuId = stuId;
        }

        public String getStuName() {
            return StuName;
        }

        public void setStuName(String stuName) {
            StuName = stuName;
        }

        public String getStuCode() {
            return StuCode;
        }

        public void setStuCode(String stuCode) {
            StuCode = stuCode;
        }

        public String getAvator() {
            return Avator;
        }

        public void setAvator(String avator) {
            Avator = avator;
        }

        public String getOpenClassName() {
            return OpenClassName;
        }

        public void setOpenClassName(String openClassName) {
            OpenClassName = openClassName;
        }

        /**
         * Zero means none of the parceled fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes StuId, StuName, StuCode, Avator and OpenClassName in that order, which the Parcel
         * constructor reads in turn; swapping two writes would swap those values on the reading
         * side without any error.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.StuId);
            dest.writeString(this.StuName);
            dest.writeString(this.StuCode);
            dest.writeString(this.Avator);
            dest.writeString(this.OpenClassName);
        }

        public BeanBrainStormUnJoinStu() {
        }

        /**
         * Reads the strings back exactly as writeToParcel wrote them, and a field written as null
         * comes back null.
         */
        protected BeanBrainStormUnJoinStu(Parcel in) {
            this.StuId = in.readString();
            this.StuName = in.readString();
            this.StuCode = in.readString();
            this.Avator = in.readString();
            this.OpenClassName = in.readString();
        }

        /**
         * The outer constructor uses this in createTypedArrayList for each student.
         */
        public static final Parcelable.Creator<BeanBrainStormUnJoinStu> CREATOR = new Parcelable.Creator<BeanBrainStormUnJoinStu>() {
            @Override
            public BeanBrainStormUnJoinStu createFromParcel(Parcel source) {
                return new BeanBrainStormUnJoinStu(source);
            }

            @Override
            public BeanBrainStormUnJoinStu[] newArray(int size) {
                return new BeanBrainStormUnJoinStu[size];
            }
        };
    }

    public BeanBrainStormUnJoinStuBase() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // Students are written after code and msg, each by its own writeToParcel.
        dest.writeTypedList(this.datalist);
    }

    protected BeanBrainStormUnJoinStuBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // The list is rebuilt as an ArrayList of students through their CREATOR, matching the
        // writeTypedList call.
        this.datalist = in.createTypedArrayList(BeanBrainStormUnJoinStu.CREATOR);
    }

    public static final Parcelable.Creator<BeanBrainStormUnJoinStuBase> CREATOR = new Parcelable.Creator<BeanBrainStormUnJoinStuBase>() {
        @Override
        public BeanBrainStormUnJoinStuBase createFromParcel(Parcel source) {
            return new BeanBrainStormUnJoinStuBase(source);
        }

        @Override
        public BeanBrainStormUnJoinStuBase[] newArray(int size) {
            return new BeanBrainStormUnJoinStuBase[size];
        }
    };
}
