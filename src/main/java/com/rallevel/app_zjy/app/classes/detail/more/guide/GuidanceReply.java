/*
 * Getters only, so the fields are filled by reflection, as a JSON parser does. Anything the reply
 * leaves out is null, or 0 for code.
 */
package com.rallevel.app_zjy.app.classes.detail.more.guide;

import java.io.Serializable;

/**
 * Answer of getCourseNavigation, the course guide document. navigationUrl is itself a JSON text
 * that the screen reads as a BeanResource.
 */
public class GuidanceReply implements Serializable {

    private int code;
    private String msg;
    private String docTitle;
    private String thumbnail;
    private String navigationUrl;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getNavigationUrl() {
        return navigationUrl;
    }
}
