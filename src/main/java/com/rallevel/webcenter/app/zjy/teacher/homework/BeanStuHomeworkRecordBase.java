/*
 * Parcelable response holding a student's homework records. Besides code and msg it carries
 * display flags and counters, a list of attempt records and an interaction block that may be null.
 * Each of the three classes writes its fields to a Parcel in writeToParcel and reads them back in
 * its Parcel constructor. Each pair must keep the same order and types, because a Parcel holds no
 * field names. The outer class embeds the record list through the nested CREATOR and the
 * interaction block through writeParcelable, so changing a nested class's layout needs matching
 * edits only inside that class.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanStuHomeworkRecordBase implements Parcelable {

    /**
     * code : 1
     * msg : 操作成功
     * isTakeHomework : true
     * stuHomeworkList : [{"homeworkStuId":"9BF3EA1A-A75B-472B-A3B3-E828F00E68E9","dateCreated":"2018-07-31 14:22:00","useTime":32,"useTimeString":"用时32分钟23秒","totalScore":100,"getScore":65,"state":1}]
     */

    private int code;
    private String msg;
    /**
     * This field has two accessor pairs, isTakeHomework/setTakeHomework and
     * isIsTakeHomework/setIsTakeHomework, and both pairs read and write it.
     */
    private boolean isTakeHomework;
    private int isCanLookWrongQt;  //0看不了错题，1可以看错题
    private int isShowEva;
    private int contentCount;
    private int praiseCount;
    private int isShowReview;  //点评总结显不显示 0不显示1显示
    private int ztWay;// 0 - 没授权，1- 看平均分，2-看全班，3-看小组
    /**
     * Written with writeTypedList and rebuilt with createTypedArrayList. A null list comes back as
     * null, and a non-null one as a new ArrayList of freshly built records.
     */
    private List<BeanStuHomeworkRecord> stuHomeworkList;
    /**
     * Can be null. writeParcelable and readParcelable carry that null through the Parcel.
     */
    private OpenClassHkInfo openClassHkInfo;

    public int getIsShowReview() {
        return isShowReview;
    }

    public void setIsShowReview(int isShowReview) {
        this.isShowReview = isShowReview;
    }

    public int getIsShowEva() {
        return isShowEva;
    }

    public void setIsShowEva(int isShowEva) {
        this.isShowEva = isShowEva;
    }

    public int getContentCount() {
        return contentCount;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    /**
     * Reads the same field as isIsTakeHomework, so a call to either setter changes what both
     * getters return.
     */
    public boolean isTakeHomework() {
        return isTakeHomework;
    }

    public void setTakeHomework(boolean takeHomework) {
        isTakeHomework = takeHomework;
    }

    public int getIsCanLookWrongQt() {
        return isCanLookWrongQt;
    }

    public void setIsCanLookWrongQt(int isCanLookWrongQt) {
        this.isCanLookWrongQt = isCanLookWrongQt;
    }

    public int getZtWay() {
        return ztWay;
    }

    public void setZtWay(int ztWay) {
        this.ztWay = ztWay;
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

    /**
     * Duplicate of the isTakeHomework/setTakeHomework pair above; both pairs touch the one
     * isTakeHomework field.
     */
    public boolean isIsTakeHomework() {
        return isTakeHomework;
    }

    public void setIsTakeHomework(boolean isTakeHomework) {
        this.isTakeHomework = isTakeHomework;
    }

    public List<BeanStuHomeworkRecord> getStuHomeworkList() {
        return stuHomeworkList;
    }

    public void setStuHomeworkList(List<BeanStuHomeworkRecord> stuHomeworkList) {
        this.stuHomeworkList = stuHomeworkList;
    }

    public OpenClassHkInfo getOpenClassHkInfo() {
        return openClassHkInfo;
    }

    public void setOpenClassHkInfo(OpenClassHkInfo openClassHkInfo) {
        this.openClassHkInfo = openClassHkInfo;
    }

    /**
     * One attempt at the homework. Its fields are parcelled in declaration order, from
     * homeworkStuId to reason: the three ints with writeInt and the rest with writeString.
     */
    public static class BeanStuHomeworkRecord implements Parcelable{
        /**
         * homeworkStuId : 9BF3EA1A-A75B-472B-A3B3-E828F00E68E9
         * dateCreated : 2018-07-31 14:22:00
         * useTime : 32
         * useTimeString : 用时32分钟23秒
         * totalScore : 100
         * getScore : 65
         * state : 1
         */

        private String homeworkStuId;
        private String dateCreated;
        private int useTime;
        private String useTimeString;
        private int totalScore;
        /**
         * Kept as a String, unlike the int totalScore beside it, so the score is passed on as
         * received and this class does no arithmetic on it.
         */
        private String getScore;
        private int state;  //作业状态 1未批阅 2已批阅 3正在批阅
        private String uniqueId;
        private String paperStructUnique; //唯一标识
        private String markTeaId; //批阅老师id
        private String reason;   //打回时老师写的原因

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getHomeworkStuId() {
            return homeworkStuId;
        }

        public void setHomeworkStuId(String homeworkStuId) {
            this.homeworkStuId = homeworkStuId;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public int getUseTime() {
            return useTime;
        }

        public void setUseTime(int useTime) {
            this.useTime = useTime;
        }

        public String getUseTimeString() {
            return useTimeString;
        }

        public void setUseTimeString(String useTimeString) {
            this.useTimeString = useTimeString;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public String getGetScore() {
            return getScore;
        }

        public void setGetScore(String getScore) {
            this.getScore = getScore;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        public String getPaperStructUnique() {
            return paperStructUnique;
        }

        public void setPaperStructUnique(String paperStructUnique) {
            this.paperStructUnique = paperStructUnique;
        }

        public String getMarkTeaId() {
            return markTeaId;
        }

        public void setMarkTeaId(String markTeaId) {
            this.markTeaId = markTeaId;
        }

        /**
         * Returning 0 tells Android that the Parcel holds no file descriptors. The other two
         * describeContents methods return 0 for the same reason.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.homeworkStuId);
            dest.writeString(this.dateCreated);
            dest.writeInt(this.useTime);
            dest.writeString(this.useTimeString);
            dest.writeInt(this.totalScore);
            dest.writeString(this.getScore);
            dest.writeInt(this.state);
            dest.writeString(this.uniqueId);
            dest.writeString(this.paperStructUnique);
            dest.writeString(this.markTeaId);
            dest.writeString(this.reason);
        }

        /**
         * Declaring the Parcel constructor takes away Java's implicit no-argument one, so this
         * explicit constructor keeps plain construction possible.
         */
        public BeanStuHomeworkRecord() {
        }

        /**
         * Protected so that outside code builds instances from a Parcel through CREATOR. The reads
         * mirror writeToParcel exactly: for example, the fourth value read is useTimeString
         * because it was the fourth value written.
         */
        protected BeanStuHomeworkRecord(Parcel in) {
            this.homeworkStuId = in.readString();
            this.dateCreated = in.readString();
            this.useTime = in.readInt();
            this.useTimeString = in.readString();
            this.totalScore = in.readInt();
            this.getScore = in.readString();
            this.state = in.readInt();
            this.uniqueId = in.readString();
            this.paperStructUnique = in.readString();
            this.markTeaId = in.readString();
            this.reason = in.readString();
        }

        /**
         * Android looks up this public static CREATOR field to rebuild records, and the outer
         * class passes it to createTypedArrayList.
         */
        public static final Creator<BeanStuHomeworkRecord> CREATOR = new Creator<BeanStuHomeworkRecord>() {
            @Override
            public BeanStuHomeworkRecord createFromParcel(Parcel source) {
                return new BeanStuHomeworkRecord(source);
            }

            @Override
            public BeanStuHomeworkRecord[] newArray(int size) {
                return new BeanStuHomeworkRecord[size];
            }
        };
    }


    /**
     * Interaction details attached to the response. Its Parcel layout does not follow the order in
     * which its fields are declared.
     */
    public static class OpenClassHkInfo implements Parcelable {
        /**
         * hkEndDate : 2019-10-29 17:29:04
         * hkTitle : 互动
         * hkStartDate : 2019-10-29 17:36:27
         * hkFixedPublishTime : 2019-10-29 17:45:12
         * hkReplyCount : -1
         * stuHkCount : 0
         * hkRemark : 发表
         */

        private String hkEndDate;
        private String hkTitle;
        private String hkStartDate;
        private String hkFixedPublishTime;
        private int hkReplyCount;
        private int stuHkCount;
        private String hkRemark;

        public String getHkRemark() {
            return hkRemark;
        }

        public void setHkRemark(String hkRemark) {
            this.hkRemark = hkRemark;
        }

        public String getHkTitle() {
            return hkTitle;
        }

        public void setHkTitle(String hkTitle) {
            this.hkTitle = hkTitle;
        }

        public int getStuHkCount() {
            return stuHkCount;
        }

        public void setStuHkCount(int stuHkCount) {
            this.stuHkCount = stuHkCount;
        }

        public String getHkStartDate() {
            return hkStartDate;
        }

        public void setHkStartDate(String hkStartDate) {
            this.hkStartDate = hkStartDate;
        }

        public String getHkEndDate() {
            return hkEndDate;
        }

        public void setHkEndDate(String hkEndDate) {
            this.hkEndDate = hkEndDate;
        }

        public String getHkFixedPublishTime() {
            return hkFixedPublishTime;
        }

        public void setHkFixedPublishTime(String hkFixedPublishTime) {
            this.hkFixedPublishTime = hkFixedPublishTime;
        }

        public int getHkReplyCount() {
            return hkReplyCount;
        }

        public void setHkReplyCount(int hkReplyCount) {
            this.hkReplyCount = hkReplyCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes hkStartDate, hkEndDate, hkFixedPublishTime, hkTitle and hkRemark, then the two
         * ints hkReplyCount and stuHkCount. This differs from the declaration order. The
         * constructor below reads in exactly this order, so reordering only one side would load,
         * for example, the end date into hkStartDate.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.hkStartDate);
            dest.writeString(this.hkEndDate);
            dest.writeString(this.hkFixedPublishTime);
            dest.writeString(this.hkTitle);
            dest.writeString(this.hkRemark);
            dest.writeInt(this.hkReplyCount);
            dest.writeInt(this.stuHkCount);

        }

        public OpenClassHkInfo() {
        }

        /**
         * Reads back in the writeToParcel order above, not in the order the fields are declared.
         */
        protected OpenClassHkInfo(Parcel in) {
            this.hkStartDate = in.readString();
            this.hkEndDate = in.readString();
            this.hkFixedPublishTime = in.readString();
            this.hkTitle = in.readString();
            this.hkRemark = in.readString();
            this.hkReplyCount = in.readInt();
            this.stuHkCount = in.readInt();
        }

        public static final Creator<OpenClassHkInfo> CREATOR = new Creator<OpenClassHkInfo>() {
            @Override
            public OpenClassHkInfo createFromParcel(Parcel source) {
                return new OpenClassHkInfo(source);
            }

            @Override
            public OpenClassHkInfo[] newArray(int size) {
                return new OpenClassHkInfo[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the outer fields first, then the record list, then the interaction block; the Parcel
     * constructor reads them back in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // The boolean is written with writeByte as 1 or 0. The reader treats any non-zero byte as
        // true.
        dest.writeByte(this.isTakeHomework ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isCanLookWrongQt);
        dest.writeInt(this.isShowEva);
        dest.writeInt(this.contentCount);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.isShowReview);
        dest.writeInt(this.ztWay);
        dest.writeTypedList(this.stuHomeworkList);
        // flags is passed through, so the nested object is written under the same parcelling flags
        // as its parent.
        dest.writeParcelable(this.openClassHkInfo, flags);
    }

    public BeanStuHomeworkRecordBase() {
    }

    /**
     * Each read mirrors one write in writeToParcel. Any mismatch in order or type shifts every
     * value read after it.
     */
    protected BeanStuHomeworkRecordBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.isTakeHomework = in.readByte() != 0;
        this.isCanLookWrongQt = in.readInt();
        this.isShowEva = in.readInt();
        this.contentCount = in.readInt();
        this.praiseCount = in.readInt();
        this.isShowReview = in.readInt();
        this.ztWay = in.readInt();
        // Rebuilds each record through BeanStuHomeworkRecord.CREATOR, which only works because the
        // list was written with writeTypedList.
        this.stuHomeworkList = in.createTypedArrayList(BeanStuHomeworkRecord.CREATOR);
        // readParcelable uses this class loader to resolve the nested class whose name
        // writeParcelable stored.
        this.openClassHkInfo = in.readParcelable(OpenClassHkInfo.class.getClassLoader());
    }

    /**
     * Parcelable requires this field so Android can rebuild the response from a Parcel, for
     * example when it is passed inside an Intent or Bundle.
     */
    public static final Creator<BeanStuHomeworkRecordBase> CREATOR = new Creator<BeanStuHomeworkRecordBase>() {
        @Override
        public BeanStuHomeworkRecordBase createFromParcel(Parcel source) {
            return new BeanStuHomeworkRecordBase(source);
        }

        @Override
        public BeanStuHomeworkRecordBase[] newArray(int size) {
            return new BeanStuHomeworkRecordBase[size];
        }
    };
}
