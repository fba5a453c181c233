/*
 * Parcelable holder for a response of a status code, a message and a list of exam entries, each a
 * nested Parcelable with 21 String and int fields. Values come in through setters or through the
 * protected Parcel constructors that the CREATOR fields call. The outer writeToParcel writes code
 * and msg and then hands the list to writeTypedList, which calls each entry's own writeToParcel.
 * Every read sequence mirrors its write sequence exactly, so the order inside writeToParcel is the
 * contract between the two. Getters and setters store and return values unchanged, with no checks.
 */
package com.rallevel.faceteach.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanStuExamBase implements Parcelable {

    private int code;
    private String msg;

    /**
     * One exam entry. Dates and stuExamState are Strings kept as given, while counts and flags are
     * ints that default to 0 until set or read from a Parcel.
     */
    public static class BeanStuExam implements Parcelable {
        public String getExamId() {
            return examId;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        /**
         * Declared first but written third, after courseOpenId and openClassId; only the write and
         * read orders must agree, not the declaration order.
         */
        private String examId;
        private int examType;
        private int ztWay;
        private String examTermTimeId;
        private String title;
        private String remark;
        private String startDate;
        private String endDate;
        /**
         * The three student counts are written and read as consecutive ints; nothing here keeps
         * them consistent with each other.
         */
        private int readStuCount;
        private int unReadStuCount;
        private int unTakeCount;
        /**
         * A String, unlike the other state-like fields here, so it is written with writeString and
         * may be null.
         */
        private String stuExamState;
        private String examStuId;
        private int isExamEnd;
        private int isAnswerOrPreview;
        private int isSetTime;
        private int isPreview;
        private String fixedPublishTime;
        /**
         * courseOpenId and openClassId are declared near the end yet open the parcel, while
         * isForbid, declared last, also closes it.
         */
        private String courseOpenId;
        private String openClassId;
        private int isForbid;

        public int getIsForbid() {
            return isForbid;
        }

        public void setIsForbid(int isForbid) {
            this.isForbid = isForbid;
        }

        public String getCourseOpenId() {
            return courseOpenId;
        }

        public void setCourseOpenId(String courseOpenId) {
            this.courseOpenId = courseOpenId;
        }

        public String getOpenClassId() {
            return openClassId;
        }

        public void setOpenClassId(String openClassId) {
            this.openClassId = openClassId;
        }

        public int getExamType() {
            return examType;
        }

        public void setExamType(int examType) {
            this.examType = examType;
        }

        public int getZtWay() {
            return ztWay;
        }

        public void setZtWay(int ztWay) {
            this.ztWay = ztWay;
        }

        public String getExamTermTimeId() {
            return examTermTimeId;
        }

        public void setExamTermTimeId(String examTermTimeId) {
            this.examTermTimeId = examTermTimeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getReadStuCount() {
            return readStuCount;
        }

        public void setReadStuCount(int readStuCount) {
            this.readStuCount = readStuCount;
        }

        public int getUnReadStuCount() {
            return unReadStuCount;
        }

        public void setUnReadStuCount(int unReadStuCount) {
            this.unReadStuCount = unReadStuCount;
        }

        public int getUnTakeCount() {
            return unTakeCount;
        }

        public void setUnTakeCount(int unTakeCount) {
            this.unTakeCount = unTakeCount;
        }

        public String getStuExamState() {
            return stuExamState;
        }

        public void setStuExamState(String stuExamState) {
            this.stuExamState = stuExamState;
        }

        public String getExamStuId() {
            return examStuId;
        }

        public void setExamStuId(String examStuId) {
            this.examStuId = examStuId;
        }

        public int getIsExamEnd() {
            return isExamEnd;
        }

        public void setIsExamEnd(int isExamEnd) {
            this.isExamEnd = isExamEnd;
        }

        public int getIsAnswerOrPreview() {
            return isAnswerOrPreview;
        }

        public void setIsAnswerOrPreview(int isAnswerOrPreview) {
            this.isAnswerOrPreview = isAnswerOrPreview;
        }

        public int getIsSetTime() {
            return isSetTime;
        }

        public void setIsSetTime(int isSetTime) {
            this.isSetTime = isSetTime;
        }

        public int getIsPreview() {
            return isPreview;
        }

        public void setIsPreview(int isPreview) {
            this.isPreview = isPreview;
        }

        public String getFixedPublishTime() {
            return fixedPublishTime;
        }

        public void setFixedPublishTime(String fixedPublishTime) {
            this.fixedPublishTime = fixedPublishTime;
        }

        /**
         * Leaves every String null and every int 0; such an instance still parcels and unparcels
         * without error, since null Strings are written and read back as null.
         */
        public BeanStuExam() {
        }

        /**
         * 0 because the entry holds only Strings and ints, no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags is ignored. The layout is courseOpenId, openClassId, examId, then examType and
         * ztWay, and so on down to fixedPublishTime and isForbid; the Parcel constructor must read
         * in this same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.courseOpenId);
            dest.writeString(this.openClassId);
            dest.writeString(this.examId);
            dest.writeInt(this.examType);
            dest.writeInt(this.ztWay);
            dest.writeString(this.examTermTimeId);
            dest.writeString(this.title);
            dest.writeString(this.remark);
            dest.writeString(this.startDate);
            dest.writeString(this.endDate);
            dest.writeInt(this.readStuCount);
            dest.writeInt(this.unReadStuCount);
            dest.writeInt(this.unTakeCount);
            dest.writeString(this.stuExamState);
            dest.writeString(this.examStuId);
            dest.writeInt(this.isExamEnd);
            dest.writeInt(this.isAnswerOrPreview);
            dest.writeInt(this.isSetTime);
            dest.writeInt(this.isPreview);
            dest.writeString(this.fixedPublishTime);
            dest.writeInt(this.isForbid);
        }

        /**
         * Reads each value with the same type and position it was written with; adding a field
         * means adding it to writeToParcel and here at the same spot.
         */
        protected BeanStuExam(Parcel in) {
            this.courseOpenId = in.readString();
            this.openClassId = in.readString();
            this.examId = in.readString();
            this.examType = in.readInt();
            this.ztWay = in.readInt();
            this.examTermTimeId = in.readString();
            this.title = in.readString();
            this.remark = in.readString();
            this.startDate = in.readString();
            this.endDate = in.readString();
            this.readStuCount = in.readInt();
            this.unReadStuCount = in.readInt();
            this.unTakeCount = in.readInt();
            this.stuExamState = in.readString();
            this.examStuId = in.readString();
            this.isExamEnd = in.readInt();
            this.isAnswerOrPreview = in.readInt();
            this.isSetTime = in.readInt();
            this.isPreview = in.readInt();
            this.fixedPublishTime = in.readString();
            this.isForbid = in.readInt();
        }

        /**
         * A fixed literal in the same outer$inner form that the activity bean builds from class
         * names, so unlike that one it does not change if either class is renamed.
         */
        public final static String TAG = "BeanStuExamBase$BeanStuExam";

        /**
         * The public static CREATOR field Android uses to rebuild entries; the outer class also
         * passes it to createTypedArrayList for examList.
         */
        public static final Creator<BeanStuExam> CREATOR = new Creator<BeanStuExam>() {
            @Override
            public BeanStuExam createFromParcel(Parcel source) {
                return new BeanStuExam(source);
            }

            @Override
            public BeanStuExam[] newArray(int size) {
                // Returns an array of the requested size with every slot null.
                return new BeanStuExam[size];
            }
        };
    }

    /**
     * May be null if never set; writeTypedList then writes a -1 length and createTypedArrayList
     * turns that back into null, so callers must check for null as well as for an empty list.
     */
    private List<BeanStuExam> examList;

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

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object.
     */
    public List<BeanStuExam> getExamList() {
        return examList;
    }

    public void setExamList(List<BeanStuExam> examList) {
        this.examList = examList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Scalars first, list last; the Parcel constructor below relies on this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeTypedList(this.examList);
    }

    public BeanStuExamBase() {
    }

    /**
     * Reads code, msg and then the list, rebuilding each entry through BeanStuExam.CREATOR into a
     * new ArrayList.
     */
    protected BeanStuExamBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.examList = in.createTypedArrayList(BeanStuExam.CREATOR);
    }

    /**
     * Lets Android rebuild the whole response, entries included, from a Parcel.
     */
    public static final Creator<BeanStuExamBase> CREATOR = new Creator<BeanStuExamBase>() {
        @Override
        public BeanStuExamBase createFromParcel(Parcel source) {
            return new BeanStuExamBase(source);
        }

        @Override
        public BeanStuExamBase[] newArray(int size) {
            return new BeanStuExamBase[size];
        }
    };
}
