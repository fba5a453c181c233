/*
 * Holds a lesson-list answer: code and msg plus dataList, a list of BeanZjyFaceTeach entries. Each
 * entry can be flattened into an Android Parcel. writeToParcel writes its fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order, with
 * docList carried as one serialized ArrayList. getDocList never returns null, because it creates
 * and keeps an empty list on first call.
 */
package com.seltavex.compentservice.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.seltavex.compentservice.upload.BeanDocBase;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A teacher's list of face-to-face lessons.
 */
public class BeanZjyFaceTeachBase implements Serializable {

    private int code;
    private String msg;
    /**
     * dataList stays null when nothing sets it; unlike getDocList, getDataList does not substitute
     * an empty list.
     */
    private List<BeanZjyFaceTeach> dataList;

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

    public List<BeanZjyFaceTeach> getDataList() {
        return dataList;
    }

    public void setDataList(List<BeanZjyFaceTeach> dataList) {
        this.dataList = dataList;
    }

    /**
     * Parcelable, so a lesson is flattened through writeToParcel and rebuilt through CREATOR
     * rather than by Java serialization.
     */
    public static class BeanZjyFaceTeach implements Parcelable {

        public static final String TAG = "BeanZjyFaceTeach";
        private String Id;
        private String title;
        private String courseOpenId;
        private String courseName;
        private String openClassIds;
        private String classNames;
        private String startTime;
        private String endTime;
        private String classSection;
        private String address;
        /**
         * state and classState are bare int codes stored as given; nothing here checks their
         * values.
         */
        private int state;
        private int classState;
        private int classStuCount;
        private String flexibleId;
        private String flexibleType;
        private String flexibleTitle;
        private String flexibleContent;
        /**
         * docList can be null after the setter, after the no-arg constructor, or after reading a
         * parcel that carried null; only getDocList replaces null with an empty ArrayList.
         */
        private List<BeanDocBase> docList;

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

        public String getOpenClassIds() {
            return openClassIds;
        }

        public void setOpenClassIds(String openClassIds) {
            this.openClassIds = openClassIds;
        }

        public String getClassNames() {
            return classNames;
        }

        public void setClassNames(String classNames) {
            this.classNames = classNames;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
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

        public int getClassState() {
            return classState;
        }

        public void setClassState(int classState) {
            this.classState = classState;
        }

        public int getClassStuCount() {
            return classStuCount;
        }

        public void setClassStuCount(int classStuCount) {
            this.classStuCount = classStuCount;
        }

        public String getFlexibleId() {
            return flexibleId;
        }

        public void setFlexibleId(String flexibleId) {
            this.flexibleId = flexibleId;
        }

        public String getFlexibleType() {
            return flexibleType;
        }

        public void setFlexibleType(String flexibleType) {
            this.flexibleType = flexibleType;
        }

        public String getFlexibleTitle() {
            return flexibleTitle;
        }

        public void setFlexibleTitle(String flexibleTitle) {
            this.flexibleTitle = flexibleTitle;
        }

        public String getFlexibleContent() {
            return flexibleContent;
        }

        public void setFlexibleContent(String flexibleContent) {
            this.flexibleContent = flexibleContent;
        }

        public List<BeanDocBase> getDocList() {
            // Creating the list on first read lets callers add documents without a null check. The
            // new list is kept in the field, so later calls return the same object and
            // writeToParcel then writes an empty list, not null.
            if (docList == null) docList = new ArrayList<>();
            return docList;
        }

        public void setDocList(List<BeanDocBase> docList) {
            this.docList = docList;
        }

        /**
         * The no-arg constructor leaves every String and docList null and every int 0; the setters
         * fill the fields afterwards.
         */
        public BeanZjyFaceTeach() {
        }

        @SuppressWarnings("unchecked")
        protected BeanZjyFaceTeach(Parcel in) {
            this.Id = in.readString();
            this.title = in.readString();
            this.courseOpenId = in.readString();
            this.courseName = in.readString();
            this.openClassIds = in.readString();
            this.classNames = in.readString();
            this.startTime = in.readString();
            this.endTime = in.readString();
            this.classSection = in.readString();
            this.address = in.readString();
            this.state = in.readInt();
            this.classState = in.readInt();
            this.classStuCount = in.readInt();
            this.flexibleId = in.readString();
            this.flexibleType = in.readString();
            this.flexibleTitle = in.readString();
            this.flexibleContent = in.readString();
            // readSerializable returns a Serializable, so the cast to List<BeanDocBase> is
            // unchecked. A non-list throws ClassCastException here, while wrong element types
            // would only surface when the elements are used. A null written for docList reads back
            // as null.
            this.docList = (List<BeanDocBase>) in.readSerializable();
        }

        @Override
        public int describeContents() {
            // 0 because the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is the contract the Parcel constructor reads by, so both sides
            // must change together.
            dest.writeString(this.Id);
            dest.writeString(this.title);
            dest.writeString(this.courseOpenId);
            dest.writeString(this.courseName);
            dest.writeString(this.openClassIds);
            dest.writeString(this.classNames);
            dest.writeString(this.startTime);
            dest.writeString(this.endTime);
            dest.writeString(this.classSection);
            dest.writeString(this.address);
            dest.writeInt(this.state);
            dest.writeInt(this.classState);
            dest.writeInt(this.classStuCount);
            dest.writeString(this.flexibleId);
            dest.writeString(this.flexibleType);
            dest.writeString(this.flexibleTitle);
            // After flexibleContent comes docList. It is copied into a new ArrayList because
            // writeSerializable needs a Serializable object and the List interface does not
            // promise one; a null docList is written as null.
            dest.writeString(this.flexibleContent);
            // BeanDocBase is Serializable, not Parcelable.
            dest.writeSerializable(this.docList == null ? null : new ArrayList<>(this.docList));
        }

        /**
         * Android rebuilds Parcelable objects through this public static CREATOR field.
         * createFromParcel delegates to the Parcel constructor, and newArray returns an array of
         * nulls of the requested size.
         */
        public static final Creator<BeanZjyFaceTeach> CREATOR = new Creator<BeanZjyFaceTeach>() {
            @Override
            public BeanZjyFaceTeach createFromParcel(Parcel source) {
                return new BeanZjyFaceTeach(source);
            }

            @Override
            public BeanZjyFaceTeach[] newArray(int size) {
                return new BeanZjyFaceTeach[size];
            }
        };
    }
}
