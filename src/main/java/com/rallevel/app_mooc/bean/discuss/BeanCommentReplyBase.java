/*
 * Holds a discussion reply page: a status code and message, the topic's details, pagination
 * counters, the topic's thumbnail and attached file URLs, and a list of replies. Every nested
 * type, and the BeanFileUrl entries in both URL lists, implements Serializable, which Java
 * serialization needs for the whole object graph to be written. Replies carry their own attached
 * URL lists, so one object can hold two levels of BeanFileUrl lists. The accessors only store and
 * return values, with no checks on code, counts or pagination.
 */
package com.rallevel.app_mooc.bean.discuss;

import java.io.Serializable;
import java.util.List;

public class BeanCommentReplyBase implements Serializable {

    private int code;
    private String msg;
    private TopicInfoBean topicInfo;
    private PaginationBean pagination;
    private String topicThumbnail;
    /**
     * URL list for the topic itself, separate from the per-reply urlList in each
     * BeanCommentReplay.
     */
    private List<BeanFileUrl> topicUrlList;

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

    public TopicInfoBean getTopicInfo() {
        return topicInfo;
    }

    public void setTopicInfo(TopicInfoBean topicInfo) {
        this.topicInfo = topicInfo;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public String getTopicThumbnail() {
        return topicThumbnail;
    }

    public void setTopicThumbnail(String topicThumbnail) {
        this.topicThumbnail = topicThumbnail;
    }


    /**
     * Declared among the accessors rather than with the other fields; the position does not change
     * how it is stored or serialized.
     */
    private List<BeanCommentReplay> list;
    public List<BeanCommentReplay> getList() {
        return list;
    }

    public void setList(List<BeanCommentReplay> list) {
        this.list = list;
    }

    public List<BeanFileUrl> getTopicUrlList() {
        return topicUrlList;
    }

    public void setTopicUrlList(List<BeanFileUrl> topicUrlList) {
        this.topicUrlList = topicUrlList;
    }

    /**
     * The topic's author id and display name, content, creation date, title and course-open id,
     * all kept as strings.
     */
    public static class TopicInfoBean implements Serializable{

        private String topicUserId;
        private String topicContent;
        private String topicDateCreated;
        private String topicDisplayName;
        private String title;
        private String courseOpenId;

        public String getTopicUserId() {
            return topicUserId;
        }

        public void setTopicUserId(String topicUserId) {
            this.topicUserId = topicUserId;
        }

        public String getTopicContent() {
            return topicContent;
        }

        public void setTopicContent(String topicContent) {
            this.topicContent = topicContent;
        }

        public String getTopicDateCreated() {
            return topicDateCreated;
        }

        public void setTopicDateCreated(String topicDateCreated) {
            this.topicDateCreated = topicDateCreated;
        }

        public String getTopicDisplayName() {
            return topicDisplayName;
        }

        public void setTopicDisplayName(String topicDisplayName) {
            this.topicDisplayName = topicDisplayName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCourseOpenId() {
            return courseOpenId;
        }

        public void setCourseOpenId(String courseOpenId) {
            this.courseOpenId = courseOpenId;
        }
    }

    /**
     * A separate type from BeanMyCrateCourseBase.PaginationBean: it has the same three int fields
     * but is Serializable rather than Parcelable, so the two cannot be swapped.
     */
    public static class PaginationBean implements Serializable{

        private int totalCount;
        private int pageSize;
        private int pageIndex;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }
    }

    /**
     * One reply, with int flags for hidden and voted state, a vote count, a reply count, the
     * author's id, name and thumbnail, and its attached URLs.
     */
    public static class BeanCommentReplay implements Serializable{
        /**
         * Evaluates to "BeanCommentReplyBase$BeanCommentReplay"; being static, it is not part of
         * the serialized state.
         */
        public static final String TAG = BeanCommentReplyBase.class.getSimpleName() + "$" + BeanCommentReplay.class.getSimpleName();
        private String id;
        private int isHide;
        private String replyDateCreated;
        private int votesCount;
        /**
         * Has two accessor pairs, isMine/setMine and isIsMine/setIsMine, and both read and write
         * this same field.
         */
        private boolean isMine;
        private int isVotes;
        private String replyContent;
        private int replyCount;
        private String replayDisplayName;
        private String replayUserId;
        private String replyThumbnail;
        /**
         * This reply's attached file URLs; they must be Serializable for the reply to serialize,
         * which BeanFileUrl is.
         */
        private List<BeanFileUrl> urlList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isMine() {
            return isMine;
        }

        public void setMine(boolean mine) {
            isMine = mine;
        }

        public int getIsHide() {
            return isHide;
        }

        public void setIsHide(int isHide) {
            this.isHide = isHide;
        }

        public String getReplyDateCreated() {
            return replyDateCreated;
        }

        public void setReplyDateCreated(String replyDateCreated) {
            this.replyDateCreated = replyDateCreated;
        }

        public String getReplayDisplayName() {
            return replayDisplayName;
        }

        public void setReplayDisplayName(String replayDisplayName) {
            this.replayDisplayName = replayDisplayName;
        }

        public String getReplayUserId() {
            return replayUserId;
        }

        public void setReplayUserId(String replayUserId) {
            this.replayUserId = replayUserId;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public int getVotesCount() {
            return votesCount;
        }

        public void setVotesCount(int votesCount) {
            this.votesCount = votesCount;
        }

        public boolean isIsMine() {
            return isMine;
        }

        public void setIsMine(boolean isMine) {
            this.isMine = isMine;
        }

        public int getIsVotes() {
            return isVotes;
        }

        public void setIsVotes(int isVotes) {
            this.isVotes = isVotes;
        }

        public String getReplyThumbnail() {
            return replyThumbnail;
        }

        public void setReplyThumbnail(String replyThumbnail) {
            this.replyThumbnail = replyThumbnail;
        }

        public List<BeanFileUrl> getUrlList() {
            return urlList;
        }

        public void setUrlList(List<BeanFileUrl> urlList) {
            this.urlList = urlList;
        }
    }
}
