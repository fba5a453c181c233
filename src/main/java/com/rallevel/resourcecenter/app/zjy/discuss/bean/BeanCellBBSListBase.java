/*
 * Holds one page of posts as parsed from the list answer, with a code and a message that the
 * presenter checks before the list is used. Every part is Serializable, so a single post can be
 * passed on inside BeanAddCellBBSReplyItem.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of newmobileapi/bbs/getCellBBSList: one page of a cell's comments, questions, notes or
 * error reports (by activeType).
 */
public class BeanCellBBSListBase implements Serializable {

    /**
     * 1 means success to the presenter; any other value makes it show msg instead.
     */
    private int code;
    private String msg;
    /**
     * The posts of the requested page; PAGE_SIZE of them are asked for.
     */
    private List<CellBBSBean> list;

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

    public List<CellBBSBean> getList() {
        return list;
    }

    public void setList(List<CellBBSBean> list) {
        this.list = list;
    }

    /**
     * A single post of any kind; the same bean serves comments, questions, notes and error
     * reports.
     */
    public static class CellBBSBean implements Serializable {
        /**
         * Post id: the reply screen loads replies by it and sends it as "Id" with a new reply.
         */
        private String id;
        private String userId;
        /**
         * Shown as the author in the reply screen's header, with content below it.
         */
        private String displayName;
        private String avatorUrl;
        private String content;
        private String dateCreated;
        private int replyCount;
        /**
         * For error reports: 1 once the teacher accepted it.
         */
        private int isAccept;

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

        public String getAvatorUrl() {
            return avatorUrl;
        }

        public void setAvatorUrl(String avatorUrl) {
            this.avatorUrl = avatorUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public int getIsAccept() {
            return isAccept;
        }

        public void setIsAccept(int isAccept) {
            this.isAccept = isAccept;
        }
    }
}
