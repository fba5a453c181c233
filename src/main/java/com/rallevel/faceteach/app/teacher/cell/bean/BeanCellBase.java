/*
 * Holds a server reply made of a status code, a message and a list of cells, where each BeanCell
 * is an expandable row whose children are BeanCellChildNode rows. Every BeanCell reports item type
 * 2 and level 2, and its children report type 3, so an adapter that handles several row types can
 * tell the two apart. Setting cellChildNodeList only stores the list in this class's own field.
 * Nothing here hands that list to the AbstractExpandableItem base.
 */
package com.rallevel.faceteach.app.teacher.cell.bean;

import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A plain holder that keeps no rules between its fields: code, msg and cellList are only stored
 * and returned.
 */
public class BeanCellBase implements Serializable {

    private int code;
    private String msg;
    /**
     * Stays null until setCellList is called. The getter returns this same list object, not a
     * copy, so a caller that edits it changes the list held here.
     */
    private List<BeanCell> cellList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<BeanCell> getCellList() {
        return cellList;
    }

    public void setCellList(List<BeanCell> cellList) {
        this.cellList = cellList;
    }

    /**
     * A top-level cell row. It carries its own fields plus a separate child list, and lets the
     * expandable-item base class handle the row's open or closed state.
     */
    public static class BeanCell extends AbstractExpandableItem<BeanCellChildNode> implements MultiItemEntity, Serializable {

        /**
         * Spells out this nested class's binary name, with '$' between the outer and inner class
         * names.
         */
        public static final String TAG ="BeanCellBase$BeanCell";

        private String topicId;
        private String cellId;
        private String upCellId;
        private int cellType;
        private int sortOrder;
        private String cellName;
        private String cellContent;
        private String categoryName;
        private String externalLinkUrl;
        private String extension;
        /**
         * The accessors are named isIsAllowDownLoad and setIsAllowDownLoad, so JavaBeans-style
         * introspection sees a property called isAllowDownLoad.
         */
        private boolean isAllowDownLoad;
        /**
         * Stored as an int, unlike the boolean flag above. This class places no limit on its
         * range.
         */
        private int isStuSeeCell;
        private List<BeanCellChildNode> cellChildNodeList;
        /**
         * Defaults to false, and setChoose is the only place in this class that writes it.
         */
        private boolean isChoose;

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public String getCellId() {
            return cellId;
        }

        public void setCellId(String cellId) {
            this.cellId = cellId;
        }

        public String getUpCellId() {
            return upCellId;
        }

        public void setUpCellId(String upCellId) {
            this.upCellId = upCellId;
        }

        public int getCellType() {
            return cellType;
        }

        public void setCellType(int cellType) {
            this.cellType = cellType;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        public String getCellName() {
            return cellName;
        }

        public void setCellName(String cellName) {
            this.cellName = cellName;
        }

        public String getCellContent() {
            return cellContent;
        }

        public void setCellContent(String cellContent) {
            this.cellContent = cellContent;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getExternalLinkUrl() {
            return externalLinkUrl;
        }

        public void setExternalLinkUrl(String externalLinkUrl) {
            this.externalLinkUrl = externalLinkUrl;
        }

        public String getExtension() {
            return extension;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public boolean isIsAllowDownLoad() {
            return isAllowDownLoad;
        }

        public void setIsAllowDownLoad(boolean isAllowDownLoad) {
            this.isAllowDownLoad = isAllowDownLoad;
        }

        public int getIsStuSeeCell() {
            return isStuSeeCell;
        }

        public void setIsStuSeeCell(int isStuSeeCell) {
            this.isStuSeeCell = isStuSeeCell;
        }

        public List<BeanCellChildNode> getCellChildNodeList() {
            return cellChildNodeList;
        }

        public void setCellChildNodeList(List<BeanCellChildNode> cellList) {
            this.cellChildNodeList = cellList;
        }

        /**
         * Every BeanCell returns the same fixed type 2, which keeps it distinct from
         * BeanCellChildNode rows, which return 3.
         */
        @Override
        public int getItemType() {
            return 2;
        }

        /**
         * The level is a constant 2 for every cell, whatever topicId or upCellId holds.
         */
        @Override
        public int getLevel() {
            return 2;
        }
    }
}
