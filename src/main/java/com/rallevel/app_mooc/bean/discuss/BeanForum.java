/*
 * Wraps one page of forum blocks in BaseBean, whose type argument makes its data a list of
 * BeanForumDetail. The nested class holds one block and is Serializable, so a block can be handed
 * on whole.
 */
package com.rallevel.app_mooc.bean.discuss;

import com.seltavex.compentservice.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a course's forum blocks.
 */
public class BeanForum extends BaseBean<List<BeanForum.BeanForumDetail>> {

    /**
     * One forum block: its title, description and how many topics it holds. isClose 1 means the
     * block takes no more replies.
     */
    public static class BeanForumDetail implements Serializable {
        /**
         * Built from both simple names, giving BeanForum$BeanForumDetail, the nested class's
         * binary name, as a fixed string usable as a key or tag.
         */
        public static final String TAG = BeanForum.class.getSimpleName() + "$" + BeanForumDetail.class.getSimpleName();
        private String id;
        private String title;
        private String content;
        /**
         * The count as the server reported it; adding or removing topics does not change it here.
         */
        private int topicCount;
        /**
         * An int flag that is 0 when unset, so a block without the value reads as still open.
         */
        private int isClose;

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

        public int getTopicCount() {
            return topicCount;
        }

        public void setTopicCount(int topicCount) {
            this.topicCount = topicCount;
        }

        public int getIsClose() {
            return isClose;
        }

        public void setIsClose(int isClose) {
            this.isClose = isClose;
        }
    }
}
