/*
 * Holds the five address strings of a resource and can travel by either Java serialization or a
 * Parcel. Being Parcelable is what lets BeanResource embed it with writeParcelable and
 * readParcelable. Its Parcel constructor reads the five strings back in the same order that
 * writeToParcel writes them.
 */
package com.seltavex.compentservice.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * The addresses of a resource: its preview, its original and generated files on OSS, and its
 * download.
 */
public class BeanResourceUrls implements Serializable, Parcelable {

    private String preview;
    private String preview_oss_ori;
    private String preview_oss_gen;
    private String download;
    /**
     * This is kept as a string exactly as received; nothing in this class interprets it.
     */
    private String status;

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getPreview_oss_ori() {
        return preview_oss_ori;
    }

    public void setPreview_oss_ori(String preview_oss_ori) {
        this.preview_oss_ori = preview_oss_ori;
    }

    public String getPreview_oss_gen() {
        return preview_oss_gen;
    }

    public void setPreview_oss_gen(String preview_oss_gen) {
        this.preview_oss_gen = preview_oss_gen;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * An empty object whose five strings all start as null.
     */
    public BeanResourceUrls() {
    }

    /**
     * The order must match writeToParcel: preview, preview_oss_ori, preview_oss_gen, download,
     * then status. Because all five are strings, swapping two reads would not fail; it would
     * silently swap those values.
     */
    protected BeanResourceUrls(Parcel in) {
        this.preview = in.readString();
        this.preview_oss_ori = in.readString();
        this.preview_oss_gen = in.readString();
        this.download = in.readString();
        this.status = in.readString();
    }

    @Override
    public int describeContents() {
        // It returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed here, since writeString records a null and readString returns
        // it.
        dest.writeString(this.preview);
        dest.writeString(this.preview_oss_ori);
        dest.writeString(this.preview_oss_gen);
        dest.writeString(this.download);
        dest.writeString(this.status);
    }

    /**
     * Parcelable requires this name; BeanResource's readParcelable finds it through the class
     * loader that it passes.
     */
    public static final Creator<BeanResourceUrls> CREATOR = new Creator<BeanResourceUrls>() {
        @Override
        public BeanResourceUrls createFromParcel(Parcel source) {
            return new BeanResourceUrls(source);
        }

        @Override
        public BeanResourceUrls[] newArray(int size) {
            return new BeanResourceUrls[size];
        }
    };
}
