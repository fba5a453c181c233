/*
 * Parcelable models for a class-list response: result code, message, a main-teacher flag and a
 * list of BeanZjyClass. Each BeanZjyClass holds the ids, names, state, type, counts, cover,
 * teacher names, term, invite code and course system type of one open class. Both classes write to
 * a Parcel in a fixed order, and their Parcel constructors read back in exactly that order. Parcel
 * order differs from field declaration order in both classes, so any change must follow the
 * writeToParcel sequence, not the field list.
 */
package com.rallevel.app_zjy.app.classes.addclsses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanZjyClassBase implements Parcelable {

    /**
     * Key string for passing the whole response in bundles or intents.
     */
    public static final String TAG = "BeanZjyClassBase";

    /**
     * Result code of the response.
     */
    private int code;
    private String msg;
    private List<BeanZjyClass> classList;
    /**
     * Int flag carried as-is; it is 0 when never set.
     */
    private int isMainTeacher;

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

    public int getIsMainTeacher() {
        return isMainTeacher;
    }

    public void setIsMainTeacher(int isMainTeacher) {
        this.isMainTeacher = isMainTeacher;
    }

    public List<BeanZjyClass> getClassList() {
        return classList;
    }

    public void setClassList(List<BeanZjyClass> classList) {
        this.classList = classList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is code, msg, isMainTeacher, then the list; isMainTeacher comes before the
        // list even though it is declared after it.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeInt(this.isMainTeacher);
        // A null list is written as -1, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.classList);
    }

    /**
     * Creates an empty response with a zero code and flag, and a null message and list.
     */
    public BeanZjyClassBase() {
    }

    /**
     * Reads back in write order; the list is rebuilt through BeanZjyClass.CREATOR.
     */
    protected BeanZjyClassBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.isMainTeacher = in.readInt();
        this.classList = in.createTypedArrayList(BeanZjyClass.CREATOR);
    }

    /**
     * Required by Parcelable; both methods delegate to the Parcel constructor or to plain array
     * creation.
     */
    public static final Creator<BeanZjyClassBase> CREATOR = new Creator<BeanZjyClassBase>() {
        @Override
        public BeanZjyClassBase createFromParcel(Parcel source) {
            return new BeanZjyClassBase(source);
        }

        @Override
        public BeanZjyClassBase[] newArray(int size) {
            return new BeanZjyClassBase[size];
        }
    };

    /**
     * One open class as shown in class lists, with all its fields carried through parcels.
     */
    public static class BeanZjyClass implements Parcelable {

        /**
         * Key string for passing a single class in bundles or intents.
         */
        public static final String TAG = "BeanZjyClassBase$BeanZjyClass";

        private String openClassId;
        private String openClassName;
        private String courseOpenId;
        /**
         * Its accessors are named getmCourseOpenName and setmCourseOpenName, keeping the "m"
         * prefix of the field.
         */
        private String mCourseOpenName;
        private int openClassState;
        private int openClassType;
        private int stuCount;
        private String coverUrl;
        private String assistTeacherName;
        private String counsellorTeacherName;
        private int isMyClass;
        /**
         * TermName and InviteCode are declared with capital letters; their setters assign the
         * fields directly.
         */
        private String TermName;
        private String InviteCode;
        /**
         * Int field written last and read last in the parcel.
         */
        private int courseSystemType;

        public String getmCourseOpenName() {
            return mCourseOpenName;
        }

        public void setmCourseOpenName(String mCourseOpenName) {
            this.mCourseOpenName = mCourseOpenName;
        }

        public String getOpenClassId() {
            return openClassId;
        }

        public void setOpenClassId(String openClassId) {
            this.openClassId = openClassId;
        }

        public String getOpenClassName() {
            return openClassName;
        }

        public void setOpenClassName(String openClassName) {
            this.openClassName = openClassName;
        }

        public String getCourseOpenId() {
            return courseOpenId;
        }

        public void setCourseOpenId(String courseOpenId) {
            this.courseOpenId = courseOpenId;
        }

        public int getOpenClassState() {
            return openClassState;
        }

        public void setOpenClassState(int openClassState) {
            this.openClassState = openClassState;
        }

        public int getOpenClassType() {
            return openClassType;
        }

        public void setOpenClassType(int openClassType) {
            this.openClassType = openClassType;
        }

        public int getStuCount() {
            return stuCount;
        }

        public void setStuCount(int stuCount) {
            this.stuCount = stuCount;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getAssistTeacherName() {
            return assistTeacherName;
        }

        public void setAssistTeacherName(String assistTeacherName) {
            this.assistTeacherName = assistTeacherName;
        }

        public String getCounsellorTeacherName() {
            return counsellorTeacherName;
        }

        public void setCounsellorTeacherName(String counsellorTeacherName) {
            this.counsellorTeacherName = counsellorTeacherName;
        }

        public int getIsMyClass() {
            return isMyClass;
        }

        public void setIsMyClass(int isMyClass) {
            this.isMyClass = isMyClass;
        }

        public String getTermName() {
            return TermName;
        }

        public void setTermName(String termName) {
            TermName = termName;
        }

        public int getCourseSystemType() {
            return courseSystemType;
        }

        public void setCourseSystemType(int courseSystemType) {
            this.courseSystemType = courseSystemType;
        }

        public BeanZjyClass() {
        }

        public String getInviteCode() {
            return InviteCode;
        }

        public void setInviteCode(String inviteCode) {
            InviteCode = inviteCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parcel sequence is openClassId, courseOpenId, mCourseOpenName, openClassName,
            // then the ints and remaining strings. openClassName comes after the two course fields
            // here, unlike the declaration order.
            dest.writeString(this.openClassId);
            dest.writeString(this.courseOpenId);
            dest.writeString(this.mCourseOpenName);
            dest.writeString(this.openClassName);
            dest.writeInt(this.openClassState);
            dest.writeInt(this.openClassType);
            dest.writeInt(this.stuCount);
            dest.writeString(this.coverUrl);
            dest.writeString(this.assistTeacherName);
            dest.writeString(this.counsellorTeacherName);
            // isMyClass sits between the teacher names and TermName in the stream; the constructor
            // reads it at the same position.
            dest.writeInt(this.isMyClass);
            dest.writeString(this.TermName);
            dest.writeString(this.InviteCode);
            dest.writeInt(this.courseSystemType);
        }

        /**
         * Reads all fourteen values in exactly the order writeToParcel wrote them. A new field
         * must be added at the same position in both methods.
         */
        protected BeanZjyClass(Parcel in) {
            this.openClassId = in.readString();
            this.courseOpenId = in.readString();
            this.mCourseOpenName = in.readString();
            this.openClassName = in.readString();
            this.openClassState = in.readInt();
            this.openClassType = in.readInt();
            this.stuCount = in.readInt();
            this.coverUrl = in.readString();
            this.assistTeacherName = in.readString();
            this.counsellorTeacherName = in.readString();
            this.isMyClass = in.readInt();
            this.TermName = in.readString();
            this.InviteCode = in.readString();
            this.courseSystemType = in.readInt();
        }

        /**
         * Creator used by createTypedArrayList in BeanZjyClassBase and by any other caller that
         * reads a single class from a parcel.
         */
        public static final Creator<BeanZjyClass> CREATOR = new Creator<BeanZjyClass>() {
            @Override
            public BeanZjyClass createFromParcel(Parcel source) {
                return new BeanZjyClass(source);
            }

            @Override
            public BeanZjyClass[] newArray(int size) {
                return new BeanZjyClass[size];
            }
        };
    }
}
