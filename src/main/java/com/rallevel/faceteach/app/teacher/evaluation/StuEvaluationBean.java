/*
 * Wraps a student self-evaluation list response as a Parcelable: a status code, a message and a
 * list of StuSelfEvaluationListBean rows. The outer writeToParcel writes code, msg, then the list
 * through writeTypedList, which calls each row's own writeToParcel. The Parcel constructor reads
 * them back in the same order and rebuilds the rows through StuSelfEvaluationListBean.CREATOR.
 * These rows are what StuEvaluationAdapter binds, and their checked flag is the one it toggles, so
 * a selection made in the list is kept when the bean is parceled.
 */
package com.rallevel.faceteach.app.teacher.evaluation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StuEvaluationBean implements Parcelable {

    private int code;
    private String msg;
    private List<StuSelfEvaluationListBean> stuSelfEvaluationList;

    /**
     * Leaves code at 0 and msg and the list null until the setters run.
     */
    public StuEvaluationBean() {
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<StuSelfEvaluationListBean> getStuSelfEvaluationList() {
        return stuSelfEvaluationList;
    }

    public void setStuSelfEvaluationList(List<StuSelfEvaluationListBean> stuSelfEvaluationList) {
        this.stuSelfEvaluationList = stuSelfEvaluationList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // writeTypedList writes the size first; a null list is written as -1 and read back as
        // null, so a missing list stays null instead of becoming empty.
        dest.writeTypedList(this.stuSelfEvaluationList);
    }

    /**
     * Must read in the same order writeToParcel writes: code, msg, list.
     */
    protected StuEvaluationBean(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.stuSelfEvaluationList = in.createTypedArrayList(StuSelfEvaluationListBean.CREATOR);
    }

    /**
     * Android finds this field by its name to recreate the bean and to allocate arrays of it.
     */
    public static final Parcelable.Creator<StuEvaluationBean> CREATOR = new Parcelable.Creator<StuEvaluationBean>() {
        @Override
        public StuEvaluationBean createFromParcel(Parcel source) {
            return new StuEvaluationBean(source);
        }

        @Override
        public StuEvaluationBean[] newArray(int size) {
            return new StuEvaluationBean[size];
        }
    };

    /**
     * One student's self-evaluation row. Star and PerformanceScore are ints here, whereas
     * BeanEvaluationBase.CommentDetail holds them as floats.
     */
    public static class StuSelfEvaluationListBean implements Parcelable {
        /**
         * Selection state that StuEvaluationAdapter sets for every row at once; it defaults to
         * false and, unlike CommentDetail's isShow, is written to the parcel.
         */
        private boolean checked=false;
        private String StuId;
        private String StuName;
        private String StuNo;
        private String OpenClassId;
        private String OpenClassName;
        private int Star;
        private int PerformanceScore;
        private String AvatorUrl;

        public StuSelfEvaluationListBean() {
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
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

        public String getStuNo() {
            return StuNo;
        }

        public void setStuNo(String stuNo) {
            StuNo = stuNo;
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

        public int getStar() {
            return Star;
        }

        public void setStar(int star) {
            Star = star;
        }

        public int getPerformanceScore() {
            return PerformanceScore;
        }

        public void setPerformanceScore(int performanceScore) {
            PerformanceScore = performanceScore;
        }

        public String getAvatorUrl() {
            return AvatorUrl;
        }

        public void setAvatorUrl(String avatorUrl) {
            AvatorUrl = avatorUrl;
        }
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // checked goes first as one byte, 1 or 0, and the constructor reads any nonzero byte
            // as true. Every later write must line up with the read at the same position in the
            // Parcel constructor.
            dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
            dest.writeString(this.StuId);
            dest.writeString(this.StuName);
            dest.writeString(this.StuNo);
            dest.writeString(this.OpenClassId);
            dest.writeString(this.OpenClassName);
            dest.writeInt(this.Star);
            dest.writeInt(this.PerformanceScore);
            dest.writeString(this.AvatorUrl);
        }

        protected StuSelfEvaluationListBean(Parcel in) {
            this.checked = in.readByte() != 0;
            this.StuId = in.readString();
            this.StuName = in.readString();
            this.StuNo = in.readString();
            this.OpenClassId = in.readString();
            this.OpenClassName = in.readString();
            this.Star = in.readInt();
            this.PerformanceScore = in.readInt();
            this.AvatorUrl = in.readString();
        }

        /**
         * Used by the outer bean's createTypedArrayList to rebuild each row.
         */
        public static final Parcelable.Creator<StuSelfEvaluationListBean> CREATOR = new Parcelable.Creator<StuSelfEvaluationListBean>() {
            @Override
            public StuSelfEvaluationListBean createFromParcel(Parcel source) {
                return new StuSelfEvaluationListBean(source);
            }

            @Override
            public StuSelfEvaluationListBean[] newArray(int size) {
                return new StuSelfEvaluationListBean[size];
            }
        };
    }
}
