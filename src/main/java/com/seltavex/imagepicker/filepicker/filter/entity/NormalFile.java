/*
 * Carries a document entry between Android components in a Parcel; writeToParcel and CREATOR both
 * defer to BaseFile, so no field order is kept here.
 */
package com.seltavex.imagepicker.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A document found on the phone.
 */
public class NormalFile extends BaseFile implements Parcelable {

    public NormalFile() {
    }

    /**
     * CREATOR calls this on a Parcel filled by writeToParcel, letting BaseFile read the fields in
     * the order it wrote them.
     */
    protected NormalFile(Parcel in) {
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

    public static final Creator<NormalFile> CREATOR = new Creator<NormalFile>() {
        @Override
        public NormalFile createFromParcel(Parcel in) {
            return new NormalFile(in);
        }

        @Override
        public NormalFile[] newArray(int size) {
            return new NormalFile[size];
        }
    };
}
