/*
 * Carries an audio entry between Android components in a Parcel; both writing and reading go
 * through BaseFile, so the field order is kept in one place.
 */
package com.seltavex.imagepicker.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio file found on the phone.
 */
public class AudioFile extends BaseFile implements Parcelable {

    public AudioFile() {
    }

    /**
     * Called by CREATOR with a Parcel made by writeToParcel, so BaseFile reads the fields in the
     * order it wrote them.
     */
    protected AudioFile(Parcel in) {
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

    public static final Creator<AudioFile> CREATOR = new Creator<AudioFile>() {
        @Override
        public AudioFile createFromParcel(Parcel in) {
            return new AudioFile(in);
        }

        @Override
        public AudioFile[] newArray(int size) {
            return new AudioFile[size];
        }
    };
}
