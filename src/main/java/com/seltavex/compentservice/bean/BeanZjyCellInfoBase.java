/*
 * Holds the answer for one course cell: the status code and msg at the top, and the cell's details
 * in cellInfo, which stays null when nothing sets it. BeanZjyCellInfo groups the cell's identity
 * (cellId, cellLogId, cellName, cellType, categoryName), the counters whose names start with stu,
 * and its two links, resourceUrl and externalLinkUrl. No method computes anything; every getter
 * returns its field as last set.
 */
package com.seltavex.compentservice.bean;

import java.io.Serializable;

/**
 * One cell of a ZJY course with what it links to.
 */
public class BeanZjyCellInfoBase implements Serializable {

    private int code;
    private String msg;
    private BeanZjyCellInfo cellInfo;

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

    public BeanZjyCellInfo getCellInfo() {
        return cellInfo;
    }

    public void setCellInfo(BeanZjyCellInfo cellInfo) {
        this.cellInfo = cellInfo;
    }

    /**
     * BeanZjyCellInfo is Serializable so that a whole BeanZjyCellInfoBase can be serialized; a
     * non-serializable cellInfo would make that throw NotSerializableException.
     */
    public static class BeanZjyCellInfo implements Serializable {

        private String cellId;
        private String cellLogId;
        private String cellName;
        /**
         * cellType is a bare int code; nothing here limits its range, so any value is stored as
         * given and reads 0 until set.
         */
        private int cellType;
        private String categoryName;
        private String token;
        /**
         * isNeedUpdate is an int, not a boolean, so it reads 0 when unset and cannot be told apart
         * from an explicit 0.
         */
        private int isNeedUpdate;
        /**
         * audioVideoLong is kept as a String, not a number, so any arithmetic on it needs parsing
         * first and has to cope with null or non-numeric text.
         */
        private String audioVideoLong;
        /**
         * studyCellPercent is stored exactly as received; the class does not clamp it to any
         * range.
         */
        private double studyCellPercent;
        private int stuCellViewTime;
        private int stuCellPicCount;
        private int stuStudyNewlyTime;
        private int stuStudyNewlyPicNum;
        private String resourceUrl;
        private String externalLinkUrl;
        /**
         * With the boolean is/set naming, the accessors are isAllowDownLoad and setAllowDownLoad,
         * not getIsAllowDownLoad. A JavaBeans-style introspector therefore sees the property
         * allowDownLoad, while anything that reads the field directly sees isAllowDownLoad.
         */
        private boolean isAllowDownLoad;

        public String getCellId() {
            return cellId;
        }

        public void setCellId(String cellId) {
            this.cellId = cellId;
        }

        public String getCellLogId() {
            return cellLogId;
        }

        public void setCellLogId(String cellLogId) {
            this.cellLogId = cellLogId;
        }

        public String getCellName() {
            return cellName;
        }

        public void setCellName(String cellName) {
            this.cellName = cellName;
        }

        public int getCellType() {
            return cellType;
        }

        public void setCellType(int cellType) {
            this.cellType = cellType;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getIsNeedUpdate() {
            return isNeedUpdate;
        }

        public void setIsNeedUpdate(int isNeedUpdate) {
            this.isNeedUpdate = isNeedUpdate;
        }

        public String getAudioVideoLong() {
            return audioVideoLong;
        }

        public void setAudioVideoLong(String audioVideoLong) {
            this.audioVideoLong = audioVideoLong;
        }

        public double getStudyCellPercent() {
            return studyCellPercent;
        }

        public void setStudyCellPercent(double studyCellPercent) {
            this.studyCellPercent = studyCellPercent;
        }

        public int getStuCellViewTime() {
            return stuCellViewTime;
        }

        public void setStuCellViewTime(int stuCellViewTime) {
            this.stuCellViewTime = stuCellViewTime;
        }

        public int getStuCellPicCount() {
            return stuCellPicCount;
        }

        public void setStuCellPicCount(int stuCellPicCount) {
            this.stuCellPicCount = stuCellPicCount;
        }

        public int getStuStudyNewlyTime() {
            return stuStudyNewlyTime;
        }

        public void setStuStudyNewlyTime(int stuStudyNewlyTime) {
            this.stuStudyNewlyTime = stuStudyNewlyTime;
        }

        public int getStuStudyNewlyPicNum() {
            return stuStudyNewlyPicNum;
        }

        public void setStuStudyNewlyPicNum(int stuStudyNewlyPicNum) {
            this.stuStudyNewlyPicNum = stuStudyNewlyPicNum;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public String getExternalLinkUrl() {
            return externalLinkUrl;
        }

        public void setExternalLinkUrl(String externalLinkUrl) {
            this.externalLinkUrl = externalLinkUrl;
        }

        public boolean isAllowDownLoad() {
            return isAllowDownLoad;
        }

        public void setAllowDownLoad(boolean isAllowDownLoad) {
            this.isAllowDownLoad = isAllowDownLoad;
        }
    }
}
