/*
 * Serializable record of one attached document (id, title, size, docUrl, Md5, docType) whose
 * fields are set only through the constructor, since the class declares no setters or getters.
 */
package com.rallevel.webcenter.app.zjy.student.homework.bean;

import java.io.Serializable;

public class AnnexEntity implements Serializable {
    private String Id;
    private String docTitle;
    private long docSize;
    private String docUrl;
    private String Md5;
    private String docType;

    public AnnexEntity(String id, String docTitle, long docSize, String docUrl, String md5, String docType) {
        Id = id;
        this.docTitle = docTitle;
        this.docSize = docSize;
        this.docUrl = docUrl;
        Md5 = md5;
        this.docType = docType;
    }
}
