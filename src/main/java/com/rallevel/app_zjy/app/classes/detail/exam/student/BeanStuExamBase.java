/*
 * Carries a student exam list reply: a status code, a message and a list of exam records. Each
 * record is a nested Parcelable holding the exam's type, question-selection way, dates, counts,
 * state text and several integer switches. Both types are Android Parcelables, so a whole reply
 * can travel in an Intent or Bundle and be rebuilt on the other side. The outer writer hands the
 * list to the nested writer, and the outer reader rebuilds it through the nested CREATOR. Each
 * type's writeToParcel and Parcel constructor must walk its fields in the same order, because a
 * Parcel stores values by position, not by name.
 */
package com.rallevel.app_zjy.app.classes.detail.exam.student;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanStuExamBase implements Parcelable {

    private int code;
    private String msg;
    /**
     * Exam records for this reply. The list may be null: writeTypedList then writes a null marker,
     * and createTypedArrayList turns that marker back into null rather than an empty list.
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

    public List<BeanStuExam> getExamList() {
        return examList;
    }

    public void setExamList(List<BeanStuExam> examList) {
        this.examList = examList;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order code, msg, list must match the read order in the Parcel constructor
        // below; swapping any two writes would shift every later value.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeTypedList(this.examList);
    }

    /**
     * Leaves code at 0 and both msg and examList null until the setters are called.
     */
    public BeanStuExamBase() {
    }

    /**
     * CREATOR calls this constructor. It reads the fields in exactly the order writeToParcel wrote
     * them and rebuilds each exam through BeanStuExam.CREATOR, so the nested type's own field
     * order has to line up too.
     */
    protected BeanStuExamBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.examList = in.createTypedArrayList(BeanStuExam.CREATOR);
    }

    /**
     * The Android framework looks up this factory by the name CREATOR when unparcelling; newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<BeanStuExamBase> CREATOR = new Parcelable.Creator<BeanStuExamBase>() {
        @Override
        public BeanStuExamBase createFromParcel(Parcel source) {
            return new BeanStuExamBase(source);
        }

        @Override
        public BeanStuExamBase[] newArray(int size) {
            return new BeanStuExamBase[size];
        }
    };

    /**
     * One exam as shown in a row of the list. Every field is a plain string or int with no
     * validation, so codes outside the values noted below pass through unchanged.
     */
    public static class BeanStuExam implements Parcelable {

        /**
         * Log tag built from both simple names, giving "BeanStuExamBase$BeanStuExam".
         */
        public static final String TAG = BeanStuExamBase.class.getSimpleName() + "$" + BeanStuExam.class.getSimpleName();


        private String examId;
        //1:题库考试；2登分考试
        private int examType;
        //1. 卷库选题，2. 题库选题，4 智能选题
        private int ztWay;
        private String examTermTimeId;
        private String title;
        private String remark;
        /**
         * Start and end are kept as strings. The list adapter formats the start through
         * DateTimeFormatUtil and shows the end as received, and it treats either one being empty
         * as no date set.
         */
        private String startDate;
        private String endDate;
        /**
         * These counts are parcelled in the order read, unread, untaken, which is not their
         * declaration order.
         */
        private int unReadStuCount;
        private int unTakeCount;
        private int readStuCount;
        //状态
        private String stuExamState;
        private String examStuId;
        private String courseOpenId;
        private String openClassId;
        private int isForbid;
        //1已结束，其他为进行中
        private int isExamEnd;
        private int isAnswerOrPreview;
        private int isSetTime;
        /**
         * 网页、移动端开关；1网页和移动端、2网页、3移动端
         */
        private int examWays;
        /**
         * 是否需要验证（0不需要，1需要）
         */
        private int isAuthenticate;
        private int isPreview;
        private String fixedPublishTime;
        /*
         * 1:开启  0:关闭
         */
        private int isVerified;
        /**
         * 为2时题库考试显示无效
         */
        private int isValidExam;

        private String reasonText;

        public int getIsVerified() {
            return isVerified;
        }

        public void setIsVerified(int isVerified) {
            this.isVerified = isVerified;
        }

        public int getIsValidExam() {
            return isValidExam;
        }

        public void setIsValidExam(int isValidExam) {
            this.isValidExam = isValidExam;
        }

        public void setReasonText(String reasonText) {
        }

        public String getReasonText() {
            return reasonText;
        }

        public int getIsAuthenticate() {
            return isAuthenticate;
        }

        public void setIsAuthenticate(int isAuthenticate) {
            this.isAuthenticate = isAuthenticate;
        }

        public int getExamWays() {
            return examWays;
        }

        public void setExamWays(int examWays) {
            this.examWays = examWays;
        }

        public String getExamId() {
            return examId;
        }

        public void setExamId(String examId) {
            this.examId = examId;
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

        public int getIsForbid() {
            return isForbid;
        }

        public void setIsForbid(int isForbid) {
            this.isForbid = isForbid;
        }

        @Override
        public int describeContents() {
            // As in the outer type, nothing in this parcel needs special content flags.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here differs from the declaration order: the ids come first, and the
            // counts go read, unread, untaken. The Parcel constructor mirrors this exact sequence
            // of 26 writes, so a new field must be added at the same position in both.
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
            dest.writeInt(this.examWays);
            dest.writeInt(this.isAuthenticate);
            dest.writeInt(this.isValidExam);
            dest.writeString(this.reasonText);
            dest.writeInt(this.isVerified);
        }

        /**
         * Leaves every string null and every int 0. Zero is not one of the listed examType or
         * examWays codes, so the adapter sets no type text for such an exam.
         */
        public BeanStuExam() {
        }

        /**
         * Reads back the 26 values in writeToParcel's order; strings that were written as null
         * come back as null.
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
            this.examWays = in.readInt();
            this.isAuthenticate = in.readInt();
            this.isValidExam = in.readInt();
            this.reasonText = in.readString();
            this.isVerified = in.readInt();
        }

        /**
         * Rebuilds single exams, and the outer constructor's createTypedArrayList also uses it to
         * rebuild each element of the list.
         */
        public static final Parcelable.Creator<BeanStuExam> CREATOR = new Parcelable.Creator<BeanStuExam>() {
            @Override
            public BeanStuExam createFromParcel(Parcel source) {
                return new BeanStuExam(source);
            }

            @Override
            public BeanStuExam[] newArray(int size) {
                return new BeanStuExam[size];
            }
        };
    }
}
