/*
 * Data holders for a class-list response and for each class entry in it. The outer bean has a
 * status code, a message, an int flag and the list; each entry has ids, a name, int state fields,
 * teacher names, a term and an invite code. Both types implement Parcelable, so an entry can
 * travel in a fragment Bundle as AddClassFaceTeachFragment does. ClassFaceTeachActivity instead
 * builds an entry from JSON with Gson, which by default matches JSON keys to these field names,
 * including the capitalised TermName and InviteCode.
 */
package com.rallevel.faceteach.app.teacher.addfaceteach;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanZjyClassBase implements Parcelable{

    public static final String TAG = "BeanZjyClassBase";
    private int code;
    private String msg;
    private int isMainTeacher;
    private List<BeanZjyClass> classList;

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

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeInt(this.isMainTeacher);
        // A null list is written as a marker that makes createTypedArrayList return null, so a
        // null classList survives the round trip as null.
        dest.writeTypedList(this.classList);
    }

    /**
     * A public no-argument constructor lets Gson and plain code create an empty instance.
     */
    public BeanZjyClassBase() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them: int, string, int, then the typed
     * list.
     */
    protected BeanZjyClassBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.isMainTeacher = in.readInt();
        this.classList = in.createTypedArrayList(BeanZjyClass.CREATOR);
    }

    /**
     * Parcel looks up this static field by the name CREATOR to rebuild the outer bean.
     */
    public static final Parcelable.Creator<BeanZjyClassBase> CREATOR = new Parcelable.Creator<BeanZjyClassBase>() {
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
     * One class entry. Its openClassId and courseOpenId are the values the form sends as
     * OpenClassIds and CourseOpenId.
     */
    public static class BeanZjyClass implements Parcelable {

        /**
         * Evaluates to "BeanZjyClassBase$BeanZjyClass". It serves both as the fragment argument
         * key and as the intent extra key read by ClassFaceTeachActivity.
         */
        public static final String TAG = BeanZjyClassBase.class.getSimpleName()+"$"+BeanZjyClass.class.getSimpleName();

        private String openClassId;
        private String courseOpenId;
        private String openClassName;
        private int openClassState;
        private int openClassType;
        private int stuCount;
        private String coverUrl;
        private String assistTeacherName;
        private String counsellorTeacherName;
        private int isMyClass;
        /**
         * The capitalised names are kept as they are because Gson uses field names as JSON keys,
         * so renaming them changes which keys are parsed.
         */
        private String TermName;
        private String InviteCode;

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

        public void setTermName(String TermName) {
            this.TermName = TermName;
        }

        /**
         * Lets Gson and callers create an empty entry, since the only other constructor needs a
         * Parcel.
         */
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
            dest.writeString(this.openClassId);
            dest.writeString(this.courseOpenId);
            dest.writeString(this.openClassName);
            dest.writeInt(this.openClassState);
            dest.writeInt(this.openClassType);
            dest.writeInt(this.stuCount);
            dest.writeString(this.coverUrl);
            dest.writeString(this.assistTeacherName);
            dest.writeString(this.counsellorTeacherName);
            dest.writeInt(this.isMyClass);
            dest.writeString(this.TermName);
            dest.writeString(this.InviteCode);
        }

        /**
         * Mirrors writeToParcel one to one. A mismatch here would not fail loudly but would fill
         * fields with neighbouring values.
         */
        protected BeanZjyClass(Parcel in) {
            this.openClassId = in.readString();
            this.courseOpenId = in.readString();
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
        }

        /**
         * Used both by the outer bean's createTypedArrayList and by Bundle.getParcelable when the
         * fragment reads its arguments.
         */
        public static final Parcelable.Creator<BeanZjyClass> CREATOR = new Parcelable.Creator<BeanZjyClass>() {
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
