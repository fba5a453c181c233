/*
 * Carries a pushed class activity as a Parcelable, holding both the raw dataJson text and a
 * DataJson object in data. The two are independent fields: setDataJson does not fill data and
 * setData does not rewrite dataJson, so they agree only when a caller sets both. writeToParcel and
 * the Parcel constructor, reached through CREATOR, move the five strings and then data in one
 * fixed order, and DataJson repeats that pattern for its own fields.
 */
package com.seltavex.compentservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A class activity pushed to the students of a class. dataJson holds the activity as JSON; the
 * receiver parses it into data.
 */
public class PushEntity implements Parcelable {

    private String title;
    private String courseOpenId;
    private String openClassId;
    private String activityId;
    private String dataJson;
    /**
     * data may be null; writeParcelable and readParcelable both handle null, so an entity parceled
     * before data is set is rebuilt with data still null.
     */
    private DataJson data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public DataJson getData() {
        return data;
    }

    public void setData(DataJson data) {
        this.data = data;
    }

    public PushEntity() {
    }

    /**
     * Reads mirror writeToParcel: title, courseOpenId, openClassId, activityId, dataJson, then
     * data. Changing one side without the other misaligns every later field.
     */
    protected PushEntity(Parcel in) {
        this.title = in.readString();
        this.courseOpenId = in.readString();
        this.openClassId = in.readString();
        this.activityId = in.readString();
        this.dataJson = in.readString();
        // readParcelable is given DataJson's class loader so that the nested class named in the
        // parcel can be found when data is rebuilt.
        this.data = in.readParcelable(DataJson.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.courseOpenId);
        dest.writeString(this.openClassId);
        dest.writeString(this.activityId);
        dest.writeString(this.dataJson);
        // writeParcelable records data's class name before its fields, and readParcelable uses
        // that name to find DataJson.CREATOR.
        dest.writeParcelable(this.data, flags);
    }

    public static final Creator<PushEntity> CREATOR = new Creator<PushEntity>() {
        @Override
        public PushEntity createFromParcel(Parcel source) {
            return new PushEntity(source);
        }

        @Override
        public PushEntity[] newArray(int size) {
            return new PushEntity[size];
        }
    };

    /**
     * DataJson is Parcelable itself so that PushEntity can write it into its own parcel with
     * writeParcelable.
     */
    public static class DataJson implements Parcelable {

        private int type;
        private int classState;
        private String typeId;
        private String creatorId;
        private String content;
        private String gesture;
        /**
         * type, classState and signType are bare int codes; nothing here checks their values, and
         * each reads 0 until set.
         */
        private int signType;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getClassState() {
            return classState;
        }

        public void setClassState(int classState) {
            this.classState = classState;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGesture() {
            return gesture;
        }

        public void setGesture(String gesture) {
            this.gesture = gesture;
        }

        public int getSignType() {
            return signType;
        }

        public void setSignType(int signType) {
            this.signType = signType;
        }

        public DataJson() {
        }

        /**
         * The read order must match writeToParcel: two ints, four strings, then one int. A shift
         * on either side corrupts both the ints and the strings after it.
         */
        protected DataJson(Parcel in) {
            this.type = in.readInt();
            this.classState = in.readInt();
            this.typeId = in.readString();
            this.creatorId = in.readString();
            this.content = in.readString();
            this.gesture = in.readString();
            this.signType = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeInt(this.classState);
            dest.writeString(this.typeId);
            dest.writeString(this.creatorId);
            dest.writeString(this.content);
            dest.writeString(this.gesture);
            dest.writeInt(this.signType);
        }

        /**
         * readParcelable finds this CREATOR through the class name written with data; without it,
         * DataJson could not be rebuilt from the parcel.
         */
        public static final Creator<DataJson> CREATOR = new Creator<DataJson>() {
            @Override
            public DataJson createFromParcel(Parcel source) {
                return new DataJson(source);
            }

            @Override
            public DataJson[] newArray(int size) {
                return new DataJson[size];
            }
        };
    }
}
