/*
 * Carries the answer of a resource lookup: code, message and a list of details, each with the raw
 * url text and a slot for its parsed form. Only url arrives filled. sUrl stays null until some
 * code parses url and calls setsUrl, so anything that reads it must run after that step.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean;

import com.seltavex.compentservice.bean.BeanResourceUrls;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of course/getVideo: the resource behind a directory row. Its url is JSON text describing
 * the resource (category and addresses), parsed into sUrl before the view gets it.
 */
public class IcveRecourseBase implements Serializable {
    /**
     * 1 marks success, as with the other answers.
     */
    private int code;
    private String msg;
    private List<IcveRecourseDetail> list;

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

    public List<IcveRecourseDetail> getList() {
        return list;
    }

    public void setList(List<IcveRecourseDetail> list) {
        this.list = list;
    }

    public static class IcveRecourseDetail implements Serializable {
        private String id;
        private String title;
        /**
         * Holds JSON as text; the string is not parsed here.
         */
        private String url;
        /**
         * Its accessors are getsUrl and setsUrl, built from the field name sUrl.
         */
        private UrlBean sUrl;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public UrlBean getsUrl() {
            return sUrl;
        }

        public void setsUrl(UrlBean sUrl) {
            this.sUrl = sUrl;
        }

        /**
         * The resource described by url: its category (video, mp3, office, ppt, img) and
         * addresses.
         */
        public static class UrlBean implements Serializable {
            /**
             * Category is text, so readers must match its exact words.
             */
            private String category;
            /**
             * Reuses the shared BeanResourceUrls type for the addresses.
             */
            private BeanResourceUrls urls;

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public BeanResourceUrls getUrls() {
                return urls;
            }

            public void setUrls(BeanResourceUrls urls) {
                this.urls = urls;
            }
        }
    }
}
