/*
 * Holds a homework-list response (a code, a message and a list of BeanHomework entries) and lets
 * it travel between Android components as a Parcelable. Each level writes its fields into a
 * Parcel, and a protected constructor reads them back in the same sequence through that level's
 * CREATOR. The outer list is written with writeTypedList and rebuilt with createTypedArrayList
 * using BeanHomework.CREATOR, so the two levels must change together. GroupInfoListFragment
 * receives one BeanHomework through its arguments and reads its course, class, homework and
 * term-time IDs from it to request group lists.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class BeanZjyHomeworkBase implements Parcelable {

    private int code;
    private String msg;
    /**
     * May be null. writeTypedList writes a null marker for it, and createTypedArrayList then
     * rebuilds it as null rather than as an empty list.
     */
    private List<BeanHomework> homeworkList;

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

    /**
     * One homework entry. Its Parcel form is a fixed positional sequence shared by writeToParcel
     * and the Parcel constructor. GroupInfoListFragment stores it in a Bundle under TAG.
     */
    public static class BeanHomework implements Parcelable {

        private String courseOpenId;
        private String openClassId;
        private String homeworkId;
        private String homeworkTermTimeId;
        /**
         * Paired with the capitalised Title field below. getTitle returns this one when it is
         * non-empty and falls back to Title otherwise.
         */
        private String title;
        private int homeworkType;
        private String remark;
        private String startDate;
        private String endDate;
        private int readStuCount;
        private int unReadStuCount;
        private int unSubmitCount;
        private int replyCount;
        private int stuAnwerHomeworkCount;
        private String stuHomeworkState;
        private int previewType;
        /**
         * Differs from title only by case. No setter in this class writes it; the shown code sets
         * it only in the Parcel constructor.
         */
        private String Title;
        private int ztWay;
        /**
         * Sent through the Parcel as a single byte rather than an int.
         */
        private boolean isTakeHomework;
        private int isSetTime;
        private int isForbid;
        private int paperType;
        private String stuId;
        private String homeworkStuId;
        /**
         * Written and read last in the Parcel sequence.
         */
        private int IsGrouped;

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

        /**
         * TextUtils.isEmpty counts both null and "" as empty. For example, title "" with Title
         * "Unit 3" returns "Unit 3", and title null with Title null returns null.
         */
        public String getTitle() {
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
            return Title;
        }

        /**
         * Sets only the lowercase field. getTitle still falls back to Title whenever the value
         * stored here is null or "".
         */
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

        public boolean isTakeHomework() {
            return isTakeHomework;
        }

        public void setTakeHomework(boolean takeHomework) {
            isTakeHomework = takeHomework;
        }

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

        public String getHomeworkStuId() {
            return homeworkStuId;
        }

        public void setHomeworkStuId(String homeworkStuId) {
            this.homeworkStuId = homeworkStuId;
        }

        /**
         * Used as the Bundle key when GroupInfoListFragment stores and reads a BeanHomework, so
         * both sides must use this constant.
         */
        public static final String TAG = "BeanZjyHomeworkBase$BeanHomework";

        public static String getTAG() {
            return TAG;
        }

        /**
         * Returns 0 because the parcelled fields hold only strings and numbers, with no file
         * descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Parcel data carries no field names, only position, so the Parcel constructor below must
         * read in exactly this sequence. This is not the declaration order. A field added here
         * must be read at the same point there, or every later read is shifted and picks up wrong
         * values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.courseOpenId);
            dest.writeString(this.openClassId);
            dest.writeString(this.homeworkStuId);
            dest.writeString(this.stuId);
            dest.writeInt(this.previewType);
            dest.writeString(this.Title);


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
            // The boolean becomes byte 1 or 0, and the constructor turns it back with "!= 0".
            dest.writeByte(this.isTakeHomework ? (byte) 1 : (byte) 0);
            dest.writeInt(this.isSetTime);
            dest.writeInt(this.isForbid);
            dest.writeInt(this.paperType);
            dest.writeInt(this.IsGrouped);
        }

        /**
         * Plain constructor for building an entry with setters instead of from a Parcel.
         */
        public BeanHomework() {
        }

        /**
         * Mirrors writeToParcel step for step. Any change to the sequence must be made in both
         * places.
         */
        protected BeanHomework(Parcel in) {
            this.courseOpenId = in.readString();
            this.openClassId = in.readString();
            this.homeworkStuId = in.readString();
            this.stuId = in.readString();
            this.previewType = in.readInt();
            this.Title = in.readString();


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
            this.isTakeHomework = in.readByte() != 0;
            this.isSetTime = in.readInt();
            this.isForbid = in.readInt();
            this.paperType = in.readInt();
            this.IsGrouped = in.readInt();

        }

        /**
         * Parcelable requires this static field. Bundle.getParcelable and the outer
         * createTypedArrayList call it to rebuild entries.
         */
        public static final Creator<BeanHomework> CREATOR = new Creator<BeanHomework>() {
            @Override
            public BeanHomework createFromParcel(Parcel source) {
                return new BeanHomework(source);
            }

            @Override
            public BeanHomework[] newArray(int size) {
                // Returns an array of nulls of the requested size.
                return new BeanHomework[size];
            }
        };

        public int getIsGrouped() {
            return IsGrouped;
        }

        public void setIsGrouped(int isGrouped) {
            IsGrouped = isGrouped;
        }
    }


    /**
     * Returns 0, as the nested class does, because nothing here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as code, then msg, then the list. The Parcel constructor reads them back in that
        // same sequence.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // Writes the list size, then each element through BeanHomework.writeToParcel. A null list
        // is written as a marker instead of a size.
        dest.writeTypedList(this.homeworkList);
    }

    public BeanZjyHomeworkBase() {
    }

    protected BeanZjyHomeworkBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // Rebuilds each element with BeanHomework.CREATOR. The result is null when a null list was
        // written.
        this.homeworkList = in.createTypedArrayList(BeanHomework.CREATOR);
    }

    /**
     * Lets Parcel and Bundle code rebuild the whole response through the protected constructor.
     */
    public static final Creator<BeanZjyHomeworkBase> CREATOR = new Creator<BeanZjyHomeworkBase>() {
        @Override
        public BeanZjyHomeworkBase createFromParcel(Parcel source) {
            return new BeanZjyHomeworkBase(source);
        }

        @Override
        public BeanZjyHomeworkBase[] newArray(int size) {
            return new BeanZjyHomeworkBase[size];
        }
    };
}
