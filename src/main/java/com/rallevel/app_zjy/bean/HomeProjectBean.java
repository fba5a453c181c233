/*
 * Holds the answer that lists the home portal's tiles. There are no setters, so other code can
 * only read the fields.
 */
package com.rallevel.app_zjy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getProjectList: the status code, the message and the app tiles of the home portal.
 */
public class HomeProjectBean implements Serializable {

    private int code;
    private String msg;
    private List<ProjectListBean> projectList;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Stays null unless the answer sets it; nothing here defaults it to an empty list, so callers
     * check before iterating.
     */
    public List<ProjectListBean> getProjectList() {
        return projectList;
    }

    /**
     * One tile. projectId names the app it opens: zjy, mooc, icve, ylxy or eexam.
     */
    public static class ProjectListBean implements Serializable {
        private String projectId;
        private String projectName;
        private String projectIcon;

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectIcon() {
            return projectIcon;
        }
    }
}
