/*
 * Carries a picked file's name and absolute path through Intents as a Parcelable.
 */
package com.seltavex.imagepicker.filepicker.allpath;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file picked in the folder browser.
 */
public class FileBean implements Parcelable {

    private String fileName;
    private String filePath;

    public FileBean(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    /**
     * Reads name, then path, in the same order writeToParcel writes them; the two methods must
     * stay in step.
     */
    protected FileBean(Parcel in) {
        fileName = in.readString();
        filePath = in.readString();
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(filePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers look this field up by name to rebuild FileBean objects.
     */
    public static final Creator<FileBean> CREATOR = new Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel in) {
            return new FileBean(in);
        }

        @Override
        public FileBean[] newArray(int size) {
            return new FileBean[size];
        }
    };
}
