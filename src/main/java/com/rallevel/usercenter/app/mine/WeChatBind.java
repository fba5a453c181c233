package com.rallevel.usercenter.app.mine;

import java.io.Serializable;

/**
 * Bind-status response. code 1 means success; isBinding 1 or 0 says whether WeChat is already
 * bound.
 */
public class WeChatBind implements Serializable {

    private int code;
    private int isBinding;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getIsBinding() {
        return isBinding;
    }

    public void setIsBinding(int isBinding) {
        this.isBinding = isBinding;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
