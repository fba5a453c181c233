/*
 * Wraps one homework-list reply: a status code, a message, a page size and the homework entries.
 * Each entry, the nested BeanStuListHomework, is Parcelable so that one homework can be handed on
 * by itself. Its Parcel constructor must read the fields in the order that writeToParcel writes
 * them. All accessors store and return values as given, with no checks or conversions.
 */
package com.seltavex.compentservice.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

/**
 * A page of a class's homework as a student sees it.
 */
public class BeanStuListHomeworkBase implements Serializable {

    /**
     * This is 0 when it is never set.
     */
    private int code;
    private String msg;
    /**
     * An int from the reply, kept apart from the size of homeworkList; nothing here checks that
     * the two agree.
     */
    private int hkPageSize;
    /**
     * This is null until it is set, and the getter returns this list itself rather than a copy.
     */
    private List<BeanStuListHomework> homeworkList;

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

    public int getHkPageSize() {
        return hkPageSize;
    }

    public void setHkPageSize(int hkPageSize) {
        this.hkPageSize = hkPageSize;
    }

    public List<BeanStuListHomework> getHomeworkList() {
        return homeworkList;
    }

    public void setHomeworkList(List<BeanStuListHomework> homeworkList) {
        this.homeworkList = homeworkList;
    }

    /**
     * Being a static nested class, it lets CREATOR build entries without an outer instance.
     */
    public static class BeanStuListHomework implements Parcelable {

        /**
         * This is static, so it is never written to a parcel.
         */
        public static final String TAG = "BeanStuListHomework";
        private String homeworkId;
        private String homeworkTermTimeId;
        private String courseOpenId;
        private String openClassId;
        private String title;
        private String remark;
        /**
         * Start and end are kept as strings with no parsing or ordering check, so an end date
         * before the start date passes unchanged.
         */
        private String startDate;
        private String endDate;
        /**
         * The int fields from here through stuAnwerHomeworkCount are carried as received, and this
         * class never interprets their values.
         */
        private int homeworkType;
        private int ztWay;
        private int isForbid;
        private int isShowStuEva;
        private int replyCount;
        private int stuAnwerHomeworkCount;
        /**
         * This is a string, unlike the int fields above, so it goes through the parcel with
         * writeString and readString.
         */
        private String stuHomeworkState;
        /**
         * It goes through the parcel as one byte, 1 for true and 0 for false.
         */
        private boolean isContinueDo;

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

        public int getIsForbid() {
            return isForbid;
        }

        public void setIsForbid(int isForbid) {
            this.isForbid = isForbid;
        }

        public int getIsShowStuEva() {
            return isShowStuEva;
        }

        public void setIsShowStuEva(int isShowStuEva) {
            this.isShowStuEva = isShowStuEva;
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

        public boolean isContinueDo() {
            return isContinueDo;
        }

        public void setContinueDo(boolean isContinueDo) {
            this.isContinueDo = isContinueDo;
        }

        /**
         * An empty entry whose strings are null, ints are 0 and flag is false.
         */
        public BeanStuListHomework() {
        }

        /**
         * This reads eight strings, six ints, one string and one byte, the exact sequence
         * writeToParcel writes. A Parcel stores no names, so any mismatch shifts every later
         * value; for example, reading an int where a string was written misreads the rest of the
         * entry.
         */
        protected BeanStuListHomework(Parcel in) {
            this.homeworkId = in.readString();
            this.homeworkTermTimeId = in.readString();
            this.courseOpenId = in.readString();
            this.openClassId = in.readString();
            this.title = in.readString();
            this.remark = in.readString();
            this.startDate = in.readString();
            this.endDate = in.readString();
            this.homeworkType = in.readInt();
            this.ztWay = in.readInt();
            this.isForbid = in.readInt();
            this.isShowStuEva = in.readInt();
            this.replyCount = in.readInt();
            this.stuAnwerHomeworkCount = in.readInt();
            this.stuHomeworkState = in.readString();
            // Any nonzero byte reads as true, although writeToParcel only ever writes 1 or 0.
            this.isContinueDo = in.readByte() != 0;
        }

        /**
         * It returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Keep this order in step with the Parcel constructor when adding or moving a field; flags
         * go unused because every field is a string or a primitive.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.homeworkId);
            dest.writeString(this.homeworkTermTimeId);
            dest.writeString(this.courseOpenId);
            dest.writeString(this.openClassId);
            dest.writeString(this.title);
            dest.writeString(this.remark);
            dest.writeString(this.startDate);
            dest.writeString(this.endDate);
            dest.writeInt(this.homeworkType);
            dest.writeInt(this.ztWay);
            dest.writeInt(this.isForbid);
            dest.writeInt(this.isShowStuEva);
            dest.writeInt(this.replyCount);
            dest.writeInt(this.stuAnwerHomeworkCount);
            dest.writeString(this.stuHomeworkState);
            // The boolean becomes a single byte because the constructor reads it back with
            // readByte.
            dest.writeByte(this.isContinueDo ? (byte) 1 : (byte) 0);
        }

        /**
         * Android locates this public static field by the name CREATOR. createFromParcel delegates
         * to the Parcel constructor, and newArray returns an array of nulls of the given size.
         */
        public static final Creator<BeanStuListHomework> CREATOR = new Creator<BeanStuListHomework>() {
            @Override
            public BeanStuListHomework createFromParcel(Parcel source) {
                return new BeanStuListHomework(source);
            }

            @Override
            public BeanStuListHomework[] newArray(int size) {
                return new BeanStuListHomework[size];
            }
        };
    }
}
