/*
 * Holds a server reply with a status code, a message and one nested SignInfoBean, and makes both
 * levels Parcelable so Android can pass them between components. The outer writeToParcel writes
 * code and msg, then hands signInfo to the nested class's own writeToParcel through
 * writeParcelable. The protected Parcel constructor reads the same three values back in that
 * order, using SignInfoBean's class loader to rebuild the nested object. The getters and setters
 * only store and return fields.
 */
package com.rallevel.faceteach.app.teacher.sign.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanAddSignInfoBase implements Parcelable{

    private int code;
    private String msg;
    private SignInfoBean signInfo;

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

    public SignInfoBean getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(SignInfoBean signInfo) {
        this.signInfo = signInfo;
    }

    /**
     * No field holds a file descriptor, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel format: code, msg, signInfo. The Parcel constructor must read
     * in exactly this order, or every later value is read from the wrong position. writeParcelable
     * records a null signInfo as a null marker, and readParcelable returns null for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeParcelable(this.signInfo, flags);
    }

    public BeanAddSignInfoBase() {
    }

    /**
     * Reads back what writeToParcel wrote, in the same order. SignInfoBean's class loader lets
     * readParcelable resolve the nested CREATOR.
     */
    protected BeanAddSignInfoBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.signInfo = in.readParcelable(SignInfoBean.class.getClassLoader());
    }

    /**
     * The platform uses this to rebuild instances, for example from an Intent extra. newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<BeanAddSignInfoBase> CREATOR = new Parcelable.Creator<BeanAddSignInfoBase>() {
        @Override
        public BeanAddSignInfoBase createFromParcel(Parcel source) {
            return new BeanAddSignInfoBase(source);
        }

        @Override
        public BeanAddSignInfoBase[] newArray(int size) {
            return new BeanAddSignInfoBase[size];
        }
    };

    /**
     * The nested sign record is parcelled on its own so that the outer class can write it with a
     * single writeParcelable call.
     */
    public static class SignInfoBean implements Parcelable{

        private String signId;
        private String dateCreated;
        private String signTitle;
        private int signType;
        private String signGesture;
        private String creatorId;

        public String getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public String getCheckeInCode() {
            return checkeInCode;
        }

        public void setCheckeInCode(String checkeInCode) {
            this.checkeInCode = checkeInCode;
        }

        /**
         * This field is declared among the accessors, but it is written and read last, after
         * classStuCount. Where a field sits in the class has no effect on the parcel format.
         */
        private String checkeInCode;

        private int classStuCount;

        public String getSignId() {
            return signId;
        }

        public void setSignId(String signId) {
            this.signId = signId;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public String getSignTitle() {
            return signTitle;
        }

        public void setSignTitle(String signTitle) {
            this.signTitle = signTitle;
        }

        public int getSignType() {
            return signType;
        }

        public void setSignType(int signType) {
            this.signType = signType;
        }

        public String getSignGesture() {
            return signGesture;
        }

        public void setSignGesture(String signGesture) {
            this.signGesture = signGesture;
        }

        public int getClassStuCount() {
            return classStuCount;
        }

        public void setClassStuCount(int classStuCount) {
            this.classStuCount = classStuCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order is signId, dateCreated, signTitle, signType, signGesture, creatorId,
         * classStuCount, checkeInCode. Any new field must be added at the same position in both
         * this method and the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.signId);
            dest.writeString(this.dateCreated);
            dest.writeString(this.signTitle);
            dest.writeInt(this.signType);
            dest.writeString(this.signGesture);
            dest.writeString(this.creatorId);
            dest.writeInt(this.classStuCount);
            dest.writeString(this.checkeInCode);
        }

        public SignInfoBean() {
        }

        /**
         * Mirrors writeToParcel step by step. For example, swapping the readInt for classStuCount
         * with the readString for checkeInCode would misread the parcel.
         */
        protected SignInfoBean(Parcel in) {
            this.signId = in.readString();
            this.dateCreated = in.readString();
            this.signTitle = in.readString();
            this.signType = in.readInt();
            this.signGesture = in.readString();
            this.creatorId = in.readString();
            this.classStuCount = in.readInt();
            this.checkeInCode=in.readString();
        }

        public static final Parcelable.Creator<SignInfoBean> CREATOR = new Parcelable.Creator<SignInfoBean>() {
            @Override
            public SignInfoBean createFromParcel(Parcel source) {
                return new SignInfoBean(source);
            }

            @Override
            public SignInfoBean[] newArray(int size) {
                return new SignInfoBean[size];
            }
        };
    }
}
