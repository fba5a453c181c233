/*
 * Read-only status code, message and room id; barrageRoomId is null and code 0 when never filled,
 * so check code before using the id.
 */
package com.rallevel.app_zjy.app.main.student.invitationcode;

import java.io.Serializable;

/**
 * Answer of getRoomIdByCode: the status code, the message and the barrage room that the code
 * opens.
 */
public class InvitationBean implements Serializable {

    private int code;
    private String msg;
    private String barrageRoomId;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getBarrageRoomId() {
        return barrageRoomId;
    }
}
