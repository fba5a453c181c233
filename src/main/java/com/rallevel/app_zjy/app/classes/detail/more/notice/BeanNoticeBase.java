/*
 * Holds a notice list reply: a status code, a message and a list of notices. Each notice carries a
 * title, content, creation date, a seen flag and attached documents. Both the outer reply and each
 * notice implement Parcelable so they can travel in a Bundle. The outer type writes its notices as
 * a typed list read back through BeanNotice.CREATOR. Each notice writes its fields in a fixed
 * order that its Parcel constructor reads back in the same order.
 */
package com.rallevel.app_zjy.app.classes.detail.more.notice;

import android.os.Parcel;
import android.os.Parcelable;

import com.rallevel.app_zjy.bean.FaceTeachImage;

import java.util.ArrayList;
import java.util.List;

public class BeanNoticeBase implements Parcelable{

    /**
     * Status code; NoticePresenter treats 1 as success and shows msg for any other value.
     */
    private int code;
    private String msg;
    /**
     * writeTypedList writes a null list as a marker that createTypedArrayList turns back into
     * null, so a missing list is still null after unparceling.
     */
    private List<BeanNotice> dataList;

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

    public List<BeanNotice> getDataList() {
        return dataList;
    }

    public void setDataList(List<BeanNotice> dataList) {
        this.dataList = dataList;
    }

    public static class BeanNotice implements Parcelable{

        /**
         * Evaluates to "BeanNoticeBase$BeanNotice"; NoticeDetailFragment uses it as the Bundle key
         * for the notice it shows.
         */
        public static final String TAG = BeanNoticeBase.class.getSimpleName() + "$" + BeanNotice.class.getSimpleName();
        private String Content;
        private String DateCreated;
        private String Id;
        private String Title;
        /**
         * NoticeAdapter compares this flag with 2 to decide whether iv_point is visible.
         */
        private int IsSee;
        private List<FaceTeachImage> DocJson;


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

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String dateCreated) {
            DateCreated = dateCreated;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public int getIsSee() {
            return IsSee;
        }

        public void setIsSee(int isSee) {
            IsSee = isSee;
        }

        public List<FaceTeachImage> getDocJson() {
            return DocJson;
        }

        public void setDocJson(List<FaceTeachImage> docJson) {
            DocJson = docJson;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Id);
            dest.writeString(this.Title);
            dest.writeString(this.DateCreated);
            dest.writeString(this.Content);
            dest.writeInt(this.IsSee);
            dest.writeList(this.DocJson);
        }

        public BeanNotice() {
        }

        protected BeanNotice(Parcel in) {
            this.Id = in.readString();
            this.Title = in.readString();
            this.DateCreated = in.readString();
            this.Content = in.readString();
            this.IsSee = in.readInt();
            // A new list is always created before readList fills it, so a DocJson written as null
            // comes back as an empty list rather than null.
            this.DocJson = new ArrayList<FaceTeachImage>();
            in.readList(this.DocJson, FaceTeachImage.class.getClassLoader());
        }

        public static final Creator<BeanNotice> CREATOR = new Creator<BeanNotice>() {
            @Override
            public BeanNotice createFromParcel(Parcel source) {
                return new BeanNotice(source);
            }

            @Override
            public BeanNotice[] newArray(int size) {
                return new BeanNotice[size];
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
        dest.writeTypedList(dataList);
    }

    public BeanNoticeBase() {
    }

    protected BeanNoticeBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.dataList = in.createTypedArrayList(BeanNotice.CREATOR);
    }

    public static final Creator<BeanNoticeBase> CREATOR = new Creator<BeanNoticeBase>() {
        @Override
        public BeanNoticeBase createFromParcel(Parcel source) {
            return new BeanNoticeBase(source);
        }

        @Override
        public BeanNoticeBase[] newArray(int size) {
            return new BeanNoticeBase[size];
        }
    };
}
