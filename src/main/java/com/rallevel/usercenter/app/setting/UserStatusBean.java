/*
 * Plain Serializable holder with only getters and setters. It is read by the settings screen and
 * by both cancellation screens.
 */
package com.rallevel.usercenter.app.setting;

import java.io.Serializable;

/**
 * Answer of getUserStatus: whether the account is in its cancellation period (isLogout), and the
 * details the cancellation screens show. It travels to them as a Serializable under TAG.
 * dateCreated is when the cancellation was asked for, daysRemaining how many of the 7 days are
 * left to withdraw it.
 */
public class UserStatusBean implements Serializable {
    /**
     * Key under which the bean is put into the Bundle. Both the sender and the readers must use
     * this same constant.
     */
    public static final String TAG = "UserStatusBean";

    /**
     * SettingPresenter passes a bean on only when this is 1, so every bean that reaches the
     * cancellation screens has code 1.
     */
    private int code;
    private String msg;
    /**
     * The field is isLogout while its accessors are isLogout() and setLogout(). Tools that map by
     * accessor names therefore see a property called logout.
     */
    private boolean isLogout;
    private String employeeNumber;
    private String mobile;
    private String dateCreated;
    /**
     * An int count that stays 0 when never set.
     */
    private int daysRemaining;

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

    public boolean isLogout() {
        return isLogout;
    }

    public void setLogout(boolean logout) {
        isLogout = logout;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public int getDaysRemaining() {
        return daysRemaining;
    }

    public void setDaysRemaining(int daysRemaining) {
        this.daysRemaining = daysRemaining;
    }
}
