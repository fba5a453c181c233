/*
 * Holds the answer behind the tools page: one list of ProjectListBean per module, and one
 * ReportInfoBean for the banner. Both nested types are plain Serializable holders with getters and
 * setters only. The whole answer, or any single tool, can therefore be handed on as one value.
 */
package com.rallevel.usercenter.utility.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getUserProjectList: the tools of the platform's own module (zjyProjectList) and of the
 * school's module (selfProjectList), plus the annual report banner. code 1 means success.
 */
public class UtilityBean implements Serializable {
    /**
     * 0 when never set, so an unset answer never reads as success.
     */
    private int code;
    private String msg;
    /**
     * Null until set. Either module's list may be missing while the other is present.
     */
    private List<ProjectListBean> zjyProjectList;
    private List<ProjectListBean> selfProjectList;
    /**
     * Null until set, so the banner object itself can be missing, not only hidden through isShow.
     */
    private ReportInfoBean reportInfo;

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

    public List<ProjectListBean> getZjyProjectList() {
        return zjyProjectList;
    }

    public void setZjyProjectList(List<ProjectListBean> zjyProjectList) {
        this.zjyProjectList = zjyProjectList;
    }

    public List<ProjectListBean> getSelfProjectList() {
        return selfProjectList;
    }

    public void setSelfProjectList(List<ProjectListBean> selfProjectList) {
        this.selfProjectList = selfProjectList;
    }

    public ReportInfoBean getReportInfo() {
        return reportInfo;
    }

    public void setReportInfo(ReportInfoBean reportInfo) {
        this.reportInfo = reportInfo;
    }

    /**
     * One tool. projectId picks what a tap opens (tksq, cswd, xgmm, jrbj, wspd, xggrxxsq, ndbg);
     * teaReportUrl is only set on the report tool.
     */
    public static class ProjectListBean implements Serializable {
        /**
         * A String key rather than an int, so it is matched against the short codes listed above
         * as text.
         */
        private String projectId;
        private String projectName;
        private String projectIcon;
        private String moduleName;
        /**
         * Shares its name with ReportInfoBean's field. The banner and the report tool each carry
         * their own link.
         */
        private String teaReportUrl;

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectIcon() {
            return projectIcon;
        }

        public void setProjectIcon(String projectIcon) {
            this.projectIcon = projectIcon;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getTeaReportUrl() {
            return teaReportUrl;
        }

        public void setTeaReportUrl(String teaReportUrl) {
            this.teaReportUrl = teaReportUrl;
        }
    }

    /**
     * The annual report banner: shown when isShow is 1, with its picture and the page it opens.
     */
    public static class ReportInfoBean implements Serializable {
        /**
         * An int flag, not a boolean. A bean whose isShow is never set holds 0, not 1.
         */
        private int isShow;
        private String reportPicUrl;
        private String teaReportUrl;

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public String getReportPicUrl() {
            return reportPicUrl;
        }

        public void setReportPicUrl(String reportPicUrl) {
            this.reportPicUrl = reportPicUrl;
        }

        public String getTeaReportUrl() {
            return teaReportUrl;
        }

        public void setTeaReportUrl(String teaReportUrl) {
            this.teaReportUrl = teaReportUrl;
        }
    }
}
