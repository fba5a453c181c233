package com.seltavex.compentservice.commonInterface.isOpenZjy;

import java.io.Serializable;

/**
 * Answer of isOpenUpZjy: whether the user has a ZJY account and what is still to fill in.
 */
public class IsOpenZjyBean implements Serializable {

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
}
