/*
 * Describes one teaching document: a title, a URL and two preview addresses, each a plain string
 * with a getter and setter. It uses Java Serializable rather than Parcelable, so every
 * non-transient field, including the deprecated md5, is part of the serialized form.
 */
package com.rallevel.app_zjy.bean;

import java.io.Serializable;

public class FaceTeachImage implements Serializable {
    private String docTitle;

    private String docUrl;

    private String docPreview;
    /**
     * A second preview address, kept separate from docPreview. This class never chooses between
     * the two.
     */
    private String docOssPreview;

    @Deprecated
    private String md5;

    @Deprecated
    public String getMd5() {
        return md5;
    }

    @Deprecated
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public String getDocPreview() {
        return docPreview;
    }

    public void setDocPreview(String docPreview) {
        this.docPreview = docPreview;
    }

    public String getDocOssPreview() {
        return docOssPreview;
    }

    public void setDocOssPreview(String docOssPreview) {
        this.docOssPreview = docOssPreview;
    }
}
