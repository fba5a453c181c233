/*
 * Parcelable holders for a list of exams shown to a student, so the whole list or a single exam
 * can be written to and rebuilt from an Android Parcel. BeanStuExamBase wraps a code, a message
 * and a list of BeanStuExam. Its writeToParcel writes the list element by element through each
 * element's own writeToParcel. Its Parcel constructor rebuilds the list through
 * BeanStuExam.CREATOR. A Parcel carries no field names, so each class reads its values back in
 * exactly the order it wrote them.
 */
package com.rallevel.webcenter.app.zjy.student.exam;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The outer holder. It puts only code, msg and examList into a Parcel, in that order.
 */
public class BeanStuExamBase implements Parcelable {


    private int code;
    private String msg;
    /**
     * Null until set. The setter stores the caller's list without copying.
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

    /**
     * One exam entry. All 21 instance fields go through the Parcel, and TAG, being static, does
     * not.
     */
    public static class BeanStuExam implements Parcelable {
        /**
         * A fixed string equal to the nested class's simple binary name,
         * BeanStuExamBase$BeanStuExam, without the package.
         */
        public static final String TAG = "BeanStuExamBase$BeanStuExam";

        //课程id
        private String courseOpenId;
        private String openClassId;
        //考试id
        private String examId;
        /**
         * Declared before examType, but written to and read from the Parcel after it. Only the
         * write order and the read order have to agree; the declaration order does not matter.
         */
        private int ztWay;
        //考试类型
        private int examType;
        private String examTermTimeId;
        private String title;
        private String remark;
        private String startDate;
        private String endDate;
        /**
         * The three counts are plain ints, copied through the Parcel unchanged.
         */
        private int readStuCount;
        private int unReadStuCount;
        private int unTakeCount;
        /**
         * A String, unlike the int state flags below it, so callers compare it as text.
         */
        private String stuExamState;
        //考试答题id
        private String examStuId;
        //是否在考试结束时间（0：否 1：是）
        private int isExamEnd;
        //是否是预览1:是0:否
        private int isAnswerOrPreview;
        //是否有答题次数限制（0：否 1：是）
        private int isSetTime;
        //是否预览(1：是 0：否)
        private int isPreview;
        //固定发布时间
        private String fixedPublishTime;
        /*
        0:允许提交 1：禁止提交
         */
        private int isForbid;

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


        /**
         * Needed because declaring the Parcel constructor removes the implicit default
         * constructor. Without this one, new BeanStuExam() with no arguments would no longer
         * compile.
         */
        public BeanStuExam() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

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
         * Reads the values back in the same order writeToParcel wrote them. It is protected and
         * reached through CREATOR.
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
         * The factory Android looks up to rebuild instances. BeanStuExamBase's constructor also
         * passes it to createTypedArrayList to restore each element of examList.
         */
        public static final Parcelable.Creator<BeanStuExam> CREATOR = new Parcelable.Creator<BeanStuExam>() {
            @Override
            public BeanStuExam createFromParcel(Parcel source) {
                return new BeanStuExam(source);
            }

            @Override
            public BeanStuExam[] newArray(int size) {
                // Returns an array of the requested length with every slot null. The Parcelable
                // machinery fills the slots itself.
                return new BeanStuExam[size];
            }
        };
    }

    /**
     * Kept explicitly for the same reason as BeanStuExam's no-arg constructor: the protected
     * Parcel constructor would otherwise leave none.
     */
    public BeanStuExamBase() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing in the holder or its elements is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in the Parcel constructor must follow this sequence: int code, String
        // msg, then the typed list.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // Writes the element count and then each element through its own writeToParcel. A null
        // list is written as a negative count, which createTypedArrayList turns back into null
        // rather than an empty list.
        dest.writeTypedList(this.examList);
    }

    protected BeanStuExamBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // Rebuilds a new ArrayList of the written size, calling BeanStuExam.CREATOR once per
        // element, or returns null when a null list was written.
        this.examList = in.createTypedArrayList(BeanStuExam.CREATOR);
    }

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
}
