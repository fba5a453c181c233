/*
 * Holds a student exam list response, made of a result code, a message and a list of exam entries,
 * and lets it travel between Android components in a Parcel. The outer object writes code, msg and
 * the typed list, and each entry writes its own 22 fields. The protected Parcel constructors read
 * these back in exactly the same order, so any added, removed or reordered field must change
 * writeToParcel and the constructor together. Each CREATOR is what Parcel uses to rebuild its
 * type.
 */
package com.rallevel.usercenter.app.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 学生考试信息列表
 */
public class BeanStuExamBase implements Parcelable {


    /**
     * Parcel requires this public static CREATOR. createFromParcel delegates to the protected
     * constructor, and newArray only allocates an array of null slots of the requested size.
     */
    public static final Creator<BeanStuExamBase> CREATOR = new Creator<BeanStuExamBase>() {
        @Override
        public BeanStuExamBase createFromParcel(Parcel in) {
            return new BeanStuExamBase(in);
        }

        @Override
        public BeanStuExamBase[] newArray(int size) {
            return new BeanStuExamBase[size];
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

    public List<BeanStuExam> getExamList() {
        return examList;
    }

    public void setExamList(List<BeanStuExam> examList) {
        this.examList = examList;
    }

    /**
     * Values are kept as set, with no checks. examList may be null.
     */
    private int code;
    private String msg;
    private List<BeanStuExam> examList;

    /**
     * Reads an int, then a string, then the typed list, matching writeToParcel. Each element is
     * rebuilt with BeanStuExam.CREATOR, and a list written as null reads back as null.
     */
    protected BeanStuExamBase(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        examList = in.createTypedArrayList(BeanStuExam.CREATOR);
    }

    /**
     * Leaves code at 0 and msg and examList null until the setters fill them.
     */
    public BeanStuExamBase() {

    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        // Calls writeToParcel on every element in turn. A null list is written as a marker that
        // the constructor turns back into null.
        dest.writeTypedList(examList);
    }

    /**
     * One exam entry made of ids, a title, dates held as plain strings, reading counts and int
     * flags. Unset strings stay null and unset ints stay 0.
     */
    public static class BeanStuExam implements Parcelable {
        public static final String TAG = "BeanStuExamBase$BeanStuExam";


        /**
         * Used by the outer constructor's createTypedArrayList to rebuild each entry.
         */
        public static final Creator<BeanStuExam> CREATOR = new Creator<BeanStuExam>() {
            @Override
            public BeanStuExam createFromParcel(Parcel in) {
                return new BeanStuExam(in);
            }

            @Override
            public BeanStuExam[] newArray(int size) {
                return new BeanStuExam[size];
            }
        };

        private String courseOpenId;
        private String openClassId; //	班级id
        private String examId; //	考试id
        private int examType; //	试卷类型
        private int ztWay; //	组卷方式
        private String examTermTimeId; //	考试时间项
        private String title; //	标题
        private String remark; //	备注
        private String startDate; //	开始作答时间
        private String endDate; //	结束时间
        private int readStuCount; //	已阅卷
        private int unReadStuCount; //	未阅卷
        private int unTakeCount; //	未参与考试人数
        private String stuExamState; //	学生考试状态
        private String examStuId; //	考试学生ID
        private int isExamEnd; //	考试结束状态
        private int isAnswerOrPreview; //	是否可预览或查看已交试卷
        private int isSetTime; //	发布时间选择
        private int isPreview; //	是否允许答卷预览
        private String fixedPublishTime; //	固定发布时间
        private int isForbid;
        private int examWays;//作答方式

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

        /**
         * Leaves every string null and every int 0 until the setters run.
         */
        public BeanStuExam() {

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
            // isForbid and examWays come last here, and the constructor also reads them last.
            dest.writeInt(this.isForbid);
            dest.writeInt(this.examWays);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors writeToParcel field for field. Reading past a mismatch would shift all the
         * values after it.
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
        }
    }
}
