/*
 * Carries a list response (a status code, a message and a list of exam records) and lets it pass
 * between Android components as a Parcel. The outer writeToParcel writes code, msg and then the
 * list, and each element in the list is written by the nested record's own writeToParcel. The
 * protected Parcel constructor reads the values back in the same order and rebuilds the list
 * through the nested CREATOR. The nested record holds one exam's ids, title, remark, dates,
 * student counts and int flags, and it also writes and reads its fields in one fixed sequence.
 * Both classes also have a public no-arg constructor, so they can be filled through setters.
 */
package com.rallevel.app_zjy.app.classes.detail.exam.teacher;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 教师考试基类
 */
public class BeanExamBase implements Parcelable {

    private int code;
    private String msg;
    /**
     * Can be null. Parcel.writeTypedList writes a null list as a marker, and createTypedArrayList
     * turns that marker back into null, so callers must check for null as well as for an empty
     * list.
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
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format, and the Parcel constructor must read in exactly the
        // same order. If two lines are swapped, the int and String values are read into the wrong
        // fields.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeTypedList(this.examList);
    }

    public BeanExamBase() {

    }

    /**
     * Only CREATOR calls this. It takes the values in the order writeToParcel wrote them.
     */
    protected BeanExamBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // Each element is rebuilt by BeanExam.CREATOR, so it goes through BeanExam's own Parcel
        // constructor.
        this.examList = in.createTypedArrayList(BeanExam.CREATOR);
    }

    /**
     * The Parcelable framework finds this static field by name to rebuild instances. newArray is
     * used when a whole array of these objects is unparcelled.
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


    /**
     * One exam row as shown in the teacher's exam list. Its public no-arg constructor and setters
     * fill it field by field, and its Parcel constructor restores it from a Parcel.
     */
    public static class BeanExam implements Parcelable {

        public static final String TAG = "BeanExamBase$BeanExam";

        private int previewType;
        private String courseOpenId;
        private String openClassId;
        private String stuId;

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

        private String examId;
        // 1 题库考试，2 登分考试
        private int examType;
        /**
         * ExamListAdapter labels the values 1, 2 and 4 only when examType is 1. Any other value
         * gets no label.
         */
        private int ztWay;
        private String examTermTimeId;
        private String title;
        private String remark;
        /**
         * Stored as raw strings. ExamListAdapter formats startDate as a timestamp but shows
         * endDate exactly as it is.
         */
        private String startDate;
        private String endDate;
        /**
         * These three counts are shown as plain numbers in the row, next to the read, unread and
         * not-taken click areas.
         */
        private int readStuCount;
        private int unReadStuCount;
        private int unTakeCount;
        private String stuExamState;
        private String examStuId;
        /**
         * This flag is parcelled like the other fields but is never read by ExamListAdapter.
         */
        private int isExamEnd;
        //是否可回答可预览
        private int isAnswerOrPreview;
        private int isPreview;
        //是否设置发布时间（是否定时公布）
        private int isSetTime;
        //发布时间
        private String fixedPublishTime;
        //是否禁用
        private int isForbid;
        private int examWays; //考试方式 1 网页和移动端 2 网页 3 移动端

        public int getIsVerified() {
            return isVerified;
        }

        public void setIsVerified(int isVerified) {
            this.isVerified = isVerified;
        }

        /**
         * ExamListAdapter shows 0 as "关闭" and 1 as "开启". For any other value the adapter does not
         * change the label text.
         */
        private int isVerified;


        public int getIsAuthenticate() {
            return isAuthenticate;
        }

        public void setIsAuthenticate(int isAuthenticate) {
            this.isAuthenticate = isAuthenticate;
        }

        //0 不需要验证，1 需要验证
        private int isAuthenticate;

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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Leaves every int at 0 and every String at null until a setter is called. A record built
         * this way therefore reads as examType 0, which the adapter treats as neither exam type.
         */
        public BeanExam() {
        }

        public int getExamWays() {
            return examWays;
        }

        public void setExamWays(int examWays) {
            this.examWays = examWays;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.previewType);
            dest.writeString(this.courseOpenId);
            dest.writeString(this.openClassId);
            dest.writeString(this.stuId);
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
            dest.writeInt(this.examWays);
            dest.writeInt(this.isAuthenticate);
            dest.writeInt(this.isVerified);

        }

        /**
         * Mirrors writeToParcel one line at a time. A String field that was null when written
         * comes back as null.
         */
        protected BeanExam(Parcel in) {
            this.previewType = in.readInt();
            this.courseOpenId = in.readString();
            this.openClassId = in.readString();
            this.stuId = in.readString();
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
            this.examWays = in.readInt();
            this.isAuthenticate = in.readInt();
            this.isVerified = in.readInt();

        }

        /**
         * Used directly by the outer class's createTypedArrayList, and also whenever a single
         * BeanExam is passed in a Parcel.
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
    }
}
