/*
 * Holds the answer of the reply list request: the reply presenter checks the code and message,
 * then hands the list to the reply adapter. The nested bean is one reply with the text fields that
 * a row shows.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of newmobileapi/bbs/getCellBBSReplyList: the replies to one comment or question.
 */
public class BeanCellBBSReplyBase implements Serializable {

    /**
     * Only 1 lets the list reach the screen; any other value shows msg instead.
     */
    private int code;
    private String msg;
    /**
     * Replaces the adapter's data as a whole on each load.
     */
    private List<ReplyBean> list;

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

    public List<ReplyBean> getList() {
        return list;
    }

    public void setList(List<ReplyBean> list) {
        this.list = list;
    }

    /**
     * One reply; displayName, dateCreated and content fill a row as they are, so the time appears
     * in whatever format the answer used.
     */
    public static class ReplyBean implements Serializable {
        private String id;
        private String displayName;
        private String content;
        private String dateCreated;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }
    }
}
