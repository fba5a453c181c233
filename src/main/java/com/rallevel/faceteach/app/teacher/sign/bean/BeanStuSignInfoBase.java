/*
 * Holds a sign's per-student results: a status code, a message, two counts, and two lists,
 * signedList and unSignedList, whose elements share the SignedListBean type. Both lists are
 * written with writeTypedList and rebuilt with createTypedArrayList and SignedListBean.CREATOR,
 * signedList first. Each element also carries two flags, showCheckBox and isChecked, which can be
 * set and read but are left out of the parcel, so both are false after a round trip. checkedCount
 * and unCheckedCount are separate fields and are not computed from the list sizes.
 */
package com.rallevel.faceteach.app.teacher.sign.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanStuSignInfoBase implements Parcelable{

    private int code;
    private String msg;
    private int checkedCount;
    private int unCheckedCount;
    private List<SignedListBean> signedList;
    private List<SignedListBean> unSignedList;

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

    public int getCheckedCount() {
        return checkedCount;
    }

    public void setCheckedCount(int checkedCount) {
        this.checkedCount = checkedCount;
    }

    public int getUnCheckedCount() {
        return unCheckedCount;
    }

    public void setUnCheckedCount(int unCheckedCount) {
        this.unCheckedCount = unCheckedCount;
    }

    public List<SignedListBean> getSignedList() {
        return signedList;
    }

    public void setSignedList(List<SignedListBean> signedList) {
        this.signedList = signedList;
    }

    public List<SignedListBean> getUnSignedList() {
        return unSignedList;
    }

    public void setUnSignedList(List<SignedListBean> unSignedList) {
        this.unSignedList = unSignedList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The layout is code, msg, checkedCount, unCheckedCount, signedList, unSignedList. The two
     * lists share an element type, so the parcel cannot tell them apart, and they must be read in
     * this same order or their contents are swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeInt(this.checkedCount);
        dest.writeInt(this.unCheckedCount);
        dest.writeTypedList(this.signedList);
        dest.writeTypedList(this.unSignedList);
    }

    public BeanStuSignInfoBase() {
    }

    /**
     * Each createTypedArrayList call returns a fresh ArrayList, or null where the list was written
     * as null.
     */
    protected BeanStuSignInfoBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.checkedCount = in.readInt();
        this.unCheckedCount = in.readInt();
        this.signedList = in.createTypedArrayList(SignedListBean.CREATOR);
        this.unSignedList = in.createTypedArrayList(SignedListBean.CREATOR);
    }

    /**
     * The platform uses this to rebuild the whole result, including both lists.
     */
    public static final Parcelable.Creator<BeanStuSignInfoBase> CREATOR = new Parcelable.Creator<BeanStuSignInfoBase>() {
        @Override
        public BeanStuSignInfoBase createFromParcel(Parcel source) {
            return new BeanStuSignInfoBase(source);
        }

        @Override
        public BeanStuSignInfoBase[] newArray(int size) {
            return new BeanStuSignInfoBase[size];
        }
    };

    /**
     * One student's sign entry. The same type is used for elements of both the signed list and the
     * unsigned list.
     */
    public static class SignedListBean implements Parcelable{
        /**
         * showCheckBox and isChecked live only in memory. writeToParcel skips them and the Parcel
         * constructor never sets them, so a rebuilt copy starts with both false.
         */
        private boolean showCheckBox;
        private boolean isChecked;
        private String DateCreated;
        private String SignStuId;
        private String StuId;
        private String StuName;
        private String StuCode;
        private int SignResultType;
        private String Avator;
        private String OpenClassId;
        private String OpenClassName;
        private int PerformanceScore;

        public boolean isShowCheckBox() {
            return showCheckBox;
        }

        public void setShowCheckBox(boolean showCheckBox) {
            this.showCheckBox = showCheckBox;
        }

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * The parameter is named checked and the field is named isChecked, so the assignment needs
         * no this-prefix to tell them apart.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String dateCreated) {
            DateCreated = dateCreated;
        }

        public String getSignStuId() {
            return SignStuId;
        }

        public void setSignStuId(String signStuId) {
            SignStuId = signStuId;
        }

        public String getStuId() {
            return StuId;
        }

        public void setStuId(String stuId) {
            StuId = stuId;
        }

        public String getStuName() {
            return StuName;
        }

        public void setStuName(String stuName) {
            StuName = stuName;
        }

        public String getStuCode() {
            return StuCode;
        }

        public void setStuCode(String stuCode) {
            StuCode = stuCode;
        }

        public int getSignResultType() {
            return SignResultType;
        }

        public void setSignResultType(int signResultType) {
            SignResultType = signResultType;
        }

        public String getAvator() {
            return Avator;
        }

        public void setAvator(String avator) {
            Avator = avator;
        }

        public String getOpenClassId() {
            return OpenClassId;
        }

        public void setOpenClassId(String openClassId) {
            OpenClassId = openClassId;
        }

        public String getOpenClassName() {
            return OpenClassName;
        }

        public void setOpenClassName(String openClassName) {
            OpenClassName = openClassName;
        }

        public int getPerformanceScore() {
            return PerformanceScore;
        }

        public void setPerformanceScore(int performanceScore) {
            PerformanceScore = performanceScore;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes ten values: DateCreated, SignStuId, StuId, StuName, StuCode, SignResultType,
         * Avator, OpenClassId, OpenClassName and PerformanceScore. The two boolean flags are not
         * among them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.DateCreated);
            dest.writeString(this.SignStuId);
            dest.writeString(this.StuId);
            dest.writeString(this.StuName);
            dest.writeString(this.StuCode);
            dest.writeInt(this.SignResultType);
            dest.writeString(this.Avator);
            dest.writeString(this.OpenClassId);
            dest.writeString(this.OpenClassName);
            dest.writeInt(this.PerformanceScore);
        }

        public SignedListBean() {
        }

        /**
         * Reads the same ten values in the same order. The two ints sit at positions six and ten,
         * so any change to this method must be matched in writeToParcel.
         */
        protected SignedListBean(Parcel in) {
            this.DateCreated = in.readString();
            this.SignStuId = in.readString();
            this.StuId = in.readString();
            this.StuName = in.readString();
            this.StuCode = in.readString();
            this.SignResultType = in.readInt();
            this.Avator = in.readString();
            this.OpenClassId = in.readString();
            this.OpenClassName = in.readString();
            this.PerformanceScore = in.readInt();
        }

        /**
         * The outer class passes this to createTypedArrayList to rebuild every element of both
         * lists.
         */
        public static final Parcelable.Creator<SignedListBean> CREATOR = new Parcelable.Creator<SignedListBean>() {
            @Override
            public SignedListBean createFromParcel(Parcel source) {
                return new SignedListBean(source);
            }

            @Override
            public SignedListBean[] newArray(int size) {
                return new SignedListBean[size];
            }
        };
    }
}
