/*
 * Holds an exam-list response made of a code, a message and a list of BeanExam rows. Each row
 * carries ids, dates, student counts and state flags for one exam. Both classes implement
 * Parcelable so they can travel between Android components. In each class, writeToParcel and the
 * Parcel constructor must use the same field order and types. Two getters merge pairs of fields:
 * getTitle prefers title over Title, and getExamTermTimeId prefers examTermTimeId over examTimeId.
 * Each falls back to the second field when the first is null or empty.
 */
package com.rallevel.webcenter.app.zjy.teacher.exam;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * Outer wrapper that only stores code and msg; this class does not interpret either value.
 */
public class BeanExamBase implements Parcelable {

    private int code;
    private String msg;
    /**
     * Can be null, either because it was never set or after a round trip of a null list.
     * writeTypedList writes a null marker, and createTypedArrayList returns null when it reads
     * that marker.
     */
    private List<BeanExam> examList;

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

    public List<BeanExam> getExamList() {
        return examList;
    }

    public void setExamList(List<BeanExam> examList) {
        this.examList = examList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes code, msg, examList. The Parcel constructor reads them back in this order, and
        // changing one side alone would misalign every value after the change.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeTypedList(this.examList);
    }

    public BeanExamBase() {
    }

    protected BeanExamBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // Rebuilds each element with BeanExam.CREATOR, which pairs with the writeTypedList call in
        // writeToParcel.
        this.examList = in.createTypedArrayList(BeanExam.CREATOR);
    }

    /**
     * Parcelable requires this static CREATOR; the framework uses it to rebuild a BeanExamBase
     * from a Parcel.
     */
    public static final Creator<BeanExamBase> CREATOR = new Creator<BeanExamBase>() {
        @Override
        public BeanExamBase createFromParcel(Parcel source) {
            return new BeanExamBase(source);
        }

        @Override
        public BeanExamBase[] newArray(int size) {
            return new BeanExamBase[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because neither class writes special objects such as file descriptors into the
        // Parcel.
        return 0;
    }

    /**
     * One exam row. Title and examTimeId have no setters, so within this class they are assigned
     * only in the Parcel constructor. They are read only as fallbacks by getTitle and
     * getExamTermTimeId.
     */
    public static class BeanExam implements Parcelable {
        /**
         * Uses the Outer$Inner binary-name form of this nested class.
         */
        public static final String TAG = "BeanExamBase$BeanExam";
        private int previewType;//previewType 0看未到成绩  1能看考试
        private String courseOpenId;
        private String openClassId;
        private String stuId;
        /**
         * Title is a separate field from the lowercase title declared below. getTitle returns it
         * only when title is null or empty.
         */
        private String Title;
        /**
         * Serves as the fallback value for getExamTermTimeId and has no getter of its own.
         */
        private String examTimeId;
        private String examId;
        private int examType;//1语音答题 2随堂作答
        private int ztWay;//1在线考试 2离线考试
        private String examTermTimeId;
        private String title;
        private String remark;
        private String startDate;
        private String endDate;
        private int readStuCount;
        private int unReadStuCount;
        private int unTakeCount;//未考试人数
        /**
         * This value is stored as a String, so state codes must be compared as text, for example
         * "7" rather than the int 7.
         */
        private String stuExamState;//0 1准备考试 1 2准备阅卷  2 4已阅卷  3 6 等待开始  4 7 正在考试  5 9 结束 6 8 收卷中 10 缺考 11 未开始考试 12时间未到
        private String examStuId;//stuExamId  考试考生id
        private int isExamEnd;//1 考试已结束  判断考试是否结束  1已结束
        private int isAnswerOrPreview;//1正在考试  或 作答试卷中
        private int isPreview;//1 结束 或锁定
        private int isSetTime;//是否设置时间范围 0无   1有
        private String fixedPublishTime;//公布时间
        private int isForbid;//0 允许搜题 1 禁止搜题
        private String stuEndTime;

        public String getStuEndTime() {
            return stuEndTime;
        }

        public void setStuEndTime(String stuEndTime) {
            this.stuEndTime = stuEndTime;
        }
        public String getStuId() {
            return stuId;
        }

        public void setStuId(String stuId) {
            this.stuId = stuId;
        }

        public int getPreviewType() {
            return previewType;
        }

        public void setPreviewType(int previewType) {
            this.previewType = previewType;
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

        /**
         * Returns examTermTimeId unless it is null or empty. For example, examTermTimeId "" and
         * examTimeId "a1" give "a1". The result can be null when both fields are unset. The setter
         * changes only the preferred field.
         */
        public String getExamTermTimeId() {
            if (!TextUtils.isEmpty(examTermTimeId)) {
                return examTermTimeId;
            }
            return examTimeId;
        }

        public void setExamTermTimeId(String examTermTimeId) {
            this.examTermTimeId = examTermTimeId;
        }

        /**
         * Returns title unless it is null or empty, otherwise Title, which can itself be null.
         * setTitle writes only the lowercase field, so calling setTitle("") makes this getter
         * return Title.
         */
        public String getTitle() {
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
            return Title;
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

        public int getIsPreview() {
            return isPreview;
        }

        public void setIsPreview(int isPreview) {
            this.isPreview = isPreview;
        }

        public int getIsSetTime() {
            return isSetTime;
        }

        public void setIsSetTime(int isSetTime) {
            this.isSetTime = isSetTime;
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

        public BeanExam() {
        }

        /**
         * Writes all 26 instance fields in declaration order, including Title and examTimeId, so
         * both sides of each fallback survive a round trip. The static TAG is not written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.previewType);
            dest.writeString(this.courseOpenId);
            dest.writeString(this.openClassId);
            dest.writeString(this.stuId);
            dest.writeString(this.Title);
            dest.writeString(this.examTimeId);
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
            dest.writeInt(this.isPreview);
            dest.writeInt(this.isSetTime);
            dest.writeString(this.fixedPublishTime);
            dest.writeInt(this.isForbid);
            dest.writeString(this.stuEndTime);
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. A new field must be
         * added at the same position on both sides, and an int must stay readInt while a String
         * stays readString, or every later field gets the wrong value.
         */
        protected BeanExam(Parcel in) {
            this.previewType = in.readInt();
            this.courseOpenId = in.readString();
            this.openClassId = in.readString();
            this.stuId = in.readString();
            this.Title = in.readString();
            this.examTimeId = in.readString();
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
            this.isPreview = in.readInt();
            this.isSetTime = in.readInt();
            this.fixedPublishTime = in.readString();
            this.isForbid = in.readInt();
            this.stuEndTime = in.readString();
        }

        /**
         * BeanExamBase's Parcel constructor uses this creator through createTypedArrayList to
         * rebuild each list element.
         */
        public static final Creator<BeanExam> CREATOR = new Creator<BeanExam>() {
            @Override
            public BeanExam createFromParcel(Parcel source) {
                return new BeanExam(source);
            }

            @Override
            public BeanExam[] newArray(int size) {
                return new BeanExam[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
