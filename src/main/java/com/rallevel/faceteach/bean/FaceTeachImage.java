/*
 * Serializable holder for a document's title, URL, two preview strings and category name, plus a
 * deprecated md5 string, exposed only through getter and setter pairs with no logic.
 */
package com.rallevel.faceteach.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure and adding or
 * removing members changes it.
 */
public class FaceTeachImage implements Serializable {
    private String docTitle;
    private String docUrl;
    private String docPreview;
    private String docOssPreview;
    private String categoryName;

    /**
     * Still a non-transient field, so Java serialization writes and reads it like the other fields
     * despite the deprecation.
     */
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

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
