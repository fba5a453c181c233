/*
 * A serializable holder for the preview answer: an int code and message, plus a string that
 * callers have to parse a second time to reach the resource itself.
 */
package com.rallevel.resourcecenter.bean;

import java.io.Serializable;

/**
 * Answer of ICVE's assignment/getPreviewUrl: previewUrl holds the resource as JSON text.
 */
public class IcveDataBean implements Serializable {

    private int code;
    private String msg;
    /**
     * Plain text whose content is JSON. Nothing here checks or parses it, and it is null when it
     * was never set.
     */
    private String previewUrl;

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

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }
}
