/*
 * Data holders for a list-of-discussions response: a status code, a message and a list of
 * discussion entries, each with its attached documents. Both levels implement Parcelable so the
 * whole response can be packed into a Parcel, for example to pass it between Android components.
 * The outer writeToParcel writes each entry through the entry's own writeToParcel, and the outer
 * Parcel constructor rebuilds the entries through BeanDiscussList.CREATOR. The read order in each
 * Parcel constructor has to match the write order in the matching writeToParcel exactly.
 */
package com.rallevel.faceteach.app.teacher.discuss.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltavex.compentservice.upload.BeanDocBase;

import java.util.ArrayList;
import java.util.List;

public class BeanDiscussListBase implements Parcelable {

    /**
     * The getters hand back the stored list itself, so a caller that changes the returned list
     * changes this object's list too.
     */
    private int code;
    private String msg;
    private List<BeanDiscussList> dataList;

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

    public List<BeanDiscussList> getDataList() {
        return dataList;
    }

    public void setDataList(List<BeanDiscussList> dataList) {
        this.dataList = dataList;
    }

    /**
     * One discussion entry. Its capitalised field names are kept exactly as they are, so renaming
     * them could change how the entry is mapped to and from other formats.
     */
    public static class BeanDiscussList implements Parcelable {

        private String Id;
        private String Content;
        private int State;
        private String DateCreated;
        private String Title;
        private List<BeanDocBase> DocJson;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String dateCreated) {
            DateCreated = dateCreated;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public List<BeanDocBase> getDocJson() {
            return DocJson;
        }

        public void setDocJson(List<BeanDocBase> docJson) {
            DocJson = docJson;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written in the order Id, Title, Content, DateCreated, State, DocJson, which
         * is not the declaration order. The Parcel constructor reads them in this same order, so
         * any added or reordered field must be changed in both places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Id);
            dest.writeString(this.Title);
            dest.writeString(this.Content);
            dest.writeString(this.DateCreated);
            dest.writeInt(this.State);
            // writeList records each element's type along with its data, so the list can be
            // rebuilt without a typed creator.
            dest.writeList(this.DocJson);
        }

        public BeanDiscussList() {
        }

        /**
         * Rebuilds an entry by reading fields in the exact order writeToParcel wrote them.
         */
        protected BeanDiscussList(Parcel in) {
            this.Id = in.readString();
            this.Title = in.readString();
            this.Content = in.readString();
            this.DateCreated = in.readString();
            this.State = in.readInt();
            // A fresh list is made before readList fills it, so DocJson is never null after
            // unparcelling, even if it was null when written.
            this.DocJson = new ArrayList<>();
            // The BeanDocBase class loader lets the elements' recorded types be resolved when the
            // list is read back.
            in.readList(this.DocJson, BeanDocBase.class.getClassLoader());
        }

        /**
         * The Parcel framework needs this static CREATOR to build BeanDiscussList instances and
         * arrays of them.
         */
        public static final Parcelable.Creator<BeanDiscussList> CREATOR = new Parcelable.Creator<BeanDiscussList>() {
            @Override
            public BeanDiscussList createFromParcel(Parcel source) {
                return new BeanDiscussList(source);
            }

            @Override
            public BeanDiscussList[] newArray(int size) {
                return new BeanDiscussList[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // writeTypedList writes each entry through BeanDiscussList.writeToParcel without recording
        // its type, so the reader must use BeanDiscussList.CREATOR. A null list is written as a
        // null marker rather than as an empty list.
        dest.writeTypedList(this.dataList);
    }

    public BeanDiscussListBase() {
    }

    protected BeanDiscussListBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // createTypedArrayList pairs with writeTypedList above; when a null list was written,
        // dataList comes back null.
        this.dataList = in.createTypedArrayList(BeanDiscussList.CREATOR);
    }

    public static final Parcelable.Creator<BeanDiscussListBase> CREATOR = new Parcelable.Creator<BeanDiscussListBase>() {
        @Override
        public BeanDiscussListBase createFromParcel(Parcel source) {
            return new BeanDiscussListBase(source);
        }

        @Override
        public BeanDiscussListBase[] newArray(int size) {
            return new BeanDiscussListBase[size];
        }
    };
}
