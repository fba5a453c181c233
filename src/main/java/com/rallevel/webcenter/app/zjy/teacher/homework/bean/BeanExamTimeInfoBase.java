/*
 * Carries a reply that holds a status code, a message and one exam time record, and lets it cross
 * Android component boundaries as a Parcel. The outer object writes its code, message and nested
 * record in that order, and its Parcel constructor reads them back in the same order. The nested
 * record does the same for its seven strings and one int. Each write and read pair must stay in
 * step: adding, removing or reordering a field on one side shifts every later read. Dates and
 * times are kept as plain strings, so no format is parsed or checked here.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanExamTimeInfoBase implements Parcelable  {


    /**
     * Declared first, yet written to the parcel after code.
     */
    private String Msg;
    private int code;
    private ExamTimeInfoBean examTimeInfo;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ExamTimeInfoBean getExamTimeInfo() {
        return examTimeInfo;
    }

    public void setExamTimeInfo(ExamTimeInfoBean examTimeInfo) {
        this.examTimeInfo = examTimeInfo;
    }

    /**
     * Time window of one exam for a course and class. Its fields go to and from the parcel in
     * declaration order.
     */
    public static class ExamTimeInfoBean implements Parcelable{
        /**
         * Id :
         * CourseOpenId :
         * OpenClassId :
         * ExamId :
         * StuStartDate :
         * StuEndDate :
         * FixedPublishTime :
         * IsForbid :
         */

        private String Id;
        private String CourseOpenId;
        private String OpenClassId;
        private String ExamId;
        private String StuStartDate;
        private String StuEndDate;
        private String FixedPublishTime;
        /**
         * Stored and parcelled as an int; no value is checked, so any int round-trips unchanged.
         */
        private int IsForbid;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getCourseOpenId() {
            return CourseOpenId;
        }

        public void setCourseOpenId(String courseOpenId) {
            CourseOpenId = courseOpenId;
        }

        public String getOpenClassId() {
            return OpenClassId;
        }

        public void setOpenClassId(String openClassId) {
            OpenClassId = openClassId;
        }

        public String getExamId() {
            return ExamId;
        }

        public void setExamId(String examId) {
            ExamId = examId;
        }

        public String getStuStartDate() {
            return StuStartDate;
        }

        public void setStuStartDate(String stuStartDate) {
            StuStartDate = stuStartDate;
        }

        public String getStuEndDate() {
            return StuEndDate;
        }

        public void setStuEndDate(String stuEndDate) {
            StuEndDate = stuEndDate;
        }

        public String getFixedPublishTime() {
            return FixedPublishTime;
        }

        public void setFixedPublishTime(String fixedPublishTime) {
            FixedPublishTime = fixedPublishTime;
        }

        public int getIsForbid() {
            return IsForbid;
        }

        /**
         * The parameter shadows the field, so this. is needed for the assignment to reach the
         * field.
         */
        public void setIsForbid(int IsForbid) {
            this.IsForbid = IsForbid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order here must mirror the Parcel constructor: Id first, IsForbid last. A null
            // string is written as null and reads back as null.
            dest.writeString(this.Id);
            dest.writeString(this.CourseOpenId);
            dest.writeString(this.OpenClassId);
            dest.writeString(this.ExamId);
            dest.writeString(this.StuStartDate);
            dest.writeString(this.StuEndDate);
            dest.writeString(this.FixedPublishTime);
            dest.writeInt(this.IsForbid);
        }

        public ExamTimeInfoBean() {
        }

        protected ExamTimeInfoBean(Parcel in) {
            this.Id = in.readString();
            this.CourseOpenId = in.readString();
            this.OpenClassId = in.readString();
            this.ExamId = in.readString();
            this.StuStartDate = in.readString();
            this.StuEndDate = in.readString();
            this.FixedPublishTime = in.readString();
            this.IsForbid = in.readInt();
        }

        /**
         * Rebuilds instances from a Parcel. newArray returns an array of the given size whose
         * slots are all null.
         */
        public static final Creator<ExamTimeInfoBean> CREATOR = new Creator<ExamTimeInfoBean>() {
            @Override
            public ExamTimeInfoBean createFromParcel(Parcel source) {
                return new ExamTimeInfoBean(source);
            }

            @Override
            public ExamTimeInfoBean[] newArray(int size) {
                return new ExamTimeInfoBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable below also records the nested record's class name, and a null record is
        // written as a null marker, so it reads back as null.
        dest.writeInt(this.code);
        dest.writeString(this.Msg);
        dest.writeParcelable(this.examTimeInfo, flags);
    }

    public BeanExamTimeInfoBase() {
    }

    protected BeanExamTimeInfoBase(Parcel in) {
        this.code = in.readInt();
        this.Msg = in.readString();
        // The nested class's loader is passed so the class name recorded by writeParcelable can be
        // resolved to ExamTimeInfoBean.
        this.examTimeInfo = in.readParcelable(ExamTimeInfoBean.class.getClassLoader());
    }

    /**
     * Used when this reply is read back from a Parcel, for example after being passed between
     * Android components.
     */
    public static final Creator<BeanExamTimeInfoBase> CREATOR = new Creator<BeanExamTimeInfoBase>() {
        @Override
        public BeanExamTimeInfoBase createFromParcel(Parcel source) {
            return new BeanExamTimeInfoBase(source);
        }

        @Override
        public BeanExamTimeInfoBase[] newArray(int size) {
            return new BeanExamTimeInfoBase[size];
        }
    };
}
