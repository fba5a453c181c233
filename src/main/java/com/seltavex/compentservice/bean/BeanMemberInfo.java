/*
 * Parcelable record for one member of a class: identity and contact fields, check-in data, grade
 * and performance fields, and two boolean selection flags. Besides plain getters and setters, it
 * writes all 24 fields to a Parcel in a fixed order. It rebuilds itself through CREATOR, which
 * calls the protected Parcel constructor; that constructor reads the fields back in the same
 * order. getSignTypeText turns a sign-in status code into a Chinese label and does not read any
 * field.
 */
package com.seltavex.compentservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanMemberInfo implements Parcelable {
    private String id;
    private String StuGroupId;
    private String name;
    private String stuNo;
    private String mobile;
    private String qq;
    private String avator;
    private String dateCreated;
    private int type;
    private String signStuId;
    /**
     * Starts false and is carried through parcelling, so a selection state set before the object
     * is passed on survives the trip.
     */
    private boolean isChecked = false;
    private boolean showCheckBox;
    private String avatarUrlDoNotUse;

    public String getAvatarUrlDoNotUse() {
        return avatarUrlDoNotUse;
    }

    public void setAvatarUrlDoNotUse(String avatarUrlDoNotUse) {
        this.avatarUrlDoNotUse = avatarUrlDoNotUse;
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    /*班级助手 考勤******/
    private String openClassId;//开放课ID

    /*班级助手 成绩*****/
    private boolean performanceFlag;//是否可以修改绩效分数
    private String performanceScore;//绩效分
    private int index;//排名
    private String className;//开放班级名称
    private String score;//成绩
    private String count;//作业套数
    private int isScore;//作业、考试是否参与成绩统计

    public int getIsScore() {
        return isScore;
    }

    public void setIsScore(int isScore) {
        this.isScore = isScore;
    }

    private String time; //修改、评论作业或考试时间

    public String getName() { return name; }

    public String getStuNo() { return stuNo; }

    public String getMobile() { return mobile; }

    public String getQq() { return qq; }

    public String getAvator() { return avator; }

    public void setName(String name) { this.name = name; }

    public void setStuNo(String stuNo) { this.stuNo = stuNo; }

    public void setMobile(String mobile) { this.mobile = mobile; }

    public void setQq(String qq) { this.qq = qq; }

    public void setAvator(String avator) { this.avator = avator; }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Needed because declaring the Parcel constructor removes the default no-argument constructor;
     * a new instance has null strings, zero ints and false flags apart from its explicit defaults.
     */
    public BeanMemberInfo() { }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getStuGroupId() {
        return StuGroupId;
    }

    public void setStuGroupId(String stuGroupId) {
        StuGroupId = stuGroupId;
    }

    public boolean isPerformanceFlag() {
        return performanceFlag;
    }

    public void setPerformanceFlag(boolean performanceFlag) {
        this.performanceFlag = performanceFlag;
    }

    public String getPerformanceScore() {
        return performanceScore;
    }

    public void setPerformanceScore(String performanceScore) {
        this.performanceScore = performanceScore;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSignStuId() {
        return signStuId;
    }

    public void setSignStuId(String signStuId) {
        this.signStuId = signStuId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHomeworkStuId() {
        return homeworkStuId;
    }

    public void setHomeworkStuId(String homeworkStuId) {
        this.homeworkStuId = homeworkStuId;
    }

    public String getExamStuId() {
        return examStuId;
    }

    public void setExamStuId(String examStuId) {
        this.examStuId = examStuId;
    }

    private String homeworkStuId;
    private String examStuId;

    public String getOpenClassId() {
        return openClassId;
    }

    public void setOpenClassId(String openClassId) {
        this.openClassId = openClassId;
    }

    /**
     * Lists most fields but leaves out StuGroupId, avatarUrlDoNotUse, showCheckBox and
     * openClassId, so those never appear in its output.
     */
    @Override
    public String toString() {
        return "BeanMemberInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", stuNo='" + stuNo + '\'' +
                ", mobile='" + mobile + '\'' +
                ", qq='" + qq + '\'' +
                ", avator='" + avator + '\'' +
                ", dateCreated='" + dateCreated + '\'' +
                ", type=" + type +
                ", signStuId='" + signStuId + '\'' +
                ", isChecked=" + isChecked +
                ", performanceFlag=" + performanceFlag +
                ", performanceScore='" + performanceScore + '\'' +
                ", index=" + index +
                ", className='" + className + '\'' +
                ", score='" + score + '\'' +
                ", count='" + count + '\'' +
                ", isScore=" + isScore +
                ", time='" + time + '\'' +
                ", homeworkStuId='" + homeworkStuId + '\'' +
                ", examStuId='" + examStuId + '\'' +
                '}';
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel values carry no
     * names, so adding, removing or reordering a field on one side but not the other shifts every
     * later read and corrupts the rebuilt object.
     */
    protected BeanMemberInfo(Parcel in) {
        id = in.readString();
        StuGroupId = in.readString();
        name = in.readString();
        stuNo = in.readString();
        mobile = in.readString();
        qq = in.readString();
        avator = in.readString();
        avatarUrlDoNotUse = in.readString();
        dateCreated = in.readString();
        type = in.readInt();
        signStuId = in.readString();
        // Booleans travel as one byte each: they are written as 1 or 0 and read back as true for
        // any nonzero byte.
        isChecked = in.readByte() != 0;
        showCheckBox = in.readByte() != 0;
        performanceFlag = in.readByte() != 0;
        performanceScore = in.readString();
        index = in.readInt();
        className = in.readString();
        score = in.readString();
        count = in.readString();
        isScore = in.readInt();
        time = in.readString();
        homeworkStuId = in.readString();
        examStuId = in.readString();
        openClassId = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparcelling, so it
     * must keep that name and those modifiers.
     */
    public static final Creator<BeanMemberInfo> CREATOR = new Creator<BeanMemberInfo>() {
        @Override
        public BeanMemberInfo createFromParcel(Parcel in) {
            return new BeanMemberInfo(in);
        }

        @Override
        public BeanMemberInfo[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new BeanMemberInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcelled content holds no file descriptors, which holds here because
        // only strings, ints and bytes are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format and must match the Parcel constructor read for read.
        // For example, type is the tenth value and is written with writeInt, so it must be read
        // with readInt at that same position.
        dest.writeString(id);
        dest.writeString(StuGroupId);
        dest.writeString(name);
        dest.writeString(stuNo);
        dest.writeString(mobile);
        dest.writeString(qq);
        dest.writeString(avator);
        dest.writeString(avatarUrlDoNotUse);
        dest.writeString(dateCreated);
        dest.writeInt(type);
        dest.writeString(signStuId);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (showCheckBox ? 1 : 0));
        dest.writeByte((byte) (performanceFlag ? 1 : 0));
        dest.writeString(performanceScore);
        dest.writeInt(index);
        dest.writeString(className);
        dest.writeString(score);
        dest.writeString(count);
        dest.writeInt(isScore);
        dest.writeString(time);
        dest.writeString(homeworkStuId);
        dest.writeString(examStuId);
        dest.writeString(openClassId);
    }

    /**
     * Maps a sign-in status code to its label: 0 absent, 1 signed in, 2 late, 3 personal leave, 4
     * left early, 5 sick leave, 6 official leave. Any other value, including a negative one, gives
     * the unknown label; for example, getSignTypeText(2) returns the late label and
     * getSignTypeText(9) the unknown one. It ignores this object's fields, so any instance can
     * label a code taken from elsewhere.
     */
    public  String getSignTypeText(int signType){
        switch (signType){
            case 0:
                return "缺勤";
            case 1:
                return "已签到";
            case 2:
                return "迟到";
            case 3:
                return "事假";
            case 4:
                return "早退";
            case 5:
                return "病假";
            case 6:
                return "公假";
            default:
                return "未知";
        }

    }
}
