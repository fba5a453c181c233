/*
 * Serializable description of one attachment file. On top of BeanDocBase it adds an id, a file
 * name, a URL, a title, two thumbnail addresses, an ownership flag and the submitting student's
 * name and number. Id starts as an empty string and IsMyFile as -1, so an unset instance still has
 * a non-null id; the other added fields stay null until they are set.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework;

import com.seltavex.compentservice.upload.BeanDocBase;

import java.io.Serializable;

public class BeanAnnexDoc extends BeanDocBase implements Serializable {

    private String Id = "";
    private String fileName;
    private String Url;
    private int IsMyFile = -1;
    private String Md5;
    private String DocTitle;
    private String thumbnail;   //缩略图
    private String docOssThumbnail;   //缩略图
    private String submitStuName;
    private String submitStuNo;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getIsMyFile() {
        return IsMyFile;
    }

    public void setIsMyFile(int isMy) {
        this.IsMyFile = isMy;
    }

    /**
     * The getter and setter use the plural DocTitles, but both read and write the single DocTitle
     * field.
     */
    public String getDocTitles() {
        return DocTitle;
    }

    public void setDocTitles(String docTitle) {
        this.DocTitle = docTitle;
    }

    /**
     * Both overrides read and write this class's own Md5 field; neither calls the BeanDocBase
     * versions.
     */
    @Override
    public String getMd5() {
        return Md5;
    }

    @Override
    public void setMd5(String md5) {
        Md5 = md5;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDocOssThumbnail() {
        return docOssThumbnail;
    }

    public void setDocOssThumbnail(String docOssThumbnail) {
        this.docOssThumbnail = docOssThumbnail;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getSubmitStuName() {
        return submitStuName;
    }

    public void setSubmitStuName(String submitStuName) {
        this.submitStuName = submitStuName;
    }

    public String getSubmitStuNo() {
        return submitStuNo;
    }

    public void setSubmitStuNo(String submitStuNo) {
        this.submitStuNo = submitStuNo;
    }
}
