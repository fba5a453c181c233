/*
 * Child entry under an expandable BeanCell in the course directory, exposing the same cell fields
 * (ids, type, order, name, content, link, download and visibility flags, progress, topic) through
 * plain getters and setters. It is Serializable and reports item type 3 to the multi-item list,
 * one above the parent cell's 2. Equality is by cellId alone.
 */
package com.rallevel.app_zjy.app.classes.detail.directory.bean;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Does not extend the expandable base, so a node has no sub-items of its own; it holds the
 * thirteen data fields of BeanCell without the child list.
 */
public class BeanCellChildNode implements MultiItemEntity, Serializable {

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
    private double studyCellPercent;
    private String topicId;

    public double getStudyCellPercent() {
        return studyCellPercent;
    }

    public void setStudyCellPercent(double studyCellPercent) {
        this.studyCellPercent = studyCellPercent;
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
     * Two nodes with equal cellId strings are equal whatever their other fields; the other node's
     * cellId is dereferenced, so it must not be null, and any other object falls back to Object's
     * identity check, since this class has no other superclass.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof BeanCellChildNode) {
            return ((BeanCellChildNode) obj).cellId.equals(cellId);
        } else {
            return super.equals(obj);
        }
    }

    /**
     * Constant 3 for every node, distinct from BeanCell's 2, so parent cells and child nodes in
     * one list can be told apart by item type.
     */
    @Override
    public int getItemType() {
        return 3;
    }
}
