/*
 * Models the wrong-student response: a status code, a message and a list of WrongStuBean rows,
 * each with student and class ids, names and a wrong-answer count. Both classes implement
 * Parcelable by hand, so StuQuesActivity can put a single row into a Bundle. In each class,
 * writeToParcel and the Parcel constructor must list the fields in exactly the same order and
 * types, because a Parcel carries no field names.
 */
package com.rallevel.faceteach.app.newother.teacher.wrongquestion.stuques;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WrongStuQuesBean implements Parcelable {

    private int code;
    private String msg;
    /**
     * May be null; writeTypedList then writes a null marker that createTypedArrayList reads back
     * as null.
     */
    private List<WrongStuBean> wrongStulist;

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

    public List<WrongStuBean> getWrongStulist() {
        return wrongStulist;
    }

    public void setWrongStulist(List<WrongStuBean> wrongStulist) {
        this.wrongStulist = wrongStulist;
    }

    @Override
    public int describeContents() {
        // 0 means the contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is code, msg, list. The Parcel constructor below must read in the same
        // order, and a new field has to be added to both.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeTypedList(this.wrongStulist);
    }

    /**
     * Leaves code at 0, which the presenter treats as failure, and leaves msg and the list null
     * until they are set.
     */
    public WrongStuQuesBean() {
    }

    protected WrongStuQuesBean(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // Each element is rebuilt through WrongStuBean.CREATOR.
        this.wrongStulist = in.createTypedArrayList(WrongStuBean.CREATOR);
    }

    /**
     * Parcel looks up this public static CREATOR field to rebuild instances.
     */
    public static final Parcelable.Creator<WrongStuQuesBean> CREATOR = new Parcelable.Creator<WrongStuQuesBean>() {
        @Override
        public WrongStuQuesBean createFromParcel(Parcel source) {
            return new WrongStuQuesBean(source);
        }

        @Override
        public WrongStuQuesBean[] newArray(int size) {
            return new WrongStuQuesBean[size];
        }
    };

    public static class WrongStuBean implements Parcelable {

        private String stuId;
        private String stuNo;
        private String stuName;
        private String openClassId;
        private String openClassName;
        /**
         * Shown in the count column, and 0 when unset.
         */
        private int stuWrongCount;

        public String getStuId() {
            return stuId;
        }

        public void setStuId(String stuId) {
            this.stuId = stuId;
        }

        public String getStuNo() {
            return stuNo;
        }

        public void setStuNo(String stuNo) {
            this.stuNo = stuNo;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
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

        public int getStuWrongCount() {
            return stuWrongCount;
        }

        public void setStuWrongCount(int stuWrongCount) {
            this.stuWrongCount = stuWrongCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes five strings and then one int. Because all five are strings, changing the
            // order here without changing the reads would silently swap values, for example stuNo
            // and stuName.
            dest.writeString(this.stuId);
            dest.writeString(this.stuNo);
            dest.writeString(this.stuName);
            dest.writeString(this.openClassId);
            dest.writeString(this.openClassName);
            dest.writeInt(this.stuWrongCount);
        }

        public WrongStuBean() {
        }

        protected WrongStuBean(Parcel in) {
            this.stuId = in.readString();
            this.stuNo = in.readString();
            this.stuName = in.readString();
            this.openClassId = in.readString();
            this.openClassName = in.readString();
            this.stuWrongCount = in.readInt();
        }

        /**
         * Used by createTypedArrayList above and when a single row is read back from a Bundle.
         */
        public static final Parcelable.Creator<WrongStuBean> CREATOR = new Parcelable.Creator<WrongStuBean>() {
            @Override
            public WrongStuBean createFromParcel(Parcel source) {
                return new WrongStuBean(source);
            }

            @Override
            public WrongStuBean[] newArray(int size) {
                return new WrongStuBean[size];
            }
        };
    }
}
