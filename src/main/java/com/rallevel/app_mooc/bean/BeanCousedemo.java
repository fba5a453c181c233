/*
 * Holds a response with a status code, a message and a list of DataListBean rows, and can be
 * carried in a Parcel. writeToParcel and the Parcel constructor are a pair that must list the
 * fields in the same order and with the same types, because a Parcel stores no field names.
 * CREATOR is what the platform uses to rebuild single instances and arrays. DataListBean follows
 * the same pattern for each row's id, name, code, creation date, cover URL, thumbnail and student
 * count.
 */
package com.rallevel.app_mooc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BeanCousedemo implements Parcelable {

    private int code;
    private String msg;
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

    @Override
    public int describeContents() {
        // 0 means no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // writeList records each element's class with its data, so the reader needs a class loader
        // that can find DataListBean.
        dest.writeList(this.dataList);
    }

    public BeanCousedemo() {
    }

    /**
     * Reads in the exact order of writeToParcel: int, string, list. dataList is always a fresh
     * ArrayList filled by readList, so it is never null after unparceling.
     */
    protected BeanCousedemo(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.dataList = new ArrayList<DataListBean>();
        in.readList(this.dataList, DataListBean.class.getClassLoader());
    }

    /**
     * createFromParcel hands off to the protected constructor; newArray only allocates an array of
     * the requested size with null slots.
     */
    public static final Parcelable.Creator<BeanCousedemo> CREATOR = new Parcelable.Creator<BeanCousedemo>() {
        @Override
        public BeanCousedemo createFromParcel(Parcel source) {
            return new BeanCousedemo(source);
        }

        @Override
        public BeanCousedemo[] newArray(int size) {
            return new BeanCousedemo[size];
        }
    };

    /**
     * One row of dataList. It is Parcelable itself so the outer writeList and readList can store
     * and restore it.
     */
    public static class DataListBean implements Parcelable {

        private String courseOpenId;
        private String courseOpenName;
        private String courseOpenCode;
        private String dateCreated;
        private String coverUrl;
        private String thumbnail;
        private int courseOpenStuCount;

        public String getCourseOpenId() {
            return courseOpenId;
        }

        public void setCourseOpenId(String courseOpenId) {
            this.courseOpenId = courseOpenId;
        }

        public String getCourseOpenName() {
            return courseOpenName;
        }

        public void setCourseOpenName(String courseOpenName) {
            this.courseOpenName = courseOpenName;
        }

        public String getCourseOpenCode() {
            return courseOpenCode;
        }

        public void setCourseOpenCode(String courseOpenCode) {
            this.courseOpenCode = courseOpenCode;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public int getCourseOpenStuCount() {
            return courseOpenStuCount;
        }

        public void setCourseOpenStuCount(int courseOpenStuCount) {
            this.courseOpenStuCount = courseOpenStuCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Six strings, then one int. The reading constructor below must keep this order, or the
         * fields would pick up each other's values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.courseOpenId);
            dest.writeString(this.courseOpenName);
            dest.writeString(this.courseOpenCode);
            dest.writeString(this.dateCreated);
            dest.writeString(this.coverUrl);
            dest.writeString(this.thumbnail);
            dest.writeInt(this.courseOpenStuCount);
        }

        public DataListBean() {
        }

        /**
         * Mirrors writeToParcel; one read missing or out of order shifts every later field.
         */
        protected DataListBean(Parcel in) {
            this.courseOpenId = in.readString();
            this.courseOpenName = in.readString();
            this.courseOpenCode = in.readString();
            this.dateCreated = in.readString();
            this.coverUrl = in.readString();
            this.thumbnail = in.readString();
            this.courseOpenStuCount = in.readInt();
        }

        public static final Parcelable.Creator<DataListBean> CREATOR = new Parcelable.Creator<DataListBean>() {
            @Override
            public DataListBean createFromParcel(Parcel source) {
                return new DataListBean(source);
            }

            @Override
            public DataListBean[] newArray(int size) {
                return new DataListBean[size];
            }
        };
    }
}
