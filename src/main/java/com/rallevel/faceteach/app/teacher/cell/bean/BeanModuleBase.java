/*
 * Holds a server answer listing a course's modules, with a result code and message. Each
 * BeanModule is an expandable list item whose children are BeanTopic items, so modules and topics
 * can share one multi-type tree list.
 */
package com.rallevel.faceteach.app.teacher.cell.bean;

import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * The modules of a course, the first level of the courseware tree.
 */
public class BeanModuleBase implements Serializable {
    private int code;
    private String msg;
    private List<BeanModule> moduleList;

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

    public List<BeanModule> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<BeanModule> moduleList) {
        this.moduleList = moduleList;
    }

    /**
     * A module row. Its children, as a list of BeanTopic, are kept by AbstractExpandableItem, not
     * by this class.
     */
    public static class BeanModule extends AbstractExpandableItem<BeanTopicBase.BeanTopic> implements MultiItemEntity, Serializable {
        private String moduleId;
        private String moduleName;

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        @Override
        public int getItemType() {
            // Returns item type 0 for module rows and 1 for topic rows (see BeanTopic). The
            // adapter uses this to choose a row layout.
            return 0;
        }

        @Override
        public int getLevel() {
            // Level 0 marks this row as the top level of the expandable tree, one above topics.
            return 0;
        }
    }
}
