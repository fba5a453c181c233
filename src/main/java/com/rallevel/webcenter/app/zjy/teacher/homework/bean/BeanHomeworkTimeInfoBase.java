/*
 * Holds a reply with a status code, a message, an isShowEva flag and one homework time record, and
 * makes it Parcelable so it can travel in an Android Parcel. Writing and reading follow one fixed
 * order: code, Msg, isShowEva, then the nested record. The nested record's own order is six
 * strings, then IsForbid, then isEvaluation last. That order differs from the outer class's
 * declaration order, so a new field has to be placed at the same spot in both writeToParcel and
 * the Parcel constructor, not where it is declared. The flags are plain ints with no range check.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanHomeworkTimeInfoBase implements Parcelable {


    private int code;
    private String Msg;
    private HomeworkTimeInfoBean homeworkTimeInfo;
    /**
     * Declared last but parcelled third, between Msg and the nested record.
     */
    private int isShowEva;

    public int getIsShowEva() {
        return isShowEva;
    }

    public void setIsShowEva(int isShowEva) {
        this.isShowEva = isShowEva;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public HomeworkTimeInfoBean getHomeworkTimeInfo() {
        return homeworkTimeInfo;
    }

    public void setHomeworkTimeInfo(HomeworkTimeInfoBean homeworkTimeInfo) {
        this.homeworkTimeInfo = homeworkTimeInfo;
    }
    /**
     * Time window of one homework for a course and class. It is like the exam record but keyed by
     * HomeWorkId and carries the extra isEvaluation flag.
     */
    public static class HomeworkTimeInfoBean implements Parcelable{
        /**
         * Id :
         * CourseOpenId :
         * OpenClassId :
         * HomeWorkId :
         * StuStartDate :
         * StuEndDate :
         * FixedPublishTime :
         * IsForbid :
         * isEvaluation : 1
         */

        private String Id;
        private String CourseOpenId;
        private String OpenClassId;
        private String HomeWorkId;
        private String StuStartDate;
        private String StuEndDate;
        private String FixedPublishTime;
        private int IsForbid;
        /**
         * Parcelled after IsForbid as the final int; any int value round-trips unchanged.
         */
        private int isEvaluation;

        public int getIsEvaluation() {
            return isEvaluation;
        }

        public void setIsEvaluation(int isEvaluation) {
            this.isEvaluation = isEvaluation;
        }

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

        public String getHomeWorkId() {
            return HomeWorkId;
        }

        public void setHomeWorkId(String homeWorkId) {
            HomeWorkId = homeWorkId;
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
            // Each write pairs with the read at the same position in the Parcel constructor. For
            // example, swapping IsForbid and isEvaluation here alone would make each read back as
            // the other's value, since both are ints and nothing in the stream marks which is
            // which.
            dest.writeString(this.Id);
            dest.writeString(this.CourseOpenId);
            dest.writeString(this.OpenClassId);
            dest.writeString(this.HomeWorkId);
            dest.writeString(this.StuStartDate);
            dest.writeString(this.StuEndDate);
            dest.writeString(this.FixedPublishTime);
            dest.writeInt(this.IsForbid);
            dest.writeInt(this.isEvaluation);
        }

        public HomeworkTimeInfoBean() {
        }

        protected HomeworkTimeInfoBean(Parcel in) {
            // Reads must follow writeToParcel exactly, so a record written with IsForbid 1 and
            // isEvaluation 0 reads back with the same two values.
            this.Id = in.readString();
            this.CourseOpenId = in.readString();
            this.OpenClassId = in.readString();
            this.HomeWorkId = in.readString();
            this.StuStartDate = in.readString();
            this.StuEndDate = in.readString();
            this.FixedPublishTime = in.readString();
            this.IsForbid = in.readInt();
            this.isEvaluation = in.readInt();
        }

        /**
         * Rebuilds nested records. newArray returns an array of the given size whose slots are all
         * null.
         */
        public static final Creator<HomeworkTimeInfoBean> CREATOR = new Creator<HomeworkTimeInfoBean>() {
            @Override
            public HomeworkTimeInfoBean createFromParcel(Parcel source) {
                return new HomeworkTimeInfoBean(source);
            }

            @Override
            public HomeworkTimeInfoBean[] newArray(int size) {
                return new HomeworkTimeInfoBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints code and isShowEva sit on either side of Msg. If this order changed without
        // the constructor below, isShowEva's value would be read into Msg's slot and every later
        // read would shift.
        dest.writeInt(this.code);
        dest.writeString(this.Msg);
        dest.writeInt(this.isShowEva);
        dest.writeParcelable(this.homeworkTimeInfo, flags);
    }

    public BeanHomeworkTimeInfoBase() {
    }

    protected BeanHomeworkTimeInfoBase(Parcel in) {
        this.code = in.readInt();
        this.Msg = in.readString();
        this.isShowEva = in.readInt();
        // Passing the nested class's loader lets the class name that writeParcelable recorded be
        // resolved back to HomeworkTimeInfoBean. A null record reads back as null.
        this.homeworkTimeInfo = in.readParcelable(HomeworkTimeInfoBean.class.getClassLoader());
    }

    /**
     * Used when this reply is read back from a Parcel; it delegates to the protected constructor
     * above.
     */
    public static final Creator<BeanHomeworkTimeInfoBase> CREATOR = new Creator<BeanHomeworkTimeInfoBase>() {
        @Override
        public BeanHomeworkTimeInfoBase createFromParcel(Parcel source) {
            return new BeanHomeworkTimeInfoBase(source);
        }

        @Override
        public BeanHomeworkTimeInfoBase[] newArray(int size) {
            return new BeanHomeworkTimeInfoBase[size];
        }
    };
}
