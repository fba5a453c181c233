/*
 * Holds the values reported for one course cell: course, class, cell and log ids, view and study
 * times, picture counts, token, student id, answer time and verification key, plus the maximum
 * picture count and viewing time. It implements Parcelable so it can be passed between Android
 * components. Callers fill it through one of the two field-subset constructors or through setters.
 * PushPresenter.newStuProcessCellLog then reads the getters to build its request. The field order
 * in writeToParcel and in the Parcel constructor is the wire format, so the two must always change
 * together.
 */
package com.seltavex.compentservice.commonInterface.push;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanPush implements Parcelable {
    public static final String TAG = "BeanPush";

    /**
     * 推送时提交的参数
     */
    private String courseOpenId;//已开班课id
    private String openClassId;//已开班级id
    private String cellId;//cellid
    private String cellLogId;//cellLogId
    private long stuCellViewTime;//累计观看时长
    private int stuCellPicCount;//视频提交图片数量
    private long stuStudyNewlyTime;//最新学习时长
    private int stuStudyNewlyPicNum;//图片提交时的图片数量
    private String token;
    private String stuId;//学生id
    private String answerTime;
    private String secretKey;//数据推送的安全验证key


    /**
     * 积分推送字段
     */

    private int maxPicNum;//最大图片数量
    private long  maxStudyCellTime;//最大观看时间
    /**
     * Marked deprecated but still carried: it is the fifteenth and last value written to and read
     * from the Parcel, so removing it means editing both methods.
     */
    @Deprecated
    private String Base64;


    /**
     * Leaves every String null and every number 0; callers then set only the fields they need.
     */
    public BeanPush() {

    }

    /**
     * Sets the two picture counts and leaves both times at 0. Java picks between this and the next
     * constructor purely by argument types, so a call passing two int values lands here even if
     * they were meant as times; for example (…, 5, 3, …) sets stuCellPicCount=5 and
     * stuStudyNewlyPicNum=3.
     */
    public BeanPush(String courseOpenId, String openClassId, String cellId, String cellLogId, int stuCellPicCount, int stuStudyNewlyPicNum, String token, String stuId, String answerTime, String secretKey) {
        this.courseOpenId = courseOpenId;
        this.openClassId = openClassId;
        this.cellId = cellId;
        this.cellLogId = cellLogId;
        this.stuCellPicCount = stuCellPicCount;
        this.stuStudyNewlyPicNum = stuStudyNewlyPicNum;
        this.token = token;
        this.stuId = stuId;
        this.answerTime = answerTime;
        this.secretKey = secretKey;
    }

    /**
     * Sets the two times and leaves both picture counts at 0; arguments must be long (e.g. 120L)
     * to select this overload. maxPicNum, maxStudyCellTime and Base64 are set by neither
     * constructor and stay 0/null until their setters run.
     */
    public BeanPush(String courseOpenId, String openClassId, String cellId, String cellLogId, long stuCellViewTime, long stuStudyNewlyTime, String token, String stuId, String answerTime, String secretKey) {
        this.courseOpenId = courseOpenId;
        this.openClassId = openClassId;
        this.cellId = cellId;
        this.cellLogId = cellLogId;
        this.stuCellViewTime = stuCellViewTime;
        this.stuStudyNewlyTime = stuStudyNewlyTime;
        this.token = token;
        this.stuId = stuId;
        this.answerTime = answerTime;
        this.secretKey = secretKey;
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

    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public String getCellLogId() {
        return cellLogId;
    }

    public void setCellLogId(String cellLogId) {
        this.cellLogId = cellLogId;
    }

    public long getStuCellViewTime() {
        return stuCellViewTime;
    }

    public void setStuCellViewTime(long stuCellViewTime) {
        this.stuCellViewTime = stuCellViewTime;
    }

    public int getStuCellPicCount() {
        return stuCellPicCount;
    }

    public void setStuCellPicCount(int stuCellPicCount) {
        this.stuCellPicCount = stuCellPicCount;
    }

    public long getStuStudyNewlyTime() {
        return stuStudyNewlyTime;
    }

    public void setStuStudyNewlyTime(long stuStudyNewlyTime) {
        this.stuStudyNewlyTime = stuStudyNewlyTime;
    }

    public int getStuStudyNewlyPicNum() {
        return stuStudyNewlyPicNum;
    }

    public void setStuStudyNewlyPicNum(int stuStudyNewlyPicNum) {
        this.stuStudyNewlyPicNum = stuStudyNewlyPicNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getBase64() {
        return Base64;
    }

    public void setBase64(String base64) {
        Base64 = base64;
    }

    public int getMaxPicNum() {
        return maxPicNum;
    }

    public void setMaxPicNum(int maxPicNum) {
        this.maxPicNum = maxPicNum;
    }

    public long getMaxStudyCellTime() {
        return maxStudyCellTime;
    }

    public void setMaxStudyCellTime(long maxStudyCellTime) {
        this.maxStudyCellTime = maxStudyCellTime;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fifteen fields in a fixed order: four ids, view time, pic count, study time,
     * study pic count, token, student id, answer time, key, max pic count, max time, Base64.
     * writeString accepts null, so unset String fields survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseOpenId);
        dest.writeString(this.openClassId);
        dest.writeString(this.cellId);
        dest.writeString(this.cellLogId);
        dest.writeLong(this.stuCellViewTime);
        dest.writeInt(this.stuCellPicCount);
        dest.writeLong(this.stuStudyNewlyTime);
        dest.writeInt(this.stuStudyNewlyPicNum);
        dest.writeString(this.token);
        dest.writeString(this.stuId);
        dest.writeString(this.answerTime);
        dest.writeString(this.secretKey);
        dest.writeInt(this.maxPicNum);
        dest.writeLong(this.maxStudyCellTime);
        dest.writeString(this.Base64);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A mismatch in order or type,
     * such as readInt where writeLong was used, shifts every later field and yields wrong values.
     */
    protected BeanPush(Parcel in) {
        this.courseOpenId = in.readString();
        this.openClassId = in.readString();
        this.cellId = in.readString();
        this.cellLogId = in.readString();
        this.stuCellViewTime = in.readLong();
        this.stuCellPicCount = in.readInt();
        this.stuStudyNewlyTime = in.readLong();
        this.stuStudyNewlyPicNum = in.readInt();
        this.token = in.readString();
        this.stuId = in.readString();
        this.answerTime = in.readString();
        this.secretKey = in.readString();
        this.maxPicNum =  in.readInt();
        this.maxStudyCellTime = in.readLong();
        this.Base64 = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, and to
     * allocate typed arrays for Parcelable arrays.
     */
    public static final Creator<BeanPush> CREATOR = new Creator<BeanPush>() {
        @Override
        public BeanPush createFromParcel(Parcel source) {
            return new BeanPush(source);
        }

        @Override
        public BeanPush[] newArray(int size) {
            return new BeanPush[size];
        }
    };
}
