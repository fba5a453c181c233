/*
 * Holds a server answer listing the topics of a module, with a result code and message. Each
 * BeanTopic is an expandable list item whose children are BeanCell items, so it is the second
 * level between modules and cells in the same tree list.
 */
package com.rallevel.faceteach.app.teacher.cell.bean;

import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * The topics of one module, the second level of the courseware tree.
 */
public class BeanTopicBase implements Serializable {
    private int code;
    private String msg;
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
     * A topic row. Its BeanCell children are kept by AbstractExpandableItem, and expanding the row
     * shows them under it.
     */
    public static class BeanTopic extends AbstractExpandableItem<BeanCellBase.BeanCell> implements MultiItemEntity, Serializable {
        private String topicId;
        private String topicName;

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

        @Override
        public int getItemType() {
            // Returns item type 1 so the adapter tells topic rows apart from module rows, which
            // return 0.
            return 1;
        }

        @Override
        public int getLevel() {
            // Level 1 puts topics one step below modules, which are level 0, in the expandable
            // tree.
            return 1;
        }
    }
}
