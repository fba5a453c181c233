/*
 * Carries a video entry between Android components in a Parcel, with BaseFile doing both the
 * writing and the reading so the field order stays in one place.
 */
package com.seltavex.imagepicker.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video found on the phone.
 */
public class VideoFile extends BaseFile implements Parcelable {

    public VideoFile() {
    }

    /**
     * Used by CREATOR on a Parcel that writeToParcel filled, so BaseFile reads back the fields in
     * its own order.
     */
    protected VideoFile(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        write(dest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoFile> CREATOR = new Creator<VideoFile>() {
        @Override
        public VideoFile createFromParcel(Parcel in) {
            return new VideoFile(in);
        }

        @Override
        public VideoFile[] newArray(int size) {
            return new VideoFile[size];
        }
    };
}
