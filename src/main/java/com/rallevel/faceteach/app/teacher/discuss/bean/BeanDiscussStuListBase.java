/*
 * Data holders for a list-of-students response: a status code, a message and a list of student
 * entries, each with an id, name, number, avatar and open class name. Both levels implement
 * Parcelable. The outer class writes its student list as a typed list, and its Parcel constructor
 * rebuilds that list through DataListBean.CREATOR, so each level's read order must mirror its own
 * write order.
 */
package com.rallevel.faceteach.app.teacher.discuss.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanDiscussStuListBase implements Parcelable{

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

    /**
     * One student entry made only of strings. Any of its strings may be null, and writeString and
     * readString carry null across unchanged.
     */
    public static class DataListBean implements Parcelable{

        private String stuId;
        private String stuName;
        private String stuNo;
        private String avator;
        private String openClassName;

        public String getStuId() {
            return stuId;
        }

        public void setStuId(String stuId) {
            this.stuId = stuId;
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

        public String getAvator() {
            return avator;
        }

        public void setAvator(String avator) {
            this.avator = avator;
        }

        public String getOpenClassName() {
            return openClassName;
        }

        public void setOpenClassName(String openClassName) {
            this.openClassName = openClassName;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the five strings in declaration order; the Parcel constructor below reads them
         * back in that same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.stuId);
            dest.writeString(this.stuName);
            dest.writeString(this.stuNo);
            dest.writeString(this.avator);
            dest.writeString(this.openClassName);
        }

        public DataListBean() {
        }

        /**
         * Reading in a different order from writeToParcel would silently put values into the wrong
         * fields, because all five are strings.
         */
        protected DataListBean(Parcel in) {
            this.stuId = in.readString();
            this.stuName = in.readString();
            this.stuNo = in.readString();
            this.avator = in.readString();
            this.openClassName = in.readString();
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The code is written first, then the message, then the list, and the Parcel constructor reads
     * them in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // The entries are written without recording their type, so the reader has to supply
        // DataListBean.CREATOR to rebuild them.
        dest.writeTypedList(this.dataList);
    }

    public BeanDiscussStuListBase() {
    }

    protected BeanDiscussStuListBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // When null was written for the list, this returns null, so callers of getDataList may
        // still see null after unparcelling.
        this.dataList = in.createTypedArrayList(DataListBean.CREATOR);
    }

    public static final Parcelable.Creator<BeanDiscussStuListBase> CREATOR = new Parcelable.Creator<BeanDiscussStuListBase>() {
        @Override
        public BeanDiscussStuListBase createFromParcel(Parcel source) {
            return new BeanDiscussStuListBase(source);
        }

        @Override
        public BeanDiscussStuListBase[] newArray(int size) {
            return new BeanDiscussStuListBase[size];
        }
    };
}
