/*
 * Represents a child row under a BeanCell, with the same data fields as its parent except the
 * child list. It implements MultiItemEntity with the fixed item type 3. It does not extend the
 * expandable base class, so it has no children and reports no level.
 */
package com.rallevel.faceteach.app.teacher.cell.bean;

import com.prinono.widget.recyclerview.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A leaf entry: it holds no list, so it can't be opened or closed the way BeanCell can.
 */
public class BeanCellChildNode implements MultiItemEntity, Serializable {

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
     * As in BeanCell, the accessors isIsAllowDownLoad and setIsAllowDownLoad expose this field to
     * introspection as a property named isAllowDownLoad.
     */
    private boolean isAllowDownLoad;
    private int isStuSeeCell;
    /**
     * Starts as false. It changes only through setChoose, and no code in this class reads it on
     * its own.
     */
    private boolean isChoose;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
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

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * The constant 3 is what keeps child rows apart from BeanCell rows, which return 2, when both
     * kinds share one adapter.
     */
    @Override
    public int getItemType() {
        return 3;
    }
}
