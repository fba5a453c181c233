/*
 * Acts as a Parcelable response wrapper. It holds a result code, a message and a list of
 * BeanStuCourse items. Each item carries one course's ids, names, codes, thumbnail, open class,
 * main and assistant teachers, progress, total score, invite code and course system type. In both
 * classes, writeToParcel and the Parcel constructor handle the fields in exactly the same order,
 * and that matching order is the only thing that keeps a round trip correct. The outer class
 * writes its list with writeTypedList and rebuilds it through BeanStuCourse.CREATOR, so the item
 * layout sits inside the outer layout.
 */
package com.rallevel.app_zjy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanStuCourseBase implements Parcelable {
    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, code then msg then dataList, must stay identical to the reads in
        // BeanStuCourseBase(Parcel).
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // For a null list, writeTypedList writes a length of -1, and createTypedArrayList turns
        // that back into null. A null dataList therefore stays null after unparcelling, and an
        // empty list comes back empty.
        dest.writeTypedList(this.dataList);
    }

    /**
     * Leaves code at 0 and msg and dataList null until the setters run.
     */
    public BeanStuCourseBase() {
    }
    /**
     * A single course entry; it is parcelled on its own and also as an element of the outer
     * dataList.
     */
    public static class BeanStuCourse implements Parcelable{

        private String Id;
        private String courseOpenId;
        private String courseName;
        private String courseCode;
        private String thumbnail;
        private String openClassId;
        private String openClassName;
        private String openClassCode;
        private String mainTeacherName;
        private String mainTeacherNum;
        private String assistTeacherName;
        private String assistTeacherNum;
        /**
         * A plain int with no range enforced by this class.
         */
        private int process;

        /**
         * 课程总成绩
         */
        private double totalScore;

        /**
         * 学生邀请码
         * */
        private String InviteCode;

        /**
         * 课程体系类型
         * */
        private int courseSystemType;

        /**
         * Evaluates to "BeanStuCourseBase$BeanStuCourse", because getSimpleName of the nested
         * class gives only "BeanStuCourse".
         */
        public static final String TAG = BeanStuCourseBase.class.getSimpleName() + "$" + BeanStuCourse.class.getSimpleName();

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getCourseOpenId() {
            return courseOpenId;
        }

        public void setCourseOpenId(String courseOpenId) {
            this.courseOpenId = courseOpenId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseCode() {
            return courseCode;
        }

        public void setCourseCode(String courseCode) {
            this.courseCode = courseCode;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getOpenClassName() {
            return openClassName;
        }

        public void setOpenClassName(String openClassName) {
            this.openClassName = openClassName;
        }

        public String getOpenClassId() {
            return openClassId;
        }

        public void setOpenClassId(String openClassId) {
            this.openClassId = openClassId;
        }

        public String getOpenClassCode() {
            return openClassCode;
        }

        public void setOpenClassCode(String openClassCode) {
            this.openClassCode = openClassCode;
        }

        public String getMainTeacherName() {
            return mainTeacherName;
        }

        public void setMainTeacherName(String mainTeacherName) {
            this.mainTeacherName = mainTeacherName;
        }

        public String getMainTeacherNum() {
            return mainTeacherNum;
        }

        public void setMainTeacherNum(String mainTeacherNum) {
            this.mainTeacherNum = mainTeacherNum;
        }

        public String getAssistTeacherName() {
            return assistTeacherName;
        }

        public void setAssistTeacherName(String assistTeacherName) {
            this.assistTeacherName = assistTeacherName;
        }

        public String getAssistTeacherNum() {
            return assistTeacherNum;
        }

        public void setAssistTeacherNum(String assistTeacherNum) {
            this.assistTeacherNum = assistTeacherNum;
        }

        public int getProcess() {
            return process;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }

        public String getInviteCode() {
            return InviteCode;
        }

        public void setInviteCode(String inviteCode) {
            InviteCode = inviteCode;
        }

        public int getCourseSystemType() {
            return courseSystemType;
        }

        public void setCourseSystemType(int courseSystemType) {
            this.courseSystemType = courseSystemType;
        }

        /**
         * Needed alongside the protected Parcel constructor so that instances can also be built
         * empty and filled by setters.
         */
        public BeanStuCourse() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is 12 strings from Id to assistTeacherNum, then process as int,
            // totalScore as double, InviteCode as string and courseSystemType as int.
            // openClassName is written before openClassId, unlike the field declaration order, and
            // the reader mirrors this exactly.
            dest.writeString(this.Id);
            dest.writeString(this.courseOpenId);
            dest.writeString(this.courseName);
            dest.writeString(this.courseCode);
            dest.writeString(this.thumbnail);
            dest.writeString(this.openClassName);
            dest.writeString(this.openClassId);
            dest.writeString(this.openClassCode);
            dest.writeString(this.mainTeacherName);
            dest.writeString(this.mainTeacherNum);
            dest.writeString(this.assistTeacherName);
            dest.writeString(this.assistTeacherNum);
            dest.writeInt(this.process);
            dest.writeDouble(this.totalScore);
            dest.writeString(this.InviteCode);
            dest.writeInt(this.courseSystemType);
        }

        /**
         * Reads in the same sequence as writeToParcel. If a field is added or moved in one method
         * but not the other, every later read shifts; for example, process would then be taken
         * from a string slot.
         */
        protected BeanStuCourse(Parcel in) {
            this.Id = in.readString();
            this.courseOpenId = in.readString();
            this.courseName = in.readString();
            this.courseCode = in.readString();
            this.thumbnail = in.readString();
            this.openClassName = in.readString();
            this.openClassId = in.readString();
            this.openClassCode = in.readString();
            this.mainTeacherName = in.readString();
            this.mainTeacherNum = in.readString();
            this.assistTeacherName = in.readString();
            this.assistTeacherNum = in.readString();
            this.process = in.readInt();
            this.totalScore = in.readDouble();
            this.InviteCode = in.readString();
            this.courseSystemType = in.readInt();
        }

        /**
         * Android uses this CREATOR to rebuild single items, and the outer class's
         * createTypedArrayList calls it once per list element.
         */
        public static final Creator<BeanStuCourse> CREATOR = new Creator<BeanStuCourse>() {
            @Override
            public BeanStuCourse createFromParcel(Parcel source) {
                return new BeanStuCourse(source);
            }

            @Override
            public BeanStuCourse[] newArray(int size) {
                return new BeanStuCourse[size];
            }
        };
    }

    private int code;
    private String msg;
    private List<BeanStuCourse> dataList;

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
    public List<BeanStuCourse> getDataList() {
        return dataList;
    }

    public void setDataList(List<BeanStuCourse> dataList) {
        this.dataList = dataList;
    }


    /**
     * Protected because only CREATOR is meant to call it; the parcel must have been written by
     * writeToParcel of this class.
     */
    protected BeanStuCourseBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // Each element is decoded by BeanStuCourse.CREATOR, so the element format is whatever
        // BeanStuCourse.writeToParcel produced.
        this.dataList = in.createTypedArrayList(BeanStuCourse.CREATOR);
    }

    /**
     * Lets Android rebuild a BeanStuCourseBase or an array of them from a parcel.
     */
    public static final Creator<BeanStuCourseBase> CREATOR = new Creator<BeanStuCourseBase>() {
        @Override
        public BeanStuCourseBase createFromParcel(Parcel source) {
            return new BeanStuCourseBase(source);
        }

        @Override
        public BeanStuCourseBase[] newArray(int size) {
            return new BeanStuCourseBase[size];
        }
    };
}
