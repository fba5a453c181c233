/*
 * Holds the replies under one discussion reply, together with the answer's status code and
 * message. Each item has setters, so a screen can change its praise flag, count and position in
 * place.
 */
package com.rallevel.faceteach.app.common.discuss.discussreply;

import java.io.Serializable;
import java.util.List;

/**
 * Replies under one discussion reply: the answer of getDiscussStuReplyList.
 */
public class DiscussReplyDetailBean implements Serializable {
    private int code;
    private String msg;
    private List<DiscussStuReplyListItemBean> discussStuReplyList;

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

    /**
     * Null when the answer has no list; nothing here defaults it.
     */
    public List<DiscussStuReplyListItemBean> getDiscussStuReplyList() {
        return discussStuReplyList;
    }

    /**
     * Stores the given list itself, so later changes to that list show through the getter.
     */
    public void setDiscussStuReplyList(List<DiscussStuReplyListItemBean> discussStuReplyList) {
        this.discussStuReplyList = discussStuReplyList;
    }

    public static class DiscussStuReplyListItemBean implements Serializable {
        private String discussStuReplyId;
        private String stuName;
        private String content;
        /**
         * The creation time stays the server's string; nothing here parses or formats it.
         */
        private String dateCreated;
        private int isPraise; // 1 praised by the current user
        private int praiseCount;
        private int position; // adapter position set locally when the row is praised

        public String getDiscussStuReplyId() {
            return discussStuReplyId;
        }

        public void setDiscussStuReplyId(String discussStuReplyId) {
            this.discussStuReplyId = discussStuReplyId;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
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

        public int getIsPraise() {
            return isPraise;
        }

        /**
         * Updates only the flag. The praise count is a separate field and changes only through
         * setPraiseCount.
         */
        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getPosition() {
            return position;
        }

        /**
         * Not part of the answer; it stays 0 until set here.
         */
        public void setPosition(int position) {
            this.position = position;
        }
    }
}
