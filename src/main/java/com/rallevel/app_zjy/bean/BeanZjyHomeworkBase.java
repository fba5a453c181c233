/*
 * Holds one page of a homework list response (a status code, a message, the homework entries and a
 * page size) and passes it between Android components as a Parcel. The outer class writes its own
 * four fields and hands each list element to BeanHomework, which flattens itself. Reading runs
 * through the two CREATOR objects, which call the protected Parcel constructors. A Parcel stores
 * no field names, so each constructor must read values in exactly the order writeToParcel wrote
 * them. The getters and setters store and return values with no checks.
 */
package com.rallevel.app_zjy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanZjyHomeworkBase implements Parcelable {

    private int code;
    private String msg;
    /**
     * May be null: writeTypedList then writes a -1 count, and createTypedArrayList reads that back
     * as null, so a null list stays null after the round trip.
     */
    private List<BeanHomework> homeworkList;
    /**
     * Written after the whole list, so on reading it comes back only after every homework entry
     * has been consumed.
     */
    private int hkPageSize;

    public int getHkPageSize() {
        return hkPageSize;
    }

    public void setHkPageSize(int hkPageSize) {
        this.hkPageSize = hkPageSize;
    }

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

    public List<BeanHomework> getHomeworkList() {
        return homeworkList;
    }

    public void setHomeworkList(List<BeanHomework> homeworkList) {
        this.homeworkList = homeworkList;
    }

    public BeanZjyHomeworkBase() {
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors. It is a plain stream of ints
        // and strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is code, msg, homeworkList, hkPageSize. The Parcel constructor below reads in
        // that same order, so any new field must be added at the same position in both places.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // Writes the element count and then calls each BeanHomework's writeToParcel in turn. An
        // empty list comes back as an empty list, not as null.
        dest.writeTypedList(this.homeworkList);
        dest.writeInt(this.hkPageSize);
    }

    /**
     * Used only through CREATOR when a Parcel is unmarshalled. A Parcel written with a different
     * field order would fill the wrong fields without any error.
     */
    protected BeanZjyHomeworkBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // Uses the nested class's CREATOR to rebuild each element. The result is always an
        // ArrayList, whatever List implementation was written.
        this.homeworkList = in.createTypedArrayList(BeanHomework.CREATOR);
        this.hkPageSize = in.readInt();
    }

    /**
     * The Parcel framework finds this public static final field by its name, CREATOR. Without it,
     * reading this type from a Bundle or Intent fails.
     */
    public static final Creator<BeanZjyHomeworkBase> CREATOR = new Creator<BeanZjyHomeworkBase>() {
        @Override
        public BeanZjyHomeworkBase createFromParcel(Parcel source) {
            return new BeanZjyHomeworkBase(source);
        }

        @Override
        public BeanZjyHomeworkBase[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null. The framework fills
            // them in.
            return new BeanZjyHomeworkBase[size];
        }
    };

    /**
     * One homework entry. It flattens 24 instance fields into a Parcel, mixing strings, ints and
     * one boolean; the static TAG is not part of that form.
     */
    public static class BeanHomework implements Parcelable {

        private String courseOpenId;
        private String openClassId;
        private String homeworkStuId;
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

        /**
         * The declaration follows its accessors, which has no effect on the class. In the Parcel,
         * previewType is the fifth value, written right after stuId.
         */
        private int previewType;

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


        private String homeworkId;
        private String homeworkTermTimeId;
        private String title;
        private int homeworkType;
        private int ztWay;
        private String remark;
        /**
         * startDate and endDate are kept as strings exactly as received. They are never parsed or
         * checked here, so any format passes through unchanged.
         */
        private String startDate;
        private String endDate;
        private int readStuCount;
        private int unReadStuCount;
        private int unSubmitCount;
        private int replyCount;
        private int stuAnwerHomeworkCount;
        private String stuHomeworkState;

        public String getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(String homeworkId) {
            this.homeworkId = homeworkId;
        }

        public String getHomeworkTermTimeId() {
            return homeworkTermTimeId;
        }

        public void setHomeworkTermTimeId(String homeworkTermTimeId) {
            this.homeworkTermTimeId = homeworkTermTimeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getHomeworkType() {
            return homeworkType;
        }

        public void setHomeworkType(int homeworkType) {
            this.homeworkType = homeworkType;
        }

        public int getZtWay() {
            return ztWay;
        }

        public void setZtWay(int ztWay) {
            this.ztWay = ztWay;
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

        public int getUnSubmitCount() {
            return unSubmitCount;
        }

        public void setUnSubmitCount(int unSubmitCount) {
            this.unSubmitCount = unSubmitCount;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public int getStuAnwerHomeworkCount() {
            return stuAnwerHomeworkCount;
        }

        public void setStuAnwerHomeworkCount(int stuAnwerHomeworkCount) {
            this.stuAnwerHomeworkCount = stuAnwerHomeworkCount;
        }

        public String getStuHomeworkState() {
            return stuHomeworkState;
        }

        public void setStuHomeworkState(String stuHomeworkState) {
            this.stuHomeworkState = stuHomeworkState;
        }

        /**
         * Parcel has no boolean write here, so writeToParcel encodes this as a byte of 1 or 0. On
         * reading, any non-zero byte gives true.
         */
        private boolean isTakeHomework;

        public boolean isTakeHomework() {
            return isTakeHomework;
        }

        public void setTakeHomework(boolean takeHomework) {
            isTakeHomework = takeHomework;
        }

        /**
         * isSetTime and isForbid are ints, not booleans. They are written with writeInt and keep
         * whatever value they hold.
         */
        private int isSetTime;
        private int isForbid;

        public int getIsSetTime() {
            return isSetTime;
        }

        public void setIsSetTime(int isSetTime) {
            this.isSetTime = isSetTime;
        }

        public int getIsForbid() {
            return isForbid;
        }

        public void setIsForbid(int isForbid) {
            this.isForbid = isForbid;
        }

        public int getPaperType() {
            return paperType;
        }

        public void setPaperType(int paperType) {
            this.paperType = paperType;
        }

        private int paperType;
        /**
         * Static, so writeToParcel skips it and it never travels in a Parcel.
         */
        public   static final String TAG = "BeanZjyHomeworkBase$BeanHomework";
        public String getHomeworkStuId() {
            return homeworkStuId;
        }

        public void setHomeworkStuId(String homeworkStuId) {
            this.homeworkStuId = homeworkStuId;
        }


        public static String getTAG() {
            return TAG;
        }

        /**
         * Written last in the Parcel. The getter and setter names follow the capitalised field
         * name.
         */
        private int IsGrouped;

        public int getIsGrouped() {
            return IsGrouped;
        }

        public void setIsGrouped(int grouped) {
            IsGrouped = grouped;
        }

        public BeanHomework() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order runs from courseOpenId through IsGrouped, 24 values in all. The
            // Parcel constructor must keep the same sequence: inserting a field in one place but
            // not the other shifts every later value into the wrong field.
            dest.writeString(this.courseOpenId);
            dest.writeString(this.openClassId);
            dest.writeString(this.homeworkStuId);
            dest.writeString(this.stuId);
            dest.writeInt(this.previewType);
            dest.writeString(this.homeworkId);
            dest.writeString(this.homeworkTermTimeId);
            dest.writeString(this.title);
            dest.writeInt(this.homeworkType);
            dest.writeInt(this.ztWay);
            dest.writeString(this.remark);
            dest.writeString(this.startDate);
            dest.writeString(this.endDate);
            dest.writeInt(this.readStuCount);
            dest.writeInt(this.unReadStuCount);
            dest.writeInt(this.unSubmitCount);
            dest.writeInt(this.replyCount);
            dest.writeInt(this.stuAnwerHomeworkCount);
            dest.writeString(this.stuHomeworkState);
            // Encodes the boolean as one byte, with true written as 1 and false as 0.
            dest.writeByte(this.isTakeHomework ? (byte) 1 : (byte) 0);
            dest.writeInt(this.isSetTime);
            dest.writeInt(this.isForbid);
            dest.writeInt(this.paperType);
            dest.writeInt(this.IsGrouped);
        }

        /**
         * Reads the same 24 values in the same sequence that writeToParcel wrote them. Mixing up
         * readString and readInt at any step would misalign everything after it.
         */
        protected BeanHomework(Parcel in) {
            this.courseOpenId = in.readString();
            this.openClassId = in.readString();
            this.homeworkStuId = in.readString();
            this.stuId = in.readString();
            this.previewType = in.readInt();
            this.homeworkId = in.readString();
            this.homeworkTermTimeId = in.readString();
            this.title = in.readString();
            this.homeworkType = in.readInt();
            this.ztWay = in.readInt();
            this.remark = in.readString();
            this.startDate = in.readString();
            this.endDate = in.readString();
            this.readStuCount = in.readInt();
            this.unReadStuCount = in.readInt();
            this.unSubmitCount = in.readInt();
            this.replyCount = in.readInt();
            this.stuAnwerHomeworkCount = in.readInt();
            this.stuHomeworkState = in.readString();
            // Any non-zero byte gives true, which matches the 1 or 0 written by writeToParcel.
            this.isTakeHomework = in.readByte() != 0;
            this.isSetTime = in.readInt();
            this.isForbid = in.readInt();
            this.paperType = in.readInt();
            this.IsGrouped = in.readInt();
        }

        /**
         * The outer class's Parcel constructor uses this to rebuild every list element. It must
         * stay public, static and final, and be named CREATOR.
         */
        public static final Creator<BeanHomework> CREATOR = new Creator<BeanHomework>() {
            @Override
            public BeanHomework createFromParcel(Parcel source) {
                return new BeanHomework(source);
            }

            @Override
            public BeanHomework[] newArray(int size) {
                return new BeanHomework[size];
            }
        };
    }
}
