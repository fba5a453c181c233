/*
 * Bundles a post with its position, kind and course, class and cell ids into one value that is set
 * once and can travel inside a Bundle.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.bean;

import java.io.Serializable;

/**
 * What the discussion list hands to the reply screen (as the object of the
 * "NewAddCellBBSFragment" event): the post replied to, its list position and where it belongs.
 */
public class BeanAddCellBBSReplyItem implements Serializable {

    /**
     * The post itself; it must be Serializable as well, which CellBBSBean is, or serializing the
     * fragment arguments would fail.
     */
    private BeanCellBBSListBase.CellBBSBean item;
    private int position;
    /**
     * Sent as cellReplyType when replying; the three ids below go into the reply JSON.
     */
    private int activeType;
    private String courseOpenId;
    private String openClassId;
    private String cellId;

    public BeanAddCellBBSReplyItem(BeanCellBBSListBase.CellBBSBean item, int position, int activeType,
                                   String courseOpenId, String openClassId, String cellId) {
        this.item = item;
        this.position = position;
        this.activeType = activeType;
        this.courseOpenId = courseOpenId;
        this.openClassId = openClassId;
        this.cellId = cellId;
    }

    public BeanCellBBSListBase.CellBBSBean getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }

    public int getActiveType() {
        return activeType;
    }

    public String getCourseOpenId() {
        return courseOpenId;
    }

    public String getOpenClassId() {
        return openClassId;
    }

    public String getCellId() {
        return cellId;
    }
}
