/*
 * Wraps a reply that lists a student's face-to-face lessons: a status code, a message and the
 * lesson entries. The wrapper is Serializable, while each entry, the nested BeanStuFaceTeach, is
 * Parcelable so that a single lesson can be passed on its own. An entry goes through a Parcel as
 * nine strings followed by one int, read back in the same order by its Parcel constructor.
 * Accessors store and return values as given, with no checks.
 */
package com.seltavex.compentservice.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

/**
 * A student's list of face-to-face lessons.
 */
public class BeanStuFaceTeachBase implements Serializable {

    /**
     * This is 0 when it is never set.
     */
    private int code;
    private String msg;
    /**
     * This is null until it is set, and the getter returns the stored list itself, so callers
     * share it and may change it.
     */
    private List<BeanStuFaceTeach> dataList;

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

    public List<BeanStuFaceTeach> getDataList() {
        return dataList;
    }

    public void setDataList(List<BeanStuFaceTeach> dataList) {
        this.dataList = dataList;
    }

    /**
     * Being a static nested class, it needs no outer instance, so CREATOR can build entries on
     * their own.
     */
    public static class BeanStuFaceTeach implements Parcelable {

        /**
         * This is a static constant, so it is never written to a parcel.
         */
        public static final String TAG = "BeanStuFaceTeach";
        private String Id;
        private String title;
        private String courseOpenId;
        private String courseName;
        private String openClassId;
        private String className;
        /**
         * It is kept as a plain string; no date parsing or format check happens here.
         */
        private String teachDate;
        private String classSection;
        private String address;
        /**
         * An int carried as received, which is 0 when it is never set.
         */
        private int state;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getOpenClassId() {
            return openClassId;
        }

        public void setOpenClassId(String openClassId) {
            this.openClassId = openClassId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getTeachDate() {
            return teachDate;
        }

        public void setTeachDate(String teachDate) {
            this.teachDate = teachDate;
        }

        public String getClassSection() {
            return classSection;
        }

        public void setClassSection(String classSection) {
            this.classSection = classSection;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * An empty entry whose strings are null and whose state is 0.
         */
        public BeanStuFaceTeach() {
        }

        /**
         * This mirrors writeToParcel field by field, with nine strings and then the int state
         * last. Because every field but the last is a string, reordering two reads would not fail;
         * it would silently swap their values.
         */
        protected BeanStuFaceTeach(Parcel in) {
            this.Id = in.readString();
            this.title = in.readString();
            this.courseOpenId = in.readString();
            this.courseName = in.readString();
            this.openClassId = in.readString();
            this.className = in.readString();
            this.teachDate = in.readString();
            this.classSection = in.readString();
            this.address = in.readString();
            this.state = in.readInt();
        }

        /**
         * It returns 0 because the fields hold no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * It writes Id first and state last. A new field must go here and into the Parcel
         * constructor at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Id);
            dest.writeString(this.title);
            dest.writeString(this.courseOpenId);
            dest.writeString(this.courseName);
            dest.writeString(this.openClassId);
            dest.writeString(this.className);
            dest.writeString(this.teachDate);
            dest.writeString(this.classSection);
            dest.writeString(this.address);
            dest.writeInt(this.state);
        }

        /**
         * Android finds this public static field by the name CREATOR. createFromParcel delegates
         * to the Parcel constructor, and newArray returns an array of nulls of the given size.
         */
        public static final Creator<BeanStuFaceTeach> CREATOR = new Creator<BeanStuFaceTeach>() {
            @Override
            public BeanStuFaceTeach createFromParcel(Parcel source) {
                return new BeanStuFaceTeach(source);
            }

            @Override
            public BeanStuFaceTeach[] newArray(int size) {
                return new BeanStuFaceTeach[size];
            }
        };
    }
}
