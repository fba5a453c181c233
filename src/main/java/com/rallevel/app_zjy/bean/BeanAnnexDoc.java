/*
 * Holds the data for one attached document: id, ownership flag, title, MD5 hash, two thumbnails,
 * file name, URL, and the name and number of the student who submitted it. It extends BeanDocBase
 * and overrides the base class's MD5 accessors. It also implements Serializable. Every other
 * member is a plain getter and setter with no checks.
 */
package com.rallevel.app_zjy.bean;

import com.seltavex.compentservice.upload.BeanDocBase;

import java.io.Serializable;

public class BeanAnnexDoc extends BeanDocBase implements Serializable {


    /**
     * Initialised to a non-null value, so getId never returns null unless setId(null) is called.
     */
    private String Id="";
    /**
     * Starts at -1 until setIsMyFile is called; no value is checked or interpreted in this class.
     */
    private int IsMyFile=-1;
    private String DocTitle;

    private String Md5;
    private String thumbnail;

    private String docOssThumbnail;
    private String fileName;
    private String Url;


    /**
     * 学生姓名和学号*/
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

    public void setIsMyFile(int isMyFile) {
        IsMyFile = isMyFile;
    }


    /**
     * The getter and setter for the single DocTitle string.
     */
    public String getDocTitles() {
        return DocTitle;
    }

    public void setDocTitles(String docTitle) {
        DocTitle = docTitle;
    }
    /**
     * These overrides do not call super, so the hash is read and written only through this class's
     * own Md5 field.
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

    public void setUrl(String url) {
        Url = url;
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
