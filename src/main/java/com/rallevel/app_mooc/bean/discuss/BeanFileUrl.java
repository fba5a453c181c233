/*
 * Holds one attached file's URL, title and document source as plain strings, and is Serializable
 * so it can sit inside the serialized discussion beans.
 */
package com.rallevel.app_mooc.bean.discuss;

import java.io.Serializable;

public class BeanFileUrl implements Serializable{
    private String Url;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        this.Url = url;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getDocSrc() {
        return DocSrc;
    }

    public void setDocSrc(String docSrc) {
        this.DocSrc = docSrc;
    }

    /**
     * The fields are capitalised (Url, Title, DocSrc) while the setter parameters are lowercase,
     * so each setter needs this. to assign the field.
     */
    private String Title;
    private String DocSrc;
}
