/*
 * Plain holder that Gson fills from the callback body's JSON, matching keys to field names.
 * OssUploadPresenter then completes it with docType and title. Fields absent from the JSON keep
 * their defaults: null, or 0 for code and size.
 */
package com.seltavex.compentservice.upload;

import java.io.Serializable;

/**
 * The answer of the platform's OSS callback for one uploaded file. docType and title are filled
 * in on the phone from the local file.
 */
public class BeanUploadedValue implements Serializable {

    /**
     * OssUploadPresenter does not check this value; it judges success only by a non-empty md5.
     */
    private int code;
    /**
     * Shown to the user as the error text when md5 is empty and this is not.
     */
    private String msg;
    private String url;
    private String ossOriUrl;
    /**
     * An empty or missing md5 makes OssUploadPresenter report the upload as failed.
     */
    private String md5;
    /**
     * Size kept as a long, so files over 2 GB still fit.
     */
    private long size;
    private String docType;
    private String title;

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

    public String getOssOriUrl() {
        return ossOriUrl;
    }

    public void setOssOriUrl(String ossOriUrl) {
        this.ossOriUrl = ossOriUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
