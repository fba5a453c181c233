/*
 * Serializable holder for one home-screen course: its id, title, cover, unit name and an int type.
 * MySection uses this type as the item it wraps.
 */
package com.rallevel.app_icve.bean;

import java.io.Serializable;

public class BeanIcveHomeCourse implements Serializable {
    public static final String TAG = BeanIcveHomeCourse.class.getSimpleName();

    private String Id;
    private String Title;
    private String Cover;
    private String UnitName;
    /**
     * Unlike the other fields, type is an int and starts at 0 when unset.
     */
    private int type;
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getCover() {
        return Cover;
    }

    public void setCover(String cover) {
        Cover = cover;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }
}
