/*
 * Minimal answer holder: code and msg give the status and PKId the created record's id, each
 * returned exactly as stored.
 */
package com.seltavex.compentservice.bean;

import java.io.Serializable;

/**
 * Answer that carries only code, msg and the id of what was created.
 */
public class LessReturnBean implements Serializable {

    private int code;
    private String msg;
    /**
     * PKId stays null until set; its accessors keep the capitalised name as getPKId and setPKId.
     */
    private String PKId;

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

    public String getPKId() {
        return PKId;
    }

    public void setPKId(String PKId) {
        this.PKId = PKId;
    }
}
