/*
 * Holds the summary statistics of one sign: a status code, a message, the sign's title, a block of
 * per-category student counts and a block of per-category percentages. Each block is its own
 * Parcelable nested class. The outer writeToParcel writes the three scalar fields and then
 * delegates each block through writeParcelable, and the Parcel constructor reads them back in the
 * same order using each nested class's loader. The counts are ints and the percentages are
 * doubles. No code here derives one from the other, so they agree only as far as the values set on
 * them do.
 */
package com.rallevel.faceteach.app.teacher.sign.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanSignStatisticsBase implements Parcelable{

    private int code;
    private String msg;
    private String signTitle;
    private SignStuCountDataBean signStuCountData;
    private SignPercentDataBean signPercentData;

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

    public String getSignTitle() {
        return signTitle;
    }

    public void setSignTitle(String signTitle) {
        this.signTitle = signTitle;
    }

    public SignStuCountDataBean getSignStuCountData() {
        return signStuCountData;
    }

    public void setSignStuCountData(SignStuCountDataBean signStuCountData) {
        this.signStuCountData = signStuCountData;
    }

    public SignPercentDataBean getSignPercentData() {
        return signPercentData;
    }

    public void setSignPercentData(SignPercentDataBean signPercentData) {
        this.signPercentData = signPercentData;
    }

    /**
     * Neither this object nor its nested blocks hold file descriptors, so the mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel layout is code, msg, signTitle, then the counts block, then the percentages
     * block. writeParcelable writes each block's class name followed by that block's own fields. A
     * null block becomes a null marker and is read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.signTitle);
        dest.writeParcelable(this.signStuCountData, flags);
        dest.writeParcelable(this.signPercentData, flags);
    }

    public BeanSignStatisticsBase() {
    }

    /**
     * Reads in writeToParcel's order. The two class loaders let readParcelable find each nested
     * block's CREATOR from the class name stored ahead of it.
     */
    protected BeanSignStatisticsBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.signTitle = in.readString();
        this.signStuCountData = in.readParcelable(SignStuCountDataBean.class.getClassLoader());
        this.signPercentData = in.readParcelable(SignPercentDataBean.class.getClassLoader());
    }

    /**
     * The platform uses this to rebuild the statistics object. newArray returns an array of nulls
     * of the given size.
     */
    public static final Parcelable.Creator<BeanSignStatisticsBase> CREATOR = new Parcelable.Creator<BeanSignStatisticsBase>() {
        @Override
        public BeanSignStatisticsBase createFromParcel(Parcel source) {
            return new BeanSignStatisticsBase(source);
        }

        @Override
        public BeanSignStatisticsBase[] newArray(int size) {
            return new BeanSignStatisticsBase[size];
        }
    };

    /**
     * Eight int counts, one per category. openClassStuCount has no counterpart among the seven
     * percentages in SignPercentDataBean, so the two blocks cannot be matched field for field.
     */
    public static class SignStuCountDataBean implements Parcelable {

        private int openClassStuCount;
        private int signLackStuCount;
        private int signStuCount;
        private int signLateStuCount;
        private int signLatterStuCount;
        private int signLeaveEarlyStuCount;
        private int signIllnessStuCount;
        private int signHolidayStuCount;

        public int getOpenClassStuCount() {
            return openClassStuCount;
        }

        public void setOpenClassStuCount(int openClassStuCount) {
            this.openClassStuCount = openClassStuCount;
        }

        public int getSignLackStuCount() {
            return signLackStuCount;
        }

        public void setSignLackStuCount(int signLackStuCount) {
            this.signLackStuCount = signLackStuCount;
        }

        public int getSignStuCount() {
            return signStuCount;
        }

        public void setSignStuCount(int signStuCount) {
            this.signStuCount = signStuCount;
        }

        public int getSignLateStuCount() {
            return signLateStuCount;
        }

        public void setSignLateStuCount(int signLateStuCount) {
            this.signLateStuCount = signLateStuCount;
        }

        public int getSignLatterStuCount() {
            return signLatterStuCount;
        }

        public void setSignLatterStuCount(int signLatterStuCount) {
            this.signLatterStuCount = signLatterStuCount;
        }

        public int getSignLeaveEarlyStuCount() {
            return signLeaveEarlyStuCount;
        }

        public void setSignLeaveEarlyStuCount(int signLeaveEarlyStuCount) {
            this.signLeaveEarlyStuCount = signLeaveEarlyStuCount;
        }

        public int getSignIllnessStuCount() {
            return signIllnessStuCount;
        }

        public void setSignIllnessStuCount(int signIllnessStuCount) {
            this.signIllnessStuCount = signIllnessStuCount;
        }

        public int getSignHolidayStuCount() {
            return signHolidayStuCount;
        }

        public void setSignHolidayStuCount(int signHolidayStuCount) {
            this.signHolidayStuCount = signHolidayStuCount;
        }

        /**
         * Plain ints only, so there are no special contents.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all eight ints in declaration order, so this block always takes a fixed 32 bytes.
         * The Parcel constructor reads them back one for one.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.openClassStuCount);
            dest.writeInt(this.signLackStuCount);
            dest.writeInt(this.signStuCount);
            dest.writeInt(this.signLateStuCount);
            dest.writeInt(this.signLatterStuCount);
            dest.writeInt(this.signLeaveEarlyStuCount);
            dest.writeInt(this.signIllnessStuCount);
            dest.writeInt(this.signHolidayStuCount);
        }

        public SignStuCountDataBean() {
        }

        /**
         * Each readInt fills the field written at the same position. Adding a field to only one of
         * the two methods shifts every later count.
         */
        protected SignStuCountDataBean(Parcel in) {
            this.openClassStuCount = in.readInt();
            this.signLackStuCount = in.readInt();
            this.signStuCount = in.readInt();
            this.signLateStuCount = in.readInt();
            this.signLatterStuCount = in.readInt();
            this.signLeaveEarlyStuCount = in.readInt();
            this.signIllnessStuCount = in.readInt();
            this.signHolidayStuCount = in.readInt();
        }

        /**
         * readParcelable in the outer class reaches this through the class name written before the
         * counts block.
         */
        public static final Creator<SignStuCountDataBean> CREATOR = new Creator<SignStuCountDataBean>() {
            @Override
            public SignStuCountDataBean createFromParcel(Parcel source) {
                return new SignStuCountDataBean(source);
            }

            @Override
            public SignStuCountDataBean[] newArray(int size) {
                return new SignStuCountDataBean[size];
            }
        };
    }

    /**
     * Seven double percentages, one for each category of SignStuCountDataBean except
     * openClassStuCount. Values are kept exactly as set, with no scaling or rounding here.
     */
    public static class SignPercentDataBean implements Parcelable {

        private double signLackPercent;
        private double signPercent;
        private double signLatePercent;
        private double signLatterPercent;
        private double signLeaveEarlyPercent;
        private double signIllnessPercent;
        private double signHolidayPercent;

        public double getSignLackPercent() {
            return signLackPercent;
        }

        public void setSignLackPercent(double signLackPercent) {
            this.signLackPercent = signLackPercent;
        }

        public double getSignPercent() {
            return signPercent;
        }

        public void setSignPercent(double signPercent) {
            this.signPercent = signPercent;
        }

        public double getSignLatePercent() {
            return signLatePercent;
        }

        public void setSignLatePercent(double signLatePercent) {
            this.signLatePercent = signLatePercent;
        }

        /**
         * The illness accessors come before the latter accessors, but in the parcel latter is
         * written before leave-early and illness. The order of accessors plays no part in the
         * parcel format.
         */
        public double getSignIllnessPercent() {
            return signIllnessPercent;
        }

        public void setSignIllnessPercent(double signIllnessPercent) {
            this.signIllnessPercent = signIllnessPercent;
        }

        public double getSignLatterPercent() {
            return signLatterPercent;
        }

        public void setSignLatterPercent(double signLatterPercent) {
            this.signLatterPercent = signLatterPercent;
        }

        public double getSignLeaveEarlyPercent() {
            return signLeaveEarlyPercent;
        }

        public void setSignLeaveEarlyPercent(double signLeaveEarlyPercent) {
            this.signLeaveEarlyPercent = signLeaveEarlyPercent;
        }

        public double getSignHolidayPercent() {
            return signHolidayPercent;
        }

        public void setSignHolidayPercent(double signHolidayPercent) {
            this.signHolidayPercent = signHolidayPercent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order is lack, sign, late, latter, leaveEarly, illness, holiday. Each value is an
         * 8-byte double, 56 bytes in all, and the Parcel constructor reads the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.signLackPercent);
            dest.writeDouble(this.signPercent);
            dest.writeDouble(this.signLatePercent);
            dest.writeDouble(this.signLatterPercent);
            dest.writeDouble(this.signLeaveEarlyPercent);
            dest.writeDouble(this.signIllnessPercent);
            dest.writeDouble(this.signHolidayPercent);
        }

        public SignPercentDataBean() {
        }

        /**
         * Mirrors writeToParcel. For example, reading signIllnessPercent before
         * signLeaveEarlyPercent would swap those two values without any error.
         */
        protected SignPercentDataBean(Parcel in) {
            this.signLackPercent = in.readDouble();
            this.signPercent = in.readDouble();
            this.signLatePercent = in.readDouble();
            this.signLatterPercent = in.readDouble();
            this.signLeaveEarlyPercent = in.readDouble();
            this.signIllnessPercent = in.readDouble();
            this.signHolidayPercent = in.readDouble();
        }

        /**
         * readParcelable in the outer class reaches this through the class name written before the
         * percentages block.
         */
        public static final Creator<SignPercentDataBean> CREATOR = new Creator<SignPercentDataBean>() {
            @Override
            public SignPercentDataBean createFromParcel(Parcel source) {
                return new SignPercentDataBean(source);
            }

            @Override
            public SignPercentDataBean[] newArray(int size) {
                return new SignPercentDataBean[size];
            }
        };
    }
}
