/*
 * Carries one grid resource: a thumbnail URL, an ssyUrl, a category name and an isH5 int. It is
 * Parcelable so that whole lists can be put into navigation bundles, and ZjyGridItem reads its
 * category to decide whether to show the play icon.
 */
package com.prinono.widget.ninegridnew.zjy;

import android.os.Parcel;
import android.os.Parcelable;

public class ZjyNineGridBean implements Parcelable {

    private String thumbnail;
    private String ssyUrl;
    private String categoryName;
    /**
     * Defaults to 0 and is only set through setIsH5 or a Parcel, because no constructor takes it.
     */
    private int isH5;

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getIsH5() {
        return isH5;
    }

    public void setIsH5(int isH5) {
        this.isH5 = isH5;
    }

    public ZjyNineGridBean() {
    }

    public ZjyNineGridBean(String thumbnail, String ssyUrl, String categoryName) {
        this.thumbnail = thumbnail;
        this.ssyUrl = ssyUrl;
        this.categoryName = categoryName;
    }

    /**
     * Leaves categoryName null, so ZjyGridItem skips its category branch for items built this way.
     */
    public ZjyNineGridBean(String thumbnail, String ssyUrl) {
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
        // The write order must match the read order in the Parcel constructor exactly. A new field
        // has to be added to both at the same position, or the fields after it are read from the
        // wrong slots.
        dest.writeString(this.thumbnail);
        dest.writeString(this.ssyUrl);
        dest.writeString(this.categoryName);
        dest.writeInt(this.isH5);
    }

    protected ZjyNineGridBean(Parcel in) {
        this.thumbnail = in.readString();
        this.ssyUrl = in.readString();
        this.categoryName = in.readString();
        this.isH5 = in.readInt();
    }

    /**
     * Android uses CREATOR to unparcel the beans, such as the resourceList that the grid adapters
     * pass along.
     */
    public static final Parcelable.Creator<ZjyNineGridBean> CREATOR = new Parcelable.Creator<ZjyNineGridBean>() {
        @Override
        public ZjyNineGridBean createFromParcel(Parcel source) {
            return new ZjyNineGridBean(source);
        }

        @Override
        public ZjyNineGridBean[] newArray(int size) {
            return new ZjyNineGridBean[size];
        }
    };
}
