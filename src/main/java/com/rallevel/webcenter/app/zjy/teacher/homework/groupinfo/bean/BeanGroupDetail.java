/*
 * Models one student row under a group: name, number, score, content and praise counts, id and a
 * state. getItemType returns 1, which sets these rows apart from group headers, which return 0.
 * The class is Parcelable, with writeToParcel and the Parcel constructor handling the seven fields
 * in the same order.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.prinono.widget.recyclerview.entity.MultiItemEntity;

/**
 * 小组详情
 **/
public class BeanGroupDetail implements MultiItemEntity, Parcelable {
    private String stuName;
    private String stuNo;
    /**
     * Stored as a double and parcelled with writeDouble, so a score such as 87.5 keeps its
     * fraction.
     */
    private double stuScore;
    private int contentCount;
    private int praiseCount;
    private String stuId;
    /**
     * For scored students in a read list, GroupInfoListPresenter fills this with the requested
     * state. Requesting state 1 makes each such entry return 1 here.
     */
    private int state;

    //自加的状态
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public int getContentCount() {
        return contentCount;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getStuNo() {
        return stuNo;
    }

    public void setStuNo(String stuNo) {
        this.stuNo = stuNo;
    }

    public double getStuScore() {
        return stuScore;
    }

    public void setStuScore(double stuScore) {
        this.stuScore = stuScore;
    }

    @Override
    public int getItemType() {
        // 1 is the child row type. Group headers use 0.
        return 1;
    }

    public BeanGroupDetail() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is stuName, stuNo, stuScore, contentCount, praiseCount, stuId, state. The
        // Parcel constructor must read in this same order.
        dest.writeString(this.stuName);
        dest.writeString(this.stuNo);
        dest.writeDouble(this.stuScore);
        dest.writeInt(this.contentCount);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.stuId);
        dest.writeInt(this.state);
    }

    protected BeanGroupDetail(Parcel in) {
        this.stuName = in.readString();
        this.stuNo = in.readString();
        this.stuScore = in.readDouble();
        this.contentCount = in.readInt();
        this.praiseCount = in.readInt();
        this.stuId = in.readString();
        this.state = in.readInt();
    }

    /**
     * BeanGroup uses this CREATOR to rebuild both of its student lists from a Parcel.
     */
    public static final Creator<BeanGroupDetail> CREATOR = new Creator<BeanGroupDetail>() {
        @Override
        public BeanGroupDetail createFromParcel(Parcel source) {
            return new BeanGroupDetail(source);
        }

        @Override
        public BeanGroupDetail[] newArray(int size) {
            return new BeanGroupDetail[size];
        }
    };
}
