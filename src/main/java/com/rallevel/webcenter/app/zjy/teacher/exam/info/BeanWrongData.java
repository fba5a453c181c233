/*
 * Bundles a type code and a homework or exam id with a course open id, an open class id and an
 * optional homework term-time id. The object is Parcelable and writes and reads its five instance
 * fields in one fixed order.
 */
package com.rallevel.webcenter.app.zjy.teacher.exam.info;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanWrongData implements Parcelable {

    public static final String TAG = "BeanWrongData";
    private int type;//1作业 2考试  3是我的试卷
    private String id;//作业Id或考试Id
    private String courseOpenId;
    private String openClassId;
    private String homeworkTermTimeId;

    public String getHomeworkTermTimeId() {
        return homeworkTermTimeId;
    }

    public void setHomeworkTermTimeId(String homeworkTermTimeId) {
        this.homeworkTermTimeId = homeworkTermTimeId;
    }

    /**
     * Full constructor that sets all five instance fields, including homeworkTermTimeId.
     */
    public BeanWrongData(int type, String id,String courseOpenId,String openClassId,String homeworkTermTimeId ) {
        this.type = type;
        this.id = id;
        this.courseOpenId = courseOpenId;
        this.openClassId=openClassId;
        this.homeworkTermTimeId=homeworkTermTimeId;
    }

    /**
     * Leaves homeworkTermTimeId null. The field is still parcelled, because writeString accepts
     * null and readString returns null for it.
     */
    public BeanWrongData(int type, String id, String courseOpenId,String openClassId) {
        this.type = type;
        this.id = id;
        this.courseOpenId = courseOpenId;
        this.openClassId=openClassId;
    }

    public String getOpenClassId() {
        return openClassId;
    }

    public void setOpenClassId(String openClassId) {
        this.openClassId = openClassId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseOpenId() {
        return courseOpenId;
    }

    public void setCourseOpenId(String courseOpenId) {
        this.courseOpenId = courseOpenId;
    }

    /**
     * Writes type, id, courseOpenId, openClassId, homeworkTermTimeId. The Parcel constructor must
     * read them in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.id);
        dest.writeString(this.courseOpenId);
        dest.writeString(this.openClassId);
        dest.writeString(this.homeworkTermTimeId);
    }
    /**
     * Restores the fields in write order. Objects built with the four-argument constructor come
     * back with homeworkTermTimeId null.
     */
    protected BeanWrongData(Parcel in) {
        this.type = in.readInt();
        this.id = in.readString();
        this.courseOpenId = in.readString();
        this.openClassId=in.readString();
        this.homeworkTermTimeId=in.readString();
    }

    /**
     * Parcelable requires this static creator to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BeanWrongData> CREATOR = new Parcelable.Creator<BeanWrongData>() {
        @Override
        public BeanWrongData createFromParcel(Parcel source) {
            return new BeanWrongData(source);
        }

        @Override
        public BeanWrongData[] newArray(int size) {
            return new BeanWrongData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
