/*
 * Holds one answer of the topic request: code, message, the topic and a page of replies.
 * IcveTopicInfoFragment reads topic only on page 1. It treats reply as the rows of the page it
 * asked for, replacing its list on page 1 and appending later pages. TopicBean's like fields
 * change locally after a like or unlike, using the count the server sends.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A discussion topic of a course cell with one page of its replies.
 */
public class BeanIcveTopicInfoBase implements Serializable {
    private int code;
    private String msg;
    /**
     * A null topic on a later page does no harm: the fragment reads it only on page 1 and checks
     * it for null there.
     */
    private TopicBean topic;
    /**
     * A list despite its singular name: one page of replies. A null list on a later page adds
     * nothing.
     */
    private List<ReplyBean> reply;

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

    public TopicBean getTopic() {
        return topic;
    }

    public void setTopic(TopicBean topic) {
        this.topic = topic;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }

    /**
     * The topic: its text, author, how many liked it and whether the user did.
     */
    public static class TopicBean implements Serializable {
        private String id;
        private String title;
        private String content;
        private String displayName;
        /**
         * Shown after displayName, separated by two spaces, in the text form it arrives in.
         */
        private String dateCreated;
        /**
         * Replaced by the server's count after a like or unlike, not adjusted by one.
         */
        private int praiseCount;
        /**
         * Decides whether tapping like sends praise or deletePraise; its accessors are isPraise
         * and setPraise.
         */
        private boolean isPraise;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public boolean isPraise() {
            return isPraise;
        }

        public void setPraise(boolean praise) {
            isPraise = praise;
        }
    }

    /**
     * One reply; replyName names the person it answers when it answers another reply.
     */
    public static class ReplyBean implements Serializable {
        /**
         * This id is what deleteReply sends, and what a reply to this reply sends as parentId.
         */
        private String id;
        private String content;
        private String displayName;
        private String dateCreated;
        private String replyName;
        /**
         * Starts false, so a reply counts as another user's unless the answer says otherwise.
         */
        private boolean isMine;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public String getReplyName() {
            return replyName;
        }

        public void setReplyName(String replyName) {
            this.replyName = replyName;
        }

        public boolean isMine() {
            return isMine;
        }

        public void setMine(boolean mine) {
            isMine = mine;
        }
    }
}
