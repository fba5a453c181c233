/*
 * Flattens one DataListBean plus a name and an avatar url into an immutable row; unlike the bean
 * it copies from, it is not Serializable.
 */
package com.rallevel.app_zjy.app.main.student.barrage;

/**
 * One row of the barrage list: a sent message together with the sender's name and avatar.
 */
public class BarrageMessageBean {

    private String name;
    private String headurl;
    private String content;
    private String dateCreated;
    private String currentDate;

    /**
     * Copies the three message fields once at construction, so the row does not follow data
     * afterwards; a null data throws NullPointerException here.
     */
    public BarrageMessageBean(String name, String headurl, BarrageListBean.DataListBean data) {
        this.name = name;
        this.headurl = headurl;
        this.content = data.getContent();
        this.dateCreated = data.getDateCreated();
        this.currentDate = data.getCurrentDate();
    }

    public String getName() {
        return name;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getContent() {
        return content;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getCurrentDate() {
        return currentDate;
    }
}
