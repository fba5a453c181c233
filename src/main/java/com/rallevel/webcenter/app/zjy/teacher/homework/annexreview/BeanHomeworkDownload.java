/*
 * Envelope, not Serializable, whose url is text that must be parsed again as JSON before use.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.annexreview;

/**
 * Answer of getFileHomeworkUrlById: url holds the attachment's resource (a BeanResource) as a JSON
 * string.
 */
public class BeanHomeworkDownload {
    private int code;
    private String msg;
    /**
     * Despite its name this holds JSON text rather than a plain address, so it must be parsed, not
     * opened directly.
     */
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
