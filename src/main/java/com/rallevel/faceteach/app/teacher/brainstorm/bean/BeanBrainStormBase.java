/*
 * Carries a list of brainstorm entries together with a status code, a message and a student count,
 * and lets the whole structure travel between Android components as a Parcelable. The outer
 * writeToParcel writes code, msg and the count, then the entry list via writeTypedList. Its Parcel
 * constructor reads them back in exactly that order and rebuilds each entry through
 * BeanBrainStorm.CREATOR. Each entry in turn writes six fields and then its BeanDocBase attachment
 * list with writeList. A Parcel holds no field names, so at both levels the reads must follow the
 * same field order as the writes.
 */
package com.rallevel.faceteach.app.teacher.brainstorm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltavex.compentservice.upload.BeanDocBase;

import java.util.ArrayList;
import java.util.List;

public class BeanBrainStormBase implements Parcelable {


    private int code;
    private String msg;
    /**
     * Student count kept beside the list and parceled between msg and dataList.
     */
    private int BrainStormStuCount;
    private List<BeanBrainStorm> dataList;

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

    public int getBrainStormStuCount() {
        return BrainStormStuCount;
    }

    public void setBrainStormStuCount(int brainStormStuCount) {
        BrainStormStuCount = brainStormStuCount;
    }

    public List<BeanBrainStorm> getDataList() {
        return dataList;
    }

    public void setDataList(List<BeanBrainStorm> dataList) {
        this.dataList = dataList;
    }

    /**
     * One brainstorm entry, whose fields go to the Parcel in a fixed order that its Parcel
     * constructor mirrors.
     */
    public static class BeanBrainStorm implements Parcelable {
        public static final String TAG = "BeanBrainStormBase$BeanBrainStorm";

        private String Id;
        private String Title;
        private String Content;
        private String DateCreated;
        private int State;
        private int JoinStuCount;
        /**
         * Attachments are parceled with writeList, which records each element's type, so readList
         * can rebuild BeanDocBase objects with the class loader it is given.
         */
        private List<BeanDocBase> DocJson;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String dateCreated) {
            DateCreated = dateCreated;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public int getJoinStuCount() {
            return JoinStuCount;
        }

        public void setJoinStuCount(int joinStuCount) {
            JoinStuCount = joinStuCount;
        }

        public List<BeanDocBase> getDocJson() {
            return DocJson;
        }

        public void setDocJson(List<BeanDocBase> docJson) {
            DocJson = docJson;
        }

        public BeanBrainStorm() {
        }

        /**
         * Zero means none of the parceled fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Id);
            dest.writeString(this.Title);
            dest.writeString(this.Content);
            dest.writeString(this.DateCreated);
            dest.writeInt(this.State);
            dest.writeInt(this.JoinStuCount);
            dest.writeList(this.DocJson);
        }

        protected BeanBrainStorm(Parcel in) {
            this.Id = in.readString();
            this.Title = in.readString();
            this.Content = in.readString();
            this.DateCreated = in.readString();
            this.State = in.readInt();
            this.JoinStuCount = in.readInt();
            // The list is created before readList fills it, so DocJson is never null after
            // unparceling.
            this.DocJson = new ArrayList<BeanDocBase>();
            in.readList(this.DocJson, BeanDocBase.class.getClassLoader());
        }

        /**
         * The outer class uses this in createTypedArrayList to rebuild each entry.
         */
        public static final Parcelable.Creator<BeanBrainStorm> CREATOR = new Parcelable.Creator<BeanBrainStorm>() {
            @Override
            public BeanBrainStorm createFromParcel(Parcel source) {
                return new BeanBrainStorm(source);
            }

            @Override
            public BeanBrainStorm[] newArray(int size) {
                return new BeanBrainStorm[size];
            }
        };
    }

    public BeanBrainStormBase() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeInt(this.BrainStormStuCount);
        // Each entry is written by its own writeToParcel, so the constructor must read the list
        // back with BeanBrainStorm.CREATOR to match.
        dest.writeTypedList(this.dataList);
    }

    /**
     * Reads in the order writeToParcel wrote: code, msg, count, then entries; swapping the two int
     * reads would silently exchange code and count.
     */
    protected BeanBrainStormBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.BrainStormStuCount = in.readInt();
        this.dataList = in.createTypedArrayList(BeanBrainStorm.CREATOR);
    }

    public static final Parcelable.Creator<BeanBrainStormBase> CREATOR = new Parcelable.Creator<BeanBrainStormBase>() {
        @Override
        public BeanBrainStormBase createFromParcel(Parcel source) {
            return new BeanBrainStormBase(source);
        }

        @Override
        public BeanBrainStormBase[] newArray(int size) {
            return new BeanBrainStormBase[size];
        }
    };
}
