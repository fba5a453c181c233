/*
 * Wraps one page of a block's topics in BaseBean and adds four block-level flags that apply to
 * every topic on that page. The nested BeanTopicReply holds one topic row: author, date,
 * thumbnail, reply count and attached file addresses. It is Serializable, and its TAG gives a
 * fixed string built from the class names.
 */
package com.rallevel.app_mooc.bean.discuss;

import com.seltavex.compentservice.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the topics in a forum block, with the block's settings: whether it is the essence
 * block, whether the teacher may manage students' posts (auditStatus), whether it is a course-wide
 * discussion, and whether the user teaches the course.
 */
public class BeanTopicReplyBase extends BaseBean<List<BeanTopicReplyBase.BeanTopicReply>> {
    /**
     * These flags sit on the page rather than on each topic, so every page that arrives carries
     * them again.
     */
    private boolean isEssenceTopic;
    private boolean auditStatus;
    private boolean isCourseDiscuss;
    private boolean isTeacher;

    /**
     * The getter isEssenceTopic and setter setEssenceTopic name the property essenceTopic by
     * JavaBeans rules, while the field itself is isEssenceTopic; anything mapping by field name
     * sees the is prefix.
     */
    public boolean isEssenceTopic() {
        return isEssenceTopic;
    }

    public void setEssenceTopic(boolean essenceTopic) {
        isEssenceTopic = essenceTopic;
    }

    public boolean isAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(boolean auditStatus) {
        this.auditStatus = auditStatus;
    }

    public boolean isCourseDiscuss() {
        return isCourseDiscuss;
    }

    public void setCourseDiscuss(boolean courseDiscuss) {
        isCourseDiscuss = courseDiscuss;
    }

    public boolean isTeacher() {
        return isTeacher;
    }

    public void setTeacher(boolean teacher) {
        isTeacher = teacher;
    }

    /**
     * One topic of a block. isNowTopic tells whether it belongs to the user's current class in a
     * course-wide discussion; isTransferEssence 1 marks a topic moved to the essence block.
     */
    public static class BeanTopicReply implements Serializable {
        /**
         * Resolves to BeanTopicReplyBase$BeanTopicReply, fixed when the class loads.
         */
        public static final String TAG = BeanTopicReplyBase.class.getSimpleName() + "$" + BeanTopicReply.class.getSimpleName();
        private String topicId;
        private String title;
        private String displayName;
        private String dateCreated;
        private String thumbnail;
        /**
         * Count as received; it is not recomputed here when replies are posted or deleted.
         */
        private int replyCount;
        /**
         * Held as an int, not a boolean, and 0 when the answer omits it.
         */
        private int isTransferEssence;
        /**
         * True when the topic is the user's own; its getter reads isIsMine because the field name
         * already begins with is.
         */
        private boolean isMine;
        private boolean isNowTopic;
        /**
         * Nothing here replaces a missing list with an empty one, so it may be null for a topic
         * without attachments.
         */
        private List<BeanFileUrl> urlList;

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public int getIsTransferEssence() {
            return isTransferEssence;
        }

        public void setIsTransferEssence(int isTransferEssence) {
            this.isTransferEssence = isTransferEssence;
        }

        public boolean isIsMine() {
            return isMine;
        }

        public void setIsMine(boolean isMine) {
            this.isMine = isMine;
        }

        public boolean isNowTopic() {
            return isNowTopic;
        }

        public void setNowTopic(boolean nowTopic) {
            isNowTopic = nowTopic;
        }

        public List<BeanFileUrl> getUrlList() {
            return urlList;
        }

        public void setUrlList(List<BeanFileUrl> urlList) {
            this.urlList = urlList;
        }
    }
}
