/*
 * Holds one page of child replies under a parent reply, together with the fields that describe the
 * reply being answered: author name, title, content, creation date, star, avatar URL and attached
 * file URLs. The class has no logic of its own; each value sits in a private field and is reached
 * through a getter and setter pair. The nested PaginationBean carries the page counters, and the
 * nested BeanCelledChildReply carries one reply in the list.
 */
package com.rallevel.app_mooc.app.course.directorydetail.bean;

import com.rallevel.app_mooc.bean.discuss.BeanFileUrl;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so an instance and its nested beans can be written whole into a Bundle or stream,
 * as long as the list elements are serializable too.
 */
public class BeanCelledChildReplyBase implements Serializable {

    /**
     * code and msg are stored exactly as set, and nothing in this class reads or checks them.
     */
    private int code;
    private String msg;
    /**
     * Stays null until a pagination object is set, so callers that read page counters must handle
     * null.
     */
    private PaginationBean pagination;
    /**
     * The replies on this page, held as the list instance passed to setList, so changes made
     * through the getter affect the same list.
     */
    private List<BeanCelledChildReply> list;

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

    public String getReplyToDisplayName() {
        return replyToDisplayName;
    }

    public void setReplyToDisplayName(String replyToDisplayName) {
        this.replyToDisplayName = replyToDisplayName;
    }

    /**
     * Fields here are declared between the accessors rather than at the top; Java does not care
     * about the order.
     */
    private String replyToDisplayName;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Read and written only through getReplyToTitle and setReplyToTitle further down.
     */
    private String replyToTitle;

    public String getReplyToContent() {
        return replyToContent;
    }

    public void setReplyToContent(String replyToContent) {
        this.replyToContent = replyToContent;
    }

    private String replyToContent;

    public String getReplyToDateCreated() {
        return replyToDateCreated;
    }

    public void setReplyToDateCreated(String replyToDateCreated) {
        this.replyToDateCreated = replyToDateCreated;
    }

    private String replyToDateCreated;

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    /**
     * A primitive int, so an unset star reads as 0, not null.
     */
    private int star;

    public String getReplytoAvatorUrl() {
        return replytoAvatorUrl;
    }

    public void setReplytoAvatorUrl(String replytoAvatorUrl) {
        this.replytoAvatorUrl = replytoAvatorUrl;
    }

    private String replytoAvatorUrl;

    public String getReplyToTitle() {
        return replyToTitle;
    }

    public void setReplyToTitle(String replyToTitle) {
        this.replyToTitle = replyToTitle;
    }

    public List<BeanFileUrl> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<BeanFileUrl> urlList) {
        this.urlList = urlList;
    }

    /**
     * The parent reply's attachments, separate from each child reply's own urlList.
     */
    private List<BeanFileUrl> urlList;


    public List<BeanCelledChildReply> getList() {
        return list;
    }

    public void setList(List<BeanCelledChildReply> list) {
        this.list = list;
    }



    /**
     * Serializable so it can travel with the enclosing bean, and all three counters default to 0
     * when unset.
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
     * One child reply: its id, author, text, creation time, the reply and user it answers, and any
     * attached files.
     */
    public static class BeanCelledChildReply implements Serializable{

        /**
         * Field named with a capital I; getId and setId are its only accessors, so a mapper that
         * matches on field names sees "Id".
         */
        private String Id;
        private String datecreated;
        private String displayName;
        private String content;
        /**
         * A second reply id stored beside Id; this class does not relate the two values.
         */
        private String currReplyId;
        private String replyToUserId;
        private String replyToDisplayName;
        private List<BeanFileUrl> urlList;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Declared after its accessors, like several fields in the outer class.
         */
        private String userId;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getDatecreated() {
            return datecreated;
        }

        public void setDatecreated(String datecreated) {
            this.datecreated = datecreated;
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

        public String getCurrReplyId() {
            return currReplyId;
        }

        public void setCurrReplyId(String currReplyId) {
            this.currReplyId = currReplyId;
        }

        public String getReplyToUserId() {
            return replyToUserId;
        }

        public void setReplyToUserId(String replyToUserId) {
            this.replyToUserId = replyToUserId;
        }

        public String getReplyToDisplayName() {
            return replyToDisplayName;
        }

        public void setReplyToDisplayName(String replyToDisplayName) {
            this.replyToDisplayName = replyToDisplayName;
        }

        public List<BeanFileUrl> getUrlList() {
            return urlList;
        }

        public void setUrlList(List<BeanFileUrl> urlList) {
            this.urlList = urlList;
        }
    }
}
