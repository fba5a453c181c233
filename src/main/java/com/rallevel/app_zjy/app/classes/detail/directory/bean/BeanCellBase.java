/*
 * Data classes for a course directory. BeanCellBase wraps a response with a code, a message and a
 * list of cells, and each BeanCell is an expandable entry whose children are BeanCellChildNode
 * items. BeanCell carries the cell's ids, type, order, name, content, link, flags and progress
 * through plain getters and setters, and is Serializable along with its child type. For the list
 * widget it reports level 2 and item type 2, and two cells count as equal when their cellId
 * strings match.
 */
package com.rallevel.app_zjy.app.classes.detail.directory.bean;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Plain response holder with no checks: code and msg are stored as given, and cellList stays null
 * until it is set.
 */
public class BeanCellBase implements Serializable {

    private int code;
    private String msg;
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
     * Expandable directory entry: the base class is typed on BeanCellChildNode, while
     * cellChildNodeList keeps a child list as its own field with its own getter and setter.
     */
    public static class BeanCell extends AbstractExpandableItem<BeanCellChildNode> implements MultiItemEntity, Serializable {
        public static final String TAG = "BeanCellBase$BeanCell";

        private String cellId;
        private String upCellId;
        private int cellType;
        private int sortOrder;
        private String cellName;
        private String cellContent;
        private String categoryName;
        private String externalLinkUrl;
        private String extension;
        private boolean isAllowDownLoad;
        private int isStuSeeCell;
        private String topicId;

        private double studyCellPercent;

        private List<BeanCellChildNode> cellChildNodeList;

        public double getStudyCellPercent() {
            return studyCellPercent;
        }

        public void setStudyCellPercent(double studyCellPercent) {
            this.studyCellPercent = studyCellPercent;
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

        public void setCellChildNodeList(List<BeanCellChildNode> cellChildNodeList) {
            this.cellChildNodeList = cellChildNodeList;
        }

        /**
         * Fixed nesting level 2 for every cell, whatever its data, reported through the
         * expandable-item contract.
         */
        @Override
        public int getLevel() {
            return 2;
        }

        /**
         * Equality depends on cellId alone, so two cells with the same id but different names or
         * progress compare equal; the other cell's cellId is dereferenced, so it must not be null,
         * and objects of other types use the superclass equals.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof BeanCell) {
                return ((BeanCell) obj).cellId.equals(cellId);
            } else {
                return super.equals(obj);
            }
        }

        /**
         * Item type 2 for every parent cell; BeanCellChildNode returns 3, so a mixed list of cells
         * and nodes reports two distinct types.
         */
        @Override
        public int getItemType() {
            return 2;
        }

    }
}
