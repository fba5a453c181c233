/*
 * Holds one attachment's metadata in plain fields behind getters and setters, with no validation.
 * Any String may be null and docSize stays 0 until it is set. The class is Serializable, so the
 * whole object can be written out and read back through Java serialization.
 */
package com.seltavex.compentservice.upload;

import java.io.Serializable;

/**
 * An attachment as the upload screens send and the platform returns it: title, type, size,
 * md5 and its addresses (the uploaded file, its preview and its OSS preview).
 */
public class BeanDocBase implements Serializable {

    private String docTitle;
    private String docType;
    /**
     * Size kept as a long; both setDocSize overloads store into this one field.
     */
    private long docSize;
    private String md5;
    private String docUrl;
    private String previewUrl;
    private String docPreview;
    private String docOssPreview;
    /**
     * Free text with no checks; nothing shown here reads or sets it beyond the accessors.
     */
    private String categoryName;

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public long getDocSize() {
        return docSize;
    }

    public void setDocSize(long docSize) {
        this.docSize = docSize;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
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

/** Some screens count the size as an int. */
public void setDocSize(int docSize) {
    // The int widens to long without loss. A call with an int argument picks this overload, and a
    // call with a long argument picks the other.
    this.docSize = docSize;
}
}
