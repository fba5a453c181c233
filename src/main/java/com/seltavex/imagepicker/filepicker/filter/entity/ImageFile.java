/*
 * Carries a picture entry between Android components in a Parcel by delegating both directions to
 * BaseFile, which keeps the field order.
 */
package com.seltavex.imagepicker.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture found on the phone.
 */
public class ImageFile extends BaseFile implements Parcelable {

    public ImageFile() {
    }

    /**
     * Reached through CREATOR with a Parcel that writeToParcel filled, so the fields come back in
     * the order BaseFile wrote them.
     */
    protected ImageFile(Parcel in) {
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

    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel in) {
            return new ImageFile(in);
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };
}
