/*
 * Has only getters, so its fields can be filled only by reflection, as a JSON parser does. Any
 * field the reply leaves out stays null or 0.
 */
package com.rallevel.app_zjy.app.classes.detail.more;

import java.io.Serializable;

/**
 * Answer of getOpenClassInviteCode: the status code, the message and the class's invitation code.
 */
public class InviteBean implements Serializable {

    private int code;
    private String msg;
    private String inviteCode;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}
