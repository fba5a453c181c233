/*
 * Pairs an invite code with an open class id and carries the two strings between Android
 * components as a Parcel.
 */
package com.rallevel.app_zjy.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QrCode implements Parcelable{
    private String inviteCode;
    private String openClassId;
    public QrCode(String inviteCode,String openClassId){
        this.inviteCode=inviteCode;
        this.openClassId=openClassId;
    }
    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getOpenClassId() {
        return openClassId;
    }

    public void setOpenClassId(String openClassId) {
        this.openClassId = openClassId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes inviteCode and then openClassId. The Parcel constructor reads them in the same
        // order; swapping either side would put each value into the other field.
        dest.writeString(this.inviteCode);
        dest.writeString(this.openClassId);
    }
    protected QrCode(Parcel in) {
        this.inviteCode = in.readString();
        this.openClassId = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor. The public two-argument
     * constructor is for building one directly.
     */
    public static final Creator<QrCode> CREATOR = new Creator<QrCode>() {
        @Override
        public QrCode createFromParcel(Parcel source) {
            return new QrCode(source);
        }

        @Override
        public QrCode[] newArray(int size) {
            return new QrCode[size];
        }
    };
}
