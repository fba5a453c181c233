/*
 * Holds one page of a cell's comments as the list inside BaseBean, along with the category id and
 * the user's own star rating that arrive with it. Each BeanCelledComment carries its author, text,
 * creation time, stars and child count. It also carries the hide, open and mine flags that decide
 * how it is shown.
 */
package com.rallevel.app_mooc.app.course.directorydetail.bean;

import com.seltavex.compentservice.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a cell's evaluations, notes or feedback, with the cell's comment category and the
 * stars the user gave it.
 */
public class BeanCelledCommentBase extends BaseBean<List<BeanCelledCommentBase.BeanCelledComment>> {
    /**
     * Read from the page reply. The save calls declared in the contracts take a categoryId of the
     * same name.
     */
    private String categoryId;
    /**
     * The user's own rating for the cell. As an int field it reads 0 when nothing sets it.
     */
    private int myStar;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getMyStar() {
        return myStar;
    }

    public void setMyStar(int myStar) {
        this.myStar = myStar;
    }

    /**
     * One comment. isHide 1 hides it from everyone but its author; isOpen 1 makes a note public.
     */
    public static class BeanCelledComment implements Serializable {
        /**
         * id is a String, while deleteComment takes an int cellCommonId first and this String id
         * second.
         */
        private String id;
        private String userId;
        private String displayName;
        private String content;
        private String datecreated;
        private int childCount;
        private int star;
        /**
         * Both flags default to 0 when nothing sets them. By the rule above, such a comment is
         * then neither hidden nor a public note.
         */
        private int isHide;
        private int isOpen;
        /**
         * Defaults to false, so a comment with no value is not treated as the user's own.
         */
        private boolean isMine;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDatecreated() {
            return datecreated;
        }

        public void setDatecreated(String datecreated) {
            this.datecreated = datecreated;
        }

        public int getChildCount() {
            return childCount;
        }

        public void setChildCount(int childCount) {
            this.childCount = childCount;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public int getIsHide() {
            return isHide;
        }

        public void setIsHide(int isHide) {
            this.isHide = isHide;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        /**
         * The accessors are named isIsMine and setIsMine, whereas BeanCelledInterLocution names
         * the same pair isMine and setMine.
         */
        public boolean isIsMine() {
            return isMine;
        }

        public void setIsMine(boolean isMine) {
            this.isMine = isMine;
        }
    }
}
