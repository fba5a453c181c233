/*
 * Holds the answer listing one module's topics. Each TopicListBean is a level-1 expandable row
 * whose sub items are BeanMoocCell cells, and CHILD_CELL tells the adapter which layout to use.
 */
package com.rallevel.app_mooc.bean.res;

import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_mooc.app.course.directory.DirectoryItemAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * The topics of one module, the second level of the directory.
 */
public class BeanMoocTopic implements Serializable {
    private int code;
    private String msg;
    /**
     * Null when the answer has no list; nothing here replaces it with an empty one.
     */
    private List<TopicListBean> topicList;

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

    public List<TopicListBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicListBean> topicList) {
        this.topicList = topicList;
    }

    /**
     * One topic; its cells are added as sub items once loaded.
     */
    public static class TopicListBean extends AbstractExpandableItem<BeanMoocCell.CellListBean>
            implements MultiItemEntity, Serializable {
        /**
         * TopicListBean defines no equals, so a topic loaded twice is two distinct rows to any
         * list that compares items.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int getItemType() {
            return DirectoryItemAdapter.CHILD_CELL;
        }

        @Override
        public int getLevel() {
            // Sits between modules at level 0 and cells at level 2.
            return 1;
        }
    }
}
