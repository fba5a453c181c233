/*
 * Parcelable record of one questionnaire: an id, a title, an integer state, a creation date kept
 * as a string, and a student count. Plain getters and setters expose each field. writeToParcel and
 * the protected Parcel constructor move all five fields, in one shared order, so an instance
 * survives being passed between Android components.
 */
package com.rallevel.faceteach.app.teacher.bean.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 问卷软关联
 */

public class BeanQuestionnaire implements Parcelable {

    /**
     * Field names start with a capital letter, so each setter assigns without a this. prefix.
     * Renaming a field means changing its setter and both parcel methods together.
     */
    private String Id;
    private String Title;
    private int State;
    private String DateCreated;
    private int MakeStuCount;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    public int getMakeStuCount() {
        return MakeStuCount;
    }

    public void setMakeStuCount(int makeStuCount) {
        MakeStuCount = makeStuCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is Id, Title, State, DateCreated, MakeStuCount, that is string, string, int,
        // string, int. Any change here must be made in the constructor below as well, or a string
        // would be read where an int was written.
        dest.writeString(this.Id);
        dest.writeString(this.Title);
        dest.writeInt(this.State);
        dest.writeString(this.DateCreated);
        dest.writeInt(this.MakeStuCount);
    }

    public BeanQuestionnaire() {
    }

    protected BeanQuestionnaire(Parcel in) {
        // Reads the five values back in the order writeToParcel wrote them.
        this.Id = in.readString();
        this.Title = in.readString();
        this.State = in.readInt();
        this.DateCreated = in.readString();
        this.MakeStuCount = in.readInt();
    }

    public static final Creator<BeanQuestionnaire> CREATOR = new Creator<BeanQuestionnaire>() {
        @Override
        public BeanQuestionnaire createFromParcel(Parcel source) {
            return new BeanQuestionnaire(source);
        }

        @Override
        public BeanQuestionnaire[] newArray(int size) {
            return new BeanQuestionnaire[size];
        }
    };
}
