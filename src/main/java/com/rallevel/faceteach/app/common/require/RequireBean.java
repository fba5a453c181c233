/*
 * Holds a requirement response: a result code and message, plus the requirement post with its
 * attachments and its replies. RequireInfoBean describes the post and ReplyListBean describes each
 * reply. RequireAdapter binds ReplyListBean rows, reading the display fields and using
 * showCheckBox to keep each row's selection. Every class here implements Serializable so the whole
 * tree can be serialized, which also requires the FaceTeachImage elements in the lists to be
 * serializable.
 */
package com.rallevel.faceteach.app.common.require;

import com.rallevel.faceteach.bean.FaceTeachImage;

import java.io.Serializable;
import java.util.List;

public class RequireBean implements Serializable {

    /**
     * Result code returned with the response; msg carries the accompanying server text.
     */
    private int code;
    private String msg;
    private RequireInfoBean requireInfo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public RequireInfoBean getRequireInfo() {
        return requireInfo;
    }

    public void setRequireInfo(RequireInfoBean requireInfo) {
        this.requireInfo = requireInfo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class RequireInfoBean implements Serializable {

        private String RequireId;
        /**
         * Creation time as a string; for replies, RequireAdapter hands it to
         * DateTimeFormatUtil.stampToDate2 for display.
         */
        private String DateCreated;
        private String CreatorId;
        private String CreatorName;
        private String Content;
        private String AvatarUrl;
        /**
         * Replies shown below the requirement, each of which becomes one RequireAdapter row.
         */
        private List<ReplyListBean> replyList;

        /**
         * Attachments of the requirement post itself, separate from each reply's own DocJson.
         */
        private List<FaceTeachImage> DocJson;

        public String getRequireId() {
            return RequireId;
        }

        public void setRequireId(String requireId) {
            RequireId = requireId;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String dateCreated) {
            DateCreated = dateCreated;
        }

        public String getCreatorId() {
            return CreatorId;
        }

        public void setCreatorId(String creatorId) {
            CreatorId = creatorId;
        }

        public String getCreatorName() {
            return CreatorName;
        }

        public void setCreatorName(String creatorName) {
            CreatorName = creatorName;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            AvatarUrl = avatarUrl;
        }

        public List<FaceTeachImage> getDocJson() {
            return DocJson;
        }

        public void setDocJson(List<FaceTeachImage> docJson) {
            DocJson = docJson;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public void setReplyList(List<ReplyListBean> replyList) {
            this.replyList = replyList;
        }

        public static class ReplyListBean implements Serializable {

            private String Id;
            private String DateCreated;
            /**
             * RequireAdapter calls equals on this value to compare it with the current user id, so
             * it must not be null when a row is bound.
             */
            private String CreatorId;
            private String CreatorName;
            private String Content;
            /**
             * Score shown on the row; RequireAdapter hides the label when the score is 0, so a
             * score of 0 is never displayed.
             */
            private int PerformanceScore;
            /**
             * When this is null or empty, the row shows the default avatar instead of loading an
             * image.
             */
            private String AvatarUrl;
            /**
             * Holds the checked state of the row's selection checkbox; RequireAdapter's listener
             * sets it and the adapter reads it when binding, while the checkbox's visibility is
             * decided by the adapter, not by this flag.
             */
            private boolean showCheckBox;

            /**
             * Each entry's preview URL feeds the row's image grid, and a null or empty list hides
             * the grid.
             */
            private List<FaceTeachImage> DocJson;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getDateCreated() {
                return DateCreated;
            }

            public void setDateCreated(String dateCreated) {
                DateCreated = dateCreated;
            }

            public String getCreatorId() {
                return CreatorId;
            }

            public void setCreatorId(String creatorId) {
                CreatorId = creatorId;
            }

            public String getCreatorName() {
                return CreatorName;
            }

            public void setCreatorName(String creatorName) {
                CreatorName = creatorName;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                Content = content;
            }

            public int getPerformanceScore() {
                return PerformanceScore;
            }

            public void setPerformanceScore(int performanceScore) {
                PerformanceScore = performanceScore;
            }

            public String getAvatarUrl() {
                return AvatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                AvatarUrl = avatarUrl;
            }

            public List<FaceTeachImage> getDocJson() {
                return DocJson;
            }

            public void setDocJson(List<FaceTeachImage> docJson) {
                DocJson = docJson;
            }

            public boolean isShowCheckBox() {
                return showCheckBox;
            }

            public void setShowCheckBox(boolean showCheckBox) {
                this.showCheckBox = showCheckBox;
            }
        }
    }
}
