/*
 * Bean for the reply listing one module's topics. code and msg give the outcome, and topicList
 * gives the depth-1 rows that go under a BeanModuleBase.BeanModule. Each of those rows can hold
 * BeanCellBase.BeanCell children of its own.
 */
package com.rallevel.app_zjy.app.classes.detail.directory.bean;

import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holder of a status code, message and the topics of one module.
 */
public class BeanTopicBase implements Serializable {

    private int code;
    private String msg;
    /**
     * Null until set, because no default list is created, so callers must check it before
     * iterating or adding children.
     */
    private List<BeanTopic> topicList;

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

    public List<BeanTopic> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<BeanTopic> topicList) {
        this.topicList = topicList;
    }

    /**
     * One topic, with its cells as children once they are loaded. Level and item type are 1.
     */
    public static class BeanTopic extends AbstractExpandableItem<BeanCellBase.BeanCell> implements MultiItemEntity, Serializable {

        private String topicId;
        private String topicName;
        /**
         * The topic before this one, which the server checks before a cell may be opened.
         */
        private String upTopicId;

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public String getUpTopicId() {
            return upTopicId;
        }

        public void setUpTopicId(String upTopicId) {
            this.upTopicId = upTopicId;
        }

        /**
         * Depth 1 and item type 1 sit one step below BeanModule's 0 and 0. If another level is
         * added, its numbers must differ from both so rows are not mixed.
         */
        @Override
        public int getLevel() {
            return 1;
        }

        /**
         * Row type 1, the topic row of the directory adapters.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }
}
