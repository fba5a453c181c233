/*
 * Describes a brainstorm's topic: creator id and name, title, content and attached documents as a
 * BeanDocBase list. The setters assign fields whose names start with a capital, so they don't
 * clash with the lowercase parameters and need no this. No value is checked, so any of them may be
 * null.
 */
package com.rallevel.faceteach.app.student.newstudent.brainstorm.bean;

import com.seltavex.compentservice.upload.BeanDocBase;

import java.io.Serializable;
import java.util.List;

public class StormInfoBean implements Serializable{
    private String CreatorId;
    private String CreatorName;
    private String Title;
    private String Content;
    private List<BeanDocBase> DocJson;

    public String getCreatorId() {
        return CreatorId;
    }

    public void setCreatorId(String creatorId) {
        CreatorId = creatorId;
    }

    public String getCreatorName() {
        return CreatorName;
    }

    public void setCreatorName(String creatorName) {
        CreatorName = creatorName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public List<BeanDocBase> getDocJson() {
        return DocJson;
    }

    public void setDocJson(List<BeanDocBase> docJson) {
        DocJson = docJson;
    }
}
