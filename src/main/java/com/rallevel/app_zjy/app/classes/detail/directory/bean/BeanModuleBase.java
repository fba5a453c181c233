/*
 * Bean that a JSON reply is read into. code and msg report the outcome, and moduleList gives the
 * rows at depth 0 of an expandable directory list. Each BeanModule holds BeanTopicBase.BeanTopic
 * children, which sit at depth 1.
 */
package com.rallevel.app_zjy.app.classes.detail.directory.bean;

import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holder of a status code, message and the modules of a course directory, the top
 * level of the expandable list.
 */
public class BeanModuleBase implements Serializable {

    private int code;
    private String msg;
    /**
     * Null until set, because no default list is created, so callers must check before iterating.
     */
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
     * One module, with its topics as children once they are loaded. Level and item type are 0.
     */
    public static class BeanModule extends AbstractExpandableItem<BeanTopicBase.BeanTopic> implements MultiItemEntity, Serializable {

        private String moduleId;
        private String moduleName;
        /**
         * 1 for the course's first module; the server needs it to decide whether a cell may be
         * opened.
         */
        private int isFirstModule;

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

        public int getIsFirstModule() {
            return isFirstModule;
        }

        public void setIsFirstModule(int isFirstModule) {
            this.isFirstModule = isFirstModule;
        }

        /**
         * Depth 0 is one step above BeanTopic's 1. Together with getItemType, these numbers keep
         * module rows and topic rows apart, so they must stay distinct from the other levels'
         * values.
         */
        @Override
        public int getLevel() {
            return 0;
        }

        /**
         * Row type 0, the module row of the directory adapters.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
