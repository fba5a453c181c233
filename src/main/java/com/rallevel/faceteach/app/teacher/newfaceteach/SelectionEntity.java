/*
 * Holds one grid entry, always built through the four-argument constructor, so name, action and
 * both drawable ids are set from the start and only url stays null until setUrl.
 */
package com.rallevel.faceteach.app.teacher.newfaceteach;

import java.io.Serializable;

/**
 * One entry of an action grid: its label, the action it stands for, and its icon.
 */
public class SelectionEntity implements Serializable {
    private String name;
    private String action;
    /**
     * Resource ids: PopCourseExercise passes a circle background shape here and the icon in
     * drawableId.
     */
    private int bgDrawable;
    private int drawableId;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getBgDrawable() {
        return bgDrawable;
    }

    public void setBgDrawable(int bgDrawable) {
        this.bgDrawable = bgDrawable;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * PopCourseExercise passes the same string for name and action, for example "投票" twice.
     */
    public SelectionEntity(String name, String action, int bgDrawable, int drawableId) {
        this.name = name;
        this.action = action;
        this.bgDrawable = bgDrawable;
        this.drawableId = drawableId;
    }
}
