/*
 * Serializable holder for one viewing teacher: id, name, avatar address, an integer isSee value
 * and a look time kept as text.
 */
package com.rallevel.usercenter.utility.bean;

import java.io.Serializable;

public class ViewerTeaListBean implements Serializable {

    private String viewerTeaId;
    private String viewerTeaName;
    private String viewerAvatorUrl;
    /**
     * Kept as an int rather than a boolean; the code shown gives its values no meaning.
     */
    private int isSee;
    /**
     * Stored as a string, with no parsing or format check here.
     */
    private String lookTime;

    public String getViewerTeaId() {
        return viewerTeaId;
    }

    public void setViewerTeaId(String viewerTeaId) {
        this.viewerTeaId = viewerTeaId;
    }

    public String getViewerTeaName() {
        return viewerTeaName;
    }

    public void setViewerTeaName(String viewerTeaName) {
        this.viewerTeaName = viewerTeaName;
    }

    public String getViewerAvatorUrl() {
        return viewerAvatorUrl;
    }

    public void setViewerAvatorUrl(String viewerAvatorUrl) {
        this.viewerAvatorUrl = viewerAvatorUrl;
    }

    public int getIsSee() {
        return isSee;
    }

    public void setIsSee(int isSee) {
        this.isSee = isSee;
    }

    public String getLookTime() {
        return lookTime;
    }

    public void setLookTime(String lookTime) {
        this.lookTime = lookTime;
    }
}
