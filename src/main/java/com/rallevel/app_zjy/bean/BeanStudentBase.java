/*
 * Acts as a Parcelable response wrapper holding a result code, a message and a list of BeanStudent
 * entries. Each entry carries a student's ids, name, number, mobile, QQ, avatar, user name and
 * name initials. BeanStudent extends BeanSort, but its parcel methods write and read only the nine
 * strings declared in BeanStudent. As in the other wrappers, writeToParcel and the Parcel
 * constructor must handle fields in the same order at both levels.
 */
package com.rallevel.app_zjy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.prinono.widget.other.search.BeanSort;

import java.util.List;

public class BeanStudentBase implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order code, msg, dataList must match BeanStudentBase(Parcel).
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // A null dataList is written as length -1 and comes back null; an empty list comes back
        // empty.
        dest.writeTypedList(this.dataList);
    }

    public BeanStudentBase() {
    }
    /**
     * Extends BeanSort and adds the student fields; nothing inherited from BeanSort is read or
     * written in this class's parcel code.
     */
    public static class BeanStudent extends BeanSort implements Parcelable {

        private String CourseClassStuId;
        private String StuId;
        private String Name;
        private String StuNo;
        private String Mobile;
        private String QQ;
        private String Avator;
        private String UserName;

        /**
         * Holds whatever a caller sets; no initials are computed from Name in this class.
         */
        private String StuNameInitials;
        public String getStuId() {
            return StuId;
        }

        public void setStuId(String stuId) {
            StuId = stuId;
        }

        public String getCourseClassStuId() {
            return CourseClassStuId;
        }

        public void setCourseClassStuId(String courseClassStuId) {
            CourseClassStuId = courseClassStuId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getStuNo() {
            return StuNo;
        }

        public void setStuNo(String stuNo) {
            StuNo = stuNo;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getQQ() {
            return QQ;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public String getAvator() {
            return Avator;
        }

        public void setAvator(String avator) {
            Avator = avator;
        }

        public String getStuNameInitials() {
            return StuNameInitials;
        }

        public void setStuNameInitials(String stuNameInitials) {
            StuNameInitials = stuNameInitials;
        }

        /**
         * Evaluates to "BeanStudentBase$BeanStudent".
         */
        public static final String TAG = BeanStudentBase.class.getSimpleName() + "$" + BeanStudent.class.getSimpleName();

        public BeanStudent() {
        }



        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The nine strings are written in this order: CourseClassStuId, StuId, Name, StuNo,
            // Mobile, UserName, QQ, Avator, StuNameInitials. UserName comes before QQ here, unlike
            // the declaration order, and the reader must keep that same order.
            dest.writeString(this.CourseClassStuId);
            dest.writeString(this.StuId);
            dest.writeString(this.Name);
            dest.writeString(this.StuNo);
            dest.writeString(this.Mobile);
            dest.writeString(this.UserName);
            dest.writeString(this.QQ);
            dest.writeString(this.Avator);
            dest.writeString(this.StuNameInitials);
        }

        /**
         * Mirrors writeToParcel string for string. Because every slot is a string, swapping two
         * reads would not fail; it would silently put one field's value into the other.
         */
        protected BeanStudent(Parcel in) {
            this.CourseClassStuId = in.readString();
            this.StuId = in.readString();
            this.Name = in.readString();
            this.StuNo = in.readString();
            this.Mobile = in.readString();
            this.UserName = in.readString();
            this.QQ = in.readString();
            this.Avator = in.readString();
            this.StuNameInitials = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by Android for single entries and by the outer class's createTypedArrayList for
         * each list element.
         */
        public static final Creator<BeanStudent> CREATOR = new Creator<BeanStudent>() {
            @Override
            public BeanStudent createFromParcel(Parcel source) {
                return new BeanStudent(source);
            }

            @Override
            public BeanStudent[] newArray(int size) {
                return new BeanStudent[size];
            }
        };
    }


    private int code;
    private String msg;
    private List<BeanStudent> dataList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<BeanStudent> getDataList() {
        return dataList;
    }

    public void setDataList(List<BeanStudent> dataList) {
        this.dataList = dataList;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    protected BeanStudentBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // Each element is rebuilt through BeanStudent.CREATOR from the layout written by
        // BeanStudent.writeToParcel.
        this.dataList = in.createTypedArrayList(BeanStudent.CREATOR);
    }

    /**
     * Lets Android rebuild a BeanStudentBase or an array of them from a parcel.
     */
    public static final Parcelable.Creator<BeanStudentBase> CREATOR = new Parcelable.Creator<BeanStudentBase>() {
        @Override
        public BeanStudentBase createFromParcel(Parcel source) {
            return new BeanStudentBase(source);
        }

        @Override
        public BeanStudentBase[] newArray(int size) {
            return new BeanStudentBase[size];
        }
    };
}
