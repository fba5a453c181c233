/*
 * Carries a reply's identifiers, text, dType and star between Android components as a Parcelable.
 * writeToParcel and the protected Parcel constructor must move the same ten values in the same
 * order, eight strings and two ints, because a Parcel holds no field names. CREATOR rebuilds an
 * instance from a Parcel by calling that constructor, and the public no-arg constructor plus the
 * setters build one in code.
 */
package com.rallevel.app_mooc.app.course.directorydetail.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CelledReply implements Parcelable {
    private String categoryId;
    private String cellId;
    private String content;
    private String courseOpenId;
    /**
     * An int sent through the parcel with writeInt and readInt, not as a string.
     */
    private int dType;
    private String parentId;
    private String replyToDisplayName;
    private String replyToUserId;

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    /**
     * Declared with the other fields but written last in the parcel, after topicId.
     */
    private int star;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCourseOpenId() {
        return courseOpenId;
    }

    public void setCourseOpenId(String courseOpenId) {
        this.courseOpenId = courseOpenId;
    }

    public int getdType() {
        return dType;
    }

    public void setdType(int dType) {
        this.dType = dType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getReplyToDisplayName() {
        return replyToDisplayName;
    }

    public void setReplyToDisplayName(String replyToDisplayName) {
        this.replyToDisplayName = replyToDisplayName;
    }

    public String getReplyToUserId() {
        return replyToUserId;
    }

    public void setReplyToUserId(String replyToUserId) {
        this.replyToUserId = replyToUserId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    private String topicId;

    /**
     * Android unmarshals a Parcelable through this public static CREATOR field; createFromParcel
     * passes to the protected constructor and newArray only allocates an empty array.
     */
    public static final Creator<CelledReply> CREATOR = new Creator<CelledReply>() {
        @Override
        public CelledReply createFromParcel(Parcel in) {
            return new CelledReply(in);
        }

        @Override
        public CelledReply[] newArray(int size) {
            return new CelledReply[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeString(this.cellId);
        dest.writeString(this.content);
        dest.writeString(this.courseOpenId);
        dest.writeInt(this.dType);
        dest.writeString(this.parentId);
        dest.writeString(this.replyToDisplayName);
        dest.writeString(this.replyToUserId);
        dest.writeString(this.topicId);
        // Written last to match the final readInt in the constructor. Swapping it with dType would
        // mix up the two ints without any error.
        dest.writeInt(this.star);
    }
    /**
     * Empty constructor for building an instance with the setters.
     */
    public CelledReply() {
    }

    /**
     * Reads values back in exactly the write order. A read out of order takes the wrong value or
     * type from the parcel.
     */
    protected CelledReply(Parcel in) {
        this.categoryId = in.readString();
        this.cellId = in.readString();
        this.content = in.readString();
        this.courseOpenId = in.readString();
        this.dType = in.readInt();
        this.parentId = in.readString();
        this.replyToDisplayName = in.readString();
        this.replyToUserId = in.readString();
        this.topicId = in.readString();
        this.star = in.readInt();
    }
    public static final String TAG="CelledReply";

}
