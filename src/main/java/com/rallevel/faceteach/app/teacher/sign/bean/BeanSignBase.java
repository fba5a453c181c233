/*
 * Carries a list of sign records together with a status code, a message and an overall count, and
 * makes both the container and each record Parcelable. writeToParcel writes the three scalar
 * fields, then the list through writeTypedList, which calls BeanSign.writeToParcel for each
 * element. The Parcel constructor reads the scalars in the same order and rebuilds the list with
 * createTypedArrayList and BeanSign.CREATOR. allSignCount is stored apart from dataList, and
 * nothing here checks that it matches the list size.
 */
package com.rallevel.faceteach.app.teacher.sign.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanSignBase implements Parcelable {

    private int code;
    private String msg;
    private int allSignCount;
    private List<BeanSign> dataList;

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

    public int getAllSignCount() {
        return allSignCount;
    }

    public void setAllSignCount(int allSignCount) {
        this.allSignCount = allSignCount;
    }

    public List<BeanSign> getDataList() {
        return dataList;
    }

    public void setDataList(List<BeanSign> dataList) {
        this.dataList = dataList;
    }

    /**
     * One sign record. Its static TAG belongs to the class, not to an instance, so it is never
     * part of the parcelled state.
     */
    public static class BeanSign implements Parcelable {
        public static String TAG="BeanSign";

        private String Id;
        private String Title;
        private String DateCreated;
        private int State;
        private int SignedCount;
        private String Gesture;
        private int SignType;
        private String CheckInCode;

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

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public int getSignedCount() {
            return SignedCount;
        }

        public void setSignedCount(int signedCount) {
            SignedCount = signedCount;
        }

        public String getCheckInCode() {
            return CheckInCode;
        }

        public void setCheckInCode(String checkInCode) {
            CheckInCode = checkInCode;
        }

        public String getGesture() {
            return Gesture;
        }

        public void setGesture(String gesture) {
            Gesture = gesture;
        }

        public int getSignType() {
            return SignType;
        }

        public void setSignType(int signType) {
            SignType = signType;
        }

        public BeanSign() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The parcel order is Id, Title, DateCreated, State, SignedCount, Gesture, SignType,
         * CheckInCode, then AutoEnd, IsOpenRecort and RestrictCount. Those last three are declared
         * at the bottom of the class but are written here, and the Parcel constructor must keep
         * this exact sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Id);
            dest.writeString(this.Title);
            dest.writeString(this.DateCreated);
            dest.writeInt(this.State);
            dest.writeInt(this.SignedCount);
            dest.writeString(this.Gesture);
            dest.writeInt(this.SignType);
            dest.writeString(this.CheckInCode);
            dest.writeInt(this.AutoEnd);
            dest.writeInt(this.IsOpenRecort);
            dest.writeInt(this.RestrictCount);
        }

        /**
         * Rebuilds a record by reading each value in the order writeToParcel wrote it. String
         * fields that were written as null come back as null.
         */
        protected BeanSign(Parcel in) {
            this.Id = in.readString();
            this.Title = in.readString();
            this.DateCreated = in.readString();
            this.State = in.readInt();
            this.SignedCount = in.readInt();
            this.Gesture = in.readString();
            this.SignType = in.readInt();
            this.CheckInCode = in.readString();
            this.AutoEnd = in.readInt();
            this.IsOpenRecort = in.readInt();
            this.RestrictCount = in.readInt();
        }

        /**
         * createTypedArrayList in the outer class uses this to rebuild each list element.
         */
        public static final Creator<BeanSign> CREATOR = new Creator<BeanSign>() {
            @Override
            public BeanSign createFromParcel(Parcel source) {
                return new BeanSign(source);
            }

            @Override
            public BeanSign[] newArray(int size) {
                return new BeanSign[size];
            }
        };

        public int getAutoEnd() {
            return AutoEnd;
        }

        public void setAutoEnd(int autoEnd) {
            AutoEnd = autoEnd;
        }

        public int getIsOpenRecort() {
            return IsOpenRecort;
        }

        public void setIsOpenRecort(int isOpenRecort) {
            IsOpenRecort = isOpenRecort;
        }

        public int getRestrictCount() {
            return RestrictCount;
        }

        public void setRestrictCount(int restrictCount) {
            RestrictCount = restrictCount;
        }

        /**
         * These three ints default to 0 when they are never set, and that 0 is what gets
         * parcelled.
         */
        private int AutoEnd;
        private int IsOpenRecort;
        private int RestrictCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes the list size and then each element. A null list is recorded so that
     * createTypedArrayList returns null for it rather than an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeInt(this.allSignCount);
        dest.writeTypedList(this.dataList);
    }

    public BeanSignBase() {
    }

    /**
     * Reads code, msg, allSignCount and then the list, in writeToParcel's order. The list comes
     * back as a new ArrayList built with BeanSign.CREATOR.
     */
    protected BeanSignBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.allSignCount = in.readInt();
        this.dataList = in.createTypedArrayList(BeanSign.CREATOR);
    }

    public static final Parcelable.Creator<BeanSignBase> CREATOR = new Parcelable.Creator<BeanSignBase>() {
        @Override
        public BeanSignBase createFromParcel(Parcel source) {
            return new BeanSignBase(source);
        }

        @Override
        public BeanSignBase[] newArray(int size) {
            return new BeanSignBase[size];
        }
    };
}
