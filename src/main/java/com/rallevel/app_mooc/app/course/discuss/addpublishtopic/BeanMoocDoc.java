/*
 * Attachment record for topic publishing that adds a title and url to BeanDocBase. Under Gson's
 * default naming, its capitalized fields become the "Title" and "Url" JSON keys.
 */
package com.rallevel.app_mooc.app.course.discuss.addpublishtopic;

import com.seltavex.compentservice.upload.BeanDocBase;

import java.io.Serializable;

public class BeanMoocDoc extends BeanDocBase implements Serializable {
    private String Title;
    private String Url;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
