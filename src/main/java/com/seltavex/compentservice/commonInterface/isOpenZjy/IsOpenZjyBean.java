/*
 * Holds a status, two int flags and four contact strings, and can pass between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, and CREATOR is the hook Android uses to rebuild the object.
 */
package com.seltavex.compentservice.commonInterface.isOpenZjy;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of isOpenUpZjy: whether the user has a ZJY account and what is still to fill in.
 */
public class IsOpenZjyBean implements Parcelable {

    /**
     * A static constant, so it is never written to the parcel; only the instance fields travel.
     */
    public static final String TAG = "IsOpenZjyBean";
    private int code;
    private String msg;
    private int IsZjyUser;
    private int isNeedPerfect;
    private String employeeNumber;
    private String userMobile;
    private String userEmail;
    private String userQQ;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIsZjyUser() {
        return IsZjyUser;
    }

    public void setIsZjyUser(int IsZjyUser) {
        this.IsZjyUser = IsZjyUser;
    }

    public int getIsNeedPerfect() {
        return isNeedPerfect;
    }

    public void setIsNeedPerfect(int isNeedPerfect) {
        this.isNeedPerfect = isNeedPerfect;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserQQ() {
        return userQQ;
    }

    public void setUserQQ(String userQQ) {
        this.userQQ = userQQ;
    }

    /**
     * Needed next to the Parcel constructor so the bean can also be built empty and filled through
     * its setters.
     */
    public IsOpenZjyBean() {
    }

    /**
     * Reads in the order writeToParcel writes: code, msg, the two int flags, then employeeNumber,
     * userMobile, userEmail and userQQ. Adding or swapping a field on one side only would shift
     * every later read.
     */
    protected IsOpenZjyBean(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        IsZjyUser = in.readInt();
        isNeedPerfect = in.readInt();
        employeeNumber = in.readString();
        userMobile = in.readString();
        userEmail = in.readString();
        userQQ = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeInt(IsZjyUser);
        dest.writeInt(isNeedPerfect);
        dest.writeString(employeeNumber);
        dest.writeString(userMobile);
        dest.writeString(userEmail);
        dest.writeString(userQQ);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild the bean from a Parcel;
     * newArray supplies typed arrays of it.
     */
    public static final Creator<IsOpenZjyBean> CREATOR = new Creator<IsOpenZjyBean>() {
        @Override
        public IsOpenZjyBean createFromParcel(Parcel in) {
            return new IsOpenZjyBean(in);
        }

        @Override
        public IsOpenZjyBean[] newArray(int size) {
            return new IsOpenZjyBean[size];
        }
    };
}
