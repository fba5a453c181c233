/*
 * Holds the answer for a course's study process: a status, the isPass flag and a wrapper whose
 * module list forms the directory's top rows. ModuleListBean is the level-0 expandable row whose
 * sub items are BeanMoocTopic topics, so the tree reads module, then topic, then cell.
 */
package com.rallevel.app_mooc.bean.res;

import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_mooc.app.course.directory.DirectoryItemAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * A course's study process: its modules, the first level of the directory. isPass tells whether
 * the course has been approved, which allows sharing it.
 */
public class BeanMoocProcess implements Serializable {
    private int code;
    private String msg;
    private boolean isPass;
    /**
     * The modules sit one object deeper, so reaching them takes getProces().getModuleList().
     * Either step may be null if the answer lacks it.
     */
    private ProcesBean proces;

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

    public boolean isPass() {
        return isPass;
    }

    public void setPass(boolean pass) {
        isPass = pass;
    }

    public ProcesBean getProces() {
        return proces;
    }

    public void setProces(ProcesBean proces) {
        this.proces = proces;
    }

    public static class ProcesBean implements Serializable {
        private List<ModuleListBean> moduleList;

        public List<ModuleListBean> getModuleList() {
            return moduleList;
        }

        public void setModuleList(List<ModuleListBean> moduleList) {
            this.moduleList = moduleList;
        }

        /**
         * One module. A module with a resId is an exam module and opens that exam instead of
         * expanding; its topics are added as sub items once loaded.
         */
        public static class ModuleListBean extends AbstractExpandableItem<BeanMoocTopic.TopicListBean>
                implements MultiItemEntity, Serializable {
            private String id;
            private String name;
            /**
             * A module without a resId is an ordinary one that expands into its topics.
             */
            private String resId;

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

            public String getResId() {
                return resId;
            }

            public void setResId(String resId) {
                this.resId = resId;
            }

            @Override
            public int getItemType() {
                // Every module reports PARENT_CELL, exam modules included; only resId tells them
                // apart.
                return DirectoryItemAdapter.PARENT_CELL;
            }

            @Override
            public int getLevel() {
                // Level 0 is the top of the tree, and the topics under a module report 1.
                return 0;
            }
        }
    }
}
