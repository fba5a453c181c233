/*
 * Holds the fields that describe one open class to create or save: id, class type, name, term,
 * course-open id and creator. It is a `Serializable` bean, so it can be stored or passed as a
 * single object. It has no logic beyond its getters and setters.
 */
package com.rallevel.app_zjy.app.classes.create;

import java.io.Serializable;

public class BeanCreateClass implements Serializable {

    private String Id;
    private int OpenClassType;
    private String Name;
    private String TermId;
    private String CourseOpenId;
    private String CreatorId;
    /**
     * Starts at 2 for every new instance, and keeps that value unless `setSourceType` changes it.
     */
    private int SourceType = 2;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getOpenClassType() {
        return OpenClassType;
    }

    public void setOpenClassType(int openClassType) {
        OpenClassType = openClassType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTermId() {
        return TermId;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }

    public String getCourseOpenId() {
        return CourseOpenId;
    }

    public void setCourseOpenId(String courseOpenId) {
        CourseOpenId = courseOpenId;
    }

    public String getCreatorId() {
        return CreatorId;
    }

    public void setCreatorId(String creatorId) {
        CreatorId = creatorId;
    }

    public int getSourceType() {
        return SourceType;
    }

    public void setSourceType(int sourceType) {
        SourceType = sourceType;
    }
}
