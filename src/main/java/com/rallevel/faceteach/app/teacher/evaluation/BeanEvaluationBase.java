/*
 * Holds an evaluation result as a Parcelable so it can move between Android components. It carries
 * a status code, a message, a RationBean of per-star tallies and a list of CommentDetail records.
 * Each of the three classes writes its fields in writeToParcel and reads them back in its Parcel
 * constructor in the same order. Its static CREATOR is what the framework uses to rebuild it. The
 * outer class hands the nested parts to RationBean.CREATOR through readParcelable and to
 * CommentDetail.CREATOR through createTypedArrayList, so changing a nested class's field order
 * also changes the outer byte layout.
 */
package com.rallevel.faceteach.app.teacher.evaluation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanEvaluationBase implements Parcelable {

    private int code;
    private String msg;
    private RationBean ration;

    /**
     * Reads in exactly the order writeToParcel writes: int, string, parcelable, then typed list.
     * One mismatch shifts every later read. The RationBean class loader lets readParcelable
     * resolve the class name that writeParcelable stored, and a ration written as null comes back
     * as null.
     */
    protected BeanEvaluationBase(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        ration = in.readParcelable(RationBean.class.getClassLoader());
        // A list written as null by writeTypedList is stored as a length of -1, so
        // createTypedArrayList returns null here rather than an empty list.
        dataList = in.createTypedArrayList(CommentDetail.CREATOR);
    }

    /**
     * Parcelable requires a public static field with exactly this name; Android looks it up to
     * recreate instances and to allocate typed arrays of them.
     */
    public static final Creator<BeanEvaluationBase> CREATOR = new Creator<BeanEvaluationBase>() {
        @Override
        public BeanEvaluationBase createFromParcel(Parcel in) {
            return new BeanEvaluationBase(in);
        }

        @Override
        public BeanEvaluationBase[] newArray(int size) {
            return new BeanEvaluationBase[size];
        }
    };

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

    public RationBean getRation() {
        return ration;
    }

    public void setRation(RationBean ration) {
        this.ration = ration;
    }

    public List<CommentDetail> getDataList() {
        return dataList;
    }

    public void setDataList(List<CommentDetail> dataList) {
        this.dataList = dataList;
    }

    /**
     * An ordinary instance field even though it is declared after its accessors; it is the last
     * value written to and read from the parcel.
     */
    private List<CommentDetail> dataList;

    /**
     * Zero means these objects carry no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeParcelable(ration, flags);
        dest.writeTypedList(dataList);
    }

    /**
     * Leaves code at 0 and msg, ration and dataList null until the setters run.
     */
    public BeanEvaluationBase() {
    }


    /**
     * One comment record. Star and PerformanceScore are floats here, unlike the int fields of
     * StuEvaluationBean's list rows.
     */
    public static class CommentDetail implements Parcelable {
        public static final String TAG = "BeanEvaluationBase$CommentDetail";
        /**
         * Stored in the parcel as a single byte.
         */
        private boolean isChecked;
        /**
         * Not written by writeToParcel, so a copy rebuilt from a parcel always has it false.
         */
        private boolean isShow;
        private String Id;
        private String DateCreated;
        private String StuContent;
        private float Star;
        private String OpenClassId;
        private String StuId;
        private String StuNo;
        private String StuName;
        private float PerformanceScore;

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String dateCreated) {
            DateCreated = dateCreated;
        }

        public String getStuContent() {
            return StuContent;
        }

        public void setStuContent(String stuContent) {
            StuContent = stuContent;
        }

        public float getStar() {
            return Star;
        }

        public void setStar(float star) {
            Star = star;
        }

        public String getOpenClassId() {
            return OpenClassId;
        }

        public void setOpenClassId(String openClassId) {
            OpenClassId = openClassId;
        }

        public String getStuId() {
            return StuId;
        }

        public void setStuId(String stuId) {
            StuId = stuId;
        }

        public String getStuNo() {
            return StuNo;
        }

        public void setStuNo(String stuNo) {
            StuNo = stuNo;
        }

        public String getStuName() {
            return StuName;
        }

        public void setStuName(String stuName) {
            StuName = stuName;
        }

        public float getPerformanceScore() {
            return PerformanceScore;
        }

        public void setPerformanceScore(float performanceScore) {
            PerformanceScore = performanceScore;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A boolean becomes 1 or 0, and the constructor treats any nonzero byte as true. The
            // remaining writes must keep the same order as the reads in CommentDetail(Parcel);
            // adding a field means adding it at the same position in both.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
            dest.writeString(this.Id);
            dest.writeString(this.DateCreated);
            dest.writeString(this.StuContent);
            dest.writeFloat(this.Star);
            dest.writeString(this.OpenClassId);
            dest.writeString(this.StuId);
            dest.writeString(this.StuNo);
            dest.writeString(this.StuName);
            dest.writeFloat(this.PerformanceScore);
        }

        public CommentDetail() {
        }

        protected CommentDetail(Parcel in) {
            this.isChecked = in.readByte() != 0;
            this.Id = in.readString();
            this.DateCreated = in.readString();
            this.StuContent = in.readString();
            this.Star = in.readFloat();
            this.OpenClassId = in.readString();
            this.StuId = in.readString();
            this.StuNo = in.readString();
            this.StuName = in.readString();
            this.PerformanceScore = in.readFloat();
        }

        public static final Parcelable.Creator<BeanEvaluationBase.CommentDetail> CREATOR = new Parcelable.Creator<BeanEvaluationBase.CommentDetail>() {
            @Override
            public BeanEvaluationBase.CommentDetail createFromParcel(Parcel source) {
                return new BeanEvaluationBase.CommentDetail(source);
            }

            @Override
            public BeanEvaluationBase.CommentDetail[] newArray(int size) {
                return new BeanEvaluationBase.CommentDetail[size];
            }
        };
    }

    /**
     * Per-star tallies plus an overall count. All six values are set independently, and nothing
     * here derives evalcount from the five star counts.
     */
    public static class RationBean implements Parcelable {

        private int oneStarCount;
        private int twoStarCount;
        private int threeStarCount;
        private int fourStarCount;
        private int fiveStarCount;
        private int evalcount;

        public int getOneStarCount() {
            return oneStarCount;
        }

        public void setOneStarCount(int oneStarCount) {
            this.oneStarCount = oneStarCount;
        }

        public int getTwoStarCount() {
            return twoStarCount;
        }

        public void setTwoStarCount(int twoStarCount) {
            this.twoStarCount = twoStarCount;
        }

        public int getThreeStarCount() {
            return threeStarCount;
        }

        public void setThreeStarCount(int threeStarCount) {
            this.threeStarCount = threeStarCount;
        }

        public int getFourStarCount() {
            return fourStarCount;
        }

        public void setFourStarCount(int fourStarCount) {
            this.fourStarCount = fourStarCount;
        }

        public int getFiveStarCount() {
            return fiveStarCount;
        }

        public void setFiveStarCount(int fiveStarCount) {
            this.fiveStarCount = fiveStarCount;
        }

        public int getEvalcount() {
            return evalcount;
        }

        public void setEvalcount(int evalcount) {
            this.evalcount = evalcount;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Six ints in fixed order, read back in the same order by RationBean(Parcel).
            dest.writeInt(this.oneStarCount);
            dest.writeInt(this.twoStarCount);
            dest.writeInt(this.threeStarCount);
            dest.writeInt(this.fourStarCount);
            dest.writeInt(this.fiveStarCount);
            dest.writeInt(this.evalcount);
        }

        public RationBean() {
        }

        protected RationBean(Parcel in) {
            this.oneStarCount = in.readInt();
            this.twoStarCount = in.readInt();
            this.threeStarCount = in.readInt();
            this.fourStarCount = in.readInt();
            this.fiveStarCount = in.readInt();
            this.evalcount = in.readInt();
        }

        public static final Parcelable.Creator<RationBean> CREATOR = new Parcelable.Creator<RationBean>() {
            @Override
            public RationBean createFromParcel(Parcel source) {
                return new RationBean(source);
            }

            @Override
            public RationBean[] newArray(int size) {
                return new RationBean[size];
            }
        };
    }
}
