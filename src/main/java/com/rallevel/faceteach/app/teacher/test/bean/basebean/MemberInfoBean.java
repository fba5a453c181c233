/*
 * Parcelable record of one student's result: ids, name, score, time used and avatar URL.
 * writeToParcel and the Parcel constructor must handle the fields in the same order and with the
 * same types, because a Parcel carries no field names. CREATOR is what Android uses to rebuild
 * single instances and arrays.
 */
package com.rallevel.faceteach.app.teacher.test.bean.basebean;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberInfoBean implements Parcelable {
    public static String TAG="MemberInfoBean";
    private String stuId;
    private String stuNo;
    private String stuName;
    private double score;
    private int usetime;
    private String avatorUrl;
    public String  getStuId() {
        return stuId;
    }
    public void setStuId(String stuId) {
        this.stuId = stuId;
    }
    public String  getStuNo() {
        return stuNo;
    }
    public void setStuNo(String stuNo) {
        this.stuNo = stuNo;
    }
    public String  getStuName() {
        return stuName;
    }
    public void setStuName(String stuName) {
        this.stuName = stuName;
    }
    public double  getScore() {
        return score;
    }
    public void setScore(double score) {
        this.score = score;
    }
    public int  getUsetime() {
        return usetime;
    }
    public void setUsetime(int usetime) {
        this.usetime = usetime;
    }
    public String  getAvatorUrl() {
        return avatorUrl;
    }
    public void setAvatorUrl(String avatorUrl) {
        this.avatorUrl = avatorUrl;
    }

    public MemberInfoBean() {}

    /**
     * The order is stuId, stuNo, stuName, score, usetime, avatorUrl. A new field must go in at the
     * same position in the Parcel constructor, or every later field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stuId);
        dest.writeString(this.stuNo);
        dest.writeString(this.stuName);
        dest.writeDouble(this.score);
        dest.writeInt(this.usetime);
        dest.writeString(this.avatorUrl);
    }

    protected MemberInfoBean(Parcel in) {
        this.stuId = in.readString();
        this.stuNo = in.readString();
        this.stuName = in.readString();
        this.score = in.readDouble();
        this.usetime = in.readInt();
        this.avatorUrl = in.readString();
    }

    public static final Parcelable.Creator<MemberInfoBean> CREATOR = new Parcelable.Creator<MemberInfoBean>() {
        @Override
        public MemberInfoBean createFromParcel(Parcel source) {
            return new MemberInfoBean(source);
        }

        @Override
        public MemberInfoBean[] newArray(int size) {
            return new MemberInfoBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
