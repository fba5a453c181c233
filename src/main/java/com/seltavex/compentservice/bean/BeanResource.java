/*
 * Carries one cell's data between Android components as a Parcelable. The constructor that takes a
 * Parcel reads the fields back in exactly the order writeToParcel writes them, and CREATOR is the
 * hook Android uses to rebuild the object. The nested urls travel as their own Parcelable, while
 * the question list, held as Gson JsonObjects, is turned into a JSON string on write and parsed
 * back on read. Getters and setters pass every value through unchanged, nulls included.
 */
package com.seltavex.compentservice.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * One resource (cell) to open: its kind and urls, and where the student left off, which the
 * resource screens read and report back.
 */
public class BeanResource implements Parcelable {

    /**
     * This is static, so it is never written to a parcel.
     */
    public static final String TAG = "BeanResource";
    private String cellId;
    private String cellLogId;
    private String moduleId;
    private String title;
    private int type;
    private String category;
    private String extension;
    private String linkUrl;
    private String h5PreviewUrl;
    private int isH5;
    private BeanResourceUrls urls;
    private String token;
    private boolean allowDownLoad;
    private boolean finish;
    private boolean hasQuestion;
    /**
     * This is the only field whose element type is not Parcelable, so it needs the JSON round trip
     * done in writeToParcel and the Parcel constructor.
     */
    private List<JsonObject> videoQuestionList;
    private int stuCellViewTime;
    private int stuCellPicCount;
    private int stuStudyNewlyTime;
    private int stuStudyNewlyPicNum;
    /**
     * It is written and read as a double, so fractional values survive the parcel unchanged.
     */
    private double studyCellPercent;
    private int isNeedUpdate;
    private String audioVideoLong;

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

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getH5PreviewUrl() {
        return h5PreviewUrl;
    }

    public void setH5PreviewUrl(String h5PreviewUrl) {
        this.h5PreviewUrl = h5PreviewUrl;
    }

    public int getIsH5() {
        return isH5;
    }

    public void setIsH5(int isH5) {
        this.isH5 = isH5;
    }

    public BeanResourceUrls getUrls() {
        return urls;
    }

    public void setUrls(BeanResourceUrls urls) {
        this.urls = urls;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isAllowDownLoad() {
        return allowDownLoad;
    }

    public void setAllowDownLoad(boolean allowDownLoad) {
        this.allowDownLoad = allowDownLoad;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public boolean isHasQuestion() {
        return hasQuestion;
    }

    public void setHasQuestion(boolean hasQuestion) {
        this.hasQuestion = hasQuestion;
    }

    public List<JsonObject> getVideoQuestionList() {
        return videoQuestionList;
    }

    public void setVideoQuestionList(List<JsonObject> videoQuestionList) {
        this.videoQuestionList = videoQuestionList;
    }

    public int getStuCellViewTime() {
        return stuCellViewTime;
    }

    public void setStuCellViewTime(int stuCellViewTime) {
        this.stuCellViewTime = stuCellViewTime;
    }

    public int getStuCellPicCount() {
        return stuCellPicCount;
    }

    public void setStuCellPicCount(int stuCellPicCount) {
        this.stuCellPicCount = stuCellPicCount;
    }

    public int getStuStudyNewlyTime() {
        return stuStudyNewlyTime;
    }

    public void setStuStudyNewlyTime(int stuStudyNewlyTime) {
        this.stuStudyNewlyTime = stuStudyNewlyTime;
    }

    public int getStuStudyNewlyPicNum() {
        return stuStudyNewlyPicNum;
    }

    public void setStuStudyNewlyPicNum(int stuStudyNewlyPicNum) {
        this.stuStudyNewlyPicNum = stuStudyNewlyPicNum;
    }

    public double getStudyCellPercent() {
        return studyCellPercent;
    }

    public void setStudyCellPercent(double studyCellPercent) {
        this.studyCellPercent = studyCellPercent;
    }

    public int getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public void setIsNeedUpdate(int isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }

    public String getAudioVideoLong() {
        return audioVideoLong;
    }

    public void setAudioVideoLong(String audioVideoLong) {
        this.audioVideoLong = audioVideoLong;
    }

    /**
     * This builds a resource field by field; every field starts at null, 0 or false.
     */
    public BeanResource() {
    }

    /**
     * A Parcel stores no field names, so this must read in the exact sequence writeToParcel wrote.
     * One step out of order shifts every later value and corrupts or breaks the read. When adding
     * a field, insert it at the same position in both methods.
     */
    protected BeanResource(Parcel in) {
        this.cellId = in.readString();
        this.cellLogId = in.readString();
        this.moduleId = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.category = in.readString();
        this.extension = in.readString();
        this.linkUrl = in.readString();
        this.h5PreviewUrl = in.readString();
        this.isH5 = in.readInt();
        // It passes the BeanResourceUrls class loader so that class's CREATOR can be found; a null
        // urls written by writeParcelable comes back as null.
        this.urls = in.readParcelable(BeanResourceUrls.class.getClassLoader());
        this.token = in.readString();
        // Each flag was stored as one byte, so any nonzero byte reads as true.
        this.allowDownLoad = in.readByte() != 0;
        this.finish = in.readByte() != 0;
        this.hasQuestion = in.readByte() != 0;
        // A null string marks an absent list; any other string is the JSON array that
        // writeToParcel produced.
        String questions = in.readString();
        // The anonymous TypeToken subclass keeps the element type List<JsonObject>, which erasure
        // would otherwise lose. For example, two question objects written as a two-element JSON
        // array come back as a list of two JsonObjects, and an empty list written as [] comes back
        // empty, not null.
        this.videoQuestionList = questions == null ? null
                : new Gson().fromJson(questions, new TypeToken<List<JsonObject>>() {
                }.getType());
        this.stuCellViewTime = in.readInt();
        this.stuCellPicCount = in.readInt();
        this.stuStudyNewlyTime = in.readInt();
        this.stuStudyNewlyPicNum = in.readInt();
        this.studyCellPercent = in.readDouble();
        this.isNeedUpdate = in.readInt();
        this.audioVideoLong = in.readString();
    }

    /**
     * It returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order, which the Parcel constructor must mirror; flags is
     * passed on to the nested urls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cellId);
        dest.writeString(this.cellLogId);
        dest.writeString(this.moduleId);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.category);
        dest.writeString(this.extension);
        dest.writeString(this.linkUrl);
        dest.writeString(this.h5PreviewUrl);
        dest.writeInt(this.isH5);
        dest.writeParcelable(this.urls, flags);
        dest.writeString(this.token);
        // Each flag becomes one byte, 1 for true and 0 for false, which matches the != 0 test on
        // read.
        dest.writeByte(this.allowDownLoad ? (byte) 1 : (byte) 0);
        dest.writeByte(this.finish ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasQuestion ? (byte) 1 : (byte) 0);
        // JsonObject is not Parcelable: the questions travel as their JSON text.
        dest.writeString(this.videoQuestionList == null ? null : new Gson().toJson(this.videoQuestionList));
        dest.writeInt(this.stuCellViewTime);
        dest.writeInt(this.stuCellPicCount);
        dest.writeInt(this.stuStudyNewlyTime);
        dest.writeInt(this.stuStudyNewlyPicNum);
        dest.writeDouble(this.studyCellPercent);
        dest.writeInt(this.isNeedUpdate);
        dest.writeString(this.audioVideoLong);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<BeanResource> CREATOR = new Creator<BeanResource>() {
        @Override
        public BeanResource createFromParcel(Parcel source) {
            return new BeanResource(source);
        }

        @Override
        public BeanResource[] newArray(int size) {
            return new BeanResource[size];
        }
    };
}
