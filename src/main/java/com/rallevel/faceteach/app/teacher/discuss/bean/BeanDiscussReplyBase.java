/*
 * Holds the answer that loads one discussion: a result code, a message and a DiscussInfoBean. That
 * bean carries the topic, its attached files and every reply. DiscussReplyFragment reads it to
 * fill the header and the reply list. It also changes the reply beans in place, through their
 * showCheckBox and checked flags, while multi-select is open.
 */
package com.rallevel.faceteach.app.teacher.discuss.bean;

import com.seltavex.compentservice.upload.BeanDocBase;
import java.io.Serializable;
import java.util.List;

/**
 * A discussion with its replies, the answer of getDiscussReplyList.
 */
public class BeanDiscussReplyBase implements Serializable {
    private int code;
    private String msg;
    /**
     * Stays null until set. DiscussReplyFragment reads it without a check, so a successful answer
     * needs to include it.
     */
    private DiscussInfoBean discussInfo;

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

    public DiscussInfoBean getDiscussInfo() {
        return discussInfo;
    }

    public void setDiscussInfo(DiscussInfoBean discussInfo) {
        this.discussInfo = discussInfo;
    }

    /**
     * The discussion itself. state decides what the teacher may do: the fragment compares it with
     * 2 to offer ending the discussion, and with 3 to hide the reply editor and refuse praise.
     */
    public static class DiscussInfoBean implements Serializable {
        private String id;
        private String title;
        private String content;
        private int state; // 1 not started, 2 running, 3 ended
        /**
         * Files attached to the topic. When this is null, the fragment shows an empty image grid.
         */
        private List<BeanDocBase> docJson;
        /**
         * Null or empty means no replies. The fragment shows a count of 0 for null, then passes
         * the list straight to its adapter.
         */
        private List<ReplyListBean> replyList;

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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public List<BeanDocBase> getDocJson() {
            return docJson;
        }

        public void setDocJson(List<BeanDocBase> docJson) {
            this.docJson = docJson;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public void setReplyList(List<ReplyListBean> replyList) {
            this.replyList = replyList;
        }

        /**
         * One reply, which is also the bean passed whole to a reply's thread screen through a
         * Bundle.
         */
        public static class ReplyListBean implements Serializable {
            /**
             * Bundle key under which DiscussReplyFragment stores this Serializable reply when it
             * opens the reply's thread.
             */
            public static final String TAG = "BeanDiscussReplyBase$DiscussInfoBean$ReplyListBean";

            /**
             * Reply id. It is sent as ResId when praising, and comma-joined into replyIds when
             * scoring.
             */
            private String id;
            private String discussId;
            /**
             * Id of the reply's author. Scoring sends it as the student id, joined with commas
             * when several replies are scored at once.
             */
            private String creatorId;
            private String creatorName;
            private String avatarUrl;
            private String content;
            private String dateCreated;
            private List<BeanDocBase> docJson;
            /**
             * Number of replies under this reply, as counted by the server. It is not updated
             * locally.
             */
            private int replyCount;
            /**
             * Server-side count. After a praise or an unpraise, the fragment reloads the whole
             * list rather than changing this number.
             */
            private int praiseCount;
            private int isPraise; // 1 praised by the current user
            private int isTeaSend; // 1 written by the teacher, who cannot be scored
            /**
             * Score already given to this reply, as an int. A new score is saved through the
             * presenter, and the value seen here is the one reloaded afterwards.
             */
            private int performanceScore;
            /**
             * DiscussReplyFragment sets both flags to true or false across the whole list.
             * stopMultipleSelection clears them together, so a later multi-select starts with
             * nothing checked.
             */
            private boolean showCheckBox; // set locally in multi-select
            private boolean checked; // set locally in multi-select

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDiscussId() {
                return discussId;
            }

            public void setDiscussId(String discussId) {
                this.discussId = discussId;
            }

            public String getCreatorId() {
                return creatorId;
            }

            public void setCreatorId(String creatorId) {
                this.creatorId = creatorId;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public void setCreatorName(String creatorName) {
                this.creatorName = creatorName;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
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

            public List<BeanDocBase> getDocJson() {
                return docJson;
            }

            public void setDocJson(List<BeanDocBase> docJson) {
                this.docJson = docJson;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public void setReplyCount(int replyCount) {
                this.replyCount = replyCount;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            public int getIsTeaSend() {
                return isTeaSend;
            }

            public void setIsTeaSend(int isTeaSend) {
                this.isTeaSend = isTeaSend;
            }

            public int getPerformanceScore() {
                return performanceScore;
            }

            public void setPerformanceScore(int performanceScore) {
                this.performanceScore = performanceScore;
            }

            public boolean isShowCheckBox() {
                return showCheckBox;
            }

            public void setShowCheckBox(boolean showCheckBox) {
                this.showCheckBox = showCheckBox;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
