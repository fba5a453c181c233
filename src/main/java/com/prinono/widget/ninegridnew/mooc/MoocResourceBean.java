/*
 * Holds a thumbnail URL for display and an ssyUrl for navigation. It is Parcelable so that
 * instances can be passed between Android components.
 */
package com.prinono.widget.ninegridnew.mooc;

import android.os.Parcel;
import android.os.Parcelable;

public class MoocResourceBean implements Parcelable {

    private String thumbnail;
    private String ssyUrl;

    public MoocResourceBean(String thumbnail,String ssyUrl) {
        this.thumbnail = thumbnail;
        this.ssyUrl = ssyUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getSsyUrl() {
        return ssyUrl;
    }

    public void setSsyUrl(String ssyUrl) {
        this.ssyUrl = ssyUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor below. A null string
        // is written and read back as null.
        dest.writeString(this.thumbnail);
        dest.writeString(this.ssyUrl);
    }

    protected MoocResourceBean(Parcel in) {
        this.thumbnail = in.readString();
        this.ssyUrl = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to create typed arrays of the
     * right size when unparcelling.
     */
    public static final Parcelable.Creator<MoocResourceBean> CREATOR = new Parcelable.Creator<MoocResourceBean>() {
        @Override
        public MoocResourceBean createFromParcel(Parcel source) {
            return new MoocResourceBean(source);
        }

        @Override
        public MoocResourceBean[] newArray(int size) {
            return new MoocResourceBean[size];
        }
    };
}
