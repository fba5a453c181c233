/*
 * Serializable holder for a teaching document: a title, a document URL, two preview locations, and
 * a deprecated md5 reachable only through deprecated accessors. It has no logic. Java
 * serialization writes all of these non-transient fields, so it can travel in Intents or Bundles.
 */
package com.rallevel.resourcecenter.bean;

import java.io.Serializable;

public class FaceTeachImage implements Serializable {

    @Deprecated
    private String md5;

    private String docTitle;
    
    private String docUrl;
    
    private String docPreview;
    private String docOssPreview;
    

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
