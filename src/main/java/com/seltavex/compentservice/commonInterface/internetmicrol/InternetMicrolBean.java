/*
 * Holds one page of the micro-lesson list the server returned: a status code and message, the
 * documents on this page, and paging data. Both classes are plain data holders with paired
 * accessors. Both are Serializable, so a whole page can travel in an Intent or a Bundle.
 */
package com.seltavex.compentservice.commonInterface.internetmicrol;

import com.seltavex.compentservice.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * Answer of getTeaMicroLessonList: a page of the teacher's micro-lessons in the cloud.
 */
public class InternetMicrolBean implements Serializable {

    /**
     * The status code and message are kept as received; nothing in this class checks them.
     */
    private int code;
    private String msg;
    /**
     * Null when the answer carried no list, so callers must check it before iterating.
     */
    private List<DocListBean> docList;
    private BaseBean.PaginationBean pagination;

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

    public List<DocListBean> getDocList() {
        return docList;
    }

    public void setDocList(List<DocListBean> docList) {
        this.docList = docList;
    }

    public BaseBean.PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(BaseBean.PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * This class must be Serializable too, because serializing the outer bean walks docList and
     * fails on any element that is not.
     */
    public static class DocListBean implements Serializable {

        private String docId;
        private String docTitle;
        /**
         * Type, size, date and length stay text exactly as received; nothing here parses or
         * converts them.
         */
        private String docType;
        private String docSize;
        private String docUrl;
        private String previewUrl;
        /**
         * Three addresses per document, docUrl, previewUrl and downloadUrl, are kept side by side;
         * which one gets used is up to the caller.
         */
        private String downloadUrl;
        private String thumbnail;
        private String dateCreated;
        private String audioVideoLong;
        /**
         * The only field that is not text, false until set. Its accessors isChoose and setChoose
         * make bean tools see a property named choose.
         */
        private boolean isChoose;

        public String getDocId() {
            return docId;
        }

        public void setDocId(String docId) {
            this.docId = docId;
        }

        public String getDocTitle() {
            return docTitle;
        }

        public void setDocTitle(String docTitle) {
            this.docTitle = docTitle;
        }

        public String getDocType() {
            return docType;
        }

        public void setDocType(String docType) {
            this.docType = docType;
        }

        public String getDocSize() {
            return docSize;
        }

        public void setDocSize(String docSize) {
            this.docSize = docSize;
        }

        public String getDocUrl() {
            return docUrl;
        }

        public void setDocUrl(String docUrl) {
            this.docUrl = docUrl;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public String getAudioVideoLong() {
            return audioVideoLong;
        }

        public void setAudioVideoLong(String audioVideoLong) {
            this.audioVideoLong = audioVideoLong;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean isChoose) {
            this.isChoose = isChoose;
        }
    }
}
