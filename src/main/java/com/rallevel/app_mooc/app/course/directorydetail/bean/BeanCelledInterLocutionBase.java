/*
 * Holds one page of a cell's questions as BaseBean's list, together with the cell's comment
 * category id. Each BeanCelledInterLocution holds a question's title and its author's id and
 * display name. It also holds the question's creation time, the number of answers and whether the
 * current user wrote it.
 */
package com.rallevel.app_mooc.app.course.directorydetail.bean;

import com.seltavex.compentservice.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a cell's questions, with the cell's comment category.
 */
public class BeanCelledInterLocutionBase extends BaseBean<List<BeanCelledInterLocutionBase.BeanCelledInterLocution>> {
    /**
     * Read from the page reply, like the categoryId in BeanCelledCommentBase.
     */
    private String categoryId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * One question and how many answers it has.
     */
    public static class BeanCelledInterLocution implements Serializable {
        private String id;
        private String userId;
        private String title;
        /**
         * Spelled disPlayName here but displayName in BeanCelledComment; the two names are not
         * interchangeable.
         */
        private String disPlayName;
        private String dateCreated;
        /**
         * Counts the answers to this question; it is 0 when nothing sets it.
         */
        private int childCount;
        /**
         * Defaults to false, so a question with no value is not treated as the user's own.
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDisPlayName() {
            return disPlayName;
        }

        public void setDisPlayName(String disPlayName) {
            this.disPlayName = disPlayName;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public int getChildCount() {
            return childCount;
        }

        public void setChildCount(int childCount) {
            this.childCount = childCount;
        }

        /**
         * The accessors are isMine and setMine, whereas BeanCelledComment uses isIsMine and
         * setIsMine for a field of the same name.
         */
        public boolean isMine() {
            return isMine;
        }

        public void setMine(boolean mine) {
            isMine = mine;
        }
    }
}
